/*
 * Gives immutable get-and-replace access to a PersonUpdated event's id, person and patch. Through
 * the person lens, it also reaches each Person field exposed by PersonLens and the Agency fields
 * from AgencyLens. Every setter builds a new event via the three-argument constructor (id, person,
 * patch), leaving the input untouched. Composed lenses read event, then person, then field, and
 * write in reverse, rebuilding the inner object first and then the event. Fields chained through
 * some() become Optional, so their focus may be missing, while the rest stay Lens. Initializers
 * run in declaration order, so base lenses must precede those built on them.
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

import optics.Lens;
import optics.Optional;

public class PersonUpdatedLens {
    /**
     * Replaces the event's id only. The nested person's own id is a separate field, reached
     * through personUpdatedPersonPersonId, so setting one does not change the other.
     */
    public static Lens<PersonEvent.PersonUpdated, String> personUpdatedId =
            Lens.of(
                    (Function<PersonEvent.PersonUpdated, String>) updated -> updated.id,
                    (updated, value) -> new PersonEvent.PersonUpdated(value, updated.person, updated.patch)
            );

    /**
     * Base of every composed lens in this class. A write through any of them ends here, producing
     * a new event that keeps the original id and patch.
     */
    public static Lens<PersonEvent.PersonUpdated, Person> personUpdatedPerson =
            Lens.of(
                    (Function<PersonEvent.PersonUpdated, Person>) updated -> updated.person,
                    (updated, value) -> new PersonEvent.PersonUpdated(updated.id, value, updated.patch)
            );

    /**
     * Swaps the JSON patch while keeping id and person. For example, setting a new node yields a
     * new event whose person is the same reference as before.
     */
    public static Lens<PersonEvent.PersonUpdated, JsonNode> personUpdatedPatch =
            Lens.of(
                    (Function<PersonEvent.PersonUpdated, JsonNode>) updated -> updated.patch,
                    (updated, value) -> new PersonEvent.PersonUpdated(updated.id, updated.person, value)
            );

    /**
     * Composing two plain Lenses keeps the result a Lens, so the person's id is read without a
     * presence check.
     */
    public static Lens<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonId =
            personUpdatedPerson.andThen(PersonLens.personId);
    /**
     * Merged ids are a Set held directly rather than through some(), so an empty set is a value,
     * not a missing focus.
     */
    public static Lens<PersonEvent.PersonUpdated, Set<String>> personUpdatedPersonPersonMergedIds =
            personUpdatedPerson.andThen(PersonLens.personMergedIds);
    public static Lens<PersonEvent.PersonUpdated, Long> personUpdatedPersonPersonSequenceNum =
            personUpdatedPerson.andThen(PersonLens.personSequenceNum);
    public static Lens<PersonEvent.PersonUpdated, LocalDateTime> personUpdatedPersonPersonCreatedAt =
            personUpdatedPerson.andThen(PersonLens.personCreatedAt);
    public static Lens<PersonEvent.PersonUpdated, LocalDateTime> personUpdatedPersonPersonUpdatedAt =
            personUpdatedPerson.andThen(PersonLens.personUpdatedAt);
    /**
     * The trailing some() makes this an Optional focusing the value inside the person's last-name
     * field, which may be absent. Every Optional-typed field below follows the same pattern.
     */
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonLastName =
            personUpdatedPerson.andThen(PersonLens.personLastName.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonBirthName =
            personUpdatedPerson.andThen(PersonLens.personBirthName.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonFirstName =
            personUpdatedPerson.andThen(PersonLens.personFirstName.some());
    public static Optional<PersonEvent.PersonUpdated, LocalDate> personUpdatedPersonPersonBirthDate =
            personUpdatedPerson.andThen(PersonLens.personBirthDate.some());
    public static Optional<PersonEvent.PersonUpdated, Location> personUpdatedPersonPersonBirthPlace =
            personUpdatedPerson.andThen(PersonLens.personBirthPlace.some());
    public static Optional<PersonEvent.PersonUpdated, LocalDate> personUpdatedPersonPersonDeathDate =
            personUpdatedPerson.andThen(PersonLens.personDeathDate.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonCivility =
            personUpdatedPerson.andThen(PersonLens.personCivility.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonNationality =
            personUpdatedPerson.andThen(PersonLens.personNationality.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonLanguage =
            personUpdatedPerson.andThen(PersonLens.personLanguage.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonGender =
            personUpdatedPerson.andThen(PersonLens.personGender.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonMaritalStatus =
            personUpdatedPerson.andThen(PersonLens.personMaritalStatus.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonSocialSecurityRegime =
            personUpdatedPerson.andThen(PersonLens.personSocialSecurityRegime.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonMatrimonialRegime =
            personUpdatedPerson.andThen(PersonLens.personMatrimonialRegime.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonIndividualLifecycle =
            personUpdatedPerson.andThen(PersonLens.personIndividualLifecycle.some());
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonLoyaltyLevel =
            personUpdatedPerson.andThen(PersonLens.personLoyaltyLevel.some());
    /**
     * Profiles and the other list fields are composed without some(), so they remain Lenses and an
     * empty list reads as an ordinary value.
     */
    public static Lens<PersonEvent.PersonUpdated, List<String>> personUpdatedPersonPersonProfiles =
            personUpdatedPerson.andThen(PersonLens.personProfiles);
    public static Optional<PersonEvent.PersonUpdated, Boolean> personUpdatedPersonPersonUnderGuardianship =
            personUpdatedPerson.andThen(PersonLens.personUnderGuardianship.some());
    public static Optional<PersonEvent.PersonUpdated, Boolean> personUpdatedPersonPersonIsIard =
            personUpdatedPerson.andThen(PersonLens.personIsIard.some());
    public static Lens<PersonEvent.PersonUpdated, List<Contact>> personUpdatedPersonPersonContacts =
            personUpdatedPerson.andThen(PersonLens.personContacts);
    public static Optional<PersonEvent.PersonUpdated, IKnowledgeData> personUpdatedPersonPersonKnowledgeData =
            personUpdatedPerson.andThen(PersonLens.personKnowledgeData.some());
    public static Optional<PersonEvent.PersonUpdated, IProfessionalInfos> personUpdatedPersonPersonProfessionalInfos =
            personUpdatedPerson.andThen(PersonLens.personProfessionalInfos.some());
    public static Optional<PersonEvent.PersonUpdated, Integer> personUpdatedPersonPersonEspeGraduationYear =
            personUpdatedPerson.andThen(PersonLens.personEspeGraduationYear.some());
    /**
     * Shared step for the two agency reference lenses that follow. Static initialization order
     * requires it to stay declared before them.
     */
    public static Optional<PersonEvent.PersonUpdated, Agency> personUpdatedPersonPersonAgency =
            personUpdatedPerson.andThen(PersonLens.personAgency.some());
    /**
     * Chains two optional steps, so the reference is reachable only when both the agency and its
     * advisor reference are present. A write rebuilds the Agency, then the Person, then the event.
     */
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonAgencyAgencyInsuranceAdvisorReference =
            personUpdatedPersonPersonAgency.andThen(AgencyLens.agencyInsuranceAdvisorReference.some());
    /**
     * Same path as the advisor reference, focusing the contact point reference instead.
     */
    public static Optional<PersonEvent.PersonUpdated, String> personUpdatedPersonPersonAgencyAgencyContactPointReference =
            personUpdatedPersonPersonAgency.andThen(AgencyLens.agencyContactPointReference.some());
    public static Lens<PersonEvent.PersonUpdated, List<Observation>> personUpdatedPersonPersonObservations =
            personUpdatedPerson.andThen(PersonLens.personObservations);
    public static Lens<PersonEvent.PersonUpdated, List<ProductToTheCompetingCompany>> personUpdatedPersonPersonProductsToTheCompetingCompany =
            personUpdatedPerson.andThen(PersonLens.personProductsToTheCompetingCompany);
    public static Lens<PersonEvent.PersonUpdated, List<TradeLink>> personUpdatedPersonPersonTradeLinks =
            personUpdatedPerson.andThen(PersonLens.personTradeLinks);
    /**
     * The Jackson ObjectNode of additional data is reached through some(), so a person without it
     * yields an absent focus.
     */
    public static Optional<PersonEvent.PersonUpdated, ObjectNode> personUpdatedPersonPersonAdditionalDatas =
            personUpdatedPerson.andThen(PersonLens.personAdditionalDatas.some());
    public static Lens<PersonEvent.PersonUpdated, List<ExternalId>> personUpdatedPersonPersonExternalIds =
            personUpdatedPerson.andThen(PersonLens.personExternalIds);
    /**
     * Last Person field. Like the others, writing it keeps the event's id and patch unchanged.
     */
    public static Optional<PersonEvent.PersonUpdated, Actualization> personUpdatedPersonPersonActualization =
            personUpdatedPerson.andThen(PersonLens.personActualization.some());
}
