// Stand-in for the outside library's fr.maif.json.JsonWrite, written from its callers in this
// repository; only the members they use.
package fr.maif.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.BooleanNode;
import com.fasterxml.jackson.databind.node.DecimalNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.LongNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import io.vavr.collection.Traversable;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Writes a value of type T as a Jackson JsonNode. Writers are called with non-null values only:
 * {@link Json#$} and {@link Json#$$} deal with null and none before calling them.
 *
 * @param <T> the type written
 */
@FunctionalInterface
public interface JsonWrite<T> {

    JsonNode write(T value);

    static JsonWrite<String> $string() {
        return TextNode::valueOf;
    }

    static JsonWrite<Integer> $int() {
        return IntNode::valueOf;
    }

    static JsonWrite<Long> $long() {
        return LongNode::valueOf;
    }

    static JsonWrite<Boolean> $boolean() {
        return BooleanNode::valueOf;
    }

    static JsonWrite<BigDecimal> $bigdecimal() {
        return DecimalNode::valueOf;
    }

    /**
     * An ISO local date string such as "2020-01-31", which JsonRead._isoLocalDate() reads.
     */
    static JsonWrite<LocalDate> $localdate() {
        return date -> TextNode.valueOf(DateTimeFormatter.ISO_LOCAL_DATE.format(date));
    }

    /**
     * An ISO local date-time string such as "2020-01-31T10:15:30" (fraction of second written only
     * when not zero), which JsonRead._isoLocalDateTime() reads back to the same value.
     */
    static JsonWrite<LocalDateTime> $localdatetime() {
        return dateTime -> TextNode.valueOf(DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(dateTime));
    }

    /**
     * The object node itself.
     */
    static JsonWrite<ObjectNode> $jsonObject() {
        return node -> node;
    }

    /**
     * A JSON array with each element written by write, in iteration order; works for any vavr
     * collection (List, Set, Seq, ...). A null element is written as JSON null.
     */
    static <T> JsonWrite<Traversable<T>> $list(JsonWrite<T> write) {
        return values -> {
            ArrayNode array = JsonNodeFactory.instance.arrayNode();
            for (T value : values) {
                array.add(Json.toJson(value, write));
            }
            return array;
        };
    }
}
