/*
 * Holds only the system name and identifier of an external id, with the system lowercased on
 * construction.
 */
package domains.shared.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;

import io.vavr.control.Option;

import java.util.Objects;

import javax.validation.constraints.NotNull;

@DependentStaticLists(clazz = ExternalIdResume.class)
@lombok.Builder(toBuilder = true)
@lombok.Value
@lombok.experimental.NonFinal
public class ExternalIdResume {
    @NotNull(message = "error.not.null")
    public final String system;
    @NotNull(message = "error.not.null")
    public final String id;

    public ExternalIdResume(String system, String id) {
        // Null stays null; "ABC" is stored as "abc".
        this.system = Option.of(system).map(String::toLowerCase).getOrNull();
        this.id = id;
    }

    public boolean isNotEmpty() {
        // False only when both values are null.
        return !Objects.isNull(system) || !Objects.isNull(id);
    }

}
