/*
 * Provides one lens per constructor field of LegalEntityToJudicialRepresentativeLink, so a single
 * field can be read or replaced. Each setter rebuilds the link through the eight-argument
 * constructor. It copies the other seven fields and puts the new value in its own slot, so a
 * change to the constructor's parameter order must be repeated in every lambda here. The getter
 * casts decide the lens kind: deletedAt gets an option lens, externalIds a list lens, and the rest
 * plain lenses.
 */
package domains.links.domain.entities;

import domains.links.domain.entities.Link.LegalEntityToJudicialRepresentativeLink;
import domains.shared.domain.entities.ExternalId;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class LegalEntityToJudicialRepresentativeLinkLens {
    /**
     * Replacing the id gives a new link and leaves the one passed in unchanged.
     */
    public static Lens<Link.LegalEntityToJudicialRepresentativeLink, String> legalEntityToJudicialRepresentativeLinkId = Lens.of(
        (Function<Link.LegalEntityToJudicialRepresentativeLink, String>) it -> it.id,
        (it, n) -> new LegalEntityToJudicialRepresentativeLink(n, it.sequenceNum, it.legalEntityId, it.judicialRepresentativeEntityId, it.representationNature, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * The boxed Long from the getter is passed to the constructor as is.
     */
    public static Lens<Link.LegalEntityToJudicialRepresentativeLink, Long> legalEntityToJudicialRepresentativeLinkSequenceNum = Lens.of(
        (Function<Link.LegalEntityToJudicialRepresentativeLink, Long>) it -> it.sequenceNum,
        (it, n) -> new LegalEntityToJudicialRepresentativeLink(it.id, n, it.legalEntityId, it.judicialRepresentativeEntityId, it.representationNature, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * legalEntityId, judicialRepresentativeEntityId and representationNature are all Strings, so
     * the compiler cannot catch a value put in the wrong one of these slots.
     */
    public static Lens<Link.LegalEntityToJudicialRepresentativeLink, String> legalEntityToJudicialRepresentativeLinkLegalEntityId = Lens.of(
        (Function<Link.LegalEntityToJudicialRepresentativeLink, String>) it -> it.legalEntityId,
        (it, n) -> new LegalEntityToJudicialRepresentativeLink(it.id, it.sequenceNum, n, it.judicialRepresentativeEntityId, it.representationNature, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * The new value goes into the fourth slot, between legalEntityId and representationNature.
     */
    public static Lens<Link.LegalEntityToJudicialRepresentativeLink, String> legalEntityToJudicialRepresentativeLinkJudicialRepresentativeEntityId = Lens.of(
        (Function<Link.LegalEntityToJudicialRepresentativeLink, String>) it -> it.judicialRepresentativeEntityId,
        (it, n) -> new LegalEntityToJudicialRepresentativeLink(it.id, it.sequenceNum, it.legalEntityId, n, it.representationNature, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * representationNature is a plain String, a code of the legal-proceeding static list.
     */
    public static Lens<Link.LegalEntityToJudicialRepresentativeLink, String> legalEntityToJudicialRepresentativeLinkRepresentationNature = Lens.of(
        (Function<Link.LegalEntityToJudicialRepresentativeLink, String>) it -> it.representationNature,
        (it, n) -> new LegalEntityToJudicialRepresentativeLink(it.id, it.sequenceNum, it.legalEntityId, it.judicialRepresentativeEntityId, n, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * createdAt is a plain lens over a LocalDateTime, unlike deletedAt below, which is optional.
     */
    public static Lens<Link.LegalEntityToJudicialRepresentativeLink, LocalDateTime> legalEntityToJudicialRepresentativeLinkCreatedAt = Lens.of(
        (Function<Link.LegalEntityToJudicialRepresentativeLink, LocalDateTime>) it -> it.createdAt,
        (it, n) -> new LegalEntityToJudicialRepresentativeLink(it.id, it.sequenceNum, it.legalEntityId, it.judicialRepresentativeEntityId, it.representationNature, n, it.deletedAt, it.externalIds)
    );
    /**
     * The GetterOption cast makes Lens.of return a LensOption over deletedAt.
     */
    public static LensOption<Link.LegalEntityToJudicialRepresentativeLink, LocalDateTime> legalEntityToJudicialRepresentativeLinkDeletedAt = Lens.of(
        (GetterOption<Link.LegalEntityToJudicialRepresentativeLink, LocalDateTime>) it -> it.deletedAt,
        (it, n) -> new LegalEntityToJudicialRepresentativeLink(it.id, it.sequenceNum, it.legalEntityId, it.judicialRepresentativeEntityId, it.representationNature, it.createdAt, n, it.externalIds)
    );
    /**
     * The setter swaps in a whole new externalIds list.
     */
    public static LensList<Link.LegalEntityToJudicialRepresentativeLink, ExternalId> legalEntityToJudicialRepresentativeLinkExternalIds = Lens.of(
        (GetterList<Link.LegalEntityToJudicialRepresentativeLink, ExternalId>) it -> it.externalIds,
        (it, n) -> new LegalEntityToJudicialRepresentativeLink(it.id, it.sequenceNum, it.legalEntityId, it.judicialRepresentativeEntityId, it.representationNature, it.createdAt, it.deletedAt, n)
    );
}
