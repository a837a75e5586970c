/*
 * Static lenses over the four Observation fields, each setter rebuilding the object through its
 * constructor with one field replaced. Because the constructor is reused, its defaults also apply
 * to values set here.
 */
package domains.legalentities.domain.entities;

import java.time.LocalDateTime;
import java.util.function.Function;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class ObservationLens {
    /**
     * The Function cast makes Lens.of produce a plain Lens rather than an Option or list lens.
     */
    public static Lens<Observation, LocalDateTime> observationCreatedAt = Lens.of(
            (Function<Observation, LocalDateTime>) observation -> observation.createdAt,
            (observation, time) -> new Observation(time, observation.updatedAt, observation.type, observation.description));
    /**
     * Setting updatedAt leaves createdAt untouched; setting null yields the current time, since
     * the constructor replaces null timestamps.
     */
    public static Lens<Observation, LocalDateTime> observationUpdatedAt = Lens.of(
            (Function<Observation, LocalDateTime>) observation -> observation.updatedAt,
            (observation, time) -> new Observation(observation.createdAt, time, observation.type, observation.description));
    public static Lens<Observation, String> observationType = Lens.of(
            (Function<Observation, String>) observation -> observation.type,
            (observation, type) -> new Observation(observation.createdAt, observation.updatedAt, type, observation.description));
    /**
     * The setter takes a whole Option, so passing an empty one clears the description.
     */
    public static LensOption<Observation, String> observationDescription =
            Lens.of(
                    (GetterOption<Observation, String>) observation -> observation.description,
                    (observation, option) -> new Observation(observation.createdAt, observation.updatedAt, observation.type, option));
}
