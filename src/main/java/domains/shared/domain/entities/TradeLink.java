/*
 * Defines an immutable record of a trade link: two timestamps, a required activity and reference,
 * and a set of optional values held in vavr Option. Its fields carry Bean Validation constraints,
 * and the string values are checked against named static lists through StaticListValid, with
 * DependentStaticLists applied to the class as a whole. Instances come from the Lombok builder or
 * the public constructor, which TradeLinkLens also calls to produce modified copies.
 */
package domains.shared.domain.entities;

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
import lombok.experimental.FieldNameConstants;

/**
 * equals and hashCode cover every field, timestamps included, so two links built without explicit
 * timestamps will usually differ; the Fields constants give the field names as strings.
 */
@FieldNameConstants(asEnum = false, innerTypeName = "Fields")
@ToString
@EqualsAndHashCode
@Getter
@DependentStaticLists(clazz = TradeLink.class)
public class TradeLink {

    @NotNull(message = "error.not.null")
    public final LocalDateTime createdAt;

    @NotNull(message = "error.not.null")
    public final LocalDateTime updatedAt;

    /**
     * The annotation sits on the type argument, so validation applies to the string inside the
     * Option when one is present, while NotNull applies to the Option itself.
     */
    @NotNull(message = "error.not.null")
    public final Option<@StaticListValid(name = "company") String> resultingCompany;

    @NotNull(message = "error.not.null")
    @StaticListValid(name = "tradelink-activity")
    public final String activity;

    @NotNull(message = "error.not.null")
    public final Option<@StaticListValid(name = "qualification") String> qualification;

    @NotNull(message = "error.not.null")
    public final String reference;

    @NotNull(message = "error.not.null")
    public final Option<@StaticListValid(name = "status") String> status;

    public final Option<LocalDateTime> statusUpdatedAt;

    public final Option<LocalDateTime> referencedAt;

    public final Option<@StaticListValid(name = "revocation-cause") String> revocationCause;

    public final Option<LocalDateTime> revocationDate;

    public final Option<@StaticListValid(name = "legal-entities-damage-routing") String> damageRouting;

    public final Option<LocalDateTime> publicContractDeadline;

    // Missing timestamps default to now; null options become empty options
    @Builder(toBuilder = true)
    public TradeLink(LocalDateTime createdAt, LocalDateTime updatedAt, Option<String> resultingCompany, String activity,
            Option<String> qualification, String reference, Option<String> status,
            Option<LocalDateTime> statusUpdatedAt, Option<LocalDateTime> referencedAt, Option<String> revocationCause,
            Option<LocalDateTime> revocationDate, Option<String> damageRouting,
            Option<LocalDateTime> publicContractDeadline) {
        // Each default calls now() on its own, so when both are omitted createdAt and updatedAt
        // can differ by a tiny amount.
        this.createdAt = createdAt == null ? LocalDateTime.now() : createdAt;
        this.updatedAt = updatedAt == null ? LocalDateTime.now() : updatedAt;
        this.resultingCompany = Options.ensureOption(resultingCompany);
        this.activity = activity;
        this.qualification = Options.ensureOption(qualification);
        this.reference = reference;
        this.status = Options.ensureOption(status);
        this.statusUpdatedAt = Options.ensureOption(statusUpdatedAt);
        this.referencedAt = Options.ensureOption(referencedAt);
        this.revocationCause = Options.ensureOption(revocationCause);
        this.revocationDate = Options.ensureOption(revocationDate);
        this.publicContractDeadline = Options.ensureOption(publicContractDeadline);
        this.damageRouting = Options.ensureOption(damageRouting);
    }
}
