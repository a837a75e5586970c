/*
 * Stand-in for the outside library's fr.maif.validations.Rule, written from its callers in this
 * repository; only the members they use, plus what a caller needs to read the outcome.
 */
package fr.maif.validations;

import io.vavr.Lazy;
import io.vavr.collection.List;
import io.vavr.collection.Seq;
import io.vavr.control.Option;

import java.util.function.Function;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;
import javax.validation.valueextraction.ExtractedValue;
import javax.validation.valueextraction.ValueExtractor;

/**
 * The outcome of a validation: valid, or invalid with its errors.
 */
public class Rule<E> {

    /**
     * A bean validator that also looks inside vavr Option and List, so that
     * {@code Option<@StaticListValid String>} and {@code List<@Valid Contact>} are checked.
     */
    public static final Lazy<Validator> validator = Lazy.of(() -> Validation.byDefaultProvider()
            .configure()
            .addValueExtractor(new OptionValueExtractor())
            .addValueExtractor(new ListValueExtractor())
            .buildValidatorFactory()
            .getValidator());

    private final List<E> errors;

    private Rule(List<E> errors) {
        this.errors = errors;
    }

    public static <E> Rule<E> valid() {
        return new Rule<>(List.empty());
    }

    public static <E> Rule<E> invalid(E error) {
        return new Rule<>(List.of(error));
    }

    /**
     * Validates the bean at once, one error per constraint violation.
     */
    public static <T> Rule<ConstraintViolation<T>> validate(T value) {
        return new Rule<>(List.ofAll(validator.get().validate(value)));
    }

    public <E2> Rule<E2> mapError(Function<? super E, ? extends E2> mapper) {
        return new Rule<>(errors.map(mapper));
    }

    public boolean isValid() {
        return errors.isEmpty();
    }

    public Seq<E> getErrors() {
        return errors;
    }

    static class OptionValueExtractor implements ValueExtractor<Option<@ExtractedValue ?>> {
        @Override
        public void extractValues(Option<?> originalValue, ValueReceiver receiver) {
            receiver.value("<option value>", originalValue.getOrNull());
        }
    }

    static class ListValueExtractor implements ValueExtractor<List<@ExtractedValue ?>> {
        @Override
        public void extractValues(List<?> originalValue, ValueReceiver receiver) {
            originalValue.zipWithIndex().forEach(e -> receiver.indexedValue("<list element>", e._2, e._1));
        }
    }
}
