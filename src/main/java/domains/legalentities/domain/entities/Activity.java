/*
 * Immutable value object for a legal entity's activity. It holds optional codes that the
 * annotations check against named static lists, optional start and end dates, and a description.
 * Its single constructor normalizes every input, and ActivityLens builds every modified copy
 * through that constructor.
 */
package domains.legalentities.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.control.Option;

import java.time.LocalDate;

import libs.vavr.Options;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

import org.apache.commons.lang3.StringUtils;

@DependentStaticLists(clazz = Activity.class)
@Builder(toBuilder = true)
@Getter
@FieldDefaults(makeFinal = true, level = AccessLevel.PRIVATE)
@ToString
@EqualsAndHashCode
public class Activity {

    public final Option<@StaticListValid(name = "legal-entities-activity-area") String> activityArea;

    public final Option<@StaticListValid(name = "activity-type") String> activityType;

    public final Option<@StaticListValid(name = "legal-entities-institution-nature") String> institutionNature;

    public final Option<LocalDate> startDate;

    public final Option<LocalDate> endDate;

    public final Option<String> description;

    /**
     * Every argument passes through Options.ensureOption before it is stored. For activityArea and
     * activityType an empty string is then dropped: Some("") becomes None, while Some("AGRI") is
     * kept. institutionNature and description keep an empty string as Some("").
     */
    public Activity(Option<String> activityArea, Option<String> activityType, Option<String> institutionNature,
                    Option<LocalDate> startDate, Option<LocalDate> endDate, Option<String> description) {
        this.activityArea = Options.ensureOption(activityArea).filter(StringUtils::isNotEmpty);
        this.activityType = Options.ensureOption(activityType).filter(StringUtils::isNotEmpty);
        this.institutionNature = Options.ensureOption(institutionNature);
        this.startDate = Options.ensureOption(startDate);
        this.endDate = Options.ensureOption(endDate);
        this.description = Options.ensureOption(description);
    }
}
