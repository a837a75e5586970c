/*
 * Provides static lenses for Link.TrusteeShipLink, each reading one field and setting it by
 * building a new link through the seven-argument constructor, with the remaining fields copied
 * from the input. The guardian field holds a whole Guardian value, while deletedAt and externalIds
 * use the optional and list forms of lens chosen by each getter's cast. The lenses share no state
 * and may be applied in any order.
 */
package domains.links.domain.entities;

import domains.shared.domain.entities.ExternalId;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class TrusteeShipLinkLens {
    /**
     * This lens yields the whole Guardian. PersonGuardianLens is typed on Guardian.PersonGuardian,
     * so reaching guardianId through it requires the guardian to be that subtype first.
     */
    public static Lens<Link.TrusteeShipLink, Guardian> trusteeShipLinkGuardian = Lens.of(
            (Function<Link.TrusteeShipLink, Guardian>) link -> link.guardian,
            (link, guardian) -> new Link.TrusteeShipLink(
                    link.id,
                    link.sequenceNum,
                    guardian,
                    link.personUnderTrusteeShipId,
                    link.createdAt,
                    link.deletedAt,
                    link.externalIds
            )
    );

    /**
     * Setting personUnderTrusteeShipId from "P1" to "P2" returns a new link with the guardian, id
     * and timestamps as before, while the original link still refers to "P1".
     */
    public static Lens<Link.TrusteeShipLink, String> trusteeShipLinkPersonUnderTrusteeShipId = Lens.of(
            (Function<Link.TrusteeShipLink, String>) link -> link.personUnderTrusteeShipId,
            (link, personUnderTrusteeShipId) -> new Link.TrusteeShipLink(
                    link.id,
                    link.sequenceNum,
                    link.guardian,
                    personUnderTrusteeShipId,
                    link.createdAt,
                    link.deletedAt,
                    link.externalIds
            )
    );

    /**
     * This is an optional lens for deletedAt, and the received value is passed as is to the
     * constructor's sixth position.
     */
    public static LensOption<Link.TrusteeShipLink, LocalDateTime> trusteeShipLinkDeletedAt = Lens.of(
            (GetterOption<Link.TrusteeShipLink, LocalDateTime>) link -> link.deletedAt,
            (link, deletedAt) -> new Link.TrusteeShipLink(
                    link.id,
                    link.sequenceNum,
                    link.guardian,
                    link.personUnderTrusteeShipId,
                    link.createdAt,
                    deletedAt,
                    link.externalIds
            )
    );

    /**
     * externalIds is replaced as a whole list, and the guardian and both timestamps are carried
     * over from the input link.
     */
    public static LensList<Link.TrusteeShipLink, ExternalId> trusteeShipLinkExternalIds = Lens.of(
            (GetterList<Link.TrusteeShipLink, ExternalId>) link -> link.externalIds,
            (link, externalIds) -> new Link.TrusteeShipLink(
                    link.id,
                    link.sequenceNum,
                    link.guardian,
                    link.personUnderTrusteeShipId,
                    link.createdAt,
                    link.deletedAt,
                    externalIds
            )
    );

    /**
     * This lens changes id alone, and sequenceNum and the guardian are carried over unchanged.
     */
    public static Lens<Link.TrusteeShipLink, String> trusteeShipLinkId = Lens.of(
            (Function<Link.TrusteeShipLink, String>) link -> link.id,
            (link, id) -> new Link.TrusteeShipLink(
                    id,
                    link.sequenceNum,
                    link.guardian,
                    link.personUnderTrusteeShipId,
                    link.createdAt,
                    link.deletedAt,
                    link.externalIds
                    )
    );

    public static Lens<Link.TrusteeShipLink, Long> trusteeShipLinkSequenceNum = Lens.of(
            (Function<Link.TrusteeShipLink, Long>) link -> link.sequenceNum,
            (link, sequenceNum) -> new Link.TrusteeShipLink(
                    link.id,
                    sequenceNum,
                    link.guardian,
                    link.personUnderTrusteeShipId,
                    link.createdAt,
                    link.deletedAt,
                    link.externalIds
                    )
    );

    /**
     * createdAt is read through a plain Function rather than a GetterOption, so its lens is not
     * optional, unlike the one for deletedAt.
     */
    public static Lens<Link.TrusteeShipLink, LocalDateTime> trusteeShipLinkCreatedAt = Lens.of(
            (Function<Link.TrusteeShipLink, LocalDateTime>) link -> link.createdAt,
            (link, createdAt) -> new Link.TrusteeShipLink(
                    link.id,
                    link.sequenceNum,
                    link.guardian,
                    link.personUnderTrusteeShipId,
                    createdAt,
                    link.deletedAt,
                    link.externalIds
            )
    );
}
