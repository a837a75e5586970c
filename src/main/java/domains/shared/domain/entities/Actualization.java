/*
 * Holds one required last-update timestamp, immutable after construction and created through the
 * Lombok builder, with equality and string form generated from the field.
 */
package domains.shared.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@Builder(toBuilder = true)
@Getter @EqualsAndHashCode @ToString
@DependentStaticLists(clazz = Actualization.class)
public class Actualization {

    /**
     * Validation reports a missing timestamp under the message key error.not.null.
     */
    @NotNull(message = "error.not.null")
    public final LocalDateTime lastUpdate;

    /**
     * Package-private, so code outside this package creates instances through the builder, which
     * calls this constructor.
     */
    Actualization(final LocalDateTime lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
