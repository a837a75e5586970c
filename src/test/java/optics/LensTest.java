package optics;

import static io.vavr.API.List;
import static io.vavr.API.None;
import static io.vavr.API.Set;
import static io.vavr.API.Some;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import domains.households.domain.entities.Household;
import domains.households.domain.entities.HouseholdLens;
import domains.households.domain.entities.Member;
import domains.households.domain.events.HouseholdCreatedLens;
import domains.households.domain.events.HouseholdEvent.HouseholdCreated;
import domains.households.domain.events.HouseholdEvent.HouseholdMerged;
import domains.households.domain.events.HouseholdMergedLens;
import domains.legalentities.domain.entities.LegalEntity;
import domains.legalentities.domain.entities.Size;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityUpdated;
import domains.legalentities.domain.events.LegalEntityUpdatedLens;
import domains.links.domain.entities.LegalEntityToLegalEntityLinkLens;
import domains.links.domain.entities.Link.LegalEntityToLegalEntityLink;
import domains.persons.domain.entities.Agency;
import domains.persons.domain.entities.Person;
import domains.persons.domain.entities.PersonLens;
import domains.persons.domain.events.PersonEvent.PersonUpdated;
import domains.persons.domain.events.PersonUpdatedLens;
import domains.shared.domain.entities.ExternalId;
import domains.shared.domain.entities.ExternalIdLens;
import io.vavr.control.Option;
import java.time.LocalDate;
import java.time.LocalDateTime;
import org.junit.jupiter.api.Test;

class LensTest {

    static final LocalDateTime T = LocalDateTime.of(2024, 1, 2, 3, 4);

    static Member member(String personId) {
        return new Member(personId, None(), None(), List(), List(), "ACTIVE", LocalDate.of(2020, 1, 1), None(), None(), false);
    }

    static Household household(Option<String> name, Member... members) {
        return new Household("A", 1L, Set(), T, T, name, List(), List(members), List());
    }

    static Person person(Option<Agency> agency) {
        return Person.builder().id("P").createdAt(T).updatedAt(T).lastName(Some("DOE")).agency(agency).build();
    }

    @Test
    void lensesGetSetAndModifyEntitiesAndEvents() {
        Household h = household(Some("Doe"), member("P1"));
        Lens<Household, Long> seq = HouseholdLens.householdSequenceNum;
        assertEquals(1L, seq.get(h));
        assertEquals(h.toBuilder().sequenceNum(5L).build(), seq.set(h, 5L));
        assertEquals(2L, seq.modify(h, n -> n + 1).sequenceNum);
        assertEquals(1L, h.sequenceNum);

        // andThen: the inner whole is rebuilt, then the event, whose own id stays
        HouseholdCreated created = new HouseholdCreated("E", h);
        HouseholdCreated c2 = HouseholdCreatedLens.householdCreatedHouseholdHouseholdSequenceNum.set(created, 9L);
        assertEquals(new HouseholdCreated("E", seq.set(h, 9L)), c2);
        assertEquals(1L, created.household.sequenceNum);

        // links and shared: one field moves, its same-typed neighbours stay; system reads back lowercased
        LegalEntityToLegalEntityLink link = new LegalEntityToLegalEntityLink("L", 1L, "PARENT", "CHILD", "NAT", T, None(), List());
        assertEquals(link.toBuilder().childLegalEntityId("C2").build(),
                LegalEntityToLegalEntityLinkLens.legalEntityToLegalEntityLinkChildLegalEntityId.set(link, "C2"));
        ExternalId ext = new ExternalId("sys", "ID");
        assertEquals(new ExternalId("abc", "ID"), ExternalIdLens.externalIdSystem.set(ext, "ABC"));
    }

    @Test
    void lensOptionFocusesTheOptionAndSomeOnlyAPresentValue() {
        Household named = household(Some("Doe"));
        Household unnamed = household(None());
        LensOption<Household, String> name = HouseholdLens.householdName;
        assertEquals(None(), name.get(unnamed));
        assertEquals(Some("Roe"), name.set(unnamed, Some("Roe")).name);
        assertEquals(None(), name.set(named, None()).name);

        Optional<Household, String> some = name.some();
        assertEquals(Some("Doe"), some.getOption(named));
        assertEquals(Some("Doe!"), some.modify(named, n -> n + "!").name);
        assertEquals(None(), some.getOption(unnamed));
        assertSame(unnamed, some.set(unnamed, "Roe"));
        assertSame(unnamed, some.modify(unnamed, n -> n + "!"));

        // composed into an event (HouseholdCreated) through some(): an Optional
        Optional<HouseholdCreated, String> eventName = HouseholdCreatedLens.householdCreatedHouseholdHouseholdName;
        HouseholdCreated withName = new HouseholdCreated("E", named);
        HouseholdCreated withoutName = new HouseholdCreated("E", unnamed);
        assertEquals(new HouseholdCreated("E", household(Some("Roe"))), eventName.set(withName, "Roe"));
        assertEquals(None(), eventName.getOption(withoutName));
        assertSame(withoutName, eventName.set(withoutName, "Roe"));

        // two optional steps (persons): a value only when the agency and its reference are both present
        Person p = person(Some(new Agency(Some("IA"), None())));
        PersonUpdated event = new PersonUpdated("E", p, null);
        assertEquals(Some("IA"), PersonLens.personAgencyAgencyInsuranceAdvisorReference.getOption(p));
        assertEquals(None(), PersonLens.personAgencyAgencyContactPointReference.getOption(p));
        assertSame(p, PersonLens.personAgencyAgencyContactPointReference.set(p, "CP"));
        assertSame(event, PersonUpdatedLens.personUpdatedPersonPersonAgencyAgencyContactPointReference.set(event, "CP"));
        assertEquals(new PersonUpdated("E", person(Some(new Agency(Some("IA2"), None()))), null),
                PersonUpdatedLens.personUpdatedPersonPersonAgencyAgencyInsuranceAdvisorReference.set(event, "IA2"));
        Person noAgency = person(None());
        assertEquals(None(), PersonLens.personAgencyAgencyInsuranceAdvisorReference.getOption(noAgency));
        assertSame(noAgency, PersonLens.personAgencyAgencyInsuranceAdvisorReference.modify(noAgency, r -> r + "!"));

        // Optional then plain Lens (legal entities): absent only when the Size is
        LegalEntity sized = LegalEntity.builder().id("LE").createdAt(T).updatedAt(T).size(Some(new Size(None(), "R1", None()))).build();
        LegalEntity unsized = sized.toBuilder().size(None()).build();
        Optional<LegalEntityUpdated, String> range = LegalEntityUpdatedLens.legalEntityUpdatedLegalEntityLegalEntitySizeSizeRange;
        LegalEntityUpdated updated = range.set(new LegalEntityUpdated("E", sized, null), "R2");
        assertEquals(Some("R2"), range.getOption(updated));
        assertEquals(new LegalEntityUpdated("E", sized.toBuilder().size(Some(new Size(None(), "R2", None()))).build(), null), updated);
        LegalEntityUpdated noSize = new LegalEntityUpdated("E", unsized, null);
        assertEquals(None(), range.getOption(noSize));
        assertSame(noSize, range.set(noSize, "R2"));
    }

    @Test
    void lensListKeepsAListAndLensSetASet() {
        Household h = household(None());
        LensList<Household, Member> members = HouseholdLens.householdMembers;
        Household sorted = members.set(h, List(member("P2"), member("P1")));
        assertEquals(List("P1", "P2"), members.get(sorted).map(m -> m.personId));
        assertEquals(List("P0", "P1", "P2"), members.modify(sorted, l -> l.append(member("P0"))).members.map(m -> m.personId));
        // without a sorting constructor a LensList keeps order and duplicates as given
        Person p = person(None());
        assertEquals(List("b", "a", "b"), PersonLens.personProfiles.set(p, List("b", "a", "b")).profiles);

        LensSet<Household, String> mergedIds = HouseholdLens.householdMergedIds;
        assertEquals(Set("A"), mergedIds.get(h));
        assertEquals(Set("A"), mergedIds.get(mergedIds.set(h, Set())));
        assertEquals(Set("A", "X"), mergedIds.modify(h, s -> s.add("X").add("X")).mergedIds);
        assertEquals(Set("A", "B"), HouseholdLens.householdId.set(h, "B").mergedIds);
        assertEquals(Set("P", "Q"), PersonLens.personMergedIds.set(p, Set("Q")).mergedIds);

        // the event's mergedIds and the merged household's own set stay apart
        HouseholdMerged merged = new HouseholdMerged("A", Set("A", "B"), h, null);
        HouseholdMerged m1 = HouseholdMergedLens.householdMergedMergedHouseholdHouseholdMergedIds.set(merged, Set("C"));
        assertEquals(new HouseholdMerged("A", Set("A", "B"), mergedIds.set(h, Set("C")), null), m1);
        assertEquals(Set("A", "C"), m1.mergedHousehold.mergedIds);
        HouseholdMerged m2 = HouseholdMergedLens.householdMergedMergedIds.set(merged, Set("D"));
        assertEquals(new HouseholdMerged("A", Set("D"), h, null), m2);
    }
}
