// Stand-in for the outside library's fr.maif.json.JsonRead, written from its callers in this
// repository; only the members they use.
package fr.maif.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.vavr.API;
import io.vavr.collection.HashSet;
import io.vavr.collection.List;
import io.vavr.collection.Seq;
import io.vavr.collection.Set;
import io.vavr.control.Option;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Reads a value of type T from a Jackson JsonNode, giving a {@link JsResult}.
 *
 * <p>Readers without a name ({@code _string()}, {@code _int()}, ...) read the node they are given.
 * Readers with a name read that field of the node, which must then be a JSON object
 * ("error.expected.jsobject" otherwise); errors found inside a field, or inside an element of an
 * array, get the field name, or the index as "[i]", added in front of their path, so nested
 * readers give paths like "household.members[0].status".
 *
 * <p>Missing and null fields:
 * <ul>
 * <li>{@code __(name, r)} and the named leaf readers ({@code _string(name)}, {@code _boolean(name)},
 * {@code _enum(name, c)}) require the field: a missing field gives "error.path.missing"; a present
 * field, JSON null included, is handed to the inner reader (so null fails for every reader but
 * {@code _json()}).</li>
 * <li>{@code _opt(name, r)} gives none when the field is missing or JSON null, else some(value).</li>
 * <li>{@code _nullable(name, r)} gives Java null when the field is missing or JSON null.</li>
 * <li>{@code _list(name, r)} and {@code _set(name, r)} give an empty collection when the field is
 * missing or JSON null; otherwise it must be an array.</li>
 * </ul>
 * {@link #and} reads both sides and keeps the errors of both, so every failing field of an object
 * is reported, not only the first.
 *
 * @param <T> the type read
 */
@FunctionalInterface
public interface JsonRead<T> {

    JsResult<T> read(JsonNode node);

    /**
     * The schema of what this reader accepts; {} unless the reader was built with one.
     */
    default JsonSchema jsonSchema() {
        return JsonSchema.empty();
    }

    /**
     * A reader from a read function and the schema it reports.
     */
    static <T> JsonRead<T> ofRead(JsonRead<T> read, JsonSchema schema) {
        return new JsonRead<T>() {
            @Override
            public JsResult<T> read(JsonNode node) {
                return read.read(node);
            }

            @Override
            public JsonSchema jsonSchema() {
                return schema;
            }
        };
    }

    // ------------------------------------------------------------------ combinators

    default <U> JsonRead<U> map(Function<? super T, ? extends U> mapper) {
        JsonRead<T> self = this;
        return ofRead(node -> self.read(node).map(mapper), jsonSchema());
    }

    /**
     * Reads this and then other from the same node, and combines both values with f. When either
     * fails, the errors of both are returned (this one's first) and f is not called.
     */
    default <B, C> JsonRead<C> and(JsonRead<B> other, BiFunction<? super T, ? super B, ? extends C> f) {
        JsonRead<T> self = this;
        return node -> {
            JsResult<T> first = self.read(node);
            JsResult<B> second = other.read(node);
            if (first.isSuccess() && second.isSuccess()) {
                return JsResult.success(f.apply(first.get(), second.get()));
            }
            return JsResult.error(first.errors().appendAll(second.errors()));
        };
    }

    /**
     * This reader's result when it succeeds, else other's. When both fail, the errors of both are
     * returned.
     */
    default JsonRead<T> orElse(JsonRead<? extends T> other) {
        JsonRead<T> self = this;
        return ofRead(node -> {
            JsResult<T> first = self.read(node);
            if (first.isSuccess()) {
                return first;
            }
            JsResult<? extends T> second = other.read(node);
            if (second.isSuccess()) {
                return JsResult.success(second.get());
            }
            return JsResult.error(first.errors().appendAll(second.errors()));
        }, JsonSchema.oneOf(jsonSchema(), other.jsonSchema()));
    }

    // ------------------------------------------------------------------ leaf readers

    static JsonRead<String> _string() {
        return node -> node != null && node.isTextual()
            ? JsResult.success(node.textValue())
            : fail("error.expected.jsstring");
    }

    static JsonRead<Boolean> _boolean() {
        return node -> node != null && node.isBoolean()
            ? JsResult.success(node.booleanValue())
            : fail("error.expected.jsboolean");
    }

    static JsonRead<Integer> _int() {
        return node -> node != null && node.isIntegralNumber() && node.canConvertToInt()
            ? JsResult.success(node.intValue())
            : fail("error.expected.int");
    }

    static JsonRead<Long> _long() {
        return node -> node != null && node.isIntegralNumber() && node.canConvertToLong()
            ? JsResult.success(node.longValue())
            : fail("error.expected.long");
    }

    static JsonRead<BigDecimal> _bigDecimal() {
        return node -> node != null && node.isNumber()
            ? JsResult.success(node.decimalValue())
            : fail("error.expected.jsnumber");
    }

    /**
     * A date in the given format, e.g. DateTimeFormatter.ISO_LOCAL_DATE for "2020-01-31".
     */
    static JsonRead<LocalDate> _localDate(DateTimeFormatter formatter) {
        return parsed("error.expected.date", text -> LocalDate.parse(text, formatter));
    }

    /**
     * An ISO local date such as "2020-01-31", the form JsonWrite.$localdate() writes.
     */
    static JsonRead<LocalDate> _isoLocalDate() {
        return _localDate(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /**
     * An ISO local date-time such as "2020-01-31T10:15:30", the form JsonWrite.$localdatetime()
     * writes.
     */
    static JsonRead<LocalDateTime> _isoLocalDateTime() {
        return parsed("error.expected.datetime", text -> LocalDateTime.parse(text, DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    /**
     * Any JSON value, kept as it is; JSON null (or no node) gives Java null.
     */
    static JsonRead<JsonNode> _json() {
        return node -> JsResult.success(node == null || node.isNull() || node.isMissingNode() ? null : node);
    }

    static JsonRead<ObjectNode> _jsonObject() {
        return node -> node != null && node.isObject()
            ? JsResult.success((ObjectNode) node)
            : fail("error.expected.jsobject");
    }

    /**
     * A string naming one of the enum's constants (exact, case-sensitive name).
     */
    static <E extends Enum<E>> JsonRead<E> _enum(Class<E> enumClass) {
        return node -> {
            if (node == null || !node.isTextual()) {
                return fail("error.expected.jsstring");
            }
            String text = node.textValue();
            for (E constant : enumClass.getEnumConstants()) {
                if (constant.name().equals(text)) {
                    return JsResult.success(constant);
                }
            }
            return fail("error.expected.enum", text, enumClass.getSimpleName());
        };
    }

    // ------------------------------------------------------------------ field readers

    /**
     * The required field name, read with read.
     */
    static <T> JsonRead<T> __(String name, JsonRead<T> read) {
        return node -> {
            if (node == null || !node.isObject()) {
                return fail("error.expected.jsobject");
            }
            JsonNode child = node.get(name);
            if (child == null || child.isMissingNode()) {
                return JsResult.error(JsResult.Error.error("error.path.missing").prefixPath(name));
            }
            return prefixed(read.read(child), name);
        };
    }

    static <T, B> JsonRead<B> __(String name, JsonRead<T> read, Function<? super T, ? extends B> f) {
        return JsonRead.<T>__(name, read).map(f);
    }

    static JsonRead<String> _string(String name) {
        return __(name, _string());
    }

    static <B> JsonRead<B> _string(String name, Function<? super String, ? extends B> f) {
        return _string(name).map(f);
    }

    static JsonRead<Boolean> _boolean(String name) {
        return __(name, _boolean());
    }

    static <E extends Enum<E>> JsonRead<E> _enum(String name, Class<E> enumClass) {
        return __(name, _enum(enumClass));
    }

    /**
     * The optional field name: none when missing or JSON null, some(value) otherwise.
     */
    static <T> JsonRead<Option<T>> _opt(String name, JsonRead<T> read) {
        return node -> {
            if (node == null || !node.isObject()) {
                return fail("error.expected.jsobject");
            }
            JsonNode child = node.get(name);
            if (child == null || child.isNull() || child.isMissingNode()) {
                return JsResult.success(Option.none());
            }
            return prefixed(read.read(child).map(Option::some), name);
        };
    }

    static <T, B> JsonRead<B> _opt(String name, JsonRead<T> read, Function<? super Option<T>, ? extends B> f) {
        return _opt(name, read).map(f);
    }

    static JsonRead<Option<String>> _optString(String name) {
        return _opt(name, _string());
    }

    /**
     * The optional field name: Java null when missing or JSON null, the value read otherwise.
     */
    static <T> JsonRead<T> _nullable(String name, JsonRead<T> read) {
        return _opt(name, read).map(Option::getOrNull);
    }

    static <T, B> JsonRead<B> _nullable(String name, JsonRead<T> read, Function<? super T, ? extends B> f) {
        return _nullable(name, read).map(f);
    }

    /**
     * The array field name, each element read with read; missing or JSON null gives an empty list.
     * Errors of every element are kept, with paths like "name[2].field".
     */
    static <T> JsonRead<List<T>> _list(String name, JsonRead<T> read) {
        return _opt(name, array -> readArray(array, read)).map(values -> values.getOrElse(List.empty()));
    }

    static <T, B> JsonRead<B> _list(String name, JsonRead<T> read, Function<? super List<T>, ? extends B> f) {
        return _list(name, read).map(f);
    }

    /**
     * Like _list, into a set, so repeated elements are kept once.
     */
    static <T> JsonRead<Set<T>> _set(String name, JsonRead<T> read) {
        return _list(name, read).map(HashSet::ofAll);
    }

    static <T, B> JsonRead<B> _set(String name, JsonRead<T> read, Function<? super Set<T>, ? extends B> f) {
        return _set(name, read).map(f);
    }

    // ------------------------------------------------------------------ choice

    /**
     * Reads the discriminator from the node, then reads the same node with the reader of the first
     * case whose pattern matches the discriminator's value. A discriminator error is returned as
     * is; a value that no case matches gives "error.oneOf.nomatch".
     */
    @SafeVarargs
    @SuppressWarnings("varargs")
    static <T, R> JsonRead<R> oneOf(JsonRead<T> discriminator, CaseOf<T, R>... cases) {
        return oneOf(discriminator, List.of(cases));
    }

    static <T, R> JsonRead<R> oneOf(JsonRead<T> discriminator, Seq<CaseOf<T, R>> cases) {
        List<CaseOf<T, R>> all = List.ofAll(cases);
        return ofRead(node -> {
            JsResult<T> tag = discriminator.read(node);
            if (tag.isError()) {
                return JsResult.error(tag.errors());
            }
            T value = tag.get();
            Option<CaseOf<T, R>> matching = all.find(c -> c.matches(value));
            if (matching.isEmpty()) {
                return fail("error.oneOf.nomatch", String.valueOf(value));
            }
            return matching.get().read(node);
        }, JsonSchema.oneOf(all.map(c -> c.read.jsonSchema()).toJavaArray(JsonSchema[]::new)));
    }

    /**
     * One case of {@link #oneOf}: a vavr pattern on the discriminator (e.g. API.$(value), API.$(),
     * Patterns.$Some(...)) and the reader used when it matches. The pattern may be for a subtype of
     * the discriminator's type (Patterns.$Some gives a pattern on Option.Some): vavr's patterns
     * check the runtime type before looking inside, as in vavr's own Match.
     */
    static <T, R> CaseOf<T, R> caseOf(API.Match.Pattern<? extends T, ?> pattern, JsonRead<? extends R> read) {
        return new CaseOf<>(pattern, read);
    }

    final class CaseOf<T, R> {
        private final API.Match.Pattern<? extends T, ?> pattern;
        private final JsonRead<? extends R> read;

        private CaseOf(API.Match.Pattern<? extends T, ?> pattern, JsonRead<? extends R> read) {
            this.pattern = pattern;
            this.read = read;
        }

        @SuppressWarnings("unchecked")
        private boolean matches(T value) {
            return ((API.Match.Pattern<T, ?>) pattern).isDefinedAt(value);
        }

        private JsResult<R> read(JsonNode node) {
            return read.read(node).map(Function.identity());
        }
    }

    // ------------------------------------------------------------------ helpers

    private static <T> JsResult<T> fail(String message, String... args) {
        return JsResult.error(JsResult.Error.error(message, args));
    }

    /**
     * A string parsed with parse; error, with the text as its argument, when it does not parse.
     */
    private static <T> JsonRead<T> parsed(String error, Function<String, T> parse) {
        return node -> {
            if (node == null || !node.isTextual()) {
                return fail(error);
            }
            try {
                return JsResult.success(parse.apply(node.textValue()));
            } catch (DateTimeParseException e) {
                return fail(error, node.textValue());
            }
        };
    }

    private static <T> JsResult<T> prefixed(JsResult<T> result, String segment) {
        return result.isSuccess() ? result : JsResult.error(result.errors().map(e -> e.prefixPath(segment)));
    }

    private static <T> JsResult<List<T>> readArray(JsonNode array, JsonRead<T> read) {
        if (!array.isArray()) {
            return fail("error.expected.jsarray");
        }
        List<T> values = List.empty();
        Seq<JsResult.Error> errors = List.empty();
        for (int i = 0; i < array.size(); i++) {
            JsResult<T> element = prefixed(read.read(array.get(i)), "[" + i + "]");
            if (element.isSuccess()) {
                values = values.prepend(element.get());
            } else {
                errors = errors.appendAll(element.errors());
            }
        }
        return errors.isEmpty() ? JsResult.success(values.reverse()) : JsResult.error(errors);
    }
}
