/*
 * Declares a class-level Bean Validation constraint that is checked by
 * DependentStaticListsValidator. It names the validated class and a language, which defaults to
 * "fr_FR", and lists the dependent fields. The message is a key and not a literal text.
 */
package domains.staticlists.domain.entities.validation;

import domains.staticlists.infra.validation.DependentStaticListsValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Target({ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = DependentStaticListsValidator.class)
public @interface DependentStaticLists {

    Class<?> clazz();

    String language() default "fr_FR";

    String message() default "error.static.list.code.dependency.invalid";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    FieldDesc[] dependentFields() default {};

    // Describes one dependent field: a path string together with the class tied to that path.
    @interface FieldDesc {
        String path();

        Class<?> clazz();
    }
}
