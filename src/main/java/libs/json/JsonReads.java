/*
 * Reads UUIDs from JSON text. _stringUuid parses the text and writes it back in canonical
 * lowercase form, so "ABC…" comes out lowercase. narrow casts a reader of a subtype to a reader of
 * T.
 */
package libs.json;

import fr.maif.json.JsResult;
import fr.maif.json.JsonRead;

import io.vavr.control.Try;

import java.util.UUID;

public class JsonReads {

  public static JsonRead<UUID> _uuid() {
    // Any text that is not a UUID gives one "invalid UUID" error.
    return node -> Try.of(() -> UUID.fromString(node.asText()))
      .map(JsResult::success)
      .getOrElseGet(e -> JsResult.error(JsResult.Error.error("invalid UUID")));
  }

  public static JsonRead<String> _stringUuid() {
    return _uuid().map(UUID::toString);
  }

  @SuppressWarnings("unchecked")
  public static <T> JsonRead<T> narrow(JsonRead<? extends T> jsonRead) {
    return (JsonRead<T>) jsonRead;
  }
}
