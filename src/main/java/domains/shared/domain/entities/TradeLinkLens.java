/*
 * Provides one lens per TradeLink field, each pairing a getter with a setter that returns a new
 * TradeLink instead of changing the old one. Every setter copies the other twelve fields from the
 * source and passes the new value at its slot in the thirteen-argument constructor, so the
 * constructor's defaults run again on each copy. Fields held as Option use LensOption with a
 * GetterOption getter; the plain fields use Lens with a Function getter.
 */
package domains.shared.domain.entities;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class TradeLinkLens {


    /**
     * The cast supplies the getter lambda's target type for Lens.of; the Option fields below cast
     * to GetterOption instead.
     */
    public static Lens<TradeLink, LocalDateTime> tradeLinkCreatedAt = Lens.of(
            (Function<TradeLink, LocalDateTime>) t -> t.createdAt,
            (t,  createdAt) -> new TradeLink(createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    /**
     * Passing null here makes the constructor put in the current time. No other setter in this
     * class touches updatedAt, so a change through another lens keeps the old value.
     */
    public static Lens<TradeLink, LocalDateTime> tradeLinkUpdatedAt = Lens.of(
            (Function<TradeLink, LocalDateTime>) t -> t.updatedAt,
            (t,  lastUpdatedAt) -> new TradeLink(t.createdAt, lastUpdatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    public static LensOption<TradeLink, String> tradeLinkResultingCompany = Lens.of(
            (GetterOption<TradeLink, String>) t -> t.resultingCompany,
            (t, resultingCompany) -> new TradeLink(t.createdAt, t.updatedAt, resultingCompany, t.activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    /**
     * Setters fill the constructor by position, and several adjacent parameters share a type, so
     * moving a constructor parameter can swap values in these copies while still compiling.
     */
    public static Lens<TradeLink,String> tradeLinkActivity = Lens.of(
            (Function<TradeLink, String>) t -> t.activity,
            (t,  activity) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );


    public static LensOption<TradeLink, String> tradeLinkQualification = Lens.of(
            (GetterOption<TradeLink, String>) t -> t.qualification,
            (t, qualification) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    /**
     * reference is a plain String lens, so its setter passes any string, including null, straight
     * to the constructor, which stores it unchanged.
     */
    public static Lens<TradeLink, String> tradeLinkReference = Lens.of(
            (Function<TradeLink, String>) t -> t.reference,
            (t, reference) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );


    /**
     * Setting a status leaves statusUpdatedAt as it was; a caller who wants both changed has to
     * apply tradeLinkStatusUpdatedAt as well.
     */
    public static LensOption<TradeLink, String> tradeLinkStatus = Lens.of(
            (GetterOption<TradeLink, String>) t -> t.status,
            (t, status) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    public static LensOption<TradeLink, LocalDateTime> tradeLinkStatusUpdatedAt = Lens.of(
            (GetterOption<TradeLink, LocalDateTime>) t -> t.statusUpdatedAt,
            (t, statusUpdatedAt) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, t.status, statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    public static LensOption<TradeLink, LocalDateTime> tradeLinkReferencedAt = Lens.of(
            (GetterOption<TradeLink, LocalDateTime>) t -> t.referencedAt,
            (t, referencedAt) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    public static LensOption<TradeLink, String> tradeLinkRevocationCause = Lens.of(
            (GetterOption<TradeLink, String>) t -> t.revocationCause,
            (t, revocationCause) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, revocationCause, t.revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    /**
     * revocationDate is the tenth argument, after revocationCause and before damageRouting,
     * matching the constructor's parameter order.
     */
    public static LensOption<TradeLink, LocalDateTime> tradeLinkRevocationDate = Lens.of(
            (GetterOption<TradeLink, LocalDateTime>) t -> t.revocationDate,
            (t, revocationDate) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause,revocationDate, t.damageRouting, t.publicContractDeadline)
    );

    public static LensOption<TradeLink, String> tradeLinkDamageRouting = Lens.of(
            (GetterOption<TradeLink, String>) t -> t.damageRouting,
            (t, damageRouting) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, damageRouting, t.publicContractDeadline)
    );

    /**
     * damageRouting comes before publicContractDeadline in the argument list even though the
     * constructor assigns them in the opposite order, which does not matter because assignment
     * goes by parameter name.
     */
    public static LensOption<TradeLink, LocalDateTime> tradeLinkPublicContractDeadline = Lens.of(
            (GetterOption<TradeLink, LocalDateTime>) t -> t.publicContractDeadline,
            (t, publicContractDeadline) -> new TradeLink(t.createdAt, t.updatedAt, t.resultingCompany, t.activity, t.qualification, t.reference, t.status, t.statusUpdatedAt, t.referencedAt, t.revocationCause, t.revocationDate, t.damageRouting, publicContractDeadline)
    );
}
