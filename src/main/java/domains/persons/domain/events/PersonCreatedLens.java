/*
 * Builds get-and-set optics for the PersonCreated event, so callers can read or replace a single
 * nested field without writing the copying by hand. Two base lenses, one on the event id and one
 * on the wrapped person, are built from getter and setter pairs. Every other member composes the
 * person lens, through andThen, with a lens from PersonLens or AgencyLens. Setting through any of
 * them builds a new PersonCreated around the updated value instead of assigning to the existing
 * event. Fields that PersonLens exposes through some() become Optional optics, while the others
 * stay Lens.
 */
package domains.persons.domain.events;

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

/**
 * All members are static and are initialised in declaration order when the class loads. Each
 * composed optic therefore needs its base, such as personCreatedPerson, declared above it, or
 * andThen would be called on a null field.
 */
public class PersonCreatedLens {
    /**
     * The setter keeps the person and swaps only the event id: setting "e2" on an event ("e1", p)
     * yields ("e2", p). This id is separate from the person's own id reached by
     * personCreatedPersonPersonId, so changing one leaves the other as it was.
     */
    public static Lens<PersonEvent.PersonCreated, String> personCreatedId = Lens.of(
            (Function<PersonEvent.PersonCreated, String>) created -> created.id,
            (created, id) -> new PersonEvent.PersonCreated(id, created.person)
    );
    /**
     * This is the base for all composed optics below. Its setter keeps the event id and wraps the
     * new person, so a nested update rebuilds the person through PersonLens and then the event
     * here.
     */
    public static Lens<PersonEvent.PersonCreated, Person> personCreatedPerson = Lens.of(
            (Function<PersonEvent.PersonCreated, Person>) created -> created.person,
            (created, person) -> new PersonEvent.PersonCreated(created.id, person)
    );
    /**
     * Reads the id stored inside the person. Setting it goes through PersonLens, then rebuilds the
     * event with the new person and the old event id.
     */
    public static Lens<PersonEvent.PersonCreated,String> personCreatedPersonPersonId =
            personCreatedPerson.andThen(PersonLens.personId);

    public static Lens<PersonEvent.PersonCreated, Set<String>> personCreatedPersonPersonMergedIds =
            personCreatedPerson.andThen(PersonLens.personMergedIds);

    public static Lens<PersonEvent.PersonCreated,Long> personCreatedPersonPersonSequenceNum =
            personCreatedPerson.andThen(PersonLens.personSequenceNum);

    public static Lens<PersonEvent.PersonCreated,LocalDateTime> personCreatedPersonPersonCreatedAt =
            personCreatedPerson.andThen(PersonLens.personCreatedAt);

    public static Lens<PersonEvent.PersonCreated,LocalDateTime> personCreatedPersonPersonUpdatedAt =
            personCreatedPerson.andThen(PersonLens.personUpdatedAt);

    /**
     * From here the person-level lens is narrowed with some() and the composed result is typed
     * Optional. Reading or writing through it therefore depends on the field being present in the
     * person, not on the event alone.
     */
    public static Optional<PersonEvent.PersonCreated,String> personCreatedPersonPersonLastName =
            personCreatedPerson.andThen(PersonLens.personLastName.some());

    public static Optional<PersonEvent.PersonCreated,String> personCreatedPersonPersonBirthName =
            personCreatedPerson.andThen(PersonLens.personBirthName.some());

    public static Optional<PersonEvent.PersonCreated,String> personCreatedPersonPersonFirstName =
            personCreatedPerson.andThen(PersonLens.personFirstName.some());

    public static Optional<PersonEvent.PersonCreated, LocalDate> personCreatedPersonPersonBirthDate =
            personCreatedPerson.andThen(PersonLens.personBirthDate.some());

    public static Optional<PersonEvent.PersonCreated, Location> personCreatedPersonPersonBirthPlace =
            personCreatedPerson.andThen(PersonLens.personBirthPlace.some());

    public static Optional<PersonEvent.PersonCreated, LocalDate> personCreatedPersonPersonDeathDate =
            personCreatedPerson.andThen(PersonLens.personDeathDate.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonCivility =
            personCreatedPerson.andThen(PersonLens.personCivility.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonNationality =
            personCreatedPerson.andThen(PersonLens.personNationality.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonLanguage =
            personCreatedPerson.andThen(PersonLens.personLanguage.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonGender =
            personCreatedPerson.andThen(PersonLens.personGender.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonMaritalStatus =
            personCreatedPerson.andThen(PersonLens.personMaritalStatus.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonSocialSecurityRegime =
            personCreatedPerson.andThen(PersonLens.personSocialSecurityRegime.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonMatrimonialRegime =
            personCreatedPerson.andThen(PersonLens.personMatrimonialRegime.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonIndividualLifecycle =
            personCreatedPerson.andThen(PersonLens.personIndividualLifecycle.some());

    public static Optional<PersonEvent.PersonCreated, String> personCreatedPersonPersonLoyaltyLevel =
            personCreatedPerson.andThen(PersonLens.personLoyaltyLevel.some());


    /**
     * Collection-valued fields stay plain Lens, and their setter replaces the whole list. Adding
     * one profile means reading the list, appending to it and setting it back.
     */
    public static Lens<PersonEvent.PersonCreated, List<String>> personCreatedPersonPersonProfiles =
            personCreatedPerson.andThen(PersonLens.personProfiles);

    public static Optional<PersonEvent.PersonCreated, Boolean> personCreatedPersonPersonUnderGuardianship =
            personCreatedPerson.andThen(PersonLens.personUnderGuardianship.some());

    public static Optional<PersonEvent.PersonCreated, Boolean> personCreatedPersonPersonIsIard =
            personCreatedPerson.andThen(PersonLens.personIsIard.some());


    public static Lens<PersonEvent.PersonCreated, List<Contact>> personCreatedPersonPersonContacts =
            personCreatedPerson.andThen(PersonLens.personContacts);

    public static Optional<PersonEvent.PersonCreated, IKnowledgeData> personCreatedPersonPersonKnowledgeData =
            personCreatedPerson.andThen(PersonLens.personKnowledgeData.some());

    public static Optional<PersonEvent.PersonCreated, IProfessionalInfos> personCreatedPersonPersonProfessionalInfos =
            personCreatedPerson.andThen(PersonLens.personProfessionalInfos.some());

    public static Optional<PersonEvent.PersonCreated, Integer> personCreatedPersonPersonEspeGraduationYear =
            personCreatedPerson.andThen(PersonLens.personEspeGraduationYear.some());

    /**
     * This is also the base for the two agency references below, which is why it must stay
     * declared before them.
     */
    public static Optional<PersonEvent.PersonCreated,Agency> personCreatedPersonPersonAgency =
            personCreatedPerson.andThen(PersonLens.personAgency.some());

    /**
     * Chains two Optional steps, so it reaches the reference only through a person whose agency
     * and reference both satisfy some(). A set then rebuilds the agency, the person and the event
     * in turn.
     */
    public static Optional<PersonEvent.PersonCreated,String> personCreatedPersonPersonAgencyAgencyInsuranceAdvisorReference =
            personCreatedPersonPersonAgency.andThen(AgencyLens.agencyInsuranceAdvisorReference.some());

    public static Optional<PersonEvent.PersonCreated,String> personCreatedPersonPersonAgencyAgencyContactPointReference =
            personCreatedPersonPersonAgency.andThen(AgencyLens.agencyContactPointReference.some());

    public static Lens<PersonEvent.PersonCreated,List<Observation>> personCreatedPersonPersonObservations =
            personCreatedPerson.andThen(PersonLens.personObservations);

    public static Lens<PersonEvent.PersonCreated,List<ProductToTheCompetingCompany>> personCreatedPersonPersonProductsToTheCompetingCompany =
            personCreatedPerson.andThen(PersonLens.personProductsToTheCompetingCompany);

    public static Lens<PersonEvent.PersonCreated,List<TradeLink>> personCreatedPersonPersonTradeLinks =
            personCreatedPerson.andThen(PersonLens.personTradeLinks);

    public static Optional<PersonEvent.PersonCreated, ObjectNode> personCreatedPersonPersonAdditionalDatas =
            personCreatedPerson.andThen(PersonLens.personAdditionalDatas.some());

    public static Lens<PersonEvent.PersonCreated,List<ExternalId>> personCreatedPersonPersonExternalIds =
            personCreatedPerson.andThen(PersonLens.personExternalIds);

    public static Optional<PersonEvent.PersonCreated, Actualization> personCreatedPersonPersonActualization =
            personCreatedPerson.andThen(PersonLens.personActualization.some());

}
