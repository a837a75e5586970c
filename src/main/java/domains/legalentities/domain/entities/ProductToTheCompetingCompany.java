/*
 * Immutable record of a product a legal entity holds with a competing company: timestamps, a
 * product type and subtype from named static lists, the company name, and optional fee, comment
 * and due date. The constructor defaults missing timestamps and passes the three options through
 * the same helper, so builder and lens copies share one normalization path. Field checks come only
 * from the validation annotations, not from the constructor.
 */
package domains.legalentities.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.control.Option;

import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Positive;

import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@DependentStaticLists(clazz = ProductToTheCompetingCompany.class)
@Getter
@ToString
@EqualsAndHashCode
@Builder(toBuilder = true)
public class ProductToTheCompetingCompany {
    @NotNull(message = "error.not.null")
    public final LocalDateTime createdAt;
    @NotNull(message = "error.not.null")
    public final LocalDateTime updatedAt;
    @NotNull(message = "error.not.null")
    @StaticListValid(name = "legal-entities-product-type")
    public final String type;
    @NotNull(message = "error.not.null")
    @StaticListValid(name = "legal-entities-subproduct-type")
    public final String subtype;
    /**
     * Unlike type and subtype, the company name has no annotation, so null or any string is
     * accepted by both construction and validation.
     */
    public final String competingCompany;
    public final Option<@Positive(message = "error.not.positive") Integer> annualFee;
    public final Option<String> comment;
    /**
     * The due date gets no default; only createdAt and updatedAt are filled with the current time.
     */
    public final Option<LocalDateTime> dueDate;

    public ProductToTheCompetingCompany(LocalDateTime createdAt,
                                        LocalDateTime updatedAt,
                                        String type,
                                        String subtype,
                                        String competingCompany,
                                        Option<Integer> annualFee,
                                        Option<String> comment,
                                        Option<LocalDateTime> dueDate) {
        // The two now() calls are separate, so defaulted createdAt and updatedAt may differ
        // slightly.
        this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
        this.updatedAt = updatedAt == null ? LocalDateTime.now() : updatedAt;
        this.type = type;
        this.subtype = subtype;
        this.competingCompany = competingCompany;
        this.annualFee = Options.ensureOption(annualFee);
        this.comment = Options.ensureOption(comment);
        this.dueDate = Options.ensureOption(dueDate);
    }
}
