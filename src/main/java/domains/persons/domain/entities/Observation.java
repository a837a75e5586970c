/*
 * An immutable observation holds two timestamps, a type checked against the
 * persons-observation-type static list, and an optional description. fieldsEquals compares two
 * observations with their timestamps cleared.
 */
package domains.persons.domain.entities;

import static lombok.AccessLevel.PUBLIC;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.control.Option;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

import libs.vavr.Dates;
import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = PUBLIC, makeFinal = true)
@Getter
@EqualsAndHashCode
@ToString
@Builder(toBuilder = true)
@DependentStaticLists(clazz = Observation.class)
public class Observation {
    /**
     * The builder, toBuilder and the lenses all construct through this constructor. Timestamps
     * pass through Dates.ensureNotNull, and the description through Options.ensureOption.
     */
    public Observation(LocalDateTime createdAt, LocalDateTime updatedAt, String type, Option<String> description) {
        this.createdAt = Dates.ensureNotNull(createdAt);
        this.updatedAt = Dates.ensureNotNull(updatedAt);
        this.type = type;
        this.description = Options.ensureOption(description);
    }

    @NotNull(message = "error.not.null")
    public LocalDateTime createdAt;
    @NotNull(message = "error.not.null")
    public LocalDateTime updatedAt;
    @NotNull(message = "error.not.null")
    @StaticListValid(name = "persons-observation-type")
    public String type;
    public Option<String> description;

    /**
     * Copies each side with both timestamps set to null through toBuilder, then compares the
     * copies with the generated equals. Those copies also pass through the constructor. A null
     * other throws NullPointerException at other.toBuilder().
     */
    public Boolean fieldsEquals(Observation other) {
        return this.toBuilder().createdAt(null).updatedAt(null).build()
                .equals(other.toBuilder().createdAt(null).updatedAt(null).build());
    }
}
