/*
 * Converts an Observation's creation and update timestamps, static-list type and description to
 * and from JSON. Timestamps are written with the local date-time writer and read back with the ISO
 * local date-time reader.
 */
package domains.persons.infra.json;

import domains.persons.domain.entities.Observation;
import domains.persons.domain.entities.Observation.ObservationBuilder;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._nullable;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$localdatetime;

public class ObservationJsonFormat {

  public static JsonWrite<Observation> observationWrite() {
    return observation ->
        Json.obj(
            $("createdAt", observation.createdAt, $localdatetime()),
            $("updatedAt", observation.updatedAt, $localdatetime()),
            $("type", observation.type),
            $("description", observation.description));
  }

  public static JsonRead<Observation> observationRead() {
    // The two timestamps are read through _nullable and description through _opt. type goes
    // straight through _staticList, making it the only field read without such a wrapper.
    return _nullable("createdAt", _isoLocalDateTime(), Observation.builder()::createdAt)
        .and(_nullable("updatedAt", _isoLocalDateTime()), ObservationBuilder::updatedAt)
        .and(_staticList("type"), ObservationBuilder::type)
        .and(_opt("description", _string()), ObservationBuilder::description)
        .map(ObservationBuilder::build);
  }
}
