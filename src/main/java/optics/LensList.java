package optics;

import io.vavr.collection.List;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A lens onto a list field. Get and set work on the whole list, so it composes like any
 * Lens over a List.
 */
public class LensList<S, A> extends Lens<S, List<A>> {

    LensList(Function<S, List<A>> getter, BiFunction<S, List<A>, S> setter) {
        super(getter, setter);
    }
}
