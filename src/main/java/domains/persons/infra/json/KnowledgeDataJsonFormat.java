/*
 * Reads and writes a person's knowledge data as JSON in one of two shapes, chosen by the
 * PersonJsonFormat.enableNewPersonModel flag. The knowledgeDataWrite and knowledgeDataRead entry
 * points check that flag and narrow the shape-specific format to the shared IKnowledgeData type.
 * Both shapes hold a relatedBrands list of strings plus knownFrom, comesFrom and origin
 * static-list entries; the older shape adds a comesFromNew entry. The actual* methods stay public,
 * so callers can also ask for one shape directly regardless of the flag.
 */
package domains.persons.infra.json;

import domains.persons.domain.entities.IKnowledgeData;
import domains.persons.domain.entities.KnowledgeData;
import domains.persons.domain.entities.KnowledgeData.KnowledgeDataBuilder;
import domains.persons.domain.entities.KnowledgeDataOld;
import domains.persons.domain.entities.KnowledgeDataOld.KnowledgeDataOldBuilder;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$string;
import static libs.json.JsonReads.narrow;
import static libs.json.JsonWrites.narrow;

public class KnowledgeDataJsonFormat {

    /**
     * The flag is read when this method runs, not for each value written, so a writer obtained
     * before the flag changes keeps producing the shape chosen at that moment.
     */
    public static JsonWrite<IKnowledgeData> knowledgeDataWrite() {
        if (PersonJsonFormat.enableNewPersonModel) {
            return narrow(actualKnowledgeDataWrite());
        } else {
            return narrow(actualKnowledgeDataOldWrite());
        }
    }

    /**
     * Uses the same flag as knowledgeDataWrite, so reader and writer only agree on the shape while
     * the flag has the same value when each of them is obtained.
     */
    public static JsonRead<IKnowledgeData> knowledgeDataRead() {
        if (PersonJsonFormat.enableNewPersonModel) {
            return narrow(actualKnowledgeDataRead());
        } else {
            return narrow(actualKnowledgeDataOldRead());
        }
    }

    /**
     * Writes every field of the old shape, comesFromNew included, with each static-list value
     * going through the shared static-list writer.
     */
    public static JsonWrite<KnowledgeDataOld> actualKnowledgeDataOldWrite() {
        return knowledgeDataOld ->
                Json.obj(
                        $(
                                "relatedBrands",
                                knowledgeDataOld.relatedBrands,
                                $list($string())
                        ),
                        $("knownFrom", knowledgeDataOld.knownFrom, $staticList()),
                        $("comesFrom", knowledgeDataOld.comesFrom, $staticList()),
                        $("comesFromNew", knowledgeDataOld.comesFromNew, $staticList()),
                        $("origin", knowledgeDataOld.origin, $staticList())
                );
    }

    public static JsonWrite<KnowledgeData> actualKnowledgeDataWrite() {
        return knowledgeData ->
                Json.obj(
                        $(
                                "relatedBrands",
                                knowledgeData.relatedBrands,
                                $list($string())
                        ),
                        $("knownFrom", knowledgeData.knownFrom, $staticList()),
                        $("comesFrom", knowledgeData.comesFrom, $staticList()),
                        $("origin", knowledgeData.origin, $staticList())
                );
    }

    public static JsonRead<KnowledgeData> actualKnowledgeDataRead() {
        // relatedBrands is read with _list rather than _opt, while the three static-list keys are
        // read as optional values that may be absent.
        return _list("relatedBrands", _string(), KnowledgeData.builder()::relatedBrands)
                .and(_opt("knownFrom", _staticList()), KnowledgeDataBuilder::knownFrom)
                .and(_opt("comesFrom", _staticList()), KnowledgeDataBuilder::comesFrom)
                .and(_opt("origin", _staticList()), KnowledgeDataBuilder::origin)
                .map(KnowledgeDataBuilder::build);
    }

    public static JsonRead<KnowledgeDataOld> actualKnowledgeDataOldRead() {
        // Same as the new-model reader plus the optional comesFromNew key, applied to the builder
        // between comesFrom and origin.
        return _list("relatedBrands", _string(), KnowledgeDataOld.builder()::relatedBrands)
                .and(_opt("knownFrom", _staticList()), KnowledgeDataOldBuilder::knownFrom)
                .and(_opt("comesFrom", _staticList()), KnowledgeDataOldBuilder::comesFrom)
                .and(_opt("comesFromNew", _staticList()), KnowledgeDataOldBuilder::comesFromNew)
                .and(_opt("origin", _staticList()), KnowledgeDataOldBuilder::origin)
                .map(KnowledgeDataOldBuilder::build);
    }
}
