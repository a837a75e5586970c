package libs.validation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;
import javax.validation.ReportAsSingleViolation;
import javax.validation.constraints.Pattern;

import libs.Messages;

/**
 * A French zip code, matching {@link Rules#ZIP_CODE}. The check is the Pattern constraint below,
 * reported under this annotation's message; a null value passes.
 */
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.TYPE_USE, ElementType.ANNOTATION_TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = {})
@Pattern(regexp = Rules.ZIP_CODE)
@ReportAsSingleViolation
public @interface ZipCode {

  String message() default Messages.zipCodeInvalid;

  Class<?>[] groups() default {};

  Class<? extends Payload>[] payload() default {};
}
