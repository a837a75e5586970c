/*
 * Lenses over each Household field, each pairing a getter with a setter that rebuilds the
 * household through its full constructor while copying the other eight fields. Because the
 * constructor always runs, a set can change more than the target field: the id is always merged
 * into mergedIds and members are re-sorted by person id. The cast on each getter lambda picks the
 * Lens.of overload, which is what makes the result a LensSet, LensOption or LensList rather than a
 * plain Lens.
 */
package domains.households.domain.entities;

import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterList;
import optics.GetterOption;
import optics.GetterSet;
import optics.Lens;
import optics.LensList;
import optics.LensOption;
import optics.LensSet;

public class HouseholdLens {
    /**
     * Arguments must follow the constructor's parameter order, and swapping two of the same type,
     * such as createdAt and updatedAt, still compiles. Changing the id keeps the old one in
     * mergedIds: "h1" with {"h1"} set to "h2" gives {"h1", "h2"}.
     */
    public static Lens<Household, String> householdId = Lens.of(
            (Function<Household, String>) h -> h.id,
            (h, id) -> new Household(
                    id,
                    h.sequenceNum,
                    h.mergedIds,
                    h.createdAt,
                    h.updatedAt,
                    h.name,
                    h.contacts,
                    h.members,
                    h.externalIds
            )
    );

    /**
     * Same effect as Household.withSequenceNum, but without going through the builder.
     */
    public static Lens<Household, Long> householdSequenceNum = Lens.of(
            (Function<Household, Long>) h -> h.sequenceNum,
            (h, num) -> new Household(
                    h.id,
                    num,
                    h.mergedIds,
                    h.createdAt,
                    h.updatedAt,
                    h.name,
                    h.contacts,
                    h.members,
                    h.externalIds
            )
    );

    /**
     * Setting an empty set still yields a set holding the household's own id, so a get right after
     * a set can return more than was set.
     */
    public static LensSet<Household, String> householdMergedIds = Lens.of(
            (GetterSet<Household, String>) h -> h.mergedIds,
            (h, ids) -> new Household(
                    h.id,
                    h.sequenceNum,
                    ids,
                    h.createdAt,
                    h.updatedAt,
                    h.name,
                    h.contacts,
                    h.members,
                    h.externalIds
            )
    );

    public static Lens<Household, LocalDateTime> householdCreatedAt = Lens.of(
            (Function<Household, LocalDateTime>) h -> h.createdAt,
            (h, date) -> new Household(
                    h.id,
                    h.sequenceNum,
                    h.mergedIds,
                    date,
                    h.updatedAt,
                    h.name,
                    h.contacts,
                    h.members,
                    h.externalIds
            )
    );

    public static Lens<Household, LocalDateTime> householdUpdatedAt = Lens.of(
            (Function<Household, LocalDateTime>) h -> h.updatedAt,
            (h, date) -> new Household(
                    h.id,
                    h.sequenceNum,
                    h.mergedIds,
                    h.createdAt,
                    date,
                    h.name,
                    h.contacts,
                    h.members,
                    h.externalIds
            )
    );

    public static LensOption<Household, String> householdName = Lens.of(
            (GetterOption<Household, String>) h -> h.name,
            (h, nom) -> new Household(
                    h.id,
                    h.sequenceNum,
                    h.mergedIds,
                    h.createdAt,
                    h.updatedAt,
                    nom,
                    h.contacts,
                    h.members,
                    h.externalIds
            )
    );

    public static LensList<Household, Contact> householdContacts = Lens.of(
            (GetterList<Household, Contact>) h -> h.contacts,
            (h, contacts) -> new Household(
                    h.id,
                    h.sequenceNum,
                    h.mergedIds,
                    h.createdAt,
                    h.updatedAt,
                    h.name,
                    contacts,
                    h.members,
                    h.externalIds
            )
    );

    /**
     * The setter's list comes back sorted by person id, so a get after a set may return the
     * members in a different order than given.
     */
    public static LensList<Household, Member> householdMembers = Lens.of(
            (GetterList<Household, Member>) h -> h.members,
            (h, members) -> new Household(
                    h.id,
                    h.sequenceNum,
                    h.mergedIds,
                    h.createdAt,
                    h.updatedAt,
                    h.name,
                    h.contacts,
                    members,
                    h.externalIds
            )
    );

    /**
     * No reordering is applied to external ids, unlike members. Household.getExternalId returns
     * the first entry matching a system, so list order decides which id is found.
     */
    public static LensList<Household, ExternalId> householdExternalIds = Lens.of(
            (GetterList<Household, ExternalId>) h -> h.externalIds,
            (h, externalIds) -> new Household(
                    h.id,
                    h.sequenceNum,
                    h.mergedIds,
                    h.createdAt,
                    h.updatedAt,
                    h.name,
                    h.contacts,
                    h.members,
                    externalIds
            )
    );
}
