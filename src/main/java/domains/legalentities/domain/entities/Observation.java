/*
 * Immutable observation entry with creation and update times, a type code checked against a named
 * static list, and an optional description. The constructor fills in missing timestamps, so
 * instances made by the builder or by lenses always have both times set.
 */
package domains.legalentities.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.control.Option;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@DependentStaticLists(clazz = Observation.class)
@Getter
@ToString
@EqualsAndHashCode
@Builder(toBuilder = true)
public class Observation {
    /**
     * The message is a key, not display text; the check applies only when a Bean Validation
     * validator runs, not at construction.
     */
    @NotNull(message = "error.not.null")
    public final LocalDateTime createdAt;
    @NotNull(message = "error.not.null")
    public final LocalDateTime updatedAt;
    @NotNull(message = "error.not.null")
    @StaticListValid(name = "legal-entities-observation-type")
    public final String type;
    public final Option<String> description;

    public Observation(LocalDateTime createdAt,
                       LocalDateTime updatedAt,
                       String type,
                       Option<String> description) {
        // Two separate now() calls, so when both times are null, createdAt and updatedAt can
        // differ by a few nanoseconds.
        this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
        this.updatedAt = updatedAt == null ? LocalDateTime.now() : updatedAt;
        // Type is stored as given, null included; only validation rejects it.
        this.type = type;
        this.description = Options.ensureOption(description);
    }
}
