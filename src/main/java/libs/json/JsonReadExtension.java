/*
 * Tries one optional reader and, if it fails or yields an empty Option, reads the same node with
 * the fallback. In that case the fallback's result, error included, is the one returned.
 */
package libs.json;

import fr.maif.json.JsResult;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonSchema;

import io.vavr.control.Option;

public class JsonReadExtension {

  public static <T> JsonRead<Option<T>> orElse(JsonRead<Option<T>> read, JsonRead<Option<T>> fallback) {
    return JsonRead.ofRead(node -> {
      JsResult<Option<T>> result = read.read(node);
      if (result.isError() || result.get().isEmpty()) {
        return fallback.read(node);
      }
      return result;
    }, JsonSchema.oneOf(read.jsonSchema(), fallback.jsonSchema()));
  }
}
