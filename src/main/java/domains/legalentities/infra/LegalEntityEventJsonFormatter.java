/*
 * Serializes and deserializes legal-entity events inside event envelopes for the event-sourcing
 * library. Reading is table-driven: cases() pairs each versioned event type with the reader for
 * its payload. Writing dispatches on the event's pattern to the matching writer from
 * LegalEntityEventFormat. The meta and context parts of an envelope are delegated to the two
 * formats given at construction, which the instance only holds and hands back.
 */
package domains.legalentities.infra;

import domains.legalentities.domain.events.LegalEntityEvent;
import domains.legalentities.infra.json.LegalEntityEventFormat;

import fr.maif.eventsourcing.Type;
import fr.maif.json.EventEnvelopeJsonFormat;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import io.vavr.Tuple0;
import io.vavr.Tuple2;
import io.vavr.collection.List;

import static domains.legalentities.domain.events.LegalEntityEvent.LegalEntityCreatedV1;
import static domains.legalentities.domain.events.LegalEntityEvent.LegalEntityDeletedV1;
import static domains.legalentities.domain.events.LegalEntityEvent.LegalEntityMergedV1;
import static domains.legalentities.domain.events.LegalEntityEvent.LegalEntityPurgedV1;
import static domains.legalentities.domain.events.LegalEntityEvent.LegalEntityUpdatedV1;
import static domains.legalentities.infra.json.LegalEntityEventFormat.legalEntityCreatedWrite;
import static domains.legalentities.infra.json.LegalEntityEventFormat.legalEntityDeletedWrite;
import static domains.legalentities.infra.json.LegalEntityEventFormat.legalEntityMergedWrite;
import static domains.legalentities.infra.json.LegalEntityEventFormat.legalEntityPurgedWrite;
import static domains.legalentities.infra.json.LegalEntityEventFormat.legalEntityUpdatedWrite;
import static fr.maif.json.Json.toJson;
import static io.vavr.API.Case;
import static io.vavr.API.List;
import static io.vavr.API.Match;
import static io.vavr.API.Tuple;

/**
 * The event type is fixed to LegalEntityEvent, while the meta and context types are left to the
 * caller.
 */
public class LegalEntityEventJsonFormatter<Meta, Context> implements EventEnvelopeJsonFormat<LegalEntityEvent, Meta, Context> {

    private final JsonFormat<Meta> metaFormat;
    private final JsonFormat<Context> contextFormat;

    public LegalEntityEventJsonFormatter(JsonFormat<Meta> metaFormat, JsonFormat<Context> contextFormat) {
        this.metaFormat = metaFormat;
        this.contextFormat = contextFormat;
    }

    public static <Meta, Context> LegalEntityEventJsonFormatter<Meta, Context> legalEntityEventJsonFormatter(
            JsonFormat<Meta> metaFormat,
            JsonFormat<Context> contextFormat
    ) {
        return new LegalEntityEventJsonFormatter<>(metaFormat, contextFormat);
    }

    /**
     * Variant for envelopes with no meta or context: both are typed Tuple0 and use the library's
     * empty format.
     */
    public static LegalEntityEventJsonFormatter<Tuple0, Tuple0> legalEntityEventJsonFormatter(
    ) {
        return new LegalEntityEventJsonFormatter<>(EventEnvelopeJsonFormat.emptyFormat(), EventEnvelopeJsonFormat.emptyFormat());
    }

    /**
     * A new event type or version needs an entry here and a Case in eventWrite. With an entry only
     * here, such events can be read, but writing them fails in the Match below.
     */
    @Override
    public List<Tuple2<Type<? extends LegalEntityEvent>, JsonRead<? extends LegalEntityEvent>>> cases() {
        return List(
            Tuple(LegalEntityCreatedV1, LegalEntityEventFormat.legalEntityCreatedRead()),
            Tuple(LegalEntityUpdatedV1, LegalEntityEventFormat.legalEntityUpdatedRead()),
            Tuple(LegalEntityDeletedV1, LegalEntityEventFormat.legalEntityDeletedRead()),
            Tuple(LegalEntityMergedV1, LegalEntityEventFormat.legalEntityMergedRead()),
            Tuple(LegalEntityPurgedV1, LegalEntityEventFormat.legalEntityPurgedRead())
        );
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
     * Each Case tests the event against one type's pattern and, on a match, renders it with that
     * type's writer from LegalEntityEventFormat. An event that matches no Case makes vavr's Match
     * throw a MatchError instead of producing JSON.
     */
    @Override
    public JsonWrite<LegalEntityEvent> eventWrite() {
        return event -> Match(event).of(
                Case(LegalEntityCreatedV1.pattern(), created -> toJson(created, legalEntityCreatedWrite())),
                Case(LegalEntityUpdatedV1.pattern(), updated -> toJson(updated, legalEntityUpdatedWrite())),
                Case(LegalEntityMergedV1.pattern(), merged -> toJson(merged, legalEntityMergedWrite())),
                Case(LegalEntityDeletedV1.pattern(), deleted -> toJson(deleted, legalEntityDeletedWrite())),
                Case(LegalEntityPurgedV1.pattern(), purged -> toJson(purged, legalEntityPurgedWrite()))
        );
    }
}
