/*
 * Holds one JSON reader and one writer for each legal-entity event payload: created, updated,
 * deleted, merged and purged. The event formatter registers the readers by event type and calls
 * the writers from its pattern match, so the keys in each read and write pair must agree. Events
 * that carry a whole legal entity nest it through legalEntityFormat(), so that nested shape
 * follows LegalEntityJsonFormat.
 */
package domains.legalentities.infra.json;

import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityCreated;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityCreated.LegalEntityCreatedBuilder;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityDeleted;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityDeleted.LegalEntityDeletedBuilder;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityMerged;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityMerged.LegalEntityMergedBuilder;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityPurged;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityPurged.LegalEntityPurgedBuilder;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityUpdated;
import domains.legalentities.domain.events.LegalEntityEvent.LegalEntityUpdated.LegalEntityUpdatedBuilder;

import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.legalentities.infra.json.LegalEntityJsonFormat.legalEntityFormat;
import static fr.maif.json.Json.$;
import static fr.maif.json.Json.obj;
import static fr.maif.json.JsonRead.__;
import static fr.maif.json.JsonRead._json;
import static fr.maif.json.JsonRead._set;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$string;

public class LegalEntityEventFormat {

    public static JsonRead<LegalEntityCreated> legalEntityCreatedRead() {
        return _string("id", LegalEntityCreated.builder()::id)
        .and(__("legalEntity", legalEntityFormat()), LegalEntityCreatedBuilder::legalEntity)
        .map(LegalEntityCreatedBuilder::build);
    }

    public static JsonRead<LegalEntityUpdated> legalEntityUpdatedRead() {
        // Besides the id and the resulting entity, an update keeps its patch as raw JSON via
        // _json(), with no schema applied to it.
        return _string("id", LegalEntityUpdated.builder()::id)
        .and(__("legalEntity", legalEntityFormat()), LegalEntityUpdatedBuilder::legalEntity)
        .and(__("patch", _json()), LegalEntityUpdatedBuilder::patch)
        .map(LegalEntityUpdatedBuilder::build);
    }

    /**
     * Deleted and purged events carry only their id, so their readers need just this one key.
     */
    public static JsonRead<LegalEntityDeleted> legalEntityDeletedRead() {
        return _string("id", LegalEntityDeleted.builder()::id)
        .map(LegalEntityDeletedBuilder::build);
    }

    public static JsonRead<LegalEntityMerged> legalEntityMergedRead() {
        // A merge is keyed by primaryId, not id. mergedIds is read into a set, so duplicate ids in
        // the JSON collapse: ["a","a","b"] reads back as two ids.
        return _string("primaryId", LegalEntityMerged.builder()::primaryId)
        .and(_set("mergedIds", _string()), LegalEntityMergedBuilder::mergedIds)
        .and(__("mergedLegalEntity", legalEntityFormat()), LegalEntityMergedBuilder::mergedLegalEntity)
        .and(__("patch", _json()), LegalEntityMergedBuilder::patch)
        .map(LegalEntityMergedBuilder::build);
    }

    public static JsonRead<LegalEntityPurged> legalEntityPurgedRead() {
        return _string("id", LegalEntityPurged.builder()::id)
        .map(LegalEntityPurgedBuilder::build);
    }

    /**
     * The writers mirror the readers key for key. The id uses the default writer for its type, and
     * the nested entity uses the same legalEntityFormat() as the reader.
     */
    public static JsonWrite<LegalEntityCreated> legalEntityCreatedWrite() {
        return value -> obj(
            $("id", value.id),
            $("legalEntity", value.legalEntity, legalEntityFormat())
        );
    }

    public static JsonWrite<LegalEntityUpdated> legalEntityUpdatedWrite() {
        return value -> obj(
            $("id", value.id),
            $("legalEntity", value.legalEntity, legalEntityFormat()),
            $("patch", value.patch)
        );
    }

    public static JsonWrite<LegalEntityDeleted> legalEntityDeletedWrite() {
        return value -> obj($("id", value.id));
    }

    public static JsonWrite<LegalEntityMerged> legalEntityMergedWrite() {
        // mergedIds goes out as a JSON array of strings, which _set reads back on the way in.
        return value -> obj(
            $("primaryId", value.primaryId),
            $("mergedIds", value.mergedIds, $list($string())),
            $("mergedLegalEntity", value.mergedLegalEntity, legalEntityFormat()),
            $("patch", value.patch)
        );
    }

    public static JsonWrite<LegalEntityPurged> legalEntityPurgedWrite() {
        return value -> obj($("id", value.id));
    }

}
