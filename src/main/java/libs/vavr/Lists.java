/*
 * Vavr collection helpers that turn null collections into empty ones, pair keys with values by
 * position, and apply a function only to non-empty lists.
 */
package libs.vavr;

import io.vavr.API;
import io.vavr.Tuple2;
import io.vavr.collection.HashSet;
import io.vavr.collection.List;
import io.vavr.collection.Seq;
import io.vavr.collection.Set;
import io.vavr.collection.Traversable;
import io.vavr.control.Option;

import java.util.function.Function;

public class Lists {

  public static <T> List<T> ensureNotNull(List<T> l) {
    return l == null ? List.empty() : l;
  }

  public static <T> Seq<T> ensureNotNull(Seq<T> l) {
    return l == null ? List.empty() : l;
  }

  public static <T> Set<T> ensureNotNull(Set<T> l) {
    return l == null ? HashSet.empty() : l;
  }

  public static <T> List<Tuple2<T, Option<T>>> zip(List<T> keys, List<T> values) {
    int valuesSize = values.length();
    // The result length follows keys and surplus values are dropped, e.g. keys [a,b,c] with values
    // [x] give [(a,Some x),(b,None),(c,None)].
    return keys.zipWithIndex()
        .map(tki -> {
              Integer i = tki._2;
              if (i < valuesSize) {
                return API.Tuple(tki._1, API.Some(values.get(i)));
              } else {
                return API.Tuple(tki._1, API.<T>None());
              }
            }
        );
  }

  public static <T, U> Option<U> mapIfNonEmpty(List<T> l, Function<List<T>, U> f) {
    // A null list becomes None through API.Option and an empty one is filtered out, so f only ever
    // sees a non-empty list.
    return API.Option(l)
        .filter(Traversable::nonEmpty)
        .map(f);
  }

  public static <T, U> Option<U> mapIfNonEmpty(Option<List<T>> l, Function<List<T>, U> f) {
    return l
        .filter(Traversable::nonEmpty)
        .map(f);
  }
}
