/*
 * Provides one Option-valued lens per Activity field. Each lens pairs a getter that returns the
 * field's Option with a setter that copies the other five fields into a new Activity. Because the
 * setters call the Activity constructor, its normalization applies: setting activityArea or
 * activityType to Some("") yields None. The Activity passed in is never modified.
 */
package domains.legalentities.domain.entities;

import io.vavr.control.Option;

import java.time.LocalDate;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class ActivityLens {

    /**
     * The setter's value a goes where the constructor expects an Option, so callers set the field
     * with Some and clear it with None.
     */
    public static LensOption<Activity, String> activityActivityArea = Lens.of(
            (GetterOption<Activity, String>) value -> value.activityArea,
            (activity, a) -> new Activity(a, activity.activityType, activity.institutionNature, activity.startDate, activity.endDate, activity.description)
    );

    public static LensOption<Activity, String> activityActivityType = Lens.of(
            (GetterOption<Activity, String>) value -> value.activityType,
            (activity, a) -> new Activity(activity.activityArea, a, activity.institutionNature, activity.startDate, activity.endDate, activity.description)
    );

    public static LensOption<Activity, String> activityInstitutionNature = Lens.of(
            (GetterOption<Activity, String>) value -> value.institutionNature,
            (activity, a) -> new Activity(activity.activityArea, activity.activityType, a, activity.startDate, activity.endDate, activity.description)
    );

    public static LensOption<Activity, LocalDate> activityStartDate = Lens.of(
            (GetterOption<Activity, LocalDate>) value -> value.startDate,
            (activity, a) -> new Activity(activity.activityArea, activity.activityType, activity.institutionNature, a, activity.endDate, activity.description)
    );

    public static LensOption<Activity, LocalDate> activityEndDate = Lens.of(
            (GetterOption<Activity, LocalDate>) value -> value.endDate,
            (activity, a) -> new Activity(activity.activityArea, activity.activityType, activity.institutionNature, activity.startDate, a, activity.description)
    );

    /**
     * In every setter the arguments must follow the constructor's order, with activityArea first
     * and description last. Swapping two Option<String> arguments would still compile but store
     * values in the wrong fields.
     */
    public static LensOption<Activity, String> activityDescription = Lens.of(
            (GetterOption<Activity, String>) value -> value.description,
            (activity, a) -> new Activity(activity.activityArea, activity.activityType, activity.institutionNature, activity.startDate, activity.endDate, a)
    );
}
