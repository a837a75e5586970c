/*
 * Converts the four link events (created, updated, deleted, purged) to and from JSON with the
 * fr.maif.json combinators. Each reader takes the "id" string into a builder obtained from the
 * event's builder(), chains further fields into it with `and`, and ends with `build`. Each writer
 * emits an object with the same keys its reader expects. The nested link always goes through
 * linkFormat() in both directions.
 */
package domains.links.infra.json;

import domains.links.domain.events.LinkEvent;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import java.time.Clock;
import java.time.LocalDateTime;

import static domains.links.infra.json.LinkFormat.linkFormat;
import static fr.maif.json.JsonRead.__;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._json;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;

public class LinkEventFormat {
    public static JsonRead<LinkEvent.LinkCreated> legalEntityLinkCreatedRead() {
        return _string("id", LinkEvent.LinkCreated.builder()::id).and(__("link", linkFormat()), LinkEvent.LinkCreated.LinkCreatedBuilder::link).map(LinkEvent.LinkCreated.LinkCreatedBuilder::build);
    }

    /**
     * The "patch" field is carried as an untyped JSON node, so any JSON shape passes through
     * reading and writing unchanged.
     */
    public static JsonRead<LinkEvent.LinkUpdated> legalEntityLinkUpdatedRead() {
        return _string("id", LinkEvent.LinkUpdated.builder()::id)
                .and(__("link", linkFormat()), LinkEvent.LinkUpdated.LinkUpdatedBuilder::link)
                .and(__("patch", _json()), LinkEvent.LinkUpdated.LinkUpdatedBuilder::patch)
                .map(LinkEvent.LinkUpdated.LinkUpdatedBuilder::build);
    }

    // A missing deletedDate defaults to the current UTC time.
    public static JsonRead<LinkEvent.LinkDeleted> legalEntityLinkDeletedRead() {
        // Because getOrElse receives a value rather than a supplier, LocalDateTime.now runs on
        // every read, even when deletedDate is present; its result is only used when the field is
        // absent. For example, {"id":"a"} yields an event dated at read time.
        return _string("id", LinkEvent.LinkDeleted.builder()::id)
                .and(_opt("deletedDate", _isoLocalDateTime()).map(d -> d.getOrElse(LocalDateTime.now(Clock.systemUTC()))), LinkEvent.LinkDeleted.LinkDeletedBuilder::deletedDate)
                .map(LinkEvent.LinkDeleted.LinkDeletedBuilder::build);
    }

    // A missing purgedDate defaults to the current UTC time.
    public static JsonRead<LinkEvent.LinkPurged> legalEntityLinkPurgedRead() {
        // Same defaulting as the deleted reader, applied to purgedDate.
        return _string("id", LinkEvent.LinkPurged.builder()::id)
                .and(_opt("purgedDate", _isoLocalDateTime()).map(d -> d.getOrElse(LocalDateTime.now(Clock.systemUTC()))), LinkEvent.LinkPurged.LinkPurgedBuilder::purgedDate)
                .map(LinkEvent.LinkPurged.LinkPurgedBuilder::build);
    }

    public static JsonWrite<LinkEvent.LinkCreated> legalEntityLinkCreatedWrite() {
        return evt -> Json.obj(
                Json.$("id", evt.id),
                Json.$("link", evt.link, linkFormat())
        );
    }

    public static JsonWrite<LinkEvent.LinkUpdated> legalEntityLinkUpdatedWrite() {
        return evt -> Json.obj(
                Json.$("id", evt.id),
                Json.$("link", evt.link, linkFormat()),
                Json.$("patch", evt.patch)
        );
    }

    /**
     * Writes deletedDate with the local date-time writer, so output always carries the field and
     * reading it back never falls to the current-time default.
     */
    public static JsonWrite<LinkEvent.LinkDeleted> legalEntityLinkDeletedWrite() {
        return evt -> Json.obj(
                Json.$("id", evt.id),
                Json.$("deletedDate", evt.deletedDate, JsonWrite.$localdatetime())
        );
    }

    public static JsonWrite<LinkEvent.LinkPurged> legalEntityLinkPurgedWrite() {
        return evt -> Json.obj(
                Json.$("id", evt.id),
                Json.$("purgedDate", evt.purgedDate, JsonWrite.$localdatetime())
        );
    }
}
