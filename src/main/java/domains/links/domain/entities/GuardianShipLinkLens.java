/*
 * Provides one lens per constructor field of GuardianShipLink, so callers can read or replace a
 * single field of the link. Each setter builds a new link through the seven-argument constructor.
 * It copies every other field from the given link and puts the new value in its own slot, so the
 * argument order in these lambdas must match the constructor. The cast on each getter picks the
 * Lens.of overload: a plain Lens for ordinary fields, a LensOption for deletedAt and a LensList
 * for externalIds.
 */
package domains.links.domain.entities;

import domains.links.domain.entities.Link.GuardianShipLink;
import domains.shared.domain.entities.ExternalId;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class GuardianShipLinkLens {
    /**
     * Setting the id returns a new link with the same sequenceNum, guardian, ward id, timestamps
     * and external ids. The link passed in is left unchanged.
     */
    public static Lens<Link.GuardianShipLink, String> guardianShipLinkId = Lens.of(
        (Function<Link.GuardianShipLink, String>) it -> it.id,
        (it, n) -> new GuardianShipLink(n, it.sequenceNum, it.guardian, it.personUnderGuardianShipId, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * The boxed Long type matches the getter, so setting a null sequence number is passed straight
     * to the constructor.
     */
    public static Lens<Link.GuardianShipLink, Long> guardianShipLinkSequenceNum = Lens.of(
        (Function<Link.GuardianShipLink, Long>) it -> it.sequenceNum,
        (it, n) -> new GuardianShipLink(it.id, n, it.guardian, it.personUnderGuardianShipId, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * The setter accepts any Guardian, so a PersonGuardian can be swapped for a
     * LegalEntityGuardian without other changes.
     */
    public static Lens<Link.GuardianShipLink, Guardian> guardianShipLinkGuardian = Lens.of(
        (Function<Link.GuardianShipLink, Guardian>) it -> it.guardian,
        (it, n) -> new GuardianShipLink(it.id, it.sequenceNum, n, it.personUnderGuardianShipId, it.createdAt, it.deletedAt, it.externalIds)
    );
    public static Lens<Link.GuardianShipLink, String> guardianShipLinkPersonUnderGuardianShipId = Lens.of(
        (Function<Link.GuardianShipLink, String>) it -> it.personUnderGuardianShipId,
        (it, n) -> new GuardianShipLink(it.id, it.sequenceNum, it.guardian, n, it.createdAt, it.deletedAt, it.externalIds)
    );
    public static Lens<Link.GuardianShipLink, LocalDateTime> guardianShipLinkCreatedAt = Lens.of(
        (Function<Link.GuardianShipLink, LocalDateTime>) it -> it.createdAt,
        (it, n) -> new GuardianShipLink(it.id, it.sequenceNum, it.guardian, it.personUnderGuardianShipId, n, it.deletedAt, it.externalIds)
    );
    /**
     * The GetterOption cast makes Lens.of return a LensOption, because deletedAt is read as an
     * optional value rather than a bare date-time.
     */
    public static LensOption<Link.GuardianShipLink, LocalDateTime> guardianShipLinkDeletedAt = Lens.of(
        (GetterOption<Link.GuardianShipLink, LocalDateTime>) it -> it.deletedAt,
        (it, n) -> new GuardianShipLink(it.id, it.sequenceNum, it.guardian, it.personUnderGuardianShipId, it.createdAt, n, it.externalIds)
    );
    /**
     * The GetterList cast yields a LensList, and the setter replaces the whole externalIds
     * collection rather than a single element.
     */
    public static LensList<Link.GuardianShipLink, ExternalId> guardianShipLinkExternalIds = Lens.of(
        (GetterList<Link.GuardianShipLink, ExternalId>) it -> it.externalIds,
        (it, n) -> new GuardianShipLink(it.id, it.sequenceNum, it.guardian, it.personUnderGuardianShipId, it.createdAt, it.deletedAt, n)
    );
}
