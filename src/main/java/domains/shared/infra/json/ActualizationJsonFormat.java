/*
 * Converts an Actualization to and from a JSON object whose only key is lastUpdate.
 */
package domains.shared.infra.json;

import domains.shared.domain.entities.Actualization;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead.__;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonWrite.$localdatetime;

public class ActualizationJsonFormat {

    public static JsonWrite<Actualization> actualizationWrite() {
        return (Actualization actualization) -> Json.obj($("lastUpdate", actualization.lastUpdate, $localdatetime()));
    }

    public static JsonRead<Actualization> actualizationRead() {
        // Reads lastUpdate as an ISO local date-time and wraps it in a freshly built
        // Actualization; the writer emits the same key, so written output reads back.
        return __("lastUpdate", _isoLocalDateTime()).map(localDateTime -> Actualization.builder().lastUpdate(localDateTime).build());
    }

}
