/*
 * Immutable business reference: a required code, checked by @NotNull and the BusinessInseeCode
 * constraint, plus an optional label of at most 255 characters.
 */
package domains.persons.domain.entities;

import io.vavr.control.Option;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import libs.validation.BusinessInseeCode;
import libs.vavr.Options;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class ProfessionalBusiness {

    @NotNull(message = "error.not.null")
    @BusinessInseeCode
    public final String code;

    public final Option<@Size(max = 255, message = "error.size.max.exceeded") String> label;


    public ProfessionalBusiness(String code, Option<String> label) {
        this.code = code;
        // Only label goes through Options.ensureOption; code is stored exactly as given.
        this.label = Options.ensureOption(label);
    }


}
