package optics;

import io.vavr.control.Option;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A lens onto an optional field. It is a Lens over the whole Option, and {@link #some()} narrows
 * it to the value inside, for composing with lenses of that value.
 */
public class LensOption<S, A> extends Lens<S, Option<A>> {

    LensOption(Function<S, Option<A>> getter, BiFunction<S, Option<A>, S> setter) {
        super(getter, setter);
    }

    /**
     * Focuses on the value inside the Option. A read of an empty field gives an empty result, and
     * a set or modify on an empty field returns the whole unchanged.
     */
    public Optional<S, A> some() {
        return new Optional<>(this::get, (s, a) -> set(s, Option.some(a)));
    }
}
