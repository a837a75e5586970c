/*
 * Optics over the HouseholdCreated event. Two base lenses read and replace the event's id and its
 * household. The remaining lenses chain the household lens with a HouseholdLens field lens through
 * andThen. Setting through a chained lens rebuilds the household first, then wraps it in a new
 * event that keeps the same id.
 */
package domains.households.domain.events;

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

public class HouseholdCreatedLens {
    /**
     * Replacing the id keeps the same household instance in the rebuilt event.
     */
    public static Lens<HouseholdEvent.HouseholdCreated, String> householdCreatedId = Lens.of((Function<HouseholdEvent.HouseholdCreated, String>) whole -> whole.id,
            (whole, value) -> new HouseholdEvent.HouseholdCreated(value, whole.household));
    public static Lens<HouseholdEvent.HouseholdCreated, Household> householdCreatedHousehold = Lens.of((Function<HouseholdEvent.HouseholdCreated, Household>) whole -> whole.household,
            (whole, value) -> new HouseholdEvent.HouseholdCreated(whole.id, value));
    /**
     * Static fields are initialised in textual order. The qualified name avoids a compile-time
     * forward-reference error, so if these fields were moved above householdCreatedHousehold, they
     * would compile but read null during class initialisation. For example, setting the id "h2"
     * here goes through two steps: HouseholdLens builds a household with that id, then
     * householdCreatedHousehold puts it into a new event with the original event id.
     */
    public static Lens<HouseholdEvent.HouseholdCreated, String> householdCreatedHouseholdHouseholdId = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdId);
    public static Lens<HouseholdEvent.HouseholdCreated, Long> householdCreatedHouseholdHouseholdSequenceNum = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdSequenceNum);
    public static Lens<HouseholdEvent.HouseholdCreated, Set<String>> householdCreatedHouseholdHouseholdMergedIds = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdMergedIds);
    public static Lens<HouseholdEvent.HouseholdCreated, LocalDateTime> householdCreatedHouseholdHouseholdCreatedAt = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdCreatedAt);
    public static Lens<HouseholdEvent.HouseholdCreated, LocalDateTime> householdCreatedHouseholdHouseholdUpdatedAt = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdUpdatedAt);
    /**
     * The name lens is narrowed with some() before chaining, so the result is an Optional rather
     * than a Lens. A set through it may find no name to replace.
     */
    public static Optional<HouseholdEvent.HouseholdCreated, String> householdCreatedHouseholdHouseholdName = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdName.some());
    public static Lens<HouseholdEvent.HouseholdCreated, List<Contact>> householdCreatedHouseholdHouseholdContacts = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdContacts);
    public static Lens<HouseholdEvent.HouseholdCreated, List<Member>> householdCreatedHouseholdHouseholdMembers = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdMembers);
    public static Lens<HouseholdEvent.HouseholdCreated, List<ExternalId>> householdCreatedHouseholdHouseholdExternalIds = HouseholdCreatedLens.householdCreatedHousehold.andThen(HouseholdLens.householdExternalIds);
}
