/*
 * An immutable record of a product held with a competing company. It stores timestamps, a product
 * type and subtype checked against static lists, the company name, and an optional annual fee,
 * comment and due date. The constructor normalises the timestamps and optional values, and the
 * builder and toBuilder go through it. Fields exposes each field name as a string constant.
 */
package domains.persons.domain.entities;

import static lombok.AccessLevel.PUBLIC;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.control.Option;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;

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
@DependentStaticLists(clazz = ProductToTheCompetingCompany.class)
public class ProductToTheCompetingCompany {
    /**
     * The parameter order must match field order, because the generated builder calls this
     * constructor with its fields in that order. Unset timestamps pass through
     * Dates.ensureNotNull, and unset Options pass through Options.ensureOption.
     */
    public ProductToTheCompetingCompany(LocalDateTime createdAt, LocalDateTime updatedAt, String type, String subtype, String competingCompany, Option<Integer> annualFee, Option<String> comment, Option<LocalDateTime> dueDate) {
        this.createdAt = Dates.ensureNotNull(createdAt);
        this.updatedAt = Dates.ensureNotNull(updatedAt);
        this.type = type;
        this.subtype = subtype;
        this.competingCompany = competingCompany;
        this.annualFee = Options.ensureOption(annualFee);
        this.comment = Options.ensureOption(comment);
        this.dueDate = Options.ensureOption(dueDate);
    }

    @NotNull(message = "error.not.null")
    public LocalDateTime createdAt;
    @NotNull(message = "error.not.null")
    public LocalDateTime updatedAt;
    @NotNull(message = "error.not.null")
    @StaticListValid(name = "persons-product-type")
    public String type;
    @NotNull(message = "error.not.null")
    @StaticListValid(name = "persons-subproduct-type")
    public String subtype;
    @NotNull(message = "error.not.null")
    public String competingCompany;
    /**
     * The constraint is on the type argument, so it targets the fee inside the Option. A present
     * fee of 0 or below is reported as error.not.positive.
     */
    public Option<@Positive(message = "error.not.positive") Integer> annualFee;
    public Option<String> comment;
    public Option<LocalDateTime> dueDate;

    /**
     * Each constant's value equals the name of the field it mirrors. Renaming a field means
     * changing the matching constant by hand.
     */
    @FieldDefaults(level = PUBLIC, makeFinal = true)
    public static final class Fields {
        public static final String createdAt = "createdAt";
        public static final String updatedAt = "updatedAt";
        public static final String type = "type";
        public static final String subtype = "subtype";
        public static final String competingCompany = "competingCompany";
        public static final String annualFee = "annualFee";
        public static final String comment = "comment";
        public static final String dueDate = "dueDate";
    }
}
