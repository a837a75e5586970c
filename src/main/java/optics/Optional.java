package optics;

import io.vavr.control.Option;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A focus that may be absent, such as the value inside an optional field. Reading gives an
 * Option; set and modify only act when a value is present and otherwise return the whole
 * unchanged.
 */
public class Optional<S, A> {

    private final Function<S, Option<A>> getter;
    /** Only called when the getter finds a value. */
    private final BiFunction<S, A, S> setter;

    Optional(Function<S, Option<A>> getter, BiFunction<S, A, S> setter) {
        this.getter = Objects.requireNonNull(getter, "getter");
        this.setter = Objects.requireNonNull(setter, "setter");
    }

    /**
     * Returns the focused value of s, or an empty Option when it is absent.
     */
    public Option<A> getOption(S s) {
        return getter.apply(s);
    }

    /**
     * Returns a new whole with the focused value replaced by a, or s itself when the value is
     * absent.
     */
    public S set(S s, A a) {
        return getOption(s).isDefined() ? setter.apply(s, a) : s;
    }

    /**
     * Returns a new whole with the focused value replaced by f applied to it, or s itself when the
     * value is absent.
     */
    public S modify(S s, Function<? super A, ? extends A> f) {
        Option<A> current = getOption(s);
        return current.isDefined() ? setter.apply(s, f.apply(current.get())) : s;
    }

    /**
     * Composes with a lens onto a field of A. The result is absent whenever this focus is.
     */
    public <B> Optional<S, B> andThen(Lens<A, B> other) {
        Objects.requireNonNull(other, "other");
        return new Optional<>(
                s -> getOption(s).map(other::get),
                (s, b) -> modify(s, a -> other.set(a, b)));
    }

    /**
     * Composes with another optional focus inside A. The result is present only when both are.
     */
    public <B> Optional<S, B> andThen(Optional<A, B> other) {
        Objects.requireNonNull(other, "other");
        return new Optional<>(
                s -> getOption(s).flatMap(other::getOption),
                (s, b) -> modify(s, a -> other.set(a, b)));
    }
}
