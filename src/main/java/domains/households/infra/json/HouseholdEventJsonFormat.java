/*
 * Converts the five household event variants to and from JSON using the JsonWrite and JsonRead
 * combinators. Each writer builds a Json object from the event's public fields and hands the
 * nested household to HouseholdJsonFormat.householdWrite(). Each reader parses fields one at a
 * time into the event's builder, hands the nested household to
 * HouseholdJsonFormat.householdRead(), then calls build. A writer and its reader must use the same
 * keys, so renaming a key on one side only leaves stored events unreadable. Patches are stored as
 * raw JSON and read back with _json().
 */
package domains.households.infra.json;

import domains.households.domain.events.HouseholdEvent;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static fr.maif.json.JsonRead.*;
import static fr.maif.json.JsonWrite.*;

public class HouseholdEventJsonFormat {

    /**
     * The whole household is nested under "household", so a created event carries the full entity
     * state and not just its id.
     */
    public static JsonWrite<HouseholdEvent.HouseholdCreated> householdCreatedWrite() {
        return created -> Json.obj(
            Json.$$("id", created.id),
            Json.$$("household", created.household, HouseholdJsonFormat.householdWrite())
        );
    }

    public static JsonWrite<HouseholdEvent.HouseholdUpdated> householdUpdatedWrite() {
        return updated -> Json.obj(
            Json.$$("id", updated.id),
            Json.$$("household", updated.household, HouseholdJsonFormat.householdWrite()),
            Json.$("patch", updated.patch)
        );
    }

    /**
     * A merge event has no "id" key. It is keyed by "primaryId", writes the absorbed ids as a list
     * of strings under "mergedIds", and nests the resulting household under "mergedHousehold".
     */
    public static JsonWrite<HouseholdEvent.HouseholdMerged> householdMergedWrite() {
        return merged -> Json.obj(
            Json.$("mergedIds", merged.mergedIds, $list($string())),
            Json.$("primaryId", merged.primaryId),
            Json.$("mergedHousehold", merged.mergedHousehold, HouseholdJsonFormat.householdWrite()),
            Json.$("patch", merged.patch)
        );
    }

    public static JsonWrite<HouseholdEvent.HouseholdDeleted> householdDeletedWrite() {
        return deleted -> Json.obj(
            Json.$$("id", deleted.id)
        );
    }

    public static JsonWrite<HouseholdEvent.HouseholdPurged> householdPurgedWrite() {
        return purged -> Json.obj(
            Json.$$("id", purged.id)
        );
    }

    /**
     * builder() runs once, when this method creates the reader, and the bound method reference
     * captures that builder. Each later .and step sets one more field on it, and map calls build.
     */
    public static JsonRead<HouseholdEvent.HouseholdCreated> householdCreatedRead() {
        return _string("id", HouseholdEvent.HouseholdCreated.builder()::id)
            .and(__("household", HouseholdJsonFormat.householdRead()), HouseholdEvent.HouseholdCreated.HouseholdCreatedBuilder::household)
            .map(HouseholdEvent.HouseholdCreated.HouseholdCreatedBuilder::build);
    }

    public static JsonRead<HouseholdEvent.HouseholdUpdated> householdUpdatedRead() {
        return _string("id", HouseholdEvent.HouseholdUpdated.builder()::id)
            .and(__("household", HouseholdJsonFormat.householdRead()), HouseholdEvent.HouseholdUpdated.HouseholdUpdatedBuilder::household)
            .and(__("patch", _json()), HouseholdEvent.HouseholdUpdated.HouseholdUpdatedBuilder::patch)
            .map(HouseholdEvent.HouseholdUpdated.HouseholdUpdatedBuilder::build);
    }

    /**
     * mergedIds is read with _set, so duplicate ids in the stored list collapse into one entry.
     */
    public static JsonRead<HouseholdEvent.HouseholdMerged> householdMergedRead() {
        return _set("mergedIds", _string(), HouseholdEvent.HouseholdMerged.builder()::mergedIds)
            .and(_string("primaryId"), HouseholdEvent.HouseholdMerged.HouseholdMergedBuilder::primaryId)
            .and(__("mergedHousehold", HouseholdJsonFormat.householdRead()), HouseholdEvent.HouseholdMerged.HouseholdMergedBuilder::mergedHousehold)
            .and(__("patch", _json()), HouseholdEvent.HouseholdMerged.HouseholdMergedBuilder::patch)
            .map(HouseholdEvent.HouseholdMerged.HouseholdMergedBuilder::build);
    }

    /**
     * Deleted and purged events hold only the id, so their readers need a single field before
     * building.
     */
    public static JsonRead<HouseholdEvent.HouseholdDeleted> householdDeletedRead() {
        return _string("id", HouseholdEvent.HouseholdDeleted.builder()::id)
            .map(HouseholdEvent.HouseholdDeleted.HouseholdDeletedBuilder::build);
    }

    public static JsonRead<HouseholdEvent.HouseholdPurged> householdPurgedRead() {
        return _string("id", HouseholdEvent.HouseholdPurged.builder()::id)
            .map(HouseholdEvent.HouseholdPurged.HouseholdPurgedBuilder::build);
    }
}
