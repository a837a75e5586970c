/*
 * Builds the JSON reader and writer used to store a person's knowledge data. The two store entry
 * points check PersonJsonFormat.enableNewPersonModel each time they are called and return either
 * the format defined here or the old one from KnowledgeDataJsonFormat. The writer puts comesFrom
 * under two keys, comesFrom and comesFromNew, while the reader fills comesFrom only from
 * comesFromNew. The reader chains one field reader per key onto a KnowledgeData builder and builds
 * the entity after the last step.
 */
package domains.persons.infra.json.store;

import domains.persons.domain.entities.IKnowledgeData;
import domains.persons.domain.entities.KnowledgeData;
import domains.persons.domain.entities.KnowledgeData.KnowledgeDataBuilder;
import domains.persons.infra.json.KnowledgeDataJsonFormat;
import domains.persons.infra.json.PersonJsonFormat;
import domains.staticlists.infra.json.StaticListJsonFormat;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import libs.json.JsonReads;
import libs.json.JsonWrites;

import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;

public class KnowledgeDataStoreJsonFormat {

    /**
     * Narrows the concrete KnowledgeData writer to the IKnowledgeData interface that
     * PersonJsonFormat works with.
     */
    static public JsonWrite<IKnowledgeData> knowledgeDataStoreWrite() {
        if(PersonJsonFormat.enableNewPersonModel) {
            return JsonWrites.narrow(actualKnowledgeDataStoreWrite());
        } else {
            return JsonWrites.narrow(KnowledgeDataJsonFormat.actualKnowledgeDataOldWrite());
        }
    }

    /**
     * Same flag as the writer, so the write and read sides switch formats together.
     */
    static public JsonRead<IKnowledgeData> knowledgeDataStoreRead() {
        if(PersonJsonFormat.enableNewPersonModel) {
            return JsonReads.narrow(actualKnowledgeDataStoreRead());
        } else {
            return JsonReads.narrow(KnowledgeDataJsonFormat.actualKnowledgeDataOldRead());
        }
    }

    // ------------------------------------------------------------------------
    // ------------------------------!!STORE ACTUAL----!!----------------------------
    // ------------------------------------------------------------------------

    static public JsonWrite<KnowledgeData> actualKnowledgeDataStoreWrite() {
        return entity -> Json.obj(
                $("relatedBrands", entity.relatedBrands, JsonWrite.$list(JsonWrite.$string())),
                $("knownFrom", entity.knownFrom, StaticListJsonFormat.$staticList()),
                // Save new knowledgeData (in new format)
                $("comesFrom", entity.comesFrom, StaticListJsonFormat.$staticList()),
                $("comesFromNew", entity.comesFrom, StaticListJsonFormat.$staticList()),
                $("origin", entity.origin, StaticListJsonFormat.$staticList())
        );
    }

    static public JsonRead<KnowledgeData> actualKnowledgeDataStoreRead() {
        // KnowledgeData.builder() is evaluated once, when this method runs, and its relatedBrands
        // setter seeds the chain; relatedBrands is read with _list rather than _opt.
        JsonRead<KnowledgeDataBuilder> relatedBrands = _list("relatedBrands", _string(), KnowledgeData.builder()::relatedBrands);
        JsonRead<KnowledgeDataBuilder> knownFrom = relatedBrands.and(_opt("knownFrom", _staticList()), KnowledgeDataBuilder::knownFrom);
        // Read new knowledgeData (in new format)
        JsonRead<KnowledgeDataBuilder> comesFrom = knownFrom.and(_opt("comesFromNew", _staticList()), KnowledgeDataBuilder::comesFrom);
        // origin, like knownFrom, is optional; its reader's result feeds the origin setter on the
        // builder carried along the chain.
        JsonRead<KnowledgeDataBuilder> origin = comesFrom.and(_opt("origin", _staticList()), KnowledgeDataBuilder::origin);

        // Builds the entity only after every field reader has run.
        return origin.map(KnowledgeDataBuilder::build);
    }
}
