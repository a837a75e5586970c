/*
 * Checks Rules.validateBean, which runs Bean Validation on a bean and turns each violation into an
 * AppError whose path starts with the given root, with a message key, args and a message built
 * from the static lists. Before each test both static list holders are emptied and reloaded: first
 * the dependent associations from dependent-lists.conf, then the labels from the .properties files
 * through a StaticListLoader, which needs the Akka system started once for the class. The tests
 * cover codes on fields, Options and list elements, parent and child codes, the choice of language
 * and its fallback, standard constraints with their keys, and the code format annotations, the
 * last checked through Rule.validator directly.
 */
package libs.validation;

import akka.actor.ActorSystem;
import akka.stream.Materializer;

import com.fasterxml.jackson.databind.ObjectMapper;

import domains.households.domain.entities.Household;
import domains.households.domain.entities.Member;
import domains.legalentities.domain.entities.LegalEntity;
import domains.links.domain.entities.Link;
import domains.persons.domain.entities.Location;
import domains.persons.domain.entities.Person;
import domains.persons.domain.entities.ProductToTheCompetingCompany;
import domains.persons.domain.entities.ProfessionalBusiness;
import domains.persons.domain.entities.ProfessionalInfos;
import domains.staticlists.infra.DependentStaticListHolder;
import domains.staticlists.infra.DependentStaticListLoader;
import domains.staticlists.infra.StaticListHolder;
import domains.staticlists.infra.StaticListLoader;

import fr.maif.validations.Rule;

import io.vavr.collection.HashMap;
import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.control.Option;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Stream;
import javax.validation.Constraint;
import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;
import javax.validation.Payload;

import libs.errors.AppError;
import libs.errors.AppErrors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RulesTest {

    /**
     * Shared by every test; started once in startActorSystem and stopped once in stopActorSystem.
     */
    private static ActorSystem system;

    @BeforeAll
    static void startActorSystem() {
        system = ActorSystem.create("rules");
    }

    @AfterAll
    static void stopActorSystem() throws Exception {
        system.terminate();
        // Waits up to 10 seconds for shutdown; get throws if it takes longer.
        system.getWhenTerminated().toCompletableFuture().get(10, TimeUnit.SECONDS);
    }

    @BeforeEach
    void loadLists() throws Exception {
        // Both holders are emptied before loading, so no list from an earlier test is left behind.
        StaticListHolder.clear();
        DependentStaticListHolder.clean();
        // associations first: the dependent-list validator reads them once, on its first use
        DependentStaticListLoader.loadFromResource("dependent-lists.conf");
        // A fresh holder and loader are built for each test on the shared actor system.
        StaticListHolder holder = new StaticListHolder(new StaticListLoader(Materializer.matFromSystem(system)));
        try (Stream<Path> files = Files.walk(Paths.get(getClass().getResource("/staticlists").toURI()))) {
            files.filter(p -> p.toString().endsWith(".properties")).forEach(holder::add);
        }
    }

    @AfterEach
    void clearLists() {
        StaticListHolder.clear();
        DependentStaticListHolder.clean();
    }

    private static ProductToTheCompetingCompany product(String type, String subtype) {
        // Only type, subtype and competing company are set. The two leading arguments are null and
        // the three Options are none.
        return new ProductToTheCompetingCompany(null, null, type, subtype, "Rival", Option.none(), Option.none(), Option.none());
    }

    /**
     * A person that is valid against the loaded lists: each code here is accepted, and CAR2 is
     * allowed under CAR. Tests change one field at a time, so each failure shows only the error
     * under test.
     */
    private static Person.PersonBuilder person() {
        return Person.builder()
                .nationality(Option.of("FR"))
                .profiles(List.of("PRO", "PRIV"))
                .birthPlace(Option.of(new Location.FrenchLocation(Option.of("75001"), Option.of("75056"), "Paris")))
                .productsToTheCompetingCompany(List.of(product("CAR", "CAR2")));
    }

    private static LegalEntity.LegalEntityBuilder legalEntity() {
        // A legal entity valid on every code check: siret and siren are well-formed and pass their
        // checksum, and rna, ape and website match their patterns.
        return LegalEntity.builder().name(Option.of("ACME")).nature(Option.of("SAS"))
                .siret(Option.of("732 829 320 00074")).siren(Option.of("732829320"))
                .rna(Option.of("W123456789")).ape(Option.of("62.01Z")).website(Option.of("https://www.acme.fr"));
    }

    private static Member member(String status, String leavingReason) {
        // Option.of(null) gives none, so member(null, null) has no leaving reason to check, while
        // its status stays null.
        return Member.builder().personId("p1").status(status).leavingReason(Option.of(leavingReason)).build();
    }

    /** The errors of a rule by path. */
    private static Map<String, AppError> byPath(Rule<AppError> rule) {
        // Keyed by path, so two errors on the same path would leave only one of them in the map.
        return HashMap.ofEntries(rule.getErrors().map(e -> io.vavr.Tuple.of(e.path.get(), e)));
    }

    /** path -> rawMessage of every error. */
    private static Map<String, String> keys(Rule<AppError> rule) {
        // rawMessage is the message key, as opposed to the formatted message.
        return byPath(rule).mapValues(e -> e.rawMessage);
    }

    @Test
    void validatesEntitiesAndFormatsTheirErrors() throws Exception {
        // Valid baselines for each entity kind; obj is the root prefix of every path.
        assertTrue(Rules.validateBean(person().build(), "obj").isValid());
        assertTrue(Rules.validateBean(legalEntity().build(), "obj").isValid());
        assertTrue(Rules.validateBean(Household.builder().members(List.of(member("HEAD", "MOVE"), member("CHILD", "DEATH"))).build(), "obj").isValid());
        assertTrue(Rules.validateBean(Link.LegalEntityToLegalEntityLink.builder().legalEntityId("le1").childLegalEntityId("le2").linkNature("PARENT").build(), "obj").isValid());

        // Gives two errors: XX is not a nationality, and HOME1 is not allowed under CAR.
        Rule<AppError> rule = Rules.validateBean(person().nationality(Option.of("XX")).productsToTheCompetingCompany(List.of(product("CAR", "HOME1"))).build(), "obj");

        // Sorted by path so the written order of the errors is fixed.
        AppErrors errors = new AppErrors(rule.getErrors().sortBy(e -> e.path.get()));
        // The message lists the codes with their labels sorted by code. The args are the raw
        // values: for a plain code the bad value and the list, and for a dependency the allowed
        // list, the child code and the parent code. entityId is null because no id was given.
        assertEquals(new ObjectMapper().readTree("""
                {"errors":[
                  {"message":"The value XX for 'obj.nationality' doesn't match one of [BE:Belge,FR:Française]",
                   "rawMessage":"error.static.list.code.invalid","args":["XX","[BE:Belge,FR:Française]"],"path":"obj.nationality"},
                  {"message":"'obj.productsToTheCompetingCompany[0].subtype' values should be one of [CAR1:Tous risques,CAR2:Tiers]. Got HOME1 for parent CAR",
                   "rawMessage":"error.static.list.code.dependency.invalid","args":["[CAR1:Tous risques,CAR2:Tiers]","HOME1","CAR"],
                   "path":"obj.productsToTheCompetingCompany[0].subtype"}],
                 "entityId":null}"""), AppErrors.format.write(errors));
    }

    @Test
    void staticListCodesAreCheckedOnFieldsOptionsAndListElements() {
        // The first member has codes missing from both lists. The second has a null status, which
        // fails @NotNull, and no leaving reason to check.
        Household household = Household.builder().members(List.of(member("BOSS", "BORED"), member(null, null))).build();
        Map<String, AppError> errors = byPath(Rules.validateBean(household, "obj"));

        // Exactly three errors; the missing leaving reason of the second member adds none.
        assertEquals(List.of("obj.members[0].leavingReason", "obj.members[0].status", "obj.members[1].status"), errors.keySet().toList().sorted());
        assertEquals("The value BOSS for 'obj.members[0].status' doesn't match one of [CHILD:Enfant,HEAD:Chef de famille]",
                errors.get("obj.members[0].status").get().message);
        assertEquals("The value BORED for 'obj.members[0].leavingReason' doesn't match one of [DEATH:Décès,MOVE:Déménagement]",
                errors.get("obj.members[0].leavingReason").get().message);
        // a null code is left to @NotNull
        assertEquals("error.not.null", errors.get("obj.members[1].status").get().rawMessage);

        // Each element of the profiles list is checked on its own, with its index in the path.
        AppError profile = byPath(Rules.validateBean(person().profiles(List.of("PRO", "NONE")).build(), "obj")).get("obj.profiles[1]").get();
        assertEquals("error.static.list.code.invalid", profile.rawMessage);
        // The args are the refused code, then the allowed codes with their labels.
        assertArrayEquals(new String[]{"NONE", "[PRIV:Particulier,PRO:Professionnel]"}, profile.args);
    }

    @Test
    void languageChoosesTheListAndUnknownListsRefuseEveryCode() {
        // no "gender" list is loaded, so any gender is refused
        Person person = person().civility(Option.of("XX")).gender(Option.of("CODE_1")).build();

        // With en_US, the civility labels come from the en_US list.
        Map<String, AppError> english = byPath(Rules.validateBean(person, "obj", Option.of("en_US")));
        assertEquals("The value XX for 'obj.civility' doesn't match one of [MME:Misses,MR:Mister]", english.get("obj.civility").get().message);
        // No gender list is loaded, so the allowed list is empty and any code is refused.
        assertEquals("The value CODE_1 for 'obj.gender' doesn't match one of []", english.get("obj.gender").get().message);

        // no de_DE list: fr_FR is used
        assertEquals("The value XX for 'obj.civility' doesn't match one of [MME:Madame,MR:Monsieur]",
                byPath(Rules.validateBean(person, "obj", Option.of("de_DE"))).get("obj.civility").get().message);
        // the language of an earlier validation does not stay with the thread
        Rules.validateBean(person, "obj", Option.of("en_US"));
        // A call without a language gives fr_FR labels even right after an en_US call on the same
        // thread.
        assertEquals("The value XX for 'obj.civility' doesn't match one of [MME:Madame,MR:Monsieur]",
                byPath(Rules.validateBean(person, "obj")).get("obj.civility").get().message);
        // With a valid civility MR and an explicit gender CODE_1, only the gender is refused.
        assertEquals(List.of("obj.gender"), Rules.validateBean(person().civility(Option.of("MR")).gender(Option.of("CODE_1")).build(),
                "obj", Option.of("en_US")).getErrors().map(e -> e.path.get()));
        // a civility that gives no gender leaves gender empty, so nothing is refused
        assertTrue(Rules.validateBean(person().civility(Option.of("MR")).build(), "obj").isValid());
    }

    /**
     * A bean the entity code does not know. Its private final fields carry list annotations,
     * DependentStaticLists names the class itself for the parent and child check, and Refused
     * makes the class-level check always fail.
     */
    @DependentStaticLists(clazz = PrivateProduct.class)
    @Refused
    static class PrivateProduct {
        @StaticListValid(name = "persons-product-type")
        private final String type;
        @StaticListValid(name = "persons-subproduct-type")
        private final String subtype;

        PrivateProduct(String type, String subtype) {
            this.type = type;
            this.subtype = subtype;
        }
    }

    /**
     * A test-only constraint on a type. Its Check always returns false, so every annotated object
     * gets error.refused.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @Constraint(validatedBy = Refused.Check.class)
    @interface Refused {
        /**
         * Bean Validation requires message, groups and payload on every constraint annotation.
         */
        String message() default "error.refused";
        Class<?>[] groups() default {};
        Class<? extends Payload>[] payload() default {};

        class Check implements ConstraintValidator<Refused, Object> {
            public boolean isValid(Object value, ConstraintValidatorContext context) {
                return false;
            }
        }
    }

    @Test
    void aCallersBeanIsCheckedOnItsPrivateFieldsAndItsClassConstraints() {
        // The private fields are read, and CAR with HOME1 fails the dependency. The class-level
        // error has an empty property path, so its path is the root followed by a dot.
        assertEquals(HashMap.of("obj.subtype", "error.static.list.code.dependency.invalid", "obj.", "error.refused"),
                keys(Rules.validateBean(new PrivateProduct("CAR", "HOME1"), "obj")));
    }

    @Test
    void dependentCodesAreCheckedOnlyWhenBothCodesAreGiven() {
        // a child without a parent code passes the dependency check, leaving only @NotNull
        assertEquals(HashMap.of("obj.productsToTheCompetingCompany[0].type", "error.not.null"),
                keys(Rules.validateBean(person().productsToTheCompetingCompany(List.of(product(null, "HOME1"))).build(), "obj")));
        // the second element is checked under its own parent; the language falls back to fr_FR associations
        Rule<AppError> rule = Rules.validateBean(person().productsToTheCompetingCompany(List.of(product("HOME", "HOME1"), product("HOME", "CAR1"))).build(),
                "obj", Option.of("en_US"));
        // The first element, HOME1 under HOME, is allowed; the second, CAR1 under HOME, is not.
        // There is no en_US association, so fr_FR's applies.
        assertEquals(List.of("obj.productsToTheCompetingCompany[1].subtype"), rule.getErrors().map(e -> e.path.get()));
        // The args are the allowed codes with labels, the child code and the parent code; even
        // under en_US the label shown is the French one.
        assertArrayEquals(new String[]{"[HOME1:Propriétaire]", "CAR1", "HOME"}, rule.getErrors().head().args);
    }

    @Test
    void beanConstraintsGiveTheirKeysWithoutMessage() {
        // 101 characters exceed the size limit, and not a site fails the website pattern.
        Map<String, AppError> errors = byPath(Rules.validateBean(legalEntity().name(Option.of("n".repeat(101))).website(Option.of("not a site")).build(), "obj"));
        assertEquals(HashMap.of("obj.name", "error.size.max.exceeded", "obj.website", "error.pattern.invalid"), errors.mapValues(e -> e.rawMessage));
        // Standard constraints give only the key, so the message is null.
        assertNull(errors.get("obj.name").get().message);
        // 100 characters is the longest name accepted.
        assertTrue(Rules.validateBean(legalEntity().name(Option.of("n".repeat(100))).build(), "obj").isValid());

        // Only childLegalEntityId is set, so legalEntityId and linkNature each fail @NotNull.
        assertEquals(HashMap.of("obj.legalEntityId", "error.not.null", "obj.linkNature", "error.not.null"),
                keys(Rules.validateBean(Link.LegalEntityToLegalEntityLink.builder().childLegalEntityId("le2").build(), "obj")));
        // @Valid reaches into the Option
        assertEquals(HashMap.of("obj.birthPlace.city", "error.not.null"),
                keys(Rules.validateBean(person().birthPlace(Option.of(new Location.FrenchLocation(null, null, null))).build(), "obj")));

        // @Min(1900) and @Max(3000) are inclusive
        for (int year : new int[]{1900, 3000}) {
            // Both bounds are accepted.
            assertTrue(Rules.validateBean(person().espeGraduationYear(Option.of(year)).build(), "obj").isValid(), "year " + year);
        }
        for (int year : new int[]{1899, 3001}) {
            // Years just outside the range are reported with error.pattern.invalid, not with a min
            // or max key.
            assertEquals(HashMap.of("obj.espeGraduationYear", "error.pattern.invalid"),
                    keys(Rules.validateBean(person().espeGraduationYear(Option.of(year)).build(), "obj")), "year " + year);
        }
    }

    @Test
    void codeChecksGiveTheirMessageKeys() {
        // Each value is wrong in length or in one character, so each field gives its own key.
        assertEquals(HashMap.of("obj.siret", "error.siret.code.invalid", "obj.siren", "error.siren.code.invalid",
                        "obj.rna", "error.rna.code.invalid", "obj.ape", "error.ape.code.invalid"),
                keys(Rules.validateBean(legalEntity().siret(Option.of("7328293200007")).siren(Option.of("73282932X"))
                        .rna(Option.of("W12345678")).ape(Option.of("6201")).build(), "obj")));
        // well-formed numbers that fail the Luhn checksum
        assertEquals(HashMap.of("obj.siret", "error.siret.code.invalid", "obj.siren", "error.siren.code.invalid"),
                keys(Rules.validateBean(legalEntity().siret(Option.of("73282932000075")).siren(Option.of("732829321")).build(), "obj")));

        // The zip code has 4 digits, the INSEE code has 2C where only 2A or 2B are accepted, and
        // the business code has 5 digits.
        Person person = person().birthPlace(Option.of(new Location.FrenchLocation(Option.of("7500"), Option.of("2C056"), "Paris")))
                .professionalInfos(Option.of(ProfessionalInfos.builder()
                        .business(Option.of(new ProfessionalBusiness("12345", Option.none()))).build()))
                .build();
        // The business code's error uses the INSEE key, not a key of its own.
        assertEquals(HashMap.of("obj.birthPlace.zipCode", "error.zip.code.invalid", "obj.birthPlace.inseeCode", "error.insee.code.invalid",
                        "obj.professionalInfos.business.code", "error.insee.code.invalid"),
                keys(Rules.validateBean(person, "obj")));
    }

    @Test
    void codePatternsAcceptAndRefuseWhatTellsThemApart() {
        // Each list holds values on either side of one rule: a single space inside a zip code is
        // accepted, a dash is not, and every code must be 5 digits.
        assertPattern("zipCode", List.of("75001", "75 001"), List.of("7500", "750011", "75-001", "2A001"));
        // 2A and 2B are accepted in the department part, but 2C is refused, and a letter in the
        // last three places is refused.
        assertPattern("inseeCode", List.of("75056", "2A004", "2B033"), List.of("2C004", "7505A", "7", "750566"));
        // A single space, dot or dash may separate the groups. Underscores and a double space are
        // refused, and so are 13 or 15 digits.
        assertPattern("siret", List.of("73282932000074", "732 829 320 00074", "732.829.320.00074", "732-829-320-00074"),
                List.of("7328293200007", "732829320000745", "732_829_320_00074", "732  829 320 00074"));
        // Separators may be mixed within one siren, but letters are refused and 9 digits are
        // required.
        assertPattern("siren", List.of("732829320", "732 829 320", "732.829-320"), List.of("73282932", "7328293200", "73282932A"));
        // Only an uppercase W followed by exactly nine digits is accepted.
        assertPattern("rna", List.of("W123456789"), List.of("w123456789", "W12345678", "W1234567890", "123456789W"));
        // The dot after two digits is optional, and the final letter may be in either case but
        // must be single.
        assertPattern("ape", List.of("62.01Z", "6201Z", "6201z"), List.of("62.01", "62:01Z", "620.1Z", "6201ZZ"));
        // 123A, 123k and 123Z pass but 123L does not; four digits pass, and the literals must be
        // uppercase.
        assertPattern("businessInseeCode", List.of("123A", "123k", "1234", "123Z", "SAISIELIBRE", "STOCK_01102021"),
                List.of("123L", "12345", "12A", "saisielibre", "1234A"));
    }

    /** One field per code check, so each value is checked through its annotation alone. */
    private static class Codes {
        @ZipCode String zipCode;
        @InseeCode String inseeCode;
        @SiretCode String siret;
        @SirenCode String siren;
        @RnaCode String rna;
        @ApeCode String ape;
        @BusinessInseeCode String businessInseeCode;
    }

    private static void assertPattern(String field, List<String> accepted, List<String> refused) {
        // validateValue checks one property against a given value without building an instance; an
        // empty set of violations means the value is accepted.
        Predicate<String> check = value -> Rule.validator.get().validateValue(Codes.class, field, value).isEmpty();
        // null passes every code check, leaving absence to @NotNull.
        assertTrue(check.test(null), "null passes");
        accepted.forEach(v -> assertTrue(check.test(v), v));
        refused.forEach(v -> assertFalse(check.test(v), v));
    }
}
