/*
 * Gives immutable optics over the HouseholdUpdated event. Three field lenses read one constructor
 * argument and write by constructing a new event that keeps the other two. The nested lenses
 * compose the household lens with HouseholdLens entries, so setting a household field rebuilds the
 * Household and then the event.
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

import optics.Lens;
import optics.Optional;

/**
 * Lens for [[HouseholdEvent.HouseholdUpdated]]
 */
public class HouseholdUpdatedLens {

    //Basic properties
    public static Lens<HouseholdEvent.HouseholdUpdated, String> householdUpdatedId = Lens.of(
            (Function<HouseholdEvent.HouseholdUpdated, String>) p -> p.id,
            (p, a) -> new HouseholdEvent.HouseholdUpdated(a, p.household, p.patch));

    /**
     * Declared before the nested lenses that compose with it, since static initialisers run top to
     * bottom. Replacing the Household here keeps id and patch unchanged.
     */
    public static Lens<HouseholdEvent.HouseholdUpdated, Household> householdUpdatedHousehold = Lens.of(
            (Function<HouseholdEvent.HouseholdUpdated, Household>) p -> p.household,
            (p, a) -> new HouseholdEvent.HouseholdUpdated(p.id, a, p.patch));

    /**
     * The setter swaps in a new JsonNode without checking it against the household value carried
     * by the same event.
     */
    public static Lens<HouseholdEvent.HouseholdUpdated, JsonNode> householdUpdatedPatch = Lens.of(
            (Function<HouseholdEvent.HouseholdUpdated, JsonNode>) p -> p.patch,
            (p, a) -> new HouseholdEvent.HouseholdUpdated(p.id, p.household, a));

    //Nested properties of household
        public static Lens<HouseholdEvent.HouseholdUpdated, String> householdUpdatedHouseholdHouseholdId =
                     householdUpdatedHousehold
                     .andThen(HouseholdLens.householdId);
        public static Lens<HouseholdEvent.HouseholdUpdated, Long> householdUpdatedHouseholdHouseholdSequenceNum =
                     householdUpdatedHousehold
                     .andThen(HouseholdLens.householdSequenceNum);
        public static Lens<HouseholdEvent.HouseholdUpdated, Set<String>> householdUpdatedHouseholdHouseholdMergedIds =
                     householdUpdatedHousehold
                     .andThen(HouseholdLens.householdMergedIds);
        public static Lens<HouseholdEvent.HouseholdUpdated, LocalDateTime> householdUpdatedHouseholdHouseholdCreatedAt =
                     householdUpdatedHousehold
                     .andThen(HouseholdLens.householdCreatedAt);
        public static Lens<HouseholdEvent.HouseholdUpdated, LocalDateTime> householdUpdatedHouseholdHouseholdUpdatedAt =
                     householdUpdatedHousehold
                     .andThen(HouseholdLens.householdUpdatedAt);
        /**
         * This is an Optional, because householdName.some() is narrower than a Lens and so is any
         * composition ending in it.
         */
        public static Optional<HouseholdEvent.HouseholdUpdated, String> householdUpdatedHouseholdHouseholdName =
                     householdUpdatedHousehold
                     .andThen(HouseholdLens.householdName.some());
        public static Lens<HouseholdEvent.HouseholdUpdated, List<Contact>> householdUpdatedHouseholdHouseholdContacts =
                     householdUpdatedHousehold
                     .andThen(HouseholdLens.householdContacts);
        public static Lens<HouseholdEvent.HouseholdUpdated, List<Member>> householdUpdatedHouseholdHouseholdMembers =
                     householdUpdatedHousehold
                     .andThen(HouseholdLens.householdMembers);

        /**
         * The update goes inside out: the HouseholdLens setter builds a new Household from the
         * current one, then the outer setter wraps it in a new event with the same id and patch.
         */
        public static Lens<HouseholdEvent.HouseholdUpdated, List<ExternalId>> householdUpdatedHouseholdHouseholdExternalIds =
                    householdUpdatedHousehold
                    .andThen(HouseholdLens.householdExternalIds);

}
