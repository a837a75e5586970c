/*
 * Checks that the API and store person formats write and read back a person under both the old and
 * the new person model, and how an old document and the alternative keys are read. The model is
 * chosen by the static flag PersonJsonFormat.enableNewPersonModel, and a format takes the model
 * that is set when personFormat builds it, so each test sets the flag before building the format
 * it uses. The flag is shared by every test, so restoreModel puts it back to false after each one
 * and the tests do not depend on their order.
 */
package domains.persons.infra.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import domains.persons.domain.entities.KnowledgeData;
import domains.persons.domain.entities.KnowledgeDataOld;
import domains.persons.domain.entities.Location;
import domains.persons.domain.entities.Person;
import domains.persons.domain.entities.ProfessionalBusiness;
import domains.persons.domain.entities.ProfessionalInfos;
import domains.persons.infra.json.store.PersonStoreJsonFormat;

import fr.maif.json.JsResult;
import fr.maif.json.JsonFormat;

import io.vavr.collection.List;
import io.vavr.control.Option;

import java.util.function.Supplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static domains.persons.infra.json.PersonSamples.person;
import static domains.shared.infra.json.SharedSamples.json;
import static domains.shared.infra.json.SharedSamples.text;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

class PersonJsonFormatTest {

    @AfterEach
    void restoreModel() {
        // Without this reset, a test that switches to the new model would leave it on for every
        // test that runs after it, because the flag is static.
        PersonJsonFormat.enableNewPersonModel = false;
    }

    /**
     * Turns the written node into text and parses that text again before reading, so the read sees
     * only what survives real serialization and not the node object the writer built.
     */
    private static JsResult<Person> writeAndRead(JsonFormat<Person> format, Person person) {
        return format.read(json(text(format.write(person))));
    }

    @Test
    void apiAndStoreFormatsReadBackWhatTheyWriteInBothModels() {
        // The old model is checked first, then the new one, with the same pair of formats each
        // time.
        for (boolean newModel : new boolean[]{false, true}) {
            // This is set before format.get() below, because a format takes the model in force
            // when it is built.
            PersonJsonFormat.enableNewPersonModel = newModel;
            // Suppliers delay building each format until the flag for this pass is set; calling
            // personFormat here directly would not, since List.of evaluates its arguments at once.
            for (Supplier<JsonFormat<Person>> format : List.<Supplier<JsonFormat<Person>>>of(PersonJsonFormat::personFormat, PersonStoreJsonFormat::personFormat)) {
                // A fresh sample of the same model is the expected value, and the message names
                // the model of the pass that failed.
                assertEquals(person(newModel), writeAndRead(format.get(), person(newModel)).get(), "new model: " + newModel);
            }
        }
    }

    @Test
    void anOldModelDocumentReadUnderTheNewModelKeepsOnlyTheNewModelFields() {
        // Written under the old model, so the document also holds old-only keys such as
        // comesFromNew, professionNew and activityAreaNew.
        JsonNode oldDocument = PersonJsonFormat.personFormat().write(person(false));
        // Built before the switch, so it keeps reading with the old model in the last assertion.
        JsonFormat<Person> oldReader = PersonJsonFormat.personFormat();
        PersonJsonFormat.enableNewPersonModel = true;

        // Built after the switch, so the same document is read with the new model.
        Person read = PersonJsonFormat.personFormat().read(oldDocument).get();

        // the API format reads the plain keys; comesFromNew, professionNew and activityAreaNew are dropped
        assertEquals(KnowledgeData.builder().relatedBrands(List.of("b1")).knownFrom(Option.some("K")).comesFrom(Option.some("C")).build(),
            read.knowledgeData.get());
        assertEquals(ProfessionalInfos.builder().profession(Option.some("P")).currentJob(Option.some("baker")).employer(Option.some("E"))
                .activityArea(Option.some("AA")).situation(Option.some("S"))
                .business(Option.some(ProfessionalBusiness.builder().code("B1").label(Option.some("Bakery")).build()))
                .maifRelationship(Option.some("M")).build(),
            read.professionalInfos.get());
        // a reader built before the switch keeps the model it was built with
        assertInstanceOf(KnowledgeDataOld.class, oldReader.read(oldDocument).get().knowledgeData.get());
    }

    @Test
    void knowledgeDataIsAlsoReadFromTheKnowledgeDatasKeyAndWrittenUnderKnowledgeData() {
        // Both keys are read by a format built under the new model.
        PersonJsonFormat.enableNewPersonModel = true;
        JsonFormat<Person> format = PersonJsonFormat.personFormat();

        // Only the old key knowledgeDatas is present, so the knowledge data is taken from it.
        Person fromOldKey = format.read(json("{'knowledgeDatas':{'relatedBrands':['b'],'knownFrom':'K1'}}")).get();
        // When both keys are present, knowledgeData wins: K2 comes from it and K1 from
        // knowledgeDatas is ignored.
        Person fromBothKeys = format.read(json("{'knowledgeData':{'knownFrom':'K2'},'knowledgeDatas':{'knownFrom':'K1'}}")).get();

        KnowledgeData k1 = KnowledgeData.builder().relatedBrands(List.of("b")).knownFrom(Option.some("K1")).build();
        assertEquals(Option.some(k1), fromOldKey.knowledgeData);
        // The field is typed by the knowledge data interface, so the cast is needed to reach
        // knownFrom.
        assertEquals(Option.some("K2"), fromBothKeys.knowledgeData.map(k -> ((KnowledgeData) k).knownFrom.get()));
        // Writing back a person that was read from the old key shows that the value moves to
        // knowledgeData.
        ObjectNode written = (ObjectNode) format.write(fromOldKey);
        // at takes a JSON Pointer, so /knowledgeData/knownFrom reaches the nested field.
        assertEquals("K1", written.at("/knowledgeData/knownFrom").textValue());
        assertFalse(written.has("knowledgeDatas"));
    }

    @Test
    void birthPlaceKindIsChosenByItsTypeElseByItsCountry() {
        // Built with the flag left false by restoreModel.
        JsonFormat<Person> format = PersonJsonFormat.personFormat();
        Location french = Location.FrenchLocation.builder().city("Niort").build();
        Location foreign = Location.ForeignLocation.builder().city("Madrid").country("Spain").build();

        // With no type key, the country France gives a FrenchLocation, which keeps only the city
        // given here.
        assertEquals(Option.some(french), format.read(json("{'birthPlace':{'country':'France','city':'Niort'}}")).get().birthPlace);
        // Any other country gives a ForeignLocation that keeps the country.
        assertEquals(Option.some(foreign), format.read(json("{'birthPlace':{'country':'Spain','city':'Madrid'}}")).get().birthPlace);
        // With neither a type nor a country the kind cannot be chosen, so a single error is
        // reported at birthPlace.country.
        assertEquals(List.of("birthPlace.country"), format.read(json("{'birthPlace':{'city':'Niort'}}")).errors().map(e -> e.path.get()));
        // An unknown type fails at birthPlace.type, and no country error is added even though no
        // country is given.
        assertEquals(List.of("birthPlace.type"), format.read(json("{'birthPlace':{'type':'Moon','city':'Niort'}}")).errors().map(e -> e.path.get()));
    }
}
