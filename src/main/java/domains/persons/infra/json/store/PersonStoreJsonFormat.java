/*
 * Assembles the person JSON format for storage by passing the store-specific knowledge-data and
 * professional-infos readers and writers into PersonJsonFormat's generic person reader and writer.
 */
package domains.persons.infra.json.store;

import domains.persons.domain.entities.Person;
import domains.persons.infra.json.PersonJsonFormat;

import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

public class PersonStoreJsonFormat {

    /**
     * Pairs the store reader and writer into one JsonFormat.
     */
    static public JsonFormat<Person> personFormat() {
        return JsonFormat.of(
                personRead(),
                personWrite()
        );
    }

    static public JsonWrite<Person> personWrite() {
        // Delegates the person fields to PersonJsonFormat and supplies only the two nested
        // writers.
        return person -> PersonJsonFormat.personWrite(
                person,
                KnowledgeDataStoreJsonFormat.knowledgeDataStoreWrite(),
                ProfessionalInfosStoreJsonFormat.professionalInfosStoreWrite()
        );
    }

    /**
     * Reader counterpart of personWrite, using the matching nested readers.
     */
    static public JsonRead<Person> personRead() {
        return PersonJsonFormat.personRead(
                KnowledgeDataStoreJsonFormat.knowledgeDataStoreRead(),
                ProfessionalInfosStoreJsonFormat.professionalInfosStoreRead()
        );
    }
}
