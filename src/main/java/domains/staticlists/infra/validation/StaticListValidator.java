/*
 * Checks a single String against the static list named by its StaticListValid annotation. It uses
 * the thread's validation language, or else the annotation's default. On failure it records the
 * offending code and the allowed entries as message arguments.
 */
package domains.staticlists.infra.validation;

import domains.staticlists.domain.entities.StaticList;
import domains.staticlists.domain.entities.validation.StaticListValid;
import domains.staticlists.infra.StaticListHolder;

import io.vavr.control.Option;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import libs.validation.Rules;

public class StaticListValidator implements ConstraintValidator<StaticListValid, String> {


    private String staticListName;
    private String message;
    private String defaultLanguage;


    @Override
    public void initialize(StaticListValid constraintAnnotation) {
        this.staticListName = constraintAnnotation.name();
        this.message = constraintAnnotation.message();
        this.defaultLanguage = constraintAnnotation.language();
    }

    @Override
    public boolean isValid(String code, ConstraintValidatorContext constraintContext) {
        // Null passes, so only present codes are checked against the list.
        if (code == null) {
            return true;
        } else {
            String language = Option.of(Rules.VALIDATION_THREAD.get()).flatMap(x -> x).getOrElse(defaultLanguage);
            Option<StaticList> list = StaticListHolder.getByLanguage(staticListName, language);
            // An unknown list or language makes every code invalid.
            boolean isValid = list.map(l -> l.isValid(code)).getOrElse(false);
            if(!isValid) {
                // Allowed entries are rendered as sorted code:label pairs in brackets, or [] when
                // the list is missing.
                String availables = list.toList().flatMap(sl -> sl.values.map(t -> t._1+ ":" + t._2)).sorted().mkString("[", ",", "]");

                Rules.ArgsHolder argsHolder = Rules.ARGS_THREAD.get();
                // The key is the list name, a dash and the message; the arguments are the code
                // first, then the allowed entries.
                argsHolder.addArgs(staticListName+"-"+message, new String[]{code, availables});
            }
            return isValid;
        }
    }
}
