/*
 * Gives immutable get-and-replace access to each field of Person, and to two references inside a
 * person's agency. Each public static field pairs a getter that reads one Person field with a
 * setter that builds a new Person. The setter passes all 34 constructor arguments, puts the given
 * value in that field's position and copies the other 33 current values through. The getter's cast
 * sets the optic kind: Function gives a Lens, GetterOption a LensOption, GetterList a LensList and
 * GetterSet a LensSet. The last two fields chain personAgency with AgencyLens optics, so they
 * depend on the lens declared before them.
 */
package domains.persons.domain.entities;

import com.fasterxml.jackson.databind.node.ObjectNode;

import domains.shared.domain.entities.Actualization;
import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;
import domains.shared.domain.entities.TradeLink;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.util.function.Function;
import optics.GetterList;
import optics.GetterOption;
import optics.GetterSet;
import optics.Lens;
import optics.LensList;
import optics.LensOption;
import optics.LensSet;
import optics.Optional;

/**
 * Holds no state beyond its static fields, which are built once when the class is initialized, in
 * the order they are declared. Every setter repeats the full 34-argument Person constructor call.
 * Adding, removing or reordering a Person constructor parameter therefore means editing all 34
 * setters here in step. A setter left out of step still compiles whenever the shifted arguments
 * happen to have the same types.
 */
public class PersonLens {
	
	// PersonId
	
	public static Lens<Person, String> personId = Lens.of(
		(Function<Person, String>) person -> person.id,
		(person,id) -> new Person(
			id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
			person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
			person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
			person.individualLifecycle, person.loyaltyLevel, person.profiles,
			person.underGuardianship, person.isIard, person.contacts,
			person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
			person.observations, person.productsToTheCompetingCompany,
			person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
		);
	
	/**
	 * Reads mergedIds through a GetterSet, and that cast is what lets Lens.of give back a LensSet
	 * instead of a plain Lens. The setter puts mi in the second constructor slot, right after id.
	 * Since id is a String and this slot takes a set, putting mi in the wrong slot here fails to
	 * compile, unlike the long runs of String slots further down.
	 */
	public static LensSet<Person, String> personMergedIds = Lens.of(
			(GetterSet<Person, String>) person -> person.mergedIds,
			(person,mi) -> new Person(
				person.id, mi, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);	

	/**
	 * Targets the Long sequenceNum in slot three. Replacing it returns a new Person with the same
	 * id and timestamps, and nothing here renumbers or checks order. For example, setting 42 on a
	 * person whose sequenceNum is 7 gives a new Person holding 42, while the Person passed in
	 * still holds 7.
	 */
	public static Lens<Person, Long> personSequenceNum = Lens.of(
			(Function<Person, Long>) person -> person.sequenceNum, 
			(person,s) -> new Person(
				person.id, person.mergedIds, s, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);
	
	/**
	 * Targets createdAt in slot four. createdAt and updatedAt share the LocalDateTime type and sit
	 * side by side. Writing s into slot five by mistake would still compile and would quietly
	 * overwrite the wrong timestamp, so s must stay between sequenceNum and updatedAt.
	 */
	public static Lens<Person, LocalDateTime> personCreatedAt = Lens.of(
			(Function<Person, LocalDateTime>) person -> person.createdAt, 
			(person,s) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, s, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);
	
	/**
	 * Targets updatedAt in slot five. No other setter in this class writes this slot with anything
	 * but the current value. An edit made through personFirstName, for instance, keeps the old
	 * updatedAt, so code that wants a fresh timestamp has to apply this lens's setter as well,
	 * after the other edits.
	 */
	public static Lens<Person, LocalDateTime> personUpdatedAt = Lens.of(
			(Function<Person, LocalDateTime>) person -> person.updatedAt, 
			(person,s) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, s,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);
	
	// Person's information
	
	public static LensOption<Person, String> personLastName = Lens.of(
		(GetterOption<Person, String>) person -> person.lastName, 
		(person,s) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				s, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);
	
	/**
	 * Targets birthName in slot seven, between lastName and firstName. All three are Strings read
	 * through GetterOption, so transposed arguments in this run still type-check. For example,
	 * writing n into slot six would make this lens overwrite lastName while its getter still reads
	 * birthName, and reading back after a set would then return the old value.
	 */
	public static LensOption<Person, String> personBirthName = Lens.of(
			(GetterOption<Person, String>) person -> person.birthName, 
			(person,n) ->new Person(
					person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
					person.lastName, n, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
					person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
					person.individualLifecycle, person.loyaltyLevel, person.profiles,
					person.underGuardianship, person.isIard, person.contacts,
					person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
					person.observations, person.productsToTheCompetingCompany,
					person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);
	
	/**
	 * Targets firstName in slot eight, the last of the three name strings. A quick check after
	 * editing: set a value through this lens and read it back through personFirstName. The value
	 * must come back unchanged, and personLastName and personBirthName must read the same as
	 * before the set.
	 */
	public static LensOption<Person, String> personFirstName = Lens.of(
			(GetterOption<Person, String>) person -> person.firstName,
			(person,n) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, n, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);

	/**
	 * Targets birthDate in slot nine. deathDate in slot eleven has the same LocalDate type, and
	 * this setter does not compare the two. A birth date later than the stored death date is
	 * therefore stored as given.
	 */
	public static LensOption<Person, LocalDate> personBirthDate = Lens.of(
			(GetterOption<Person, LocalDate>) person -> person.birthDate,
			(person,n) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, n, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Targets birthPlace in slot ten, a Location that separates the two LocalDate slots. That type
	 * difference means swapping it with either date would not compile. The setter stores l whole
	 * and does not look inside it.
	 */
	public static LensOption<Person, Location> personBirthPlace = Lens.of(
			(GetterOption<Person, Location>) person -> person.birthPlace,
			(person,l) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, l, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Targets deathDate in slot eleven. Like every setter here, it changes only its own argument.
	 * Recording a death date therefore leaves individualLifecycle, underGuardianship and every
	 * other status field as they were, and any follow-on change needs its own lens.
	 */
	public static LensOption<Person, LocalDate> personDeathDate = Lens.of(
			(GetterOption<Person, LocalDate>) person -> person.deathDate,
			(person,n) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, n, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);	
	
	/**
	 * Targets civility in slot twelve. From here through loyaltyLevel, slots 12 to 20, every
	 * argument is a String behind GetterOption, nine in a row. In these setters the argument order
	 * is the one thing the compiler cannot check: c must be the twelfth argument, just before
	 * person.nationality.
	 */
	public static LensOption<Person, String> personCivility = Lens.of(
			(GetterOption<Person, String>) person -> person.civility,
			(person,c) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, c,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);			

	/**
	 * Targets nationality in slot thirteen. The value n is stored exactly as given, with no check
	 * against a list of allowed codes and no change of case. Two inputs that differ only in case
	 * therefore produce two different Persons.
	 */
	public static LensOption<Person, String> personNationality = Lens.of(
			(GetterOption<Person, String>) person -> person.nationality,
			(person,n) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				n, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);
	
	/**
	 * Targets language in slot fourteen. Setters compose by applying one after another: setting
	 * language and then gender gives a Person with both changed. This works because each setter
	 * starts from the Person the previous one returned, and copies every other slot from it.
	 */
	public static LensOption<Person, String> personLanguage = Lens.of(
			(GetterOption<Person, String>) person -> person.language,
			(person,l) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, l, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);				
	
	/**
	 * Targets gender in slot fifteen. civility in slot twelve is a separate String, and neither
	 * setter keeps the two in agreement. After an update through one lens, the two values can
	 * disagree.
	 */
	public static LensOption<Person, String> personGender = Lens.of(
			(GetterOption<Person, String>) person -> person.gender,
			(person,g) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, g, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);				
	
	/**
	 * Targets maritalStatus in slot sixteen. matrimonialRegime in slot eighteen is independent of
	 * it: setting maritalStatus leaves the regime value unchanged. Callers that need both updated
	 * must apply both lenses.
	 */
	public static LensOption<Person, String> personMaritalStatus = Lens.of(
			(GetterOption<Person, String>) person -> person.maritalStatus,
			(person,m) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, m, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);				
	
	/**
	 * Targets socialSecurityRegime in slot seventeen, which sits between maritalStatus and
	 * matrimonialRegime. All three are Strings. In this setter s is the seventeenth argument and
	 * person.matrimonialRegime the eighteenth, and swapping them would still compile.
	 */
	public static LensOption<Person, String> personSocialSecurityRegime = Lens.of(
			(GetterOption<Person, String>) person -> person.socialSecurityRegime,
			(person,s) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, s, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Targets matrimonialRegime in slot eighteen, the last of the regime strings. The next
	 * argument, person.individualLifecycle, is slot nineteen. Keeping one slot per field in this
	 * fixed order is what keeps all 34 setters aligned with one another.
	 */
	public static LensOption<Person, String> personMatrimonialRegime = Lens.of(
			(GetterOption<Person, String>) person -> person.matrimonialRegime,
			(person,s) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, s,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Targets individualLifecycle in slot nineteen, a plain String. The setter does not limit
	 * which value may follow which, so any string can replace any other in a single set.
	 */
	public static LensOption<Person, String> personIndividualLifecycle = Lens.of(
			(GetterOption<Person, String>) person -> person.individualLifecycle,
			(person,s) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				s, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Targets loyaltyLevel in slot twenty, the last of the nine optional String slots in a row.
	 * The next slot takes the profiles list, so a value shifted one place to the right here would
	 * fail to compile.
	 */
	public static LensOption<Person, String> personLoyaltyLevel = Lens.of(
			(GetterOption<Person, String>) person -> person.loyaltyLevel,
			(person,s) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, s, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);				
	
	/**
	 * Reads profiles through GetterList, so Lens.of gives a LensList. The setter replaces the
	 * whole collection p at once. To add one profile, a caller reads the current list, builds a
	 * new one with the extra entry (two entries become three, say) and sets that.
	 */
	public static LensList<Person, String> personProfiles = Lens.of(
			(GetterList<Person, String>) person -> person.profiles,
			(person,p) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, p,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Targets underGuardianship in slot twenty-two, a Boolean behind GetterOption. isIard in slot
	 * twenty-three is also a Boolean, so these two adjacent slots form another pair whose
	 * arguments could be swapped without a compile error.
	 */
	public static LensOption<Person, Boolean> personUnderGuardianship = Lens.of(
			(GetterOption<Person, Boolean>) person -> person.underGuardianship,
			(person,n) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				n, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);			

	/**
	 * Targets isIard in slot twenty-three, taking b. Setting it leaves underGuardianship in slot
	 * twenty-two and contacts in slot twenty-four as they were. b must stay between those two
	 * arguments.
	 */
	public static LensOption<Person, Boolean> personIsIard = Lens.of(
			(GetterOption<Person, Boolean>) person -> person.isIard,
			(person,b) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, b, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);				
	
	/**
	 * Reads contacts, a list of the shared Contact type, through GetterList, giving a LensList.
	 * The setter swaps in the whole list c at slot twenty-four. Removing one contact therefore
	 * means building the shorter list first and setting it.
	 */
	public static LensList<Person, Contact> personContacts = Lens.of(
			(GetterList<Person, Contact>) person -> person.contacts,
			(person,c) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, c,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);				
	
	/**
	 * Targets knowledgeData in slot twenty-five, typed as the IKnowledgeData interface. The setter
	 * accepts any implementation and stores kd as given, without looking at its contents.
	 */
	public static LensOption<Person, IKnowledgeData> personKnowledgeData = Lens.of(
			(GetterOption<Person, IKnowledgeData>) person -> person.knowledgeData,
			(person,kd) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				kd, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);				
	
	/**
	 * Targets professionalInfos in slot twenty-six, typed as IProfessionalInfos. Its neighbours,
	 * knowledgeData and espeGraduationYear, have different types, so a misplaced pi here would be
	 * a compile error.
	 */
	public static LensOption<Person, IProfessionalInfos> personProfessionalInfos = Lens.of(
			(GetterOption<Person, IProfessionalInfos>) person -> person.professionalInfos,
			(person,pi) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, pi, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Targets espeGraduationYear in slot twenty-seven, an Integer behind GetterOption. The setter
	 * has no range check, so a value such as 0 or a negative year is stored as given.
	 */
	public static LensOption<Person, Integer> personEspeGraduationYear = Lens.of(
			(GetterOption<Person, Integer>) person -> person.espeGraduationYear,
			(person,egy) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, egy, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);	
	
	/**
	 * Targets agency in slot twenty-eight. Both composed optionals at the end of the class start
	 * from this lens. Its getter is how they reach the Agency, and its setter is how they rebuild
	 * the Person after the Agency has been replaced.
	 */
	public static LensOption<Person, Agency> personAgency = Lens.of(
			(GetterOption<Person, Agency>) person -> person.agency,
			(person,a) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, a,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);	
	
	/**
	 * Reads observations through GetterList, giving a LensList of Observation. The setter replaces
	 * the whole list obs at slot twenty-nine, so appending one entry is a read, copy and set done
	 * by the caller.
	 */
	public static LensList<Person, Observation> personObservations = Lens.of(
			(GetterList<Person, Observation>) person -> person.observations,
			(person,obs) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				obs, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Reads productsToTheCompetingCompany through GetterList, giving a LensList. The setter puts
	 * ptcc at slot thirty, the last slot before the shared-domain fields that follow.
	 */
	public static LensList<Person, ProductToTheCompetingCompany> personProductsToTheCompetingCompany = Lens.of(
			(GetterList<Person, ProductToTheCompetingCompany>) person -> person.productsToTheCompetingCompany,
			(person,ptcc) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, ptcc,
				person.tradeLinks, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Reads tradeLinks, a list of the shared TradeLink type, through GetterList. The setter places
	 * tl at slot thirty-one and passes every other field through unchanged.
	 */
	public static LensList<Person, TradeLink> personTradeLinks = Lens.of(
			(GetterList<Person, TradeLink>) person -> person.tradeLinks,
			(person,tl) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				tl, person.additionalDatas, person.externalIds, person.actualization)
			);		
	
	/**
	 * Targets additionalDatas in slot thirty-two, a Jackson ObjectNode. The setter replaces the
	 * whole node with ad; it does not merge the new node's keys into the old one.
	 */
	public static LensOption<Person, ObjectNode> personAdditionalDatas = Lens.of(
			(GetterOption<Person, ObjectNode>) person -> person.additionalDatas,
			(person,ad) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, ad, person.externalIds, person.actualization)
			);		
	
	/**
	 * Reads externalIds, a list of the shared ExternalId type, through GetterList. The setter
	 * replaces the whole list ei at slot thirty-three.
	 */
	public static LensList<Person, ExternalId> personExternalIds = Lens.of(
			(GetterList<Person, ExternalId>) person -> person.externalIds,
			(person,ei) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, ei, person.actualization)
			);		

	/**
	 * Targets actualization in slot thirty-four, the final constructor argument. A new field added
	 * at the end of the Person constructor would go after a here. Every setter above would then
	 * need that extra argument added at the same position.
	 */
	public static LensOption<Person, Actualization> personActualization = Lens.of(
			(GetterOption<Person, Actualization>) person -> person.actualization,
			(person,a) -> new Person(
				person.id, person.mergedIds, person.sequenceNum, person.createdAt, person.updatedAt,
				person.lastName, person.birthName, person.firstName, person.birthDate, person.birthPlace, person.deathDate, person.civility,
				person.nationality, person.language, person.gender, person.maritalStatus, person.socialSecurityRegime, person.matrimonialRegime,
				person.individualLifecycle, person.loyaltyLevel, person.profiles,
				person.underGuardianship, person.isIard, person.contacts,
				person.knowledgeData, person.professionalInfos, person.espeGraduationYear, person.agency,
				person.observations, person.productsToTheCompetingCompany,
				person.tradeLinks, person.additionalDatas, person.externalIds, a)
			);
	
	// Agency references, reachable only when the person has an agency
	public static Optional<Person, String> personAgencyAgencyInsuranceAdvisorReference =
			PersonLens.personAgency.some().andThen(AgencyLens.agencyInsuranceAdvisorReference.some());
	
	/**
	 * Reaches contactPointReference the same way the lens above reaches insuranceAdvisorReference:
	 * personAgency.some() runs first, then AgencyLens's lens. Both composed fields must stay below
	 * personAgency, because static fields are initialized in declaration order. Placed above it,
	 * PersonLens.personAgency would still be null when read, and the call to some() would abort
	 * class initialization with an error.
	 */
	public static Optional<Person, String> personAgencyAgencyContactPointReference =
			PersonLens.personAgency.some().andThen(AgencyLens.agencyContactPointReference.some());	
}
