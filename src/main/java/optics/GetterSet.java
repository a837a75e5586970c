package optics;

import io.vavr.collection.Set;

/**
 * Reads a set field. Passing one to {@link Lens#of(GetterSet, java.util.function.BiFunction)}
 * gives a {@link LensSet}.
 */
@FunctionalInterface
public interface GetterSet<S, A> {

    /**
     * Returns the set held by the whole.
     */
    Set<A> apply(S s);
}
