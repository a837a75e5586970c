package optics;

import io.vavr.collection.Set;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A lens onto a set field. Get and set work on the whole set, so it composes like any Lens
 * over a Set.
 */
public class LensSet<S, A> extends Lens<S, Set<A>> {

    LensSet(Function<S, Set<A>> getter, BiFunction<S, Set<A>, S> setter) {
        super(getter, setter);
    }
}
