// Stand-in for the outside library's fr.maif.json.JsonSchema, written from its callers in this
// repository; only the members they use.
package fr.maif.json;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * A JSON schema describing what a reader accepts, kept as a JSON object. Readers that do not
 * describe themselves have the empty schema {}, which accepts any value.
 */
public final class JsonSchema {

    private final ObjectNode schema;

    private JsonSchema(ObjectNode schema) {
        this.schema = schema;
    }

    /**
     * The schema {}, which accepts anything.
     */
    public static JsonSchema empty() {
        return new JsonSchema(JsonNodeFactory.instance.objectNode());
    }

    /**
     * {"oneOf": [...]}: a value matching one of the given schemas.
     */
    public static JsonSchema oneOf(JsonSchema... schemas) {
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        ArrayNode alternatives = node.putArray("oneOf");
        for (JsonSchema s : schemas) {
            alternatives.add(s.toJson());
        }
        return new JsonSchema(node);
    }

    /**
     * A copy of the schema as JSON.
     */
    public ObjectNode toJson() {
        return schema.deepCopy();
    }

    @Override
    public String toString() {
        return schema.toString();
    }
}
