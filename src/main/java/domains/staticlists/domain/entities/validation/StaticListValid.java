package domains.staticlists.domain.entities.validation;

import domains.staticlists.infra.validation.StaticListValidator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import libs.Messages;

/**
 * The code must be one of the codes of the static list called name, in the language of the
 * current validation or, failing that, this language.
 */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.TYPE_USE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = StaticListValidator.class)
public @interface StaticListValid {

    String name();

    String message() default Messages.staticListCodeInvalid;

    String language() default "fr_FR";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
