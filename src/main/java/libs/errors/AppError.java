package libs.errors;

import fr.maif.json.JsResult;
import fr.maif.json.Json;
import fr.maif.json.JsonFormat;

import io.vavr.collection.List;
import io.vavr.control.Option;

import java.text.MessageFormat;

import javax.validation.ConstraintViolation;
import javax.validation.Path;

import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._nullable;
import static fr.maif.json.JsonRead._optString;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$string;

/** Represents an error at a certain path.
 */
@ToString
@EqualsAndHashCode
@Builder
public class AppError {

  // Each read starts its own builder.
  public static JsonFormat<AppError> format = JsonFormat.of(

    _string("rawMessage", rawMessage -> AppError.builder().rawMessage(rawMessage))
      .and(_list("args", _string()), (builder, list) -> builder.args(list.toJavaArray(String[]::new)))
      .and(_optString("path"), AppError.AppErrorBuilder::path)
      .map(AppError.AppErrorBuilder::build)
      // The message is read after build, as written: the constructor would fill it from args again.
      .and(_nullable("message", _string()), (appError, message) -> { appError.message = message; return appError; }),

    appError -> Json.obj(
      $("message", appError.message),
      $("rawMessage", appError.rawMessage),
      $("args", List.of(appError.args), $list($string())),
      $("path", appError.path)
    )
  );

  public String message;
  public String rawMessage;
  public String[] args;
  public Option<String> path;

  /**
   * The message pattern is only filled from args when both are present, else it is kept as given;
   * rawMessage always keeps the unfilled pattern.
   */
  public AppError(final String message, final String rawMessage, final String[] args, final Option<String> path) {
    if ((args != null) && (args.length > 0) && (message != null)) {
      this.message = MessageFormat.format(message, (Object[]) args);
    } else this.message = message;
    this.rawMessage = rawMessage;
    this.args = args;
    this.path = Options.ensureOption(path);
  }

  /**
   * With no args, message equals rawMessage; with args, MessageFormat fills {0}, {1}, and so on.
   * For example, "must be {0}" with "x" gives "must be x". Single quotes in the pattern quote text
   * and are removed.
   */
  public AppError(final String rawMessage, final String[] args, final Option<String> path) {
    if ((args != null) && (args.length > 0)) {
      this.message = MessageFormat.format(rawMessage, (Object[]) args);
    } else this.message = rawMessage;
    this.rawMessage = rawMessage;
    this.args = args;
    this.path = Options.ensureOption(path);
  }

  public static AppError error(String message) {
    return new AppError(message, new String[]{}, Option.none());
  }

  public static AppError error(String path, String message) {
    return new AppError(message, new String[]{}, Option.of(path));
  }

  /**
   * The args fill the numbered placeholders in message.
   */
  public static AppError error(String path, String message, String... args) {
    return new AppError(message, args, Option.of(path));
  }

  public static AppError fromConstraintError(ConstraintViolation<?> constraintViolation, String rootPath, String message, String[] args) {
    String path = buildPath(constraintViolation.getPropertyPath());
    // A null rootPath leaves the path as is. For example, root "order" and path "items.name" give
    // "order.items.name".
    String fullPath = Option.of(rootPath).map(p -> p + "." + path).getOrElse(path);
    // An empty message becomes null, so the violation's own message is kept only as rawMessage.
    return new AppError(
      Option.of(message).filter(m -> !m.isEmpty()).getOrNull(),
      constraintViolation.getMessage(),
      args,
      Option.of(fullPath)
    );
  }

  /**
   * Nodes named like "<list element>" are dropped, so items, <list element>, name gives
   * "items.name". Unnamed nodes, such as the bean node of a class-level constraint, are dropped too.
   */
  public static String buildPath(Path path) {
    return List.ofAll(path)
      .filter(node -> node.getName() != null && !node.getName().matches("<.*>"))
      .mkString(".");
  }

  /**
   * The message is rebuilt from error.message and error.args, so a JSON error reads like one built
   * with error(path, message, args).
   */
  public static AppError fromJsError(JsResult.Error error) {
    return new AppError(error.message, error.args, error.path);
  }
}
