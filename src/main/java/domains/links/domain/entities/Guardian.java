/*
 * Defines two kinds of guardian, a person and a legal entity, under the common Guardian type, and
 * each holds only a guardianId. Lombok supplies getters, equals, hashCode, toString, an all-args
 * constructor and a builder whose toBuilder copies an instance.
 */
package domains.links.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface Guardian {
    @Getter
    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    @Builder(toBuilder = true)
    @DependentStaticLists(clazz = PersonGuardian.class)
    class PersonGuardian implements Guardian {
        /**
         * Bean Validation reports the "error.not.null" key when guardianId is null; the generated
         * constructor does not reject null itself.
         */
        @NotNull(message = "error.not.null")
        public final String guardianId;
    }
    @Getter
    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    @Builder(toBuilder = true)
    @DependentStaticLists(clazz = LegalEntityGuardian.class)
    class LegalEntityGuardian implements Guardian {
        /**
         * The same rule as for a person guardian, under the same message key.
         */
        @NotNull(message = "error.not.null")
        public final String guardianId;
    }
}
