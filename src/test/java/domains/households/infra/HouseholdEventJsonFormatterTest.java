/*
 * Checks that HouseholdEventJsonFormatter gives back an equal event after each household event
 * goes through SharedSamples.store. One test covers a fully filled creation. The other covers
 * updates with and without a patch, a merge, a deletion and a purge.
 */
package domains.households.infra;

import com.fasterxml.jackson.databind.JsonNode;

import domains.households.domain.entities.Household;
import domains.households.domain.entities.Member;
import domains.households.domain.events.HouseholdEvent;
import domains.shared.domain.entities.ExternalIdResume;

import io.vavr.Tuple0;
import io.vavr.collection.HashSet;
import io.vavr.collection.List;
import io.vavr.control.Option;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

import static domains.shared.infra.json.SharedSamples.T;
import static domains.shared.infra.json.SharedSamples.T0;
import static domains.shared.infra.json.SharedSamples.contacts;
import static domains.shared.infra.json.SharedSamples.externalId;
import static domains.shared.infra.json.SharedSamples.json;
import static domains.shared.infra.json.SharedSamples.store;
import static domains.shared.infra.json.SharedSamples.tradeLink;
import static org.junit.jupiter.api.Assertions.assertEquals;

class HouseholdEventJsonFormatterTest {

    /**
     * Both type parameters are Tuple0, since nothing in these tests uses them.
     */
    private final HouseholdEventJsonFormatter<Tuple0, Tuple0> formatter = HouseholdEventJsonFormatter.householdJsonFormatter();

    /**
     * The two members set different optional fields, so each optional is checked both present and
     * absent. One member has a first name, external ids, trade links and a leaving date. The other
     * has a last name and a leaving reason.
     */
    private static Household household() {
        Member main = Member.builder().personId("p2").firstName(Option.some("Jane"))
            .externalIds(List.of(ExternalIdResume.builder().system("crm").id("E2").build())).tradeLinks(List.of(tradeLink()))
            .status("ST").effectiveDate(LocalDate.of(2020, 1, 2)).leavingDate(Option.some(LocalDate.of(2022, 1, 1))).main(true).build();
        Member other = Member.builder().personId("p1").lastName(Option.some("DOE")).status("ST2")
            .effectiveDate(LocalDate.of(2020, 1, 2)).leavingReason(Option.some("LR")).main(false).build();
        // createdAt and updatedAt use the two different sample times, so a reader that swapped
        // them would fail the equality check.
        return Household.builder().id("3f2b8a2e-1c4d-4e5f-8a9b-0c1d2e3f4a5b").sequenceNum(5L).mergedIds(HashSet.of("old"))
            .createdAt(T).updatedAt(T0).name(Option.some("DOE family")).contacts(contacts())
            .members(List.of(main, other)).externalIds(List.of(externalId())).build();
    }

    @Test
    void householdCreatedIsReadBackEqualFromTheStore() {
        HouseholdEvent.HouseholdCreated created = new HouseholdEvent.HouseholdCreated("h1", household());

        assertEquals(created, store(formatter, created).get());
    }

    @Test
    void theOtherHouseholdEventsAreReadBackEqual() {
        JsonNode patch = json("[{'op':'replace','path':'/name','value':'X'}]");
        // Only the timestamps are set, and the update below carries a null patch, which covers an
        // update whose household and patch are nearly empty.
        Household bare = Household.builder().createdAt(T).updatedAt(T).build();
        List<HouseholdEvent> events = List.of(
            new HouseholdEvent.HouseholdUpdated("h1", household(), patch),
            new HouseholdEvent.HouseholdUpdated("h1", bare, null),
            new HouseholdEvent.HouseholdMerged("h1", HashSet.of("h2", "h3"), household(), patch),
            new HouseholdEvent.HouseholdDeleted("h1"),
            new HouseholdEvent.HouseholdPurged("h1"));

        // deleted and purged payloads are alike: equality also checks that the stored type name
        // picked the right event class
        events.forEach(event -> assertEquals(event, store(formatter, event).get()));
    }
}
