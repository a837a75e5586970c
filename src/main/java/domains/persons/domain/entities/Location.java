/*
 * Two immutable location variants share the Location interface: a French one with optional zip and
 * INSEE codes and a required city, and a foreign one with a required country and city. Lombok
 * generates equality, text form, getters, withers and builders, and the field annotations are
 * checked by Bean Validation.
 */
package domains.persons.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;

import io.vavr.control.Option;

import javax.validation.constraints.NotNull;

import libs.validation.InseeCode;
import libs.validation.ZipCode;
import libs.vavr.Options;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;
import lombok.experimental.FieldDefaults;
import lombok.experimental.Wither;

public interface Location {

    @EqualsAndHashCode
    @ToString
    @FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
    @Wither
    @Getter
    @Builder(toBuilder = true)
    @DependentStaticLists(clazz = FrenchLocation.class)
    class FrenchLocation implements Location {
        /**
         * The generated builder, toBuilder and withers all call this constructor with arguments in
         * field order. An Option left unset therefore arrives here as null and passes through
         * Options.ensureOption.
         */
        public FrenchLocation(final Option<String> zipCode, final Option<String> inseeCode, final String city) {
            this.zipCode = Options.ensureOption(zipCode);
            // City is stored as given, so a null city is only reported later, by the @NotNull
            // check.
            this.city = city;
            this.inseeCode = Options.ensureOption(inseeCode);
        }

        public Option<@ZipCode String> zipCode;
        public Option<@InseeCode String> inseeCode;
        @NotNull(message = "error.not.null")
        public String city;
    }

    /**
     * Unlike FrenchLocation, its builder and withers go through the generated required-args
     * constructor (country, city), which does no conversion.
     */
    @EqualsAndHashCode
    @ToString
    @FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
    @RequiredArgsConstructor
    @Wither
    @Getter
    @Builder(toBuilder = true)
    @DependentStaticLists(clazz = ForeignLocation.class)
    class ForeignLocation implements Location {
        @NotNull(message = "error.not.null")
        public final String country;
        @NotNull(message = "error.not.null")
        public final String city;
    }

}
