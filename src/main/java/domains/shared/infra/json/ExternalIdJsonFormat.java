/*
 * Defines one JSON format for ExternalId by pairing a reader and a writer through JsonFormat.of;
 * ContactJsonFormat uses that pair for the externalIds list of address contacts. The writer emits
 * all seven keys, while the reader reads only system and id without an optional wrapper.
 */
package domains.shared.infra.json;

import domains.shared.domain.entities.ExternalId;

import fr.maif.json.Json;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._long;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$localdatetime;
import static fr.maif.json.JsonWrite.$long;

public class ExternalIdJsonFormat {

    public static JsonFormat<ExternalId> externalIdJsonFormat() {
        // Builds a new read/write pair on each call from the two factory methods below.
        return JsonFormat.of(externalIdRead(), externalIdWrite());
    }

    public static JsonWrite<ExternalId> externalIdWrite() {
        return (ExternalId externalId) -> {
            return Json.obj(
                    $("system", externalId.system),
                    $("id", externalId.id),
                    $("sequenceNum", externalId.sequenceNum, $long()),
                    $("createdAt", externalId.createdAt, $localdatetime()),
                    $("createdBy", externalId.createdBy),
                    $("updatedAt", externalId.updatedAt, $localdatetime()),
                    $("updatedBy", externalId.updatedBy)
            );
        };
    }

    public static JsonRead<ExternalId> externalIdRead() {
        // Chains builder setters in the same way as the contact readers. sequenceNum is read as a
        // long and the two timestamps as ISO local date-times, matching the $long and
        // $localdatetime writers.
        return _string("system", ExternalId.builder()::system)
                .and(_string("id"), ExternalId.ExternalIdBuilder::id)
                .and(_opt("sequenceNum", _long()), ExternalId.ExternalIdBuilder::sequenceNum)
                .and(_opt("createdAt", _isoLocalDateTime()), ExternalId.ExternalIdBuilder::createdAt)
                .and(_opt("createdBy", _string()), ExternalId.ExternalIdBuilder::createdBy)
                .and(_opt("updatedAt", _isoLocalDateTime()), ExternalId.ExternalIdBuilder::updatedAt)
                .and(_opt("updatedBy", _string()), ExternalId.ExternalIdBuilder::updatedBy)
                .map(ExternalId.ExternalIdBuilder::build);
    }

}
