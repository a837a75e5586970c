/*
 * Immutable household member record, validated with javax.validation, where status and
 * leavingReason must belong to named static lists. The constructor, which Lombok's builder and
 * toBuilder also use, defaults a null effectiveDate to today and a null main to false. personId
 * and status are stored as given, so their @NotNull checks can still fail.
 */
package domains.households.domain.entities;

import domains.shared.domain.entities.ExternalIdResume;
import domains.shared.domain.entities.TradeLink;
import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.collection.List;
import io.vavr.control.Option;

import java.time.LocalDate;

import javax.validation.constraints.NotNull;

import libs.vavr.Lists;
import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@DependentStaticLists(clazz = Member.class)
@Getter
@ToString
@Builder(toBuilder = true)
@EqualsAndHashCode
public class Member {
    public static final class Fields {
        public static final String personId = "personId";
        public static final String firstName = "firstName";
        public static final String lastName = "lastName";
        public static final String externalIds = "externalIds";
        public static final String tradeLinks = "tradeLinks";
        public static final String status = "status";
        public static final String effectiveDate = "effectiveDate";
        public static final String leavingDate = "leavingDate";
        public static final String leavingReason = "leavingReason";
        public static final String main = "main";
    }

    /**
     * personId is the key Household sorts members by.
     */
    @NotNull(message = "error.not.null")
    public final String personId;
    public final Option<String> firstName;
    public final Option<String> lastName;
    public final List<ExternalIdResume> externalIds;
    public final List<TradeLink> tradeLinks;
    @NotNull(message = "error.not.null")
    @StaticListValid(name = "member-status")
    public final String status;
    @NotNull(message = "error.not.null")
    public final LocalDate effectiveDate;
    public final Option<LocalDate> leavingDate;
    /**
     * The annotation sits on the type argument, so it targets the string inside the Option rather
     * than the Option itself.
     */
    public final Option<@StaticListValid(name = "leaving-reason") String> leavingReason;
    @NotNull(message = "error.not.null")
    public final Boolean main;

    public Member(String personId, Option<String> firstName, Option<String> lastName, List<ExternalIdResume> externalIds, List<TradeLink> tradeLinks, String status, LocalDate effectiveDate, Option<LocalDate> leavingDate, Option<String> leavingReason, Boolean main) {
        this.personId = personId;
        this.firstName = Options.ensureOption(firstName);
        this.lastName = Options.ensureOption(lastName);
        this.externalIds = Lists.ensureNotNull(externalIds);
        this.tradeLinks = Lists.ensureNotNull(tradeLinks);
        this.status = status;
        // Uses the system clock at construction, so two members built from null on different days
        // differ. toBuilder passes the stored date back in, so a copy keeps it.
        this.effectiveDate = effectiveDate == null ? LocalDate.now() : effectiveDate;
        this.leavingDate = Options.ensureOption(leavingDate);
        this.leavingReason = Options.ensureOption(leavingReason);
        // Defaulting here means the @NotNull on main cannot fail for a constructed member.
        this.main = main == null ? Boolean.FALSE : main;
    }
}
