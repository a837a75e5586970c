/*
 * A single lens that reads a HouseholdDeleted event's id, and replaces it by building a new event.
 */
package domains.households.domain.events;

import java.util.function.Function;

import optics.Lens;

public class HouseholdDeletedLens {
    public static Lens<HouseholdEvent.HouseholdDeleted, String> householdDeletedId = Lens.of((Function<HouseholdEvent.HouseholdDeleted, String>) whole -> whole.id,
            (whole, value) -> new HouseholdEvent.HouseholdDeleted(value));
}
