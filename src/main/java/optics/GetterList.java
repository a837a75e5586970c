package optics;

import io.vavr.collection.List;

/**
 * Reads a list field. Passing one to {@link Lens#of(GetterList, java.util.function.BiFunction)}
 * gives a {@link LensList}.
 */
@FunctionalInterface
public interface GetterList<S, A> {

    /**
     * Returns the list held by the whole.
     */
    List<A> apply(S s);
}
