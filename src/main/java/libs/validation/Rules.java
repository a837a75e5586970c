/*
 * Builds fr.maif Rule values that either pass or carry an error, and holds regex pattern strings.
 * The values come from bean validation and from small null-tolerant checks on integers and
 * options. validateBean installs per-thread state, runs Rule.validate, maps each
 * ConstraintViolation to an AppError through findCodesAndMessage, then clears that state. The
 * ArgsHolder it installs is keyed by constraint name and message, so arguments stored under a key
 * can be found again when the matching violation is mapped. The path helpers build dotted and
 * indexed path strings.
 */
package libs.validation;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import fr.maif.validations.Rule;

import io.vavr.API;
import io.vavr.Tuple;
import io.vavr.Tuple2;
import io.vavr.collection.List;
import io.vavr.control.Option;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.validation.ConstraintViolation;
import javax.validation.Path;

import libs.errors.AppError;

public class Rules {

  /**
   * Matches a W followed by exactly nine digits, e.g. W123456789.
   */
  public static final String RNA_PATTERN = "W[0-9]{9}";

  // Per-thread state shared with the constraint validators while validateBean runs
  public static ThreadLocal<Option<String>> VALIDATION_THREAD = new ThreadLocal<>();
  /**
   * Set to a fresh holder at the start of each validateBean call, so arguments from one validation
   * are not seen by the next.
   */
  public static ThreadLocal<Rules.ArgsHolder> ARGS_THREAD = new ThreadLocal<>();

  public static class ArgsHolder {

    /**
     * Because this is a ConcurrentHashMap, neither the name nor the args array may be null, or put
     * throws NullPointerException. A second addArgs under the same name replaces the first.
     */
    Map<String, String[]> argsMap = new ConcurrentHashMap<>();

    public void addArgs(String name, String[] args) {
      argsMap.put(name, args);
    }

    /**
     * Gives an empty Option when nothing was stored under the name.
     */
    public Option<String[]> get(String propertyName) {
      return Option.of(argsMap.get(propertyName));
    }
  }

  public static <Entity> Rule<AppError> validateBean(Entity value, String objPath, Option<String> language) {
    // The language is only published while validation runs; the two-argument overload never sets
    // it.
    VALIDATION_THREAD.set(language);
    ARGS_THREAD.set(new Rules.ArgsHolder());
    // Kept in a local so the mapError lambda captures this holder directly instead of reading
    // ARGS_THREAD, which is removed a few lines below.
    Rules.ArgsHolder argsHolder = ARGS_THREAD.get();
    Rule<AppError> rule =
        Rule.<Entity>validate(value)
            .mapError(
                constraint -> {
                      Tuple2<String, String[]> codeAndMessage = findCodesAndMessage(constraint, argsHolder);
                      return AppError.fromConstraintError(constraint, objPath, codeAndMessage._1, codeAndMessage._2);
                    }
            );
    ARGS_THREAD.remove();
    VALIDATION_THREAD.remove();
    return rule;
  }

  public static <Entity> Rule<AppError> validateBean(Entity value) {
    // Delegates with a null objPath, so the language thread-local is not set.
    return validateBean(value, null);
  }

  public static <E, T> Rule<E> notEmpty(Option<T> elt, E error) {
    // A null Option counts as empty and fails just like None.
    if (elt == null) {
      return Rule.invalid(error);
    }
    return elt.map(e -> Rule.<E>valid()).getOrElse(Rule.invalid(error));
  }

  public static <Entity> Rule<AppError> validateBean(Entity value, String objPath) {
    // Same flow as the three-argument overload, but VALIDATION_THREAD is left untouched.
    ARGS_THREAD.set(new Rules.ArgsHolder());
    Rules.ArgsHolder argsHolder = ARGS_THREAD.get();
    Rule<AppError> rule =
        Rule.<Entity>validate(value)
            .mapError(
                constraint -> {
                      Tuple2<String, String[]> codeAndMessage = findCodesAndMessage(constraint, argsHolder);
                      return AppError.fromConstraintError(constraint, objPath, codeAndMessage._1, codeAndMessage._2);
                    }
            );
    ARGS_THREAD.remove();
    return rule;
  }

  private static Tuple2<String, String[]> findCodesAndMessage(ConstraintViolation<?> constraintViolation, Rules.ArgsHolder constraintViolationArgsHolder) {
    // Only two annotation types get a message template, and each must build the same lookup key
    // that was used when its arguments were stored in the holder.
    if (constraintViolation.getConstraintDescriptor().getAnnotation() instanceof StaticListValid) {
      StaticListValid config = (StaticListValid) constraintViolation.getConstraintDescriptor().getAnnotation();
      // The key is the annotation name, a hyphen, then its message, e.g. name "country" and
      // message "invalid" give "country-invalid". With no stored args the placeholders get an
      // empty array.
      String[] args = constraintViolationArgsHolder.get(config.name() + "-" + config.message()).getOrElse(new String[0]);
      return Tuple.of("The value {0} for ''obj." + AppError.buildPath(constraintViolation.getPropertyPath()) + "'' doesn''t match one of {1}", args);
    } else if (constraintViolation.getConstraintDescriptor().getAnnotation() instanceof DependentStaticLists) {
      DependentStaticLists config = (DependentStaticLists) constraintViolation.getConstraintDescriptor().getAnnotation();
      // Uses the last node of the property path, e.g. city for address.city, so the key becomes
      // city-<message>.
      Path.Node leaf = List.ofAll(constraintViolation.getPropertyPath()).last();
      String[] args = constraintViolationArgsHolder.get(leaf.getName() + '-' + config.message()).getOrElse(new String[0]);
      return Tuple.of("''obj." + AppError.buildPath(constraintViolation.getPropertyPath()) + "'' values should be one of {0}. Got {1} for parent {2}", args);
    } else {
      // Any other constraint gets a null template and no arguments.
      return Tuple.of(null, new String[0]);
    }
  }

  public static String path(String... elt) {
    // path("a", "b", "c") gives "a.b.c"; with no arguments the result is an empty string.
    return API.List(elt).mkString(".");
  }

  public static String path(String elt, Integer idx) {
    // path("items", 2) gives "items[2]".
    return elt + "[" + idx + "]";
  }

  public static <E> Rule<E> greaterThan(Integer x, Integer y, E error) {
    // Fails only when both values are present and x is not strictly above y. For example, 5
    // against 5 fails, 6 against 5 passes, and a null on either side passes.
    if (x != null && y != null && x <= y) {
      return Rule.invalid(error);
    }
    return Rule.valid();
  }

  public static <E> Rule<E> between(Integer x, Integer min, Integer max, E error) {
    // Bounds are inclusive and any null input passes. With min 1 and max 3, x=3 is valid and x=4
    // is not.
    if (x == null || min == null || max == null || x <= max && x >= min) {
      return Rule.valid();
    }
    return Rule.invalid(error);
  }

  public static final String EMAIL_PATTERN =
	      "^([0-9a-zA-Z_\\-])+([.]?[a-zA-Z0-9_\\-])*@[a-zA-Z0-9]+([.-]?[a-zA-Z0-9])*[.][a-zA-Z]{2,}$";
	  public static final String IBAN_PATTERN =
	      "^[a-zA-Z]{2}[0-9]{2}\\s?[a-zA-Z0-9]{4}\\s?[0-9]{4}\\s?[0-9]{3}([a-zA-Z0-9]\\s?[a-zA-Z0-9]{0,4}\\s?[a-zA-Z0-9]{0,4}\\s?[a-zA-Z0-9]{0,4}\\s?[a-zA-Z0-9]{0,3})?$";
	  public static final String IBIC_PATTERN =
	      "([a-zA-Z]{4})([a-zA-Z]{2})(([2-9a-zA-Z]{1})([0-9a-np-zA-NP-Z]{1}))((([0-9a-wy-zA-WY-Z]{1})([0-9a-zA-Z]{2}))|([xX]{3})|)";
	  public static final String PHONE_NUMBER_PATTERN =
	      "^(?:(?:\\+|00)33[\\s.-]{0,3}(?:\\(0\\)[\\s.-]{0,3})?|0)(0)?[1-9](?:(?:[\\s.-]?\\d{2}){4}|\\d{2}(?:[\\s.-]?\\d{3}){2})$";
	  public static final String WEBSITE_URL_PATTERN =
	      "^(http:\\/\\/www\\.|https:\\/\\/www\\.|http:\\/\\/|https:\\/\\/)?[a-z0-9_]+([\\-\\.]{1}[a-z0-9_]+)*\\.[a-z]{2,9}(:[0-9]{1,5})?(\\/.*)?$";
	  
	  public static final String SIRET_PATTERN =
			  "[0-9]{3}[ \\.\\-]?[0-9]{3}[ \\.\\-]?[0-9]{3}[ \\.\\-]?[0-9]{5}";
	  
	  public static final String SIREN_PATTERN =
			  "[0-9]{3}[ \\.\\-]?[0-9]{3}[ \\.\\-]?[0-9]{3}";
	  
	  public static final String ZIP_CODE =
			  "[\\d]{2}[ ]?\\d{3}";
	  
	  /**
	   * Two digits or 2A/2B, followed by one to three digits.
	   */
	  public static final String INSEE_CODE =
			  "(2[AB]|[0-9]{2})[0-9]{1,3}";
	  
	  /**
	   * Four digits and a letter, with or without a dot after the first two digits, such as "62.01Z".
	   */
	  public static final String APE_CODE =
			  "[0-9]{2}\\.?[0-9]{2}[a-zA-Z]";
	  
	  public static final String BUSINESS_INSEE_CODE =
			  "\\d{3}[a-kA-K]|\\d{4}|\\d{3}[zZ]|SAISIELIBRE|STOCK_01102021";
}
