/*
 * Defines static lenses over Link.LegalEntityToPersonLegalRepresentativeLink, one per field, each
 * pairing a getter with a setter that returns a fresh link instead of changing the one passed in.
 * Every setter calls the same seven-argument constructor, copying six fields from the input and
 * putting the new value in its own position. Scalar fields get a plain Lens, deletedAt gets a
 * LensOption and externalIds a LensList, and the cast on each getter decides which of these
 * Lens.of builds. The lenses share no state, so they can be used or combined in any order.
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

public class LegalEntityToPersonLegalRepresentativeLinkLens {
    /**
     * Setting legalEntityId from "A" to "B" on a link whose legalRepresentativePersonId is "P"
     * gives a new link holding "B" and "P" with the same id, sequenceNum, timestamps and
     * externalIds, while the original still holds "A". The two String ids sit next to each other
     * in the constructor, so swapping their argument order would still compile but would store
     * each value in the wrong field.
     */
    public static Lens<Link.LegalEntityToPersonLegalRepresentativeLink, String> legalEntityToPersonLegalRepresentativeLinkLegalEntityId = Lens.of(
            (Function<Link.LegalEntityToPersonLegalRepresentativeLink, String>) link -> link.legalEntityId,
            (link, legalEntityId) -> new Link.LegalEntityToPersonLegalRepresentativeLink(
                    link.id,
                    link.sequenceNum,
                    legalEntityId,
                    link.legalRepresentativePersonId,
                    link.createdAt,
                    link.deletedAt,
                    link.externalIds
            )
    );

    public static Lens<Link.LegalEntityToPersonLegalRepresentativeLink, String> legalEntityToPersonLegalRepresentativeLinkLegalRepresentativePersonId = Lens.of(
            (Function<Link.LegalEntityToPersonLegalRepresentativeLink, String>) link -> link.legalRepresentativePersonId,
            (link, legalRepresentativePersonId) -> new Link.LegalEntityToPersonLegalRepresentativeLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    legalRepresentativePersonId,
                    link.createdAt,
                    link.deletedAt,
                    link.externalIds
            )
    );

    /**
     * deletedAt is read through a GetterOption, unlike createdAt, so this lens is typed as
     * optional, and the setter passes whatever value it receives straight to the constructor.
     */
    public static LensOption<Link.LegalEntityToPersonLegalRepresentativeLink, LocalDateTime> legalEntityToPersonLegalRepresentativeLinkDeletedAt = Lens.of(
            (GetterOption<Link.LegalEntityToPersonLegalRepresentativeLink, LocalDateTime>) link -> link.deletedAt,
            (link, deletedAt) -> new Link.LegalEntityToPersonLegalRepresentativeLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.legalRepresentativePersonId,
                    link.createdAt,
                    deletedAt,
                    link.externalIds
            )
    );

    /**
     * The list lens replaces the whole externalIds value at once, and the other six fields are
     * carried over unchanged.
     */
    public static LensList<Link.LegalEntityToPersonLegalRepresentativeLink, ExternalId> legalEntityToPersonLegalRepresentativeLinkExternalIds = Lens.of(
            (GetterList<Link.LegalEntityToPersonLegalRepresentativeLink, ExternalId>) link -> link.externalIds,
            (link, externalIds) -> new Link.LegalEntityToPersonLegalRepresentativeLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.legalRepresentativePersonId,
                    link.createdAt,
                    link.deletedAt,
                    externalIds
            )
    );

    public static Lens<Link.LegalEntityToPersonLegalRepresentativeLink, Long> legalEntityToPersonLegalRepresentativeLinkSequenceNum = Lens.of(
            (Function<Link.LegalEntityToPersonLegalRepresentativeLink, Long>) link -> link.sequenceNum,
            (link, sequenceNum) -> new Link.LegalEntityToPersonLegalRepresentativeLink(
                    link.id,
                    sequenceNum,
                    link.legalEntityId,
                    link.legalRepresentativePersonId,
                    link.createdAt,
                    link.deletedAt,
                    link.externalIds
            )
    );

    public static Lens<Link.LegalEntityToPersonLegalRepresentativeLink, LocalDateTime> legalEntityToPersonLegalRepresentativeLinkCreatedAt = Lens.of(
            (Function<Link.LegalEntityToPersonLegalRepresentativeLink, LocalDateTime>) link -> link.createdAt,
            (link, createdAt) -> new Link.LegalEntityToPersonLegalRepresentativeLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.legalRepresentativePersonId,
                    createdAt,
                    link.deletedAt,
                    link.externalIds
            )
    );


    /**
     * Changing id leaves sequenceNum and every other field as they were, because this lens never
     * changes the sequence number along with the id.
     */
    public static Lens<Link.LegalEntityToPersonLegalRepresentativeLink, String> legalEntityToPersonLegalRepresentativeLinkId = Lens.of(
            (Function<Link.LegalEntityToPersonLegalRepresentativeLink, String>) link -> link.id,
            (link, id) -> new Link.LegalEntityToPersonLegalRepresentativeLink(
                    id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.legalRepresentativePersonId,
                    link.createdAt,
                    link.deletedAt,
                    link.externalIds
            )
    );

}
