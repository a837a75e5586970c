// Stand-in for the outside library's fr.maif.json.JsonFormat, written from its callers in this
// repository; only the members they use.
package fr.maif.json;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * A reader and a writer of the same type, usable wherever either is expected.
 *
 * @param <T> the type read and written
 */
public interface JsonFormat<T> extends JsonRead<T>, JsonWrite<T> {

    static <T> JsonFormat<T> of(JsonRead<T> read, JsonWrite<T> write) {
        return new JsonFormat<T>() {
            @Override
            public JsResult<T> read(JsonNode node) {
                return read.read(node);
            }

            @Override
            public JsonSchema jsonSchema() {
                return read.jsonSchema();
            }

            @Override
            public JsonNode write(T value) {
                return write.write(value);
            }
        };
    }
}
