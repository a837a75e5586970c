/*
 * Collects one or more AppError values, optionally tied to an entity id, and reads or writes them
 * as JSON with an "errors" list and an optional "entityId". The static factories each wrap a
 * single error or a varargs array, and fromJsErrors maps JSON read errors into AppError. Instances
 * are not mutated: combine and withEntityId build new objects, so results from several checks can
 * be merged into one.
 */
package libs.errors;

import fr.maif.json.JsResult;
import fr.maif.json.Json;
import fr.maif.json.JsonFormat;

import io.vavr.collection.List;
import io.vavr.collection.Seq;
import io.vavr.control.Option;

import java.util.function.Function;

import libs.vavr.Lists;
import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$list;
import static io.vavr.API.Seq;

/** List of detected errors.
 */
@ToString
@EqualsAndHashCode
@Builder
public class AppErrors {

  /**
   * Reading takes the "errors" list and the optional "entityId" and passes them to the Option
   * constructor in that order.
   */
  public static JsonFormat<AppErrors> format = JsonFormat.of(
    _list("errors", AppError.format)
      .and(_opt("entityId", _string()), (list, option) -> new AppErrors(option, list)),
    appErrors -> Json.obj(
      $("errors", appErrors.errors, $list(AppError.format)),
      $("entityId", appErrors.entityId)
    )
  );

  public final Option<String> entityId;
  public final Seq<AppError> errors;

  public AppErrors(Seq<AppError> errors) {
    entityId = Option.none();
    this.errors = Lists.ensureNotNull(errors);
  }

  public AppErrors(Option<String> entityId, Seq<AppError> errors) {
    this.entityId = Options.ensureOption(entityId);
    this.errors = Lists.ensureNotNull(errors);
  }

  public AppErrors(String entityId, Seq<AppError> errors) {
    this.entityId = Option.of(entityId);
    this.errors = Lists.ensureNotNull(errors);
  }

  /**
   * Folds left to right with the instance combine, so the first present entity id wins. The
   * sequence must not be empty, because vavr's reduce throws on an empty sequence.
   */
  public static AppErrors combine(Seq<AppErrors> appErrors) {
    return appErrors.reduce(AppErrors::combine);
  }

  /**
   * After merging, the given id replaces any entity id the merged values carried, and a null id
   * gives none.
   */
  public static Function<Seq<AppErrors>, AppErrors> combineWithId(String id) {
    return seq -> seq.reduce(AppErrors::combine).withEntityId(id);
  }

  public static AppErrors error(String value) {
    return new AppErrors(Seq(AppError.error(value)));
  }

  public static AppErrors error(Option<String> entityId, String value) {
    return new AppErrors(entityId, Seq(AppError.error(value)));
  }

  public static AppErrors error(String path, String value) {
    return new AppErrors(Seq(AppError.error(path, value)));
  }

  public static AppErrors error(Option<String> entityId, String path, String value) {
    return new AppErrors(entityId, Seq(AppError.error(path, value)));
  }

  public static AppErrors error(Option<String> entityId, String path, String value, String... args) {
    return new AppErrors(entityId, Seq(AppError.error(path, value, args)));
  }

  public static AppErrors errors(AppError... errors) {
    return new AppErrors(List.of(errors));
  }

  public static AppErrors errors(Option<String> entityId, AppError... errors) {
    return new AppErrors(entityId, List.of(errors));
  }

  public static AppErrors fromJsErrors(Seq<JsResult.Error> errors) {
    return new AppErrors(errors.map(AppError::fromJsError));
  }

  /**
   * This object's id is kept if present, else the other's; the other's errors are appended after
   * these. For example, ("x", [e1]) combined with (none, [e2]) gives ("x", [e1, e2]).
   */
  public AppErrors combine(AppErrors appErrors) {
    return new AppErrors(
      entityId.orElse(appErrors.entityId),
      errors.appendAll(appErrors.errors)
    );
  }

  /**
   * The String constructor wraps the id with Option.of, so a null id clears it.
   */
  public AppErrors withEntityId(String entityId) {
    return new AppErrors(entityId, errors);
  }
}
