/*
 * Immutable person record used as event-sourced state. Its constructor normalizes every incoming
 * value, whether the instance is built directly, through the Lombok builder or by withSequenceNum.
 * Names are formatted, gender is filled in from civility when absent, and the person's own id is
 * added to mergedIds. Optional values are held as vavr Option and collections as vavr List or Set,
 * while Bean Validation annotations on element types mark the static lists, ranges and nested
 * objects to check. Accessors filter contacts by kind and look up external ids by system, and
 * Fields exposes each field name as a string constant.
 */
package domains.persons.domain.entities;

import com.fasterxml.jackson.databind.node.ObjectNode;

import domains.shared.domain.entities.Actualization;
import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;
import domains.shared.domain.entities.TradeLink;
import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import fr.maif.eventsourcing.State;

import io.vavr.API;
import io.vavr.Predicates;
import io.vavr.collection.List;
import io.vavr.collection.Set;
import io.vavr.control.Option;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.function.Supplier;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

import libs.Text;
import libs.vavr.Dates;
import libs.vavr.Lists;
import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@DependentStaticLists(clazz = Person.class)
@Getter
@Builder(toBuilder = true)
@ToString
@EqualsAndHashCode
public class Person implements State<Person> {

    /**
     * Stored exactly as given and may be null; when it is non-null, the constructor also adds it
     * to mergedIds.
     */
    public final String id;

    /**
     * Contains id whenever the constructor ran with a non-null id; because this is a Set, adding
     * id again on each rebuild creates no duplicate.
     */
    public final Set<String> mergedIds;

    /**
     * Stored as given with no normalization; withSequenceNum produces a copy with a new value.
     */
    public final Long sequenceNum;

    /**
     * After the constructor's Dates.ensureNotNull step, a null here fails validation with the key
     * error.not.null.
     */
    @NotNull(message = "error.not.null")
    public final LocalDateTime createdAt;

    @NotNull(message = "error.not.null")
    public final LocalDateTime updatedAt;

    public final Option<String> lastName;

    public final Option<String> birthName;

    public final Option<String> firstName;

    public final Option<LocalDate> birthDate;

    public final Option<@Valid Location> birthPlace;

    public final Option<LocalDate> deathDate;

    /**
     * Besides its own static-list check, this value feeds genderFromCivility when no gender is
     * supplied.
     */
    public final Option<@StaticListValid(name = "civility") String> civility;

    public final Option<@StaticListValid(name = "nationality") String> nationality;

    public final Option<@StaticListValid(name = "language") String> language;

    /**
     * May be derived from civility rather than supplied; see the constructor's gender step.
     */
    public final Option<@StaticListValid(name = "gender") String> gender;

    public final Option<@StaticListValid(name = "marital-status") String> maritalStatus;

    public final Option<@StaticListValid(name = "social-security-regime") String> socialSecurityRegime;

    public final Option<@StaticListValid(name = "matrimonial-regime") String> matrimonialRegime;

    public final Option<@StaticListValid(name = "individual-lifecycle") String> individualLifecycle;

    public final Option<@StaticListValid(name = "loyalty-level") String> loyaltyLevel;

    /**
     * Each profile code is checked on its own against the person-profile list, so an empty list
     * has nothing to check.
     */
    public final List<@StaticListValid(name = "person-profile") String> profiles;

    public final Option<Boolean> underGuardianship;

    public final Option<Boolean> isIard;

    public final List<@Valid Contact> contacts;

    public final Option<@Valid IKnowledgeData> knowledgeData;

    public final Option<@Valid IProfessionalInfos> professionalInfos;

    /**
     * Both bounds are inclusive: 1900 and 3000 pass, while 1899 or 3001 fail with
     * error.pattern.invalid. None is not range-checked.
     */
    public final Option<@Min(value = 1900, message = "error.pattern.invalid")
    @Max(value = 3000, message = "error.pattern.invalid") Integer> espeGraduationYear;

    public final Option<@Valid Agency> agency;

    public final List<@Valid Observation> observations;

    public final List<@Valid ProductToTheCompetingCompany> productsToTheCompetingCompany;

    public final List<@Valid TradeLink> tradeLinks;

    /**
     * Holds a free-form JSON tree with no constraint on its element, so validation does not look
     * inside it.
     */
    public final Option<ObjectNode> additionalDatas;

    public final List<@Valid ExternalId> externalIds;

    public final Option<@Valid Actualization> actualization;

    public Long sequenceNum() {
        return sequenceNum;
    }

    @Override
    public Person withSequenceNum(Long sequenceNum) {
        // Goes through toBuilder and build, so the whole constructor runs again: names are
        // re-formatted, the gender derivation is skipped because gender is already present, and id
        // is re-added to mergedIds. It returns a new instance and leaves this one unchanged.
        return this.toBuilder().sequenceNum(sequenceNum).build();
    }


    /**
     * collect keeps only the contacts the partial function accepts, narrows them to the subtype
     * and keeps their order; empty contacts give an empty list.
     */
    public List<Contact.AddressContact> getAddressContacts() {
        return contacts.collect(Contact.isAddressContact);
    }

    /**
     * Same collect pattern as the address filter, but for phone contacts.
     */
    public List<Contact.PhoneNumberContact> getPhoneNumberContacts() {
        return contacts.collect(Contact.isPhoneNumberContact);
    }

    /**
     * Same collect pattern, but for email contacts.
     */
    public List<Contact.EmailContact> getEmailContacts() {
        return contacts.collect(Contact.isEmailContact);
    }

    /**
     * Returns the id of the first external id whose system matches ignoring case, so "abc" matches
     * an entry with system "ABC". It returns None when nothing matches, and a null argument
     * matches nothing because equalsIgnoreCase(null) is false.
     */
    public Option<String> getExternalId(String system) {
        return getExternalIds()
                .find(id -> id.system.equalsIgnoreCase(system))
                .map(id -> id.id) ;
    }

    // Derives the gender code from the civility code when no gender is given
    private Supplier<Option<String>> genderFromCivility() {
        // Only the three codes below are mapped. Any other civility, like an empty one, gives None.
        return () -> civility.flatMap(civilityVal -> API.Match(civilityVal).of(
                API.Case(API.$(Predicates.is("CODE_01")), API.Some("CODE_2")),
                API.Case(API.$(Predicates.is("CODE_02")), API.Some("CODE_2")),
                API.Case(API.$(Predicates.is("CODE_03")), API.Some("CODE_1")),
                API.Case(API.$(), API.None())));
    }

    /**
     * The builder calls this constructor as well as direct callers, so all normalization lives
     * here. Each Option argument passes through Options.ensureOption and each collection through
     * Lists.ensureNotNull before it is stored, and formatting is mapped over the result.
     */
    public Person(String id,
                  Set<String> mergedIds,
                  Long sequenceNum,
                  LocalDateTime createdAt,
                  LocalDateTime updatedAt,
                  Option<String> lastName,
                  Option<String> birthName,
                  Option<String> firstName,
                  Option<LocalDate> birthDate,
                  Option<Location> birthPlace,
                  Option<LocalDate> deathDate,
                  Option<String> civility,
                  Option<String> nationality,
                  Option<String> language,
                  Option<String> gender,
                  Option<String> maritalStatus,
                  Option<String> socialSecurityRegime,
                  Option<String> matrimonialRegime,
                  Option<String> individualLifecycle,
                  Option<String> loyaltyLevel,
                  List<String> profiles,
                  Option<Boolean> underGuardianship,
                  Option<Boolean> isIard,
                  List<Contact> contacts,
                  Option<IKnowledgeData> knowledgeData,
                  Option<IProfessionalInfos> professionalInfos,
                  Option<Integer> espeGraduationYear,
                  Option<Agency> agency,
                  List<Observation> observations,
                  List<ProductToTheCompetingCompany> productsToTheCompetingCompany,
                  List<TradeLink> tradeLinks,
                  Option<ObjectNode> additionalDatas,
                  List<ExternalId> externalIds,
                  Option<Actualization> actualization) {
        this.id = id;
        // Both timestamps pass through Dates.ensureNotNull so the NotNull constraints are checked
        // against the normalized value.
        this.createdAt = Dates.ensureNotNull(createdAt);
        this.updatedAt = Dates.ensureNotNull(updatedAt);
        // Formatting runs only on a present value; None stays None.
        this.birthName = Options.ensureOption(birthName).map(Text::formatName);
        this.language = Options.ensureOption(language);
        this.loyaltyLevel = Options.ensureOption(loyaltyLevel);
        this.profiles = Lists.ensureNotNull(profiles);
        this.underGuardianship = Options.ensureOption(underGuardianship);
        this.isIard = Options.ensureOption(isIard);
        this.agency = Options.ensureOption(agency);
        this.actualization = Options.ensureOption(actualization);

        // Example: id "A" and mergedIds {"B"} give {"B", "A"}. A null id adds an empty set,
        // leaving only the normalized incoming ids.
        this.mergedIds = Lists.ensureNotNull(mergedIds).addAll(id == null ? API.Set() : API.Set(id));
        this.sequenceNum = sequenceNum;
        this.lastName = Options.ensureOption(lastName).map(Text::formatName);
        // First names use formatFirstName, while last and birth names use formatName.
        this.firstName = Options.ensureOption(firstName).map(Text::formatFirstName);
        this.birthDate = Options.ensureOption(birthDate);
        this.birthPlace = Options.ensureOption(birthPlace);
        this.deathDate = Options.ensureOption(deathDate);
        // Must be assigned before the gender step, because the supplier reads this field when it
        // runs.
        this.civility = Options.ensureOption(civility);
        this.nationality = Options.ensureOption(nationality);
        // orElse calls the supplier only when gender is None, and that call happens right here
        // during construction. If this line moved above the civility assignment, the lambda would
        // call flatMap on a null field. A supplied gender always takes precedence over the
        // civility mapping.
        this.gender = Options.ensureOption(gender).orElse(genderFromCivility());
        this.maritalStatus = Options.ensureOption(maritalStatus);
        this.socialSecurityRegime = Options.ensureOption(socialSecurityRegime);
        this.matrimonialRegime = Options.ensureOption(matrimonialRegime);
        this.individualLifecycle = Options.ensureOption(individualLifecycle);
        this.contacts = Lists.ensureNotNull(contacts);
        this.knowledgeData = Options.ensureOption(knowledgeData);
        this.professionalInfos = Options.ensureOption(professionalInfos);
        this.espeGraduationYear = Options.ensureOption(espeGraduationYear);
        this.observations = Lists.ensureNotNull(observations);
        this.productsToTheCompetingCompany = Lists.ensureNotNull(productsToTheCompetingCompany);
        this.tradeLinks = Lists.ensureNotNull(tradeLinks);
        this.additionalDatas = Options.ensureOption(additionalDatas);
        this.externalIds = Lists.ensureNotNull(externalIds);

    }

    /**
     * String constants equal to each field's name, one per instance field, so callers can refer to
     * fields by name without string literals.
     */
    public static final class Fields {
        public static final String id = "id";
        public static final String mergedIds = "mergedIds";
        public static final String sequenceNum = "sequenceNum";
        public static final String createdAt = "createdAt";
        public static final String updatedAt = "updatedAt";
        public static final String lastName = "lastName";
        public static final String birthName = "birthName";
        public static final String firstName = "firstName";
        public static final String birthDate = "birthDate";
        public static final String birthPlace = "birthPlace";
        public static final String deathDate = "deathDate";
        public static final String civility = "civility";
        public static final String nationality = "nationality";
        public static final String language = "language";
        public static final String gender = "gender";
        public static final String maritalStatus = "maritalStatus";
        public static final String socialSecurityRegime = "socialSecurityRegime";
        public static final String matrimonialRegime = "matrimonialRegime";
        public static final String individualLifecycle = "individualLifecycle";
        public static final String loyaltyLevel = "loyaltyLevel";
        public static final String profiles = "profiles";
        public static final String underGuardianship = "underGuardianship";
        public static final String isIard = "isIard";
        public static final String contacts = "contacts";
        public static final String knowledgeData = "knowledgeData";
        public static final String professionalInfos = "professionalInfos";
        public static final String espeGraduationYear = "espeGraduationYear";
        public static final String agency = "agency";
        public static final String observations = "observations";
        public static final String productsToTheCompetingCompany = "productsToTheCompetingCompany";
        public static final String tradeLinks = "tradeLinks";
        public static final String additionalDatas = "additionalDatas";
        public static final String externalIds = "externalIds";
        public static final String actualization = "actualization";
    }

}
