/*
 * Lenses that read and replace single fields of an immutable Member. Each lens pairs a getter that
 * reads one field with a setter that builds a new Member, copying the other nine fields and
 * putting the given value in its own position. The cast on each getter picks which overload of
 * Lens.of runs, and so whether the field is declared as a Lens, LensOption or LensList.
 */
package domains.households.domain.entities;

import domains.shared.domain.entities.ExternalIdResume;
import domains.shared.domain.entities.TradeLink;

import java.time.LocalDate;
import java.util.function.Function;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class MemberLens {
    /**
     * Each setter passes all ten values to Member's constructor by position. personId, firstName,
     * lastName, status and leavingReason are all Strings, so swapping two of them here still
     * compiles but silently writes values into the wrong fields.
     */
    public static Lens<Member, String> memberPersonId = Lens.of((Function<Member, String>) whole -> whole.personId,
            (whole, value) -> new Member(value, whole.firstName, whole.lastName, whole.externalIds, whole.tradeLinks, whole.status, whole.effectiveDate, whole.leavingDate, whole.leavingReason, whole.main));
    /**
     * The GetterOption cast makes Lens.of return a LensOption. The same pattern is used for
     * lastName, leavingDate and leavingReason.
     */
    public static LensOption<Member, String> memberFirstName = Lens.of((GetterOption<Member, String>) whole -> whole.firstName,
            (whole, value) -> new Member(whole.personId, value, whole.lastName, whole.externalIds, whole.tradeLinks, whole.status, whole.effectiveDate, whole.leavingDate, whole.leavingReason, whole.main));
    public static LensOption<Member, String> memberLastName = Lens.of((GetterOption<Member, String>) whole -> whole.lastName,
            (whole, value) -> new Member(whole.personId, whole.firstName, value, whole.externalIds, whole.tradeLinks, whole.status, whole.effectiveDate, whole.leavingDate, whole.leavingReason, whole.main));
    /**
     * The GetterList cast makes Lens.of return a LensList. The setter hands the given list
     * straight to the new Member's constructor.
     */
    public static LensList<Member, ExternalIdResume> memberExternalIds = Lens.of((GetterList<Member, ExternalIdResume>) whole -> whole.externalIds,
            (whole, value) -> new Member(whole.personId, whole.firstName, whole.lastName, value, whole.tradeLinks, whole.status, whole.effectiveDate, whole.leavingDate, whole.leavingReason, whole.main));
    public static LensList<Member, TradeLink> memberTradeLinks = Lens.of((GetterList<Member, TradeLink>) whole -> whole.tradeLinks,
            (whole, value) -> new Member(whole.personId, whole.firstName, whole.lastName, whole.externalIds, value, whole.status, whole.effectiveDate, whole.leavingDate, whole.leavingReason, whole.main));
    public static Lens<Member, String> memberStatus = Lens.of((Function<Member, String>) whole -> whole.status,
            (whole, value) -> new Member(whole.personId, whole.firstName, whole.lastName, whole.externalIds, whole.tradeLinks, value, whole.effectiveDate, whole.leavingDate, whole.leavingReason, whole.main));
    /**
     * A plain Function getter, as used for personId, status and main, gives an ordinary Lens.
     */
    public static Lens<Member, LocalDate> memberEffectiveDate = Lens.of((Function<Member, LocalDate>) whole -> whole.effectiveDate,
            (whole, value) -> new Member(whole.personId, whole.firstName, whole.lastName, whole.externalIds, whole.tradeLinks, whole.status, value, whole.leavingDate, whole.leavingReason, whole.main));
    public static LensOption<Member, LocalDate> memberLeavingDate = Lens.of((GetterOption<Member, LocalDate>) whole -> whole.leavingDate,
            (whole, value) -> new Member(whole.personId, whole.firstName, whole.lastName, whole.externalIds, whole.tradeLinks, whole.status, whole.effectiveDate, value, whole.leavingReason, whole.main));
    public static LensOption<Member, String> memberLeavingReason = Lens.of((GetterOption<Member, String>) whole -> whole.leavingReason,
            (whole, value) -> new Member(whole.personId, whole.firstName, whole.lastName, whole.externalIds, whole.tradeLinks, whole.status, whole.effectiveDate, whole.leavingDate, value, whole.main));
    /**
     * Setting main calls the constructor to build a new Member with the other nine values
     * unchanged. The Member passed in is never changed, so it keeps its old flag.
     */
    public static Lens<Member, Boolean> memberMain = Lens.of((Function<Member, Boolean>) whole -> whole.main,
            (whole, value) -> new Member(whole.personId, whole.firstName, whole.lastName, whole.externalIds, whole.tradeLinks, whole.status, whole.effectiveDate, whole.leavingDate, whole.leavingReason, value));
}
