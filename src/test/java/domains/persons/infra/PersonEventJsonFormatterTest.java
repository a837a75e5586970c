/*
 * Checks PersonEventJsonFormatter under both values of the static flag
 * PersonJsonFormat.enableNewPersonModel. Each person event must come back equal from
 * SharedSamples.store, and an event written under the old model must be readable under the new
 * one. The flag is process-wide, so each formatter is built after the flag holds the model it
 * should use. restoreModel then sets the flag back to false.
 */
package domains.persons.infra;

import com.fasterxml.jackson.databind.JsonNode;

import domains.persons.domain.entities.KnowledgeData;
import domains.persons.domain.entities.Person;
import domains.persons.domain.entities.ProfessionalInfos;
import domains.persons.domain.events.PersonEvent;
import domains.persons.infra.json.PersonJsonFormat;

import io.vavr.Tuple0;
import io.vavr.collection.HashSet;
import io.vavr.collection.List;
import io.vavr.control.Option;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import static domains.persons.infra.json.PersonSamples.bornAbroad;
import static domains.persons.infra.json.PersonSamples.person;
import static domains.shared.infra.json.SharedSamples.T;
import static domains.shared.infra.json.SharedSamples.json;
import static domains.shared.infra.json.SharedSamples.store;
import static org.junit.jupiter.api.Assertions.assertEquals;

class PersonEventJsonFormatterTest {

    @AfterEach
    void restoreModel() {
        // Without this reset, a run with the flag set to true would leave later tests on the new
        // model.
        PersonJsonFormat.enableNewPersonModel = false;
    }

    @ParameterizedTest(name = "enableNewPersonModel={0}")
    @ValueSource(booleans = {false, true})
    void everyPersonEventIsReadBackEqualFromTheStore(boolean newModel) {
        PersonJsonFormat.enableNewPersonModel = newModel;
        PersonEventJsonFormatter<Tuple0, Tuple0> formatter = PersonEventJsonFormatter.personEventJsonFormatter();
        // The sample person matches the chosen model, and the update uses its bornAbroad variant
        // so that a second shape is checked.
        Person person = person(newModel);
        JsonNode patch = json("[{'op':'replace','path':'/lastName','value':'DOE'}]");
        List<PersonEvent> events = List.of(
            new PersonEvent.PersonCreated("p1", person),
            new PersonEvent.PersonUpdated("p1", bornAbroad(person), patch),
            new PersonEvent.PersonMerged("p1", HashSet.of("p2", "p3"), person, patch),
            new PersonEvent.PersonDeleted("p1"),
            new PersonEvent.PersonPurged("p1", T));

        events.forEach(event -> assertEquals(event, store(formatter, event).get()));
    }

    @Test
    void anEventStoredUnderTheOldModelIsReadUnderTheNewModelWithTheNewCodes() {
        PersonEventJsonFormatter<Tuple0, Tuple0> oldFormatter = PersonEventJsonFormatter.personEventJsonFormatter();
        // This formatter is built and used while the flag is still false, which gives JSON in the
        // old model.
        JsonNode stored = oldFormatter.writeEvent(new PersonEvent.PersonCreated("p1", person(false)));
        PersonJsonFormat.enableNewPersonModel = true;

        // A formatter built after the flag change reads the same stored JSON under the new model.
        Person read = PersonEventJsonFormatter.personEventJsonFormatter()
            .readEvent("PersonCreated", 1L, stored).map(event -> ((PersonEvent.PersonCreated) event).person).get();

        // the store reads profession, activityArea and comesFrom from the "...New" keys
        ProfessionalInfos infos = (ProfessionalInfos) read.professionalInfos.get();
        // PN, AAN and CN are the new-model codes that the old document leads to.
        assertEquals(List.of(Option.some("PN"), Option.some("AAN")), List.of(infos.profession, infos.activityArea));
        assertEquals(Option.some("CN"), ((KnowledgeData) read.knowledgeData.get()).comesFrom);
    }
}
