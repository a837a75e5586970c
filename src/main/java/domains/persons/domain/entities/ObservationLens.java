/*
 * Static lenses each read one Observation field and, when set, build a new Observation through the
 * constructor. The three other fields are copied unchanged, and the original is never modified.
 */
package domains.persons.domain.entities;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class ObservationLens {
    /**
     * The cast to Function picks the Lens.of overload for a plain getter.
     */
    public static Lens<Observation, LocalDateTime> observationCreatedAt = Lens.of(
            (Function<Observation, LocalDateTime>) Observation::getCreatedAt,
            (observation, time) -> new Observation(time, observation.updatedAt, observation.type,
                    observation.description)
    );

    public static Lens<Observation, LocalDateTime> observationUpdatedAt = Lens.of(
            (Function<Observation, LocalDateTime>) Observation::getUpdatedAt,
            (observation, time) -> new Observation(observation.createdAt, time, observation.type,
                    observation.description)
    );

    public static Lens<Observation, String> observationType = Lens.of(
            (Function<Observation, String>) Observation::getType,
            (observation, type) -> new Observation(observation.createdAt, observation.updatedAt, type,
                    observation.description));

    /**
     * The GetterOption cast selects the overload that yields a LensOption over the Option-typed
     * description. Its setter receives a whole Option, so it can set or clear the description.
     */
    public static LensOption<Observation, String> observationDescription = Lens.of(
            (GetterOption<Observation, String>) Observation::getDescription,
            (observation, option) -> new Observation(observation.createdAt, observation.updatedAt, observation.type,
                    option));
}
