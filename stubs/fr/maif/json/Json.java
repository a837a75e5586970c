// Stand-in for the outside library's fr.maif.json.Json, written from its callers in this
// repository; only the members they use.
package fr.maif.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.NullNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import io.vavr.control.Option;

/**
 * Builds JSON objects from name/value pairs.
 *
 * <p>Meaning of {@code $} and {@code $$} (both build one pair of {@link #obj}):
 * <ul>
 * <li>{@code $(name, value)} always writes the key: an absent value (Java null or an empty vavr
 * Option) is written as JSON null.</li>
 * <li>{@code $$(name, value)} leaves the key out when the value is absent.</li>
 * </ul>
 * A present value is written as follows. With a JsonWrite third argument, the writer gets the
 * value, or the content of a non-empty Option. Without one, the types the callers write: a
 * JsonNode as it is; String as a string; Boolean as a boolean; Long as a number; an enum constant
 * as its name(); a non-empty Option as its content. Any other type is refused with an
 * IllegalArgumentException.
 *
 * <p>Readers accept both forms: JsonRead's _opt, _nullable, _list and _set treat a missing key and
 * a JSON null the same way.
 */
public final class Json {

    private Json() {
    }

    /**
     * One name/value pair of an object. A null value means the key is left out.
     */
    public static final class JsPair {
        public final String name;
        public final JsonNode value;

        private JsPair(String name, JsonNode value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            return name + ": " + value;
        }
    }

    // ------------------------------------------------------------------ $ : absent written as null

    public static JsPair $(String name, Object value) {
        return new JsPair(name, orNull($$(name, value).value));
    }

    public static <T> JsPair $(String name, T value, JsonWrite<? super T> write) {
        return new JsPair(name, orNull($$(name, value, write).value));
    }

    public static <T> JsPair $(String name, Option<T> value, JsonWrite<? super T> write) {
        return new JsPair(name, orNull($$(name, value, write).value));
    }

    // ------------------------------------------------------------------ $$ : absent key left out

    public static JsPair $$(String name, Object value) {
        return new JsPair(name, toNode(value));
    }

    public static <T> JsPair $$(String name, T value, JsonWrite<? super T> write) {
        return new JsPair(name, value == null ? null : write.write(value));
    }

    public static <T> JsPair $$(String name, Option<T> value, JsonWrite<? super T> write) {
        return new JsPair(name, value == null || value.isEmpty() || value.get() == null ? null : write.write(value.get()));
    }

    // ------------------------------------------------------------------ nodes

    /**
     * An object with the pairs in order; pairs with no value are left out, and a later pair with
     * the same name replaces an earlier one.
     */
    public static ObjectNode obj(JsPair... pairs) {
        ObjectNode node = JsonNodeFactory.instance.objectNode();
        for (JsPair pair : pairs) {
            if (pair != null && pair.value != null) {
                node.set(pair.name, pair.value);
            }
        }
        return node;
    }

    /**
     * An array of the given nodes; a null node is written as JSON null.
     */
    public static ArrayNode arr(JsonNode... nodes) {
        ArrayNode array = JsonNodeFactory.instance.arrayNode();
        for (JsonNode n : nodes) {
            array.add(orNull(n));
        }
        return array;
    }

    /**
     * The value written with write; JSON null for a null value.
     */
    public static <T> JsonNode toJson(T value, JsonWrite<? super T> write) {
        return value == null ? NullNode.getInstance() : orNull(write.write(value));
    }

    // ------------------------------------------------------------------ helpers

    private static JsonNode orNull(JsonNode node) {
        return node == null ? NullNode.getInstance() : node;
    }

    /**
     * The default conversion described in the class comment; null for an absent value.
     */
    private static JsonNode toNode(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Option<?> option) {
            return option.isEmpty() ? null : toNode(option.get());
        }
        if (value instanceof JsonNode node) {
            return node;
        }
        if (value instanceof String s) {
            return TextNode.valueOf(s);
        }
        if (value instanceof Boolean b) {
            return BooleanNode.valueOf(b);
        }
        if (value instanceof Long l) {
            return LongNode.valueOf(l);
        }
        if (value instanceof Enum<?> e) {
            return TextNode.valueOf(e.name());
        }
        throw new IllegalArgumentException("cannot write a " + value.getClass().getName() + " as JSON without a JsonWrite");
    }
}
