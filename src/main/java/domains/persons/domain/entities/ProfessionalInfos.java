/*
 * Immutable set of professional details in which all nine fields are Options, so any of them may
 * be absent. Several String fields carry @StaticListValid with a list name, which constrains the
 * value inside the Option. The nested business is marked @Valid so that its own constraints are
 * checked. The constructor passes each argument through Options.ensureOption before storing it.
 * ProfessionalInfosLens builds modified copies through the generated builder.
 */
package domains.persons.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.control.Option;

import javax.validation.Valid;

import libs.vavr.Options;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@DependentStaticLists(clazz = ProfessionalInfos.class)
@Value
@NonFinal
@Builder(toBuilder = true)
public class ProfessionalInfos implements IProfessionalInfos {

    /**
     * The list constraint is a type-use annotation on the element inside the Option, so it applies
     * to the contained String. currentJob and employer have no list check.
     */
    public final Option<@StaticListValid(name = "profession-new") String> profession;

    public final Option<String> currentJob;

    public final Option<String> employer;

    public final Option<@StaticListValid(name = "activity-area-new") String> activityArea;

    public final Option<@StaticListValid(name = "line-of-business") String> lineOfBusiness;

    public final Option<@StaticListValid(name = "situation") String> situation;

    public final Option<@StaticListValid(name = "employment-range") String> employeesRange;

    public final Option<@Valid ProfessionalBusiness> business;

    public final Option<@StaticListValid(name = "persons-maif-relationship") String> maifRelationship;


    public ProfessionalInfos(
            Option<String> profession,
            Option<String> currentJob,
            Option<String> employer,
            Option<String> activityArea,
            Option<String> lineOfBusiness,
            Option<String> situation,
            Option<String> employeesRange,
            Option<ProfessionalBusiness> business,
            Option<String> maifRelationship
    ) {
        this.profession = Options.ensureOption(profession);
        this.currentJob = Options.ensureOption(currentJob);
        this.employer = Options.ensureOption(employer);
        this.activityArea = Options.ensureOption(activityArea);
        this.lineOfBusiness = Options.ensureOption(lineOfBusiness);
        this.situation = Options.ensureOption(situation);
        this.employeesRange = Options.ensureOption(employeesRange);
        this.business = Options.ensureOption(business);
        this.maifRelationship = Options.ensureOption(maifRelationship);
    }

}
