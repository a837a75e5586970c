/*
 * An immutable size record that holds an optional size count, a range code and an optional
 * validity year. The Option fields are passed through Options.ensureOption in the main
 * constructor. Bean Validation checks that the count is positive and that range is non-null and
 * valid against the "size-range" static list.
 */
package domains.legalentities.domain.entities;

import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.control.Option;

import java.time.Year;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;

import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder(toBuilder = true)
public class Size {

    public final Option<@Positive(message = "error.should.be.positive") Integer> size;

    @NotNull(message = "error.not.null")
    @StaticListValid(name = "size-range")
    public final String range;

    public final Option<Year> validityYear;

    public Size(Option<Integer> size, String range, Option<Year> validityYear) {
        this.size = Options.ensureOption(size);
        this.range = range;
        this.validityYear = Options.ensureOption(validityYear);
    }

    public Size(
    ) {
        // The no-arg form leaves range null, so validating the result fails @NotNull until a range
        // is set, for example through toBuilder().
        this(Option.none(), null, null);
    }

}
