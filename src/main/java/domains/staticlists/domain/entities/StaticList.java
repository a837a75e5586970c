/*
 * A mutable catalogue of codes mapped to default labels, built by chaining addValue calls, which
 * StaticListLoader does while folding over a file. The field holds an immutable map that each add
 * swaps for a new one.
 */
package domains.staticlists.domain.entities;

import io.vavr.Tuple2;
import io.vavr.collection.HashMap;
import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.control.Option;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class StaticList {
    public Map<String, String> values = HashMap.empty();

    /**
     * The map is replaced rather than edited, and a code that is already present has its label
     * overwritten. Returning this lets a fold chain the calls on a single instance.
     */
    public StaticList addValue(String code, String defaultLabel) {
        values = values.put(code, defaultLabel);
        return this;
    }

    public Option<String> get(String code) {
        return values.get(code);
    }

    public boolean isValid(String code) {
        return values.get(code).isDefined();
    }

    public List<Tuple2<String, String>> values() {
        return values.toList();
    }

    /**
     * Tuple2 is compared on its code first, then on its label, and codes are unique keys, so the
     * order is by code alone.
     */
    public List<Tuple2<String, String>> sortedByKey() {
        return values.toSortedSet().toList();
    }
}
