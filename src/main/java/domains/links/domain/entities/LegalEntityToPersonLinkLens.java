/*
 * Builds one static lens per field of Link.LegalEntityToPersonLink, so callers can read a field or
 * get a copy of the link with that field replaced. Each setter calls the ten-argument constructor
 * with the other nine fields taken from the input link, so the input is never modified. A plain
 * Lens serves the scalar fields, a LensOption serves deletedAt and a LensList serves the two list
 * fields, externalIds and qualifications, and the cast on each getter selects the Lens.of form.
 * Any change to the constructor's parameters means every setter below must be updated in the same
 * positions.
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

public class LegalEntityToPersonLinkLens {
    /**
     * Three String fields, legalEntityId, personId and linkNature, sit side by side in the
     * constructor. Because their types match, an argument placed one slot off would compile yet
     * store the value under the wrong field. For example, setting legalEntityId to "B" on a link
     * with personId "P" and linkNature "N" must pass "B", "P", "N" in that order.
     */
    public static Lens<Link.LegalEntityToPersonLink, String> legalEntityToPersonLinkLegalEntityId = Lens.of(
            (Function<Link.LegalEntityToPersonLink, String>) link -> link.legalEntityId,
            (link, legalEntityId) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    link.sequenceNum,
                    legalEntityId,
                    link.personId,
                    link.linkNature,
                    link.createdAt,
                    link.deletedAt,
                    link.main,
                    link.externalIds,
                    link.qualifications
            )
    );

    public static Lens<Link.LegalEntityToPersonLink, String> legalEntityToPersonLinkPersonId = Lens.of(
            (Function<Link.LegalEntityToPersonLink, String>) link -> link.personId,
            (link, personId) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    personId,
                    link.linkNature,
                    link.createdAt,
                    link.deletedAt,
                    link.main,
                    link.externalIds,
                    link.qualifications
            )
    );

    /**
     * linkNature is held as a plain String, so this lens accepts any text and does no checking of
     * its own.
     */
    public static Lens<Link.LegalEntityToPersonLink, String> legalEntityToPersonLinkLinkNature = Lens.of(
            (Function<Link.LegalEntityToPersonLink, String>) link -> link.linkNature,
            (link, linkNature) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.personId,
                    linkNature,
                    link.createdAt,
                    link.deletedAt,
                    link.main,
                    link.externalIds,
                    link.qualifications
            )
    );


    /**
     * deletedAt is read through a GetterOption, so this lens is typed as optional, whereas
     * createdAt below uses a plain Lens. The setter forwards the received value unchanged.
     */
    public static LensOption<Link.LegalEntityToPersonLink, LocalDateTime> legalEntityToPersonLinkDeletedAt = Lens.of(
            (GetterOption<Link.LegalEntityToPersonLink, LocalDateTime>) link -> link.deletedAt,
            (link, deletedAt) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.personId,
                    link.linkNature,
                    link.createdAt,
                    deletedAt,
                    link.main,
                    link.externalIds,
                    link.qualifications
            )
    );

    public static LensList<Link.LegalEntityToPersonLink, ExternalId> legalEntityToPersonLinkExternalIds = Lens.of(
            (GetterList<Link.LegalEntityToPersonLink, ExternalId>) link -> link.externalIds,
            (link, externalIds) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.personId,
                    link.linkNature,
                    link.createdAt,
                    link.deletedAt,
                    link.main,
                    externalIds,
                    link.qualifications
            )
    );


    /**
     * qualifications is a list of Strings that, like externalIds, is replaced as a whole list. The
     * setter keeps main and externalIds in the positions the constructor expects just before it.
     */
    public static LensList<Link.LegalEntityToPersonLink, String> legalEntityToPersonLinkQualifications = Lens.of(
            (GetterList<Link.LegalEntityToPersonLink, String>) link -> link.qualifications,
            (link, qualifications) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.personId,
                    link.linkNature,
                    link.createdAt,
                    link.deletedAt,
                    link.main,
                    link.externalIds,
                    qualifications
            )
    );

    /**
     * main is exposed as a Boolean. Toggling it, for example from true to false, returns a new
     * link with only that flag changed and leaves the input link still marked true.
     */
    public static Lens<Link.LegalEntityToPersonLink, Boolean> legalEntityToPersonLinkMain = Lens.of(
            (Function<Link.LegalEntityToPersonLink, Boolean>) link -> link.main,
            (link, main) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.personId,
                    link.linkNature,
                    link.createdAt,
                    link.deletedAt,
                    main,
                    link.externalIds,
                    link.qualifications
            )
    );

    /**
     * Replacing id keeps sequenceNum as it is, because this lens does not touch the sequence
     * number, so the two change independently.
     */
    public static Lens<Link.LegalEntityToPersonLink, String> legalEntityToPersonLinkId = Lens.of(
            (Function<Link.LegalEntityToPersonLink, String>) link -> link.id,
            (link, id) -> new Link.LegalEntityToPersonLink(
                    id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.personId,
                    link.linkNature,
                    link.createdAt,
                    link.deletedAt,
                    link.main,
                    link.externalIds,
                    link.qualifications
                    )
    );

    /**
     * sequenceNum is a Long, and every other setter in this class copies it through unchanged, so
     * only this lens alters it.
     */
    public static Lens<Link.LegalEntityToPersonLink, Long> legalEntityToPersonLinkSequenceNum = Lens.of(
            (Function<Link.LegalEntityToPersonLink, Long>) link -> link.sequenceNum,
            (link, sequenceNum) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    sequenceNum,
                    link.legalEntityId,
                    link.personId,
                    link.linkNature,
                    link.createdAt,
                    link.deletedAt,
                    link.main,
                    link.externalIds,
                    link.qualifications
                    )
    );

    public static Lens<Link.LegalEntityToPersonLink, LocalDateTime> legalEntityToPersonLinkCreatedAt = Lens.of(
            (Function<Link.LegalEntityToPersonLink, LocalDateTime>) link -> link.createdAt,
            (link, createdAt) -> new Link.LegalEntityToPersonLink(
                    link.id,
                    link.sequenceNum,
                    link.legalEntityId,
                    link.personId,
                    link.linkNature,
                    createdAt,
                    link.deletedAt,
                    link.main,
                    link.externalIds,
                    link.qualifications
            )
    );
}
