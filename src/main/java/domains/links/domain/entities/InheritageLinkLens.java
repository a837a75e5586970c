/*
 * Provides one lens per constructor field of InheritageLink, for reading or replacing one field at
 * a time. Every setter calls the seven-argument constructor with all other fields copied from the
 * given link. The constructor's argument order therefore fixes where each lambda puts the new
 * value. The getter casts select a plain Lens, an option lens for deletedAt, or a list lens for
 * externalIds.
 */
package domains.links.domain.entities;

import domains.links.domain.entities.Link.InheritageLink;
import domains.shared.domain.entities.ExternalId;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class InheritageLinkLens {
    /**
     * Setting the id returns a new link and keeps every other field unchanged.
     */
    public static Lens<Link.InheritageLink, String> inheritageLinkId = Lens.of(
        (Function<Link.InheritageLink, String>) it -> it.id,
        (it, n) -> new InheritageLink(n, it.sequenceNum, it.from, it.to, it.createdAt, it.deletedAt, it.externalIds)
    );
    public static Lens<Link.InheritageLink, Long> inheritageLinkSequenceNum = Lens.of(
        (Function<Link.InheritageLink, Long>) it -> it.sequenceNum,
        (it, n) -> new InheritageLink(it.id, n, it.from, it.to, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * from and to are both Strings, so only the argument slot tells them apart. Swapping the two
     * setters would compile but exchange the ends of the link.
     */
    public static Lens<Link.InheritageLink, String> inheritageLinkFrom = Lens.of(
        (Function<Link.InheritageLink, String>) it -> it.from,
        (it, n) -> new InheritageLink(it.id, it.sequenceNum, n, it.to, it.createdAt, it.deletedAt, it.externalIds)
    );
    /**
     * The new value goes into the fourth constructor slot, right after from.
     */
    public static Lens<Link.InheritageLink, String> inheritageLinkTo = Lens.of(
        (Function<Link.InheritageLink, String>) it -> it.to,
        (it, n) -> new InheritageLink(it.id, it.sequenceNum, it.from, n, it.createdAt, it.deletedAt, it.externalIds)
    );
    public static Lens<Link.InheritageLink, LocalDateTime> inheritageLinkCreatedAt = Lens.of(
        (Function<Link.InheritageLink, LocalDateTime>) it -> it.createdAt,
        (it, n) -> new InheritageLink(it.id, it.sequenceNum, it.from, it.to, n, it.deletedAt, it.externalIds)
    );
    /**
     * A LensOption, because the getter is cast to GetterOption; deletedAt is read as an optional
     * value.
     */
    public static LensOption<Link.InheritageLink, LocalDateTime> inheritageLinkDeletedAt = Lens.of(
        (GetterOption<Link.InheritageLink, LocalDateTime>) it -> it.deletedAt,
        (it, n) -> new InheritageLink(it.id, it.sequenceNum, it.from, it.to, it.createdAt, n, it.externalIds)
    );
    /**
     * The setter replaces the entire externalIds list in one step.
     */
    public static LensList<Link.InheritageLink, ExternalId> inheritageLinkExternalIds = Lens.of(
        (GetterList<Link.InheritageLink, ExternalId>) it -> it.externalIds,
        (it, n) -> new InheritageLink(it.id, it.sequenceNum, it.from, it.to, it.createdAt, it.deletedAt, n)
    );
}
