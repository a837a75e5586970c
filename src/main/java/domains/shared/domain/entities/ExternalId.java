/*
 * Holds an identifier issued by a named external system, with an optional sequence number and
 * audit values. Both constructors lowercase the system name, so names that differ only in case end
 * up stored the same way.
 */
package domains.shared.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;

import io.vavr.control.Option;

import java.time.LocalDateTime;
import java.util.Objects;

import javax.validation.constraints.NotNull;

import libs.vavr.Options;

@DependentStaticLists(clazz = ExternalId.class)
@lombok.Builder(toBuilder = true)
@lombok.Value
@lombok.experimental.NonFinal
public class ExternalId {
    /**
     * The constructors do not reject null here; bean validation reports it through this message
     * key instead.
     */
    @NotNull(message = "error.not.null")
    public final String system;
    @NotNull(message = "error.not.null")
    public final String id;

    /**
     * All five optional values are none when the two-argument constructor is used.
     */
    public final Option<Long> sequenceNum;
    public final Option<LocalDateTime> createdAt;
    public final Option<String> createdBy;
    public final Option<LocalDateTime> updatedAt;
    public final Option<String> updatedBy;

    public ExternalId(String system, String id) {
        // A null system stays null because Option.of(null) is none; otherwise "ABC" is stored as
        // "abc".
        this.system = Option.of(system).map(String::toLowerCase).getOrNull();
        this.id = id;
        this.sequenceNum = Option.none();
        this.createdAt = Option.none();
        this.createdBy = Option.none();
        this.updatedAt = Option.none();
        this.updatedBy = Option.none();
    }

    public ExternalId(String system,
               String id,
               Option<Long> sequenceNum,
               Option<LocalDateTime> createdAt,
               Option<String> createdBy,
               Option<LocalDateTime> updatedAt,
               Option<String> updatedBy) {
        this.system = Option.of(system).map(String::toLowerCase).getOrNull();
        this.id = id;
        this.sequenceNum = Options.ensureOption(sequenceNum);
        this.createdAt = Options.ensureOption(createdAt);
        this.createdBy = Options.ensureOption(createdBy);
        this.updatedAt = Options.ensureOption(updatedAt);
        this.updatedBy = Options.ensureOption(updatedBy);
    }

    public boolean isNotEmpty() {
        // True when at least one of system and id is set; false only when both are null.
        return !Objects.isNull(system) || !Objects.isNull(id);
    }
}
