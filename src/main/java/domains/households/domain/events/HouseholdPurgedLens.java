package domains.households.domain.events;

import java.util.function.Function;

import optics.Lens;

/**
 * Lens for [[HouseholdEvent.HouseholdPurged]]
 */
public class HouseholdPurgedLens {

    //Basic properties
    public static Lens<HouseholdEvent.HouseholdPurged, String> householdPurgedId = Lens.of(
            (Function<HouseholdEvent.HouseholdPurged, String>) p -> p.id,
            (p, a) -> new HouseholdEvent.HouseholdPurged(a));

    }
