/*
 * Converts Size to and from JSON. size and validityYear are optional, and range is a static-list
 * value. The private $year and _year helpers carry a Year as a plain JSON integer in both
 * directions.
 */
package domains.legalentities.infra.json;

import com.fasterxml.jackson.databind.node.IntNode;

import domains.legalentities.domain.entities.Size;
import domains.legalentities.domain.entities.Size.SizeBuilder;

import fr.maif.json.JsResult;
import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import java.time.Year;

import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead.__;
import static fr.maif.json.JsonRead._int;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonWrite.$int;

public class SizeJsonFormat {

  /**
   * The size and validityYear keys are wrapped in `_opt`, while range uses the static-list reader
   * on the "range" key.
   */
  public static JsonRead<Size> sizeRead() {
    return _opt("size", _int(), Size.builder()::size)
      .and(__("range", _staticList()), SizeBuilder::range)
      .and(_opt("validityYear", _year()), SizeBuilder::validityYear)
      .map(SizeBuilder::build);
  }

  public static JsonWrite<Size> sizeWrite() {
    return obj ->
      Json.obj(
        $("size", obj.size, $int()),
        $("range", obj.range, $staticList()),
        $("validityYear", obj.validityYear, $year())
      );
  }

  /**
   * Writes the year's numeric value from Year.getValue as a Jackson IntNode, with no string form.
   */
  private static JsonWrite<Year> $year() {
    return obj -> new IntNode(obj.getValue());
  }

  /**
   * Takes the node's int from Jackson's asInt and passes it to Year.of, then wraps it in a success
   * result; this reader has no failure result of its own.
   */
  private static JsonRead<Year> _year() {
    return json -> JsResult.success(Year.of(json.asInt()));
  }

}
