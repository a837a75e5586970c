/*
 * Converts an Observation to and from JSON: two timestamps, a static-list type and an optional
 * description.
 */
package domains.legalentities.infra.json;

import domains.legalentities.domain.entities.Observation;
import domains.legalentities.domain.entities.Observation.ObservationBuilder;

import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.Json.obj;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._nullable;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$localdatetime;

public class ObservationJsonFormat {

    public static JsonWrite<Observation> observationWrite() {
        // The timestamps go through $localdatetime(), the writer paired here with the
        // _isoLocalDateTime() reader.
        return observation -> obj(
            $("createdAt", observation.createdAt, $localdatetime()),
            $("updatedAt", observation.updatedAt, $localdatetime()),
            $("type", observation.type),
            $("description", observation.description)
        );
    }

    public static JsonRead<Observation> observationRead() {
        // createdAt and updatedAt are _nullable, so a missing key leaves them null. type is read
        // with the path-taking _staticList overload and is not wrapped in _opt, unlike
        // description, which becomes an empty option when absent.
        return _nullable("createdAt", _isoLocalDateTime(), Observation.builder()::createdAt)
        .and(_nullable("updatedAt", _isoLocalDateTime()), ObservationBuilder::updatedAt)
        .and(_staticList("type"), ObservationBuilder::type)
        .and(_opt("description", _string()), ObservationBuilder::description)
        .map(ObservationBuilder::build);
    }
}
