package optics;

import io.vavr.control.Option;

/**
 * Reads an optional field. Passing one to {@link Lens#of(GetterOption, java.util.function.BiFunction)}
 * gives a {@link LensOption}.
 */
@FunctionalInterface
public interface GetterOption<S, A> {

    /**
     * Returns the field held by the whole, as an Option.
     */
    Option<A> apply(S s);
}
