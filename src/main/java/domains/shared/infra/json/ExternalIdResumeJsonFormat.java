/*
 * Reads and writes ExternalIdResume as a JSON object holding just the system and id strings, the
 * same two keys ExternalIdJsonFormat starts with.
 */
package domains.shared.infra.json;

import domains.shared.domain.entities.ExternalIdResume;

import fr.maif.json.Json;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._string;

public class ExternalIdResumeJsonFormat {

    /**
     * Shares the name externalIdJsonFormat with the method in ExternalIdJsonFormat, so a file
     * statically importing both must qualify one of them.
     */
    public static JsonFormat<ExternalIdResume> externalIdJsonFormat() {
        return JsonFormat.of(externalIdRead(), externalIdWrite());
    }

    public static JsonWrite<ExternalIdResume> externalIdWrite() {
        return (ExternalIdResume resume) -> Json.obj(
                $("system", resume.system),
                $("id", resume.id)
        );
    }

    public static JsonRead<ExternalIdResume> externalIdRead() {
        return _string("system", ExternalIdResume.builder()::system)
                .and(_string("id"), ExternalIdResume.ExternalIdResumeBuilder::id)
                .map(ExternalIdResume.ExternalIdResumeBuilder::build);
    }
}
