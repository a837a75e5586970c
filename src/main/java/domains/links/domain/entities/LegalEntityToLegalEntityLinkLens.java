/*
 * Provides one lens per constructor field of LegalEntityToLegalEntityLink, for reading or
 * replacing one field. Each setter calls the eight-argument constructor with the other fields
 * copied from the given link, so each lambda's argument order follows that constructor. The getter
 * casts pick the lens kind: option for deletedAt, list for externalIds, plain otherwise.
 */
package domains.links.domain.entities;

import domains.links.domain.entities.Link.LegalEntityToLegalEntityLink;
import domains.shared.domain.entities.ExternalId;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class LegalEntityToLegalEntityLinkLens {
    /**
     * Setting the id yields a new link and keeps all other fields.
     */
    public static Lens<Link.LegalEntityToLegalEntityLink, String> legalEntityToLegalEntityLinkId = Lens.of(
        (Function<Link.LegalEntityToLegalEntityLink, String>) it -> it.id,
        (it, n) -> new LegalEntityToLegalEntityLink(n, it.sequenceNum, it.legalEntityId, it.childLegalEntityId, it.linkNature, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * The sequence number is a boxed Long, passed unchanged to the constructor.
     */
    public static Lens<Link.LegalEntityToLegalEntityLink, Long> legalEntityToLegalEntityLinkSequenceNum = Lens.of(
        (Function<Link.LegalEntityToLegalEntityLink, Long>) it -> it.sequenceNum,
        (it, n) -> new LegalEntityToLegalEntityLink(it.id, n, it.legalEntityId, it.childLegalEntityId, it.linkNature, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * legalEntityId and childLegalEntityId are both Strings. Only their constructor slots, third
     * and fourth, tell the two ends of the link apart.
     */
    public static Lens<Link.LegalEntityToLegalEntityLink, String> legalEntityToLegalEntityLinkLegalEntityId = Lens.of(
        (Function<Link.LegalEntityToLegalEntityLink, String>) it -> it.legalEntityId,
        (it, n) -> new LegalEntityToLegalEntityLink(it.id, it.sequenceNum, n, it.childLegalEntityId, it.linkNature, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * Setting the child id changes only the fourth argument, so the third-slot legalEntityId stays
     * as it was.
     */
    public static Lens<Link.LegalEntityToLegalEntityLink, String> legalEntityToLegalEntityLinkChildLegalEntityId = Lens.of(
        (Function<Link.LegalEntityToLegalEntityLink, String>) it -> it.childLegalEntityId,
        (it, n) -> new LegalEntityToLegalEntityLink(it.id, it.sequenceNum, it.legalEntityId, n, it.linkNature, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * linkNature is a plain String and goes into the fifth slot.
     */
    public static Lens<Link.LegalEntityToLegalEntityLink, String> legalEntityToLegalEntityLinkLinkNature = Lens.of(
        (Function<Link.LegalEntityToLegalEntityLink, String>) it -> it.linkNature,
        (it, n) -> new LegalEntityToLegalEntityLink(it.id, it.sequenceNum, it.legalEntityId, it.childLegalEntityId, n, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * A plain lens, so createdAt is read and set as a bare LocalDateTime.
     */
    public static Lens<Link.LegalEntityToLegalEntityLink, LocalDateTime> legalEntityToLegalEntityLinkCreatedAt = Lens.of(
        (Function<Link.LegalEntityToLegalEntityLink, LocalDateTime>) it -> it.createdAt,
        (it, n) -> new LegalEntityToLegalEntityLink(it.id, it.sequenceNum, it.legalEntityId, it.childLegalEntityId, it.linkNature, n, it.deletedAt, it.externalIds)
    );
    /**
     * The GetterOption cast yields a LensOption, because deletedAt is read as an optional value.
     */
    public static LensOption<Link.LegalEntityToLegalEntityLink, LocalDateTime> legalEntityToLegalEntityLinkDeletedAt = Lens.of(
        (GetterOption<Link.LegalEntityToLegalEntityLink, LocalDateTime>) it -> it.deletedAt,
        (it, n) -> new LegalEntityToLegalEntityLink(it.id, it.sequenceNum, it.legalEntityId, it.childLegalEntityId, it.linkNature, it.createdAt, n, it.externalIds)
    );
    /**
     * The GetterList cast yields a LensList, and its setter replaces the whole externalIds list.
     */
    public static LensList<Link.LegalEntityToLegalEntityLink, ExternalId> legalEntityToLegalEntityLinkExternalIds = Lens.of(
        (GetterList<Link.LegalEntityToLegalEntityLink, ExternalId>) it -> it.externalIds,
        (it, n) -> new LegalEntityToLegalEntityLink(it.id, it.sequenceNum, it.legalEntityId, it.childLegalEntityId, it.linkNature, it.createdAt, it.deletedAt, n)
    );
}
