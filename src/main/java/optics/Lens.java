package optics;

import io.vavr.collection.List;
import io.vavr.collection.Set;
import io.vavr.control.Option;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Reads and replaces one field of an immutable whole S. The setter never changes its input: it
 * builds a new S holding the new field value.
 */
public class Lens<S, A> {

    private final Function<S, A> getter;
    private final BiFunction<S, A, S> setter;

    Lens(Function<S, A> getter, BiFunction<S, A, S> setter) {
        this.getter = Objects.requireNonNull(getter, "getter");
        this.setter = Objects.requireNonNull(setter, "setter");
    }

    /**
     * A lens onto a plain field.
     */
    public static <S, A> Lens<S, A> of(Function<S, A> getter, BiFunction<S, A, S> setter) {
        return new Lens<>(getter, setter);
    }

    /**
     * A lens onto an optional field.
     */
    public static <S, A> LensOption<S, A> of(GetterOption<S, A> getter, BiFunction<S, Option<A>, S> setter) {
        return new LensOption<>(getter::apply, setter);
    }

    /**
     * A lens onto a list field.
     */
    public static <S, A> LensList<S, A> of(GetterList<S, A> getter, BiFunction<S, List<A>, S> setter) {
        return new LensList<>(getter::apply, setter);
    }

    /**
     * A lens onto a set field.
     */
    public static <S, A> LensSet<S, A> of(GetterSet<S, A> getter, BiFunction<S, Set<A>, S> setter) {
        return new LensSet<>(getter::apply, setter);
    }

    /**
     * Returns the field of s.
     */
    public A get(S s) {
        return getter.apply(s);
    }

    /**
     * Returns a new whole built from s with the field replaced by a.
     */
    public S set(S s, A a) {
        return setter.apply(s, a);
    }

    /**
     * Returns a new whole built from s with the field replaced by f applied to its current value.
     */
    public S modify(S s, Function<? super A, ? extends A> f) {
        return set(s, f.apply(get(s)));
    }

    /**
     * Composes with a lens onto a field of A. Setting rebuilds the inner value, then the whole.
     */
    public <B> Lens<S, B> andThen(Lens<A, B> other) {
        Objects.requireNonNull(other, "other");
        return new Lens<>(
                s -> other.get(get(s)),
                (s, b) -> set(s, other.set(get(s), b)));
    }

    /**
     * Composes with an optional focus inside A. The result is an Optional: a read can find
     * nothing, and then set and modify return the whole unchanged.
     */
    public <B> Optional<S, B> andThen(Optional<A, B> other) {
        Objects.requireNonNull(other, "other");
        return new Optional<>(
                s -> other.getOption(get(s)),
                (s, b) -> set(s, other.set(get(s), b)));
    }
}
