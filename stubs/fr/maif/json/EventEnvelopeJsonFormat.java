// Stand-in for the outside library's fr.maif.json.EventEnvelopeJsonFormat, written from its
// callers in this repository; only the members they use, plus the event store's side (writeEvent,
// readEvent).
package fr.maif.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.NullNode;

import fr.maif.eventsourcing.Event;
import fr.maif.eventsourcing.Type;

import io.vavr.Tuple0;
import io.vavr.Tuple2;
import io.vavr.collection.List;
import io.vavr.control.Option;

/**
 * How the events of one entity, and the meta and context stored with them, are turned into JSON
 * and back. An event is stored as its type name, its type version and the JSON of its payload.
 *
 * @param <E>       the event type
 * @param <Meta>    the type of the metadata stored with each event
 * @param <Context> the type of the context stored with each event
 */
public interface EventEnvelopeJsonFormat<E extends Event, Meta, Context> {

    JsonFormat<Meta> metaFormat();

    JsonFormat<Context> contextFormat();

    /**
     * The reader of each event type. A type missing here cannot be read back.
     */
    List<Tuple2<Type<? extends E>, JsonRead<? extends E>>> cases();

    /**
     * The writer of every event's payload.
     */
    JsonWrite<E> eventWrite();

    /**
     * The payload JSON of an event, through eventWrite(). The type name and version to store with
     * it are event.type().name() and event.type().version().
     */
    default JsonNode writeEvent(E event) {
        return eventWrite().write(event);
    }

    /**
     * Reads back an event stored under the given type name and version, with the reader that
     * cases() gives for that type. An unknown name/version pair gives the error
     * "error.event.type.unknown" with args [type, version].
     */
    default JsResult<E> readEvent(String type, Long version, JsonNode json) {
        Option<JsonRead<? extends E>> reader = cases()
            .find(c -> c._1.name().equals(type) && c._1.version().equals(version))
            .map(Tuple2::_2);
        if (reader.isEmpty()) {
            return JsResult.error(JsResult.Error.error("error.event.type.unknown", type, String.valueOf(version)));
        }
        return reader.get().read(json).map(event -> event);
    }

    /**
     * The format for envelopes with no meta or context: writes JSON null and reads any JSON as
     * Tuple0.
     */
    static JsonFormat<Tuple0> emptyFormat() {
        return JsonFormat.of(json -> JsResult.success(Tuple0.instance()), tuple -> NullNode.getInstance());
    }
}
