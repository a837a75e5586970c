package domains.households.infra;

import domains.households.domain.events.HouseholdEvent;
import domains.households.infra.json.HouseholdEventJsonFormat;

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

/**
 * JSON formatter for [[HouseholdEvent]].
 *
 * @param <Meta>    The metadata type.
 * @param <Context> The context type.
 */
public class HouseholdEventJsonFormatter<Meta, Context> implements EventEnvelopeJsonFormat<HouseholdEvent, Meta, Context> {

  /**
   * Fixed at construction; metaFormat() and contextFormat() return these same instances.
   */
  private final JsonFormat<Meta> metaFormat;
  private final JsonFormat<Context> contextFormat;

  /**
   * Creates a new instance of {@link HouseholdEventJsonFormatter}.
   *
   * @param metaFormat    The format for metadata.
   * @param contextFormat The format for context.
   */
  public HouseholdEventJsonFormatter(JsonFormat<Meta> metaFormat, JsonFormat<Context> contextFormat) {
    this.metaFormat = metaFormat;
    this.contextFormat = contextFormat;
  }

  /**
   * JSON formatter factory method specifying metadata and context formats.
   *
   * @param metaFormat    The format for metadata.
   * @param contextFormat The format for context.
   * @param <Meta>        The metadata type.
   * @param <Context>     The context type.
   * @return A new instance of {@link HouseholdEventJsonFormatter}.
   */
  public static <Meta, Context> HouseholdEventJsonFormatter<Meta, Context> householdJsonFormatter(JsonFormat<Meta> metaFormat, JsonFormat<Context> contextFormat) {
    return new HouseholdEventJsonFormatter<>(metaFormat, contextFormat);
  }

  /**
   * JSON formatter factory method that does not specify metadata and context formats.
   *
   * @return A new instance of {@link HouseholdEventJsonFormatter} with {@link Tuple0} metadata and context.
   */
  public static HouseholdEventJsonFormatter<Tuple0, Tuple0> householdJsonFormatter() {
    // For envelopes with no metadata or context: both are typed Tuple0 and use the empty format.
    return new HouseholdEventJsonFormatter<>(EventEnvelopeJsonFormat.emptyFormat(), EventEnvelopeJsonFormat.emptyFormat());
  }

  @Override
  public JsonFormat<Meta> metaFormat() {
    return this.metaFormat;
  }

  @Override
  public JsonFormat<Context> contextFormat() {
    return this.contextFormat;
  }

  /**
   * Gets the list of supported event cases along with their JSON format.
   *
   * The format used is covariant as all formats are defined for sub-types of [[HouseholdEvent]].
   *
   * @return The list of supported event cases along with their JSON format.
   */
  @Override
  public List<Tuple2<Type<? extends HouseholdEvent>, JsonRead<? extends HouseholdEvent>>> cases() {
    // Each entry pairs an event type with its reader. Only V1 types are listed; a new event or
    // version needs an entry both here and in eventWrite so that reading and writing cover the
    // same types.
    return List.of(
        API.Tuple(HouseholdEvent.HouseholdCreatedV1, HouseholdEventJsonFormat.householdCreatedRead()),
        API.Tuple(HouseholdEvent.HouseholdUpdatedV1, HouseholdEventJsonFormat.householdUpdatedRead()),
        API.Tuple(HouseholdEvent.HouseholdMergedV1, HouseholdEventJsonFormat.householdMergedRead()),
        API.Tuple(HouseholdEvent.HouseholdDeletedV1, HouseholdEventJsonFormat.householdDeletedRead()),
        API.Tuple(HouseholdEvent.HouseholdPurgedV1, HouseholdEventJsonFormat.householdPurgedRead()));
  }

  /**
   * Gets the JSON write for all events.
   *
   * JSON write is contravariant as all formats are defined for sub-types of [[HouseholdEvent]].
   *
   * @return The JSON write for all events.
   */
  @Override
  public JsonWrite<HouseholdEvent> eventWrite() {
    // API.Match has no default case, so an event matching none of these patterns makes vavr throw
    // a MatchError when written. Each case uses the write for the same type whose reader is listed
    // in cases().
    return event -> API.Match(event).of(
        API.Case(HouseholdEvent.HouseholdCreatedV1.pattern(), evt -> Json.toJson(evt, HouseholdEventJsonFormat.householdCreatedWrite())),
        API.Case(HouseholdEvent.HouseholdUpdatedV1.pattern(), evt -> Json.toJson(evt, HouseholdEventJsonFormat.householdUpdatedWrite())),
        API.Case(HouseholdEvent.HouseholdMergedV1.pattern(), evt -> Json.toJson(evt, HouseholdEventJsonFormat.householdMergedWrite())),
        API.Case(HouseholdEvent.HouseholdDeletedV1.pattern(), evt -> Json.toJson(evt, HouseholdEventJsonFormat.householdDeletedWrite())),
        API.Case(HouseholdEvent.HouseholdPurgedV1.pattern(), evt -> Json.toJson(evt, HouseholdEventJsonFormat.householdPurgedWrite())));
  }

}
