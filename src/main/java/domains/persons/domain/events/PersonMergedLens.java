/*
 * Gives immutable get-and-replace access to the four fields of a PersonMerged event and, by
 * composition, to the fields of the Person it carries. Each base lens reads one field and rebuilds
 * the event through its four-argument constructor, copying the other three fields, so the input
 * event is never modified. The derived lenses chain the mergedPerson lens with lenses from
 * PersonLens and AgencyLens via andThen. Where the inner lens is followed by some(), the result is
 * typed Optional rather than Lens, marking a focus that may be absent. Static initializers run top
 * to bottom, so every composed lens must be declared after the lenses it chains from.
 */
package domains.persons.domain.events;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import domains.persons.domain.entities.Agency;
import domains.persons.domain.entities.AgencyLens;
import domains.persons.domain.entities.IKnowledgeData;
import domains.persons.domain.entities.IProfessionalInfos;
import domains.persons.domain.entities.Location;
import domains.persons.domain.entities.Observation;
import domains.persons.domain.entities.Person;
import domains.persons.domain.entities.PersonLens;
import domains.persons.domain.entities.ProductToTheCompetingCompany;
import domains.shared.domain.entities.Actualization;
import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;
import domains.shared.domain.entities.TradeLink;

import io.vavr.collection.List;
import io.vavr.collection.Set;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterSet;
import optics.Lens;
import optics.LensSet;
import optics.Optional;

public class PersonMergedLens {
    /**
     * The cast fixes the getter as a plain Function, which picks the Lens-returning form of
     * Lens.of and types the setter's first parameter. The setter puts the new value in the first
     * constructor slot. For example, setting "b" on an event whose primaryId is "a" yields a new
     * event with primaryId "b" and the same mergedIds, mergedPerson and patch references.
     */
    public static Lens<PersonEvent.PersonMerged, String> personMergedPrimaryId =
            Lens.of(
                    (Function<PersonEvent.PersonMerged, String>) merged -> merged.primaryId,
                    (merged, value) -> new PersonEvent.PersonMerged(value, merged.mergedIds, merged.mergedPerson, merged.patch)
            );

    /**
     * The getter is cast to a typed GetterSet, so the setter's parameter is known as PersonMerged.
     */
    public static LensSet<PersonEvent.PersonMerged, String> personMergedMergedIds =
            Lens.of(
                    (GetterSet<PersonEvent.PersonMerged, String>) merged -> merged.mergedIds,
                    (merged, value) -> new PersonEvent.PersonMerged(merged.primaryId, value, merged.mergedPerson, merged.patch)
            );

    /**
     * Root of every composed lens below. A read goes event, then mergedPerson, then the inner
     * field. A write first rebuilds the Person with the inner lens, then rebuilds the event around
     * it with this setter, keeping primaryId, mergedIds and patch.
     */
    public static Lens<PersonEvent.PersonMerged, Person> personMergedMergedPerson =
            Lens.of(
                    (Function<PersonEvent.PersonMerged, Person>) merged -> merged.mergedPerson,
                    (merged, value) -> new PersonEvent.PersonMerged(merged.primaryId, merged.mergedIds, value, merged.patch)
            );

    /**
     * Replaces only the JSON patch. Like the other three setters, it must pass arguments in the
     * constructor's order (primaryId, mergedIds, mergedPerson, patch).
     */
    public static Lens<PersonEvent.PersonMerged, JsonNode> personMergedPatch =
            Lens.of(
                    (Function<PersonEvent.PersonMerged, JsonNode>) merged -> merged.patch,
                    (merged, value) -> new PersonEvent.PersonMerged(merged.primaryId, merged.mergedIds, merged.mergedPerson, value)
            );

    /**
     * Both lenses here are plain Lenses, so the composition stays a Lens and the person's id is
     * read without a presence check. This id is a field of the nested Person, separate from the
     * event's own primaryId.
     */
    public static Lens<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonId =
            personMergedMergedPerson.andThen(PersonLens.personId);
    /**
     * The person's merged ids are a Set held directly rather than through some(), so an empty set
     * is still a value and not an absent focus.
     */
    public static Lens<PersonEvent.PersonMerged, Set<String>> personMergedMergedPersonPersonMergedIds =
            personMergedMergedPerson.andThen(PersonLens.personMergedIds);
    public static Lens<PersonEvent.PersonMerged, Long> personMergedMergedPersonPersonSequenceNum =
            personMergedMergedPerson.andThen(PersonLens.personSequenceNum);
    public static Lens<PersonEvent.PersonMerged, LocalDateTime> personMergedMergedPersonPersonCreatedAt =
            personMergedMergedPerson.andThen(PersonLens.personCreatedAt);
    public static Lens<PersonEvent.PersonMerged, LocalDateTime> personMergedMergedPersonPersonUpdatedAt =
            personMergedMergedPerson.andThen(PersonLens.personUpdatedAt);
    /**
     * The trailing some() turns the composition into an Optional focusing the value inside the
     * person's last-name field, which may be absent. The same pattern applies to every
     * Optional-typed field below.
     */
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonLastName =
            personMergedMergedPerson.andThen(PersonLens.personLastName.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonBirthName =
            personMergedMergedPerson.andThen(PersonLens.personBirthName.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonFirstName =
            personMergedMergedPerson.andThen(PersonLens.personFirstName.some());
    public static Optional<PersonEvent.PersonMerged, LocalDate> personMergedMergedPersonPersonBirthDate =
            personMergedMergedPerson.andThen(PersonLens.personBirthDate.some());
    public static Optional<PersonEvent.PersonMerged, Location> personMergedMergedPersonPersonBirthPlace =
            personMergedMergedPerson.andThen(PersonLens.personBirthPlace.some());
    public static Optional<PersonEvent.PersonMerged, LocalDate> personMergedMergedPersonPersonDeathDate =
            personMergedMergedPerson.andThen(PersonLens.personDeathDate.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonCivility =
            personMergedMergedPerson.andThen(PersonLens.personCivility.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonNationality =
            personMergedMergedPerson.andThen(PersonLens.personNationality.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonLanguage =
            personMergedMergedPerson.andThen(PersonLens.personLanguage.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonGender =
            personMergedMergedPerson.andThen(PersonLens.personGender.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonMaritalStatus =
            personMergedMergedPerson.andThen(PersonLens.personMaritalStatus.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonSocialSecurityRegime =
            personMergedMergedPerson.andThen(PersonLens.personSocialSecurityRegime.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonMatrimonialRegime =
            personMergedMergedPerson.andThen(PersonLens.personMatrimonialRegime.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonIndividualLifecycle =
            personMergedMergedPerson.andThen(PersonLens.personIndividualLifecycle.some());
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonLoyaltyLevel =
            personMergedMergedPerson.andThen(PersonLens.personLoyaltyLevel.some());
    /**
     * Profiles, like contacts, observations, trade links and external ids, are lists composed
     * without some(), so they stay Lenses and an empty list is read as an ordinary value.
     */
    public static Lens<PersonEvent.PersonMerged, List<String>> personMergedMergedPersonPersonProfiles =
            personMergedMergedPerson.andThen(PersonLens.personProfiles);
    public static Optional<PersonEvent.PersonMerged, Boolean> personMergedMergedPersonPersonUnderGuardianship =
            personMergedMergedPerson.andThen(PersonLens.personUnderGuardianship.some());
    public static Optional<PersonEvent.PersonMerged, Boolean> personMergedMergedPersonPersonIsIard =
            personMergedMergedPerson.andThen(PersonLens.personIsIard.some());
    public static Lens<PersonEvent.PersonMerged, List<Contact>> personMergedMergedPersonPersonContacts =
            personMergedMergedPerson.andThen(PersonLens.personContacts);
    public static Optional<PersonEvent.PersonMerged, IKnowledgeData> personMergedMergedPersonPersonKnowledgeData =
            personMergedMergedPerson.andThen(PersonLens.personKnowledgeData.some());
    public static Optional<PersonEvent.PersonMerged, IProfessionalInfos> personMergedMergedPersonPersonProfessionalInfos =
            personMergedMergedPerson.andThen(PersonLens.personProfessionalInfos.some());
    public static Optional<PersonEvent.PersonMerged, Integer> personMergedMergedPersonPersonEspeGraduationYear =
            personMergedMergedPerson.andThen(PersonLens.personEspeGraduationYear.some());
    /**
     * Optional focus on the person's agency. The two agency reference lenses below chain from this
     * field rather than from mergedPerson, so it must stay declared above them.
     */
    public static Optional<PersonEvent.PersonMerged, Agency> personMergedMergedPersonPersonAgency =
            personMergedMergedPerson.andThen(PersonLens.personAgency.some());
    /**
     * Chains two optional steps, so the reference is reachable only when both the Agency and its
     * insurance advisor reference are present. A write rebuilds the Agency, then the Person, then
     * the event.
     */
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonAgencyAgencyInsuranceAdvisorReference =
            personMergedMergedPersonPersonAgency.andThen(AgencyLens.agencyInsuranceAdvisorReference.some());
    /**
     * Same path as the advisor reference, focusing the contact point reference instead.
     */
    public static Optional<PersonEvent.PersonMerged, String> personMergedMergedPersonPersonAgencyAgencyContactPointReference =
            personMergedMergedPersonPersonAgency.andThen(AgencyLens.agencyContactPointReference.some());
    public static Lens<PersonEvent.PersonMerged, List<Observation>> personMergedMergedPersonPersonObservations =
            personMergedMergedPerson.andThen(PersonLens.personObservations);
    public static Lens<PersonEvent.PersonMerged, List<ProductToTheCompetingCompany>> personMergedMergedPersonPersonProductsToTheCompetingCompany =
            personMergedMergedPerson.andThen(PersonLens.personProductsToTheCompetingCompany);
    public static Lens<PersonEvent.PersonMerged, List<TradeLink>> personMergedMergedPersonPersonTradeLinks =
            personMergedMergedPerson.andThen(PersonLens.personTradeLinks);
    /**
     * The additional data is a Jackson ObjectNode reached through some(), so a person without it
     * gives an absent focus rather than a node.
     */
    public static Optional<PersonEvent.PersonMerged, ObjectNode> personMergedMergedPersonPersonAdditionalDatas =
            personMergedMergedPerson.andThen(PersonLens.personAdditionalDatas.some());
    public static Lens<PersonEvent.PersonMerged, List<ExternalId>> personMergedMergedPersonPersonExternalIds =
            personMergedMergedPerson.andThen(PersonLens.personExternalIds);
    /**
     * Last Person field. Like every lens in this class, writing it leaves the event's primaryId,
     * mergedIds and patch as they were.
     */
    public static Optional<PersonEvent.PersonMerged, Actualization> personMergedMergedPersonPersonActualization =
            personMergedMergedPerson.andThen(PersonLens.personActualization.some());
}
