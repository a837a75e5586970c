/*
 * Converts KnowledgeData to and from JSON: a list of brand strings plus two optional static-list
 * codes.
 */
package domains.legalentities.infra.json;

import domains.legalentities.domain.entities.KnowledgeData;
import domains.legalentities.domain.entities.KnowledgeData.KnowledgeDataBuilder;

import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.Json.obj;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$string;

public class KnowledgeDataJsonFormat {

    public static JsonWrite<KnowledgeData> knowledgeDataWrite() {
        // relatedBrands is written as a JSON array of strings, the same shape that _list with
        // _string() reads back.
        return kd -> obj(
            $("relatedBrands", kd.relatedBrands, $list($string())),
            $("knownFrom", kd.knownFrom, $staticList()),
            $("comesFrom", kd.comesFrom, $staticList())
        );
    }

    public static JsonRead<KnowledgeData> knowledgeDataRead() {
        // Unlike the two _opt fields, relatedBrands is read with _list, so it is not wrapped in an
        // option. The builder collects the three values, and build() runs last.
        return _list("relatedBrands", _string(), KnowledgeData.builder()::relatedBrands)
        .and(_opt("knownFrom", _staticList()), KnowledgeDataBuilder::knownFrom)
        .and(_opt("comesFrom", _staticList()), KnowledgeDataBuilder::comesFrom)
        .map(KnowledgeDataBuilder::build);
    }

}
