/*
 * Gives immutable optics over the HouseholdMerged event. Four field lenses each read one
 * constructor argument and write by building a new event that copies the other three. The rest
 * compose the household lens with the matching HouseholdLens entry, so an update rebuilds the
 * inner Household and then a fresh event around it, leaving the original untouched.
 */
package domains.households.domain.events;

import com.fasterxml.jackson.databind.JsonNode;

import domains.households.domain.entities.Household;
import domains.households.domain.entities.HouseholdLens;
import domains.households.domain.entities.Member;
import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;

import io.vavr.collection.List;
import io.vavr.collection.Set;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterSet;
import optics.Lens;
import optics.LensSet;
import optics.Optional;

/**
 * Lens for [[HouseholdEvent.HouseholdMerged]]
 */
public class HouseholdMergedLens {

    //Basic properties
    public static Lens<HouseholdEvent.HouseholdMerged, String> householdMergedPrimaryId = Lens.of(
            (Function<HouseholdEvent.HouseholdMerged, String>) p -> p.primaryId,
            (p, a) -> new HouseholdEvent.HouseholdMerged(a, p.mergedIds, p.mergedHousehold, p.patch));

    /**
     * Casting the getter to GetterSet makes Lens.of yield a LensSet over String elements. The
     * setter puts the value it receives in the mergedIds slot of a new event, keeping primaryId,
     * mergedHousehold and patch.
     */
    public static LensSet<HouseholdEvent.HouseholdMerged, String> householdMergedMergedIds = Lens.of(
            (GetterSet<HouseholdEvent.HouseholdMerged, String>) p -> p.mergedIds,
            (p, a) -> new HouseholdEvent.HouseholdMerged(p.primaryId, a, p.mergedHousehold, p.patch));

    /**
     * Every nested lens below composes with this one, so it must stay declared above them, because
     * static initialisers run in textual order.
     */
    public static Lens<HouseholdEvent.HouseholdMerged, Household> householdMergedMergedHousehold = Lens.of(
            (Function<HouseholdEvent.HouseholdMerged, Household>) p -> p.mergedHousehold,
            (p, a) -> new HouseholdEvent.HouseholdMerged(p.primaryId, p.mergedIds, a, p.patch));

    public static Lens<HouseholdEvent.HouseholdMerged, JsonNode> householdMergedPatch = Lens.of(
            (Function<HouseholdEvent.HouseholdMerged, JsonNode>) p -> p.patch,
            (p, a) -> new HouseholdEvent.HouseholdMerged(p.primaryId, p.mergedIds, p.mergedHousehold, a));

    //Nested properties of mergedHousehold

        public static Lens<HouseholdEvent.HouseholdMerged, String> householdMergedMergedHouseholdHouseholdId =
                     householdMergedMergedHousehold
                     .andThen(HouseholdLens.householdId);
        public static Lens<HouseholdEvent.HouseholdMerged, Long> householdMergedMergedHouseholdHouseholdSequenceNum =
                     householdMergedMergedHousehold
                     .andThen(HouseholdLens.householdSequenceNum);
        /**
         * Unlike the top-level LensSet for mergedIds, this is a plain Lens over the merged
         * household's whole Set of ids, so setting it replaces that Set inside the Household.
         */
        public static Lens<HouseholdEvent.HouseholdMerged, Set<String>> householdMergedMergedHouseholdHouseholdMergedIds =
                     householdMergedMergedHousehold
                     .andThen(HouseholdLens.householdMergedIds);
        public static Lens<HouseholdEvent.HouseholdMerged, LocalDateTime> householdMergedMergedHouseholdHouseholdCreatedAt =
                     householdMergedMergedHousehold
                     .andThen(HouseholdLens.householdCreatedAt);
        public static Lens<HouseholdEvent.HouseholdMerged, LocalDateTime> householdMergedMergedHouseholdHouseholdUpdatedAt =
                     householdMergedMergedHousehold
                     .andThen(HouseholdLens.householdUpdatedAt);
        /**
         * The type is Optional rather than Lens because householdName.some() is narrower than a
         * Lens, and composing a Lens with it yields that narrower optic.
         */
        public static Optional<HouseholdEvent.HouseholdMerged, String> householdMergedMergedHouseholdHouseholdName =
                     householdMergedMergedHousehold
                     .andThen(HouseholdLens.householdName.some());
        public static Lens<HouseholdEvent.HouseholdMerged, List<Contact>> householdMergedMergedHouseholdHouseholdContacts =
                     householdMergedMergedHousehold
                     .andThen(HouseholdLens.householdContacts);
        public static Lens<HouseholdEvent.HouseholdMerged, List<Member>> householdMergedMergedHouseholdHouseholdMembers =
                     householdMergedMergedHousehold
                     .andThen(HouseholdLens.householdMembers);

        /**
         * An update calls the HouseholdLens setter on the current mergedHousehold and then this
         * class's setter. For example, replacing the external ids leaves primaryId, mergedIds,
         * patch and every other household field as they were.
         */
        public static Lens<HouseholdEvent.HouseholdMerged, List<ExternalId>> householdMergedMergedHouseholdHouseholdExternalIds =
                    householdMergedMergedHousehold
                    .andThen(HouseholdLens.householdExternalIds);

        }
