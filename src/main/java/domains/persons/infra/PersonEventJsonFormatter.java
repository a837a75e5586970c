/*
 * Serializes and deserializes person domain events inside an event envelope for the event-sourcing
 * library. Reading goes through cases(), which pairs each versioned event type with its payload
 * reader from PersonEventJsonFormat. Writing goes through eventWrite(), which picks the matching
 * writer by pattern-matching the event. The envelope's metadata and context are handled by the two
 * formats given at construction, so the same event mapping serves any Meta and Context types.
 */
package domains.persons.infra;

import com.fasterxml.jackson.databind.JsonNode;

import domains.persons.domain.events.PersonEvent;

import fr.maif.eventsourcing.Type;
import fr.maif.json.EventEnvelopeJsonFormat;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import io.vavr.API;
import io.vavr.Tuple0;
import io.vavr.Tuple2;
import io.vavr.collection.List;

import static domains.persons.domain.events.PersonEvent.PersonCreatedV1;
import static domains.persons.domain.events.PersonEvent.PersonDeletedV1;
import static domains.persons.domain.events.PersonEvent.PersonMergedV1;
import static domains.persons.domain.events.PersonEvent.PersonPurgedV1;
import static domains.persons.domain.events.PersonEvent.PersonUpdatedV1;
import static domains.persons.infra.json.PersonEventJsonFormat.*;
import static fr.maif.json.EventEnvelopeJsonFormat.emptyFormat;
import static fr.maif.json.Json.toJson;
import static io.vavr.API.Tuple;

public class PersonEventJsonFormatter<Meta, Context>
    implements EventEnvelopeJsonFormat<PersonEvent, Meta, Context> {
  /**
   * Format for the envelope's metadata part, handed back as is by metaFormat(); contextFormat
   * plays the same role for the context part.
   */
  private final JsonFormat<Meta> metaFormat;
  private final JsonFormat<Context> contextFormat;

  public PersonEventJsonFormatter(JsonFormat<Meta> metaFormat, JsonFormat<Context> contextFormat) {
    this.metaFormat = metaFormat;
    this.contextFormat = contextFormat;
  }

  public static <Meta, Context> PersonEventJsonFormatter<Meta, Context> personEventJsonFormatter(
      JsonFormat<Meta> metaFormat, JsonFormat<Context> contextFormat) {
    return new PersonEventJsonFormatter<>(metaFormat, contextFormat);
  }

  /**
   * Variant for envelopes that carry no metadata or context: both parts use the library's empty
   * format over Tuple0.
   */
  public static PersonEventJsonFormatter<Tuple0, Tuple0> personEventJsonFormatter() {
    return new PersonEventJsonFormatter<>(emptyFormat(), emptyFormat());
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
   * Each entry links a versioned event type to the reader for its payload, so the reader can be
   * chosen from the type recorded with the event. Keep this list in step with the cases in
   * eventWrite() so every type that can be written also has a reader.
   */
  @Override
  public List<Tuple2<Type<? extends PersonEvent>, JsonRead<? extends PersonEvent>>> cases() {
    return API.List(
        Tuple(PersonCreatedV1, personCreatedRead()),
        Tuple(PersonUpdatedV1, personUpdatedRead()),
        Tuple(PersonMergedV1, personMergedRead()),
        Tuple(PersonDeletedV1, personDeletedRead()),
        Tuple(PersonPurgedV1, personPurgedRead()));
  }

  @Override
  public JsonWrite<PersonEvent> eventWrite() {
    // Tests the event against each type's pattern in order and serializes it with that type's
    // writer. An event matching none of the five patterns makes vavr's Match throw a MatchError
    // instead of producing JSON.
    return event ->
        API.Match(event)
            .<JsonNode>of(
                API.Case(PersonCreatedV1.pattern(), created -> toJson(created, personCreatedWrite())),
                API.Case(PersonUpdatedV1.pattern(), updated -> toJson(updated, personUpdatedWrite())),
                API.Case(PersonMergedV1.pattern(), merged -> toJson(merged, personMergedWrite())),
                API.Case(PersonDeletedV1.pattern(), deleted -> toJson(deleted, persondeletedWrite())),
                API.Case(PersonPurgedV1.pattern(), purged -> toJson(purged, personPurgedWrite())));
  }
}
