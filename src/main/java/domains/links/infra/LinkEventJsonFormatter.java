/*
 * Turns link events to and from JSON inside an event envelope, with caller-supplied formats for
 * the envelope's metadata and context. Reading goes through cases(), which maps each version-1
 * event Type to a reader from LinkEventFormat. Writing goes through eventWrite(), which matches
 * the concrete event and applies the matching writer. The no-argument factory uses Tuple0 for both
 * metadata and context with the library's empty format.
 */
package domains.links.infra;

import domains.links.domain.events.LinkEvent;
import domains.links.infra.json.LinkEventFormat;

import fr.maif.eventsourcing.Type;
import fr.maif.json.EventEnvelopeJsonFormat;
import fr.maif.json.Json;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import io.vavr.API;
import io.vavr.Tuple0;
import io.vavr.Tuple2;
import io.vavr.collection.List;

public class LinkEventJsonFormatter<Meta, Context> implements EventEnvelopeJsonFormat<LinkEvent, Meta, Context> {

    private final JsonFormat<Meta> metaFormat;
    private final JsonFormat<Context> contextFormat;

    public LinkEventJsonFormatter(
        JsonFormat<Meta> metaFormat,
        JsonFormat<Context> contextFormat
    ) {
        this.metaFormat = metaFormat;
        this.contextFormat = contextFormat;
    }

    public static <Meta, Context> LinkEventJsonFormatter<Meta, Context> linkEventJsonFormatter(
        JsonFormat<Meta> metaFormat,
        JsonFormat<Context> contextFormat
    ) {
        return new LinkEventJsonFormatter<>(metaFormat, contextFormat);
    }

    /**
     * Suits envelopes that carry no metadata or context.
     */
    public static LinkEventJsonFormatter<Tuple0, Tuple0> linkEventJsonFormatter() {
        return new LinkEventJsonFormatter<>(EventEnvelopeJsonFormat.emptyFormat(), EventEnvelopeJsonFormat.emptyFormat());
    }

    @Override
    public JsonFormat<Meta> metaFormat() {
        return metaFormat;
    }

    @Override
    public JsonFormat<Context> contextFormat() {
        return contextFormat;
    }

    /**
     * Each entry pairs a versioned event Type with its reader; a new event or version needs an
     * entry here, or its stored payloads have no reader.
     */
    @Override
    public List<Tuple2<Type<? extends LinkEvent>, JsonRead<? extends LinkEvent>>> cases() {
        return List.of(
            API.Tuple(LinkEvent.LinkCreatedV1, LinkEventFormat.legalEntityLinkCreatedRead()),
            API.Tuple(LinkEvent.LinkUpdatedV1, LinkEventFormat.legalEntityLinkUpdatedRead()),
            API.Tuple(LinkEvent.LinkDeletedV1, LinkEventFormat.legalEntityLinkDeletedRead()),
            API.Tuple(LinkEvent.LinkPurgedV1, LinkEventFormat.legalEntityLinkPurgedRead())
        );
    }

    @Override
    public JsonWrite<LinkEvent> eventWrite() {
            // The match has no default case, so an event whose Type pattern matches none of the
            // four cases makes vavr throw a MatchError instead of writing anything.
            return event -> API.Match(event)
                .of(
                    API.Case(
                        LinkEvent.LinkCreatedV1.pattern(),
                        created -> Json.toJson(created, LinkEventFormat.legalEntityLinkCreatedWrite())
                    ),
                    API.Case(
                        LinkEvent.LinkUpdatedV1.pattern(),
                        updated -> Json.toJson(updated, LinkEventFormat.legalEntityLinkUpdatedWrite())
                    ),
                    API.Case(
                        LinkEvent.LinkDeletedV1.pattern(),
                        deleted -> Json.toJson(deleted, LinkEventFormat.legalEntityLinkDeletedWrite())
                    ),
                    API.Case(
                        LinkEvent.LinkPurgedV1.pattern(),
                        purged -> Json.toJson(purged, LinkEventFormat.legalEntityLinkPurgedWrite())
                    )
                );
    }
}
