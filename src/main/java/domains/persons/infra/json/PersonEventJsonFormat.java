/*
 * Holds a JSON reader and writer for each person event payload: creation, update, merge, deletion
 * and purge. Each reader fills the event's builder one key at a time and finishes with build, and
 * each writer emits the keys its reader expects. Nested person snapshots go through the store
 * person format, and patches are carried as raw JSON nodes. PersonEventJsonFormatter combines
 * these readers and writers with the event types.
 */
package domains.persons.infra.json;

import domains.persons.domain.events.PersonEvent.PersonCreated;
import domains.persons.domain.events.PersonEvent.PersonCreated.PersonCreatedBuilder;
import domains.persons.domain.events.PersonEvent.PersonDeleted;
import domains.persons.domain.events.PersonEvent.PersonDeleted.PersonDeletedBuilder;
import domains.persons.domain.events.PersonEvent.PersonMerged;
import domains.persons.domain.events.PersonEvent.PersonMerged.PersonMergedBuilder;
import domains.persons.domain.events.PersonEvent.PersonPurged;
import domains.persons.domain.events.PersonEvent.PersonPurged.PersonPurgedBuilder;
import domains.persons.domain.events.PersonEvent.PersonUpdated;
import domains.persons.domain.events.PersonEvent.PersonUpdated.PersonUpdatedBuilder;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import java.time.Clock;
import java.time.LocalDateTime;

import static domains.persons.infra.json.store.PersonStoreJsonFormat.personRead;
import static domains.persons.infra.json.store.PersonStoreJsonFormat.personWrite;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead.__;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._json;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._set;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$localdatetime;
import static fr.maif.json.JsonWrite.$string;

public class PersonEventJsonFormat {

    public static JsonRead<PersonCreated> personCreatedRead() {
        // The nested person object under the person key is parsed by the store format's personRead
        // through __, the same format personCreatedWrite uses to write it.
        return _string("id", PersonCreated.builder()::id)
                .and(__("person", personRead()), PersonCreatedBuilder::person)
                .map(PersonCreatedBuilder::build);
    }

    /**
     * patch is taken with _json as an untouched JSON node, so whatever structure was stored comes
     * back without interpretation.
     */
    public static JsonRead<PersonUpdated> personUpdatedRead() {
        return _string("id", PersonUpdated.builder()::id)
                .and(__("person", personRead()), PersonUpdatedBuilder::person)
                .and(__("patch", _json()), PersonUpdatedBuilder::patch)
                .map(PersonUpdatedBuilder::build);
    }

    public static JsonRead<PersonMerged> personMergedRead() {
        // mergedIds is read into a set, so duplicate ids in the stored array collapse into one;
        // primaryId, the merged person snapshot and the raw patch follow.
        return _set("mergedIds", _string(), PersonMerged.builder()::mergedIds)
                .and(_string("primaryId"), PersonMergedBuilder::primaryId)
                .and(__("mergedPerson", personRead()), PersonMergedBuilder::mergedPerson)
                .and(__("patch", _json()), PersonMergedBuilder::patch)
                .map(PersonMergedBuilder::build);
    }

    public static JsonRead<PersonDeleted> personDeletedRead() {
        // A deletion payload carries only the person id.
        return _string("id", PersonDeleted.builder()::id)
                .map(PersonDeletedBuilder::build);

    }

    public static JsonRead<PersonPurged> personPurgedRead() {
        // When purgedDate is absent, the current UTC time at the moment of reading is used, so
        // reading the same stored event twice can yield two different dates.
        return _string("id", PersonPurged.builder()::id)
                .and(
                        _opt("purgedDate", _isoLocalDateTime()).map(option -> option.getOrElse(LocalDateTime.now(Clock.systemUTC()))),
                        PersonPurgedBuilder::purgedDate
                )
                .map(PersonPurgedBuilder::build);
    }

    public static JsonWrite<PersonCreated> personCreatedWrite() {
        return created ->
                Json.obj(
                        $("id", created.id),
                        $("person", created.person, personWrite())
                );
    }

    public static JsonWrite<PersonUpdated> personUpdatedWrite() {
        return updated ->
                Json.obj(
                        $("id", updated.id),
                        $("person", updated.person, personWrite()),
                        $("patch", updated.patch)
                );
    }

    public static JsonWrite<PersonMerged> personMergedWrite() {
        // mergedIds is written as a JSON array of strings, which personMergedRead reads back into
        // a set.
        return merged ->
                Json.obj(
                        $("mergedIds", merged.mergedIds, $list($string())),
                        $("primaryId", merged.primaryId),
                        $("mergedPerson", merged.mergedPerson, personWrite()),
                        $("patch", merged.patch)
                );
    }

    /**
     * Counterpart of personDeletedRead: emits an object whose only key is id.
     */
    public static JsonWrite<PersonDeleted> persondeletedWrite() {
        return deleted ->
                Json.obj(
                        $("id", deleted.id)
                );
    }

    public static JsonWrite<PersonPurged> personPurgedWrite() {
        // purgedDate is written with the local date-time writer and read back by personPurgedRead
        // with _isoLocalDateTime; the current-time default there applies only when the key is
        // missing.
        return purged ->
                Json.obj(
                        $("id", purged.id),
                        $("purgedDate", purged.purgedDate, $localdatetime())
                );
    }

}
