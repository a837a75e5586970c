/*
 * Holds one person's professional details as eleven immutable optional values, most of them with
 * constraint annotations on the wrapped type, and one holding a nested ProfessionalBusiness. The
 * fields are final and set only in the constructor, which runs every argument through
 * Options.ensureOption. The nested builder's build() and the lens setters in
 * ProfessionalInfosOldLens both go through that constructor, so every instance passes that step.
 * Because nothing can be reassigned, a change means making a new object, either through toBuilder,
 * a setter and build, or through a lens. equals, hashCode and toString all read the fields through
 * the getters, in declaration order.
 */
package domains.persons.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.control.Option;

import javax.validation.Valid;

import libs.vavr.Options;

@DependentStaticLists(clazz = ProfessionalInfosOld.class)
public class ProfessionalInfosOld implements IProfessionalInfos {

    /**
     * StaticListValid sits on the type argument, so the constraint is declared for the String
     * inside the Option, not for the Option; each tagged field names its own list, here
     * "profession".
     */
    public final Option<@StaticListValid(name = "profession") String> profession;
    /**
     * professionNew and activityAreaNew carry no StaticListValid tag, unlike profession and
     * activityArea.
     */
    public final Option<String> professionNew;
    public final Option<String> currentJob;
    public final Option<String> employer;
    public final Option<@StaticListValid(name = "activity-area") String> activityArea;
    public final Option<String> activityAreaNew;
    public final Option<@StaticListValid(name = "line-of-business") String> lineOfBusiness;
    public final Option<@StaticListValid(name = "situation") String> situation;
    public final Option<@StaticListValid(name = "employment-range") String> employeesRange;
    public final Option<@Valid ProfessionalBusiness> business;
    public final Option<@StaticListValid(name = "persons-maif-relationship") String> maifRelationship;

    /**
     * Parameters follow field declaration order, and the lens setters call this constructor by
     * position. Ten of the eleven are Option<String>, so reordering them here would compile and
     * silently swap values there.
     */
    public ProfessionalInfosOld(
            Option<String> profession,
            Option<String> professionNew,
            Option<String> currentJob,
            Option<String> employer,
            Option<String> activityArea,
            Option<String> activityAreaNew,
            Option<String> lineOfBusiness,
            Option<String> situation,
            Option<String> employeesRange,
            Option<ProfessionalBusiness> business,
            Option<String> maifRelationship
    ) {
        // Every argument goes through Options.ensureOption before it is stored, including the
        // nulls that build() passes for fields never set, so direct calls, build() and the lenses
        // get the same treatment.
        this.profession = Options.ensureOption(profession);
        this.professionNew = Options.ensureOption(professionNew);
        this.currentJob = Options.ensureOption(currentJob);
        this.employer = Options.ensureOption(employer);
        this.activityArea = Options.ensureOption(activityArea);
        this.activityAreaNew = Options.ensureOption(activityAreaNew);
        this.lineOfBusiness = Options.ensureOption(lineOfBusiness);
        this.situation = Options.ensureOption(situation);
        this.employeesRange = Options.ensureOption(employeesRange);
        this.business = Options.ensureOption(business);
        this.maifRelationship = Options.ensureOption(maifRelationship);
    }

    /**
     * Starts an empty builder; any field left unset reaches the constructor as null.
     */
    public static ProfessionalInfosOld.ProfessionalInfosOldBuilder builder() {
        return new ProfessionalInfosOld.ProfessionalInfosOldBuilder();
    }

    /**
     * Copies all eleven current values into a new builder, so a caller can override one or a few
     * and build a changed copy while this instance stays as it is. Example:
     * info.toBuilder().employer(Option.of("X")).build() keeps the other ten fields of info.
     */
    public ProfessionalInfosOld.ProfessionalInfosOldBuilder toBuilder() {
        return new ProfessionalInfosOld.ProfessionalInfosOldBuilder()
                .profession(this.profession)
                .professionNew(this.professionNew)
                .currentJob(this.currentJob)
                .employer(this.employer)
                .activityArea(this.activityArea)
                .activityAreaNew(this.activityAreaNew)
                .lineOfBusiness(this.lineOfBusiness)
                .situation(this.situation)
                .employeesRange(this.employeesRange)
                .business(this.business)
                .maifRelationship(this.maifRelationship);
    }

    /**
     * The getters return the stored Option itself; equals, hashCode and toString go through them,
     * so a subclass override of a getter changes those results too.
     */
    @Override
    public Option<@StaticListValid(name = "profession") String> getProfession() {
        return this.profession;
    }

    public Option<String> getProfessionNew() {
        return this.professionNew;
    }

    @Override
    public Option<String> getCurrentJob() {
        return this.currentJob;
    }

    @Override
    public Option<String> getEmployer() {
        return this.employer;
    }

    @Override
    public Option<@StaticListValid(name = "activity-area") String> getActivityArea() {
        return this.activityArea;
    }

    public Option<String> getActivityAreaNew() {
        return this.activityAreaNew;
    }

    @Override
    public Option<@StaticListValid(name = "line-of-business") String> getLineOfBusiness() {
        return this.lineOfBusiness;
    }

    @Override
    public Option<@StaticListValid(name = "situation") String> getSituation() {
        return this.situation;
    }

    @Override
    public Option<@StaticListValid(name = "employment-range") String> getEmployeesRange() {
        return this.employeesRange;
    }

    @Override
    public Option<@Valid ProfessionalBusiness> getBusiness() {
        return this.business;
    }

    @Override
    public Option<@StaticListValid(name = "persons-maif-relationship") String> getMaifRelationship() {
        return this.maifRelationship;
    }

    /**
     * Compares all eleven fields in declaration order and returns false at the first mismatch.
     * vavr Option equality compares the wrapped values, so two Some holding equal strings match
     * and two None match.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProfessionalInfosOld)) return false;
        final ProfessionalInfosOld other = (ProfessionalInfosOld) o;
        // Asking other.canEqual(this), and not only instanceof, keeps equality symmetric. If a
        // subclass overrides canEqual to refuse plain instances, a.equals(b) and b.equals(a) both
        // give false.
        if (!other.canEqual(this)) return false;
        final Object this$profession = this.getProfession();
        final Object other$profession = other.getProfession();
        // Null-safe comparison, repeated for each field below: two null values count as equal,
        // null against non-null is unequal, and otherwise Option.equals decides.
        if (this$profession == null ? other$profession != null : !this$profession.equals(other$profession))
            return false;
        final Object this$professionNew = this.getProfessionNew();
        final Object other$professionNew = other.getProfessionNew();
        if (this$professionNew == null ? other$professionNew != null : !this$professionNew.equals(other$professionNew))
            return false;
        final Object this$currentJob = this.getCurrentJob();
        final Object other$currentJob = other.getCurrentJob();
        if (this$currentJob == null ? other$currentJob != null : !this$currentJob.equals(other$currentJob))
            return false;
        final Object this$employer = this.getEmployer();
        final Object other$employer = other.getEmployer();
        if (this$employer == null ? other$employer != null : !this$employer.equals(other$employer)) return false;
        final Object this$activityArea = this.getActivityArea();
        final Object other$activityArea = other.getActivityArea();
        if (this$activityArea == null ? other$activityArea != null : !this$activityArea.equals(other$activityArea))
            return false;
        final Object this$activityAreaNew = this.getActivityAreaNew();
        final Object other$activityAreaNew = other.getActivityAreaNew();
        if (this$activityAreaNew == null ? other$activityAreaNew != null : !this$activityAreaNew.equals(other$activityAreaNew))
            return false;
        final Object this$lineOfBusiness = this.getLineOfBusiness();
        final Object other$lineOfBusiness = other.getLineOfBusiness();
        if (this$lineOfBusiness == null ? other$lineOfBusiness != null : !this$lineOfBusiness.equals(other$lineOfBusiness))
            return false;
        final Object this$situation = this.getSituation();
        final Object other$situation = other.getSituation();
        if (this$situation == null ? other$situation != null : !this$situation.equals(other$situation)) return false;
        final Object this$employeesRange = this.getEmployeesRange();
        final Object other$employeesRange = other.getEmployeesRange();
        if (this$employeesRange == null ? other$employeesRange != null : !this$employeesRange.equals(other$employeesRange))
            return false;
        final Object this$business = this.getBusiness();
        final Object other$business = other.getBusiness();
        // For business, a match depends on ProfessionalBusiness.equals for the wrapped values.
        if (this$business == null ? other$business != null : !this$business.equals(other$business)) return false;
        final Object this$maifRelationship = this.getMaifRelationship();
        final Object other$maifRelationship = other.getMaifRelationship();
        if (this$maifRelationship == null ? other$maifRelationship != null : !this$maifRelationship.equals(other$maifRelationship))
            return false;
        // Reached only when every field matched.
        return true;
    }

    /**
     * A subclass that adds state can override this to refuse plain ProfessionalInfosOld instances;
     * equals calls it on the other object.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ProfessionalInfosOld;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = result * 59 + fieldHash, with 43 standing for a null
        // value. int arithmetic wraps on overflow without error. Example: with profession hash h1
        // and professionNew hash h2, after two steps result = (1*59 + h1)*59 + h2.
        final int PRIME = 59;
        int result = 1;
        final Object $profession = this.getProfession();
        result = result * PRIME + ($profession == null ? 43 : $profession.hashCode());
        final Object $professionNew = this.getProfessionNew();
        result = result * PRIME + ($professionNew == null ? 43 : $professionNew.hashCode());
        final Object $currentJob = this.getCurrentJob();
        result = result * PRIME + ($currentJob == null ? 43 : $currentJob.hashCode());
        final Object $employer = this.getEmployer();
        result = result * PRIME + ($employer == null ? 43 : $employer.hashCode());
        final Object $activityArea = this.getActivityArea();
        result = result * PRIME + ($activityArea == null ? 43 : $activityArea.hashCode());
        final Object $activityAreaNew = this.getActivityAreaNew();
        result = result * PRIME + ($activityAreaNew == null ? 43 : $activityAreaNew.hashCode());
        final Object $lineOfBusiness = this.getLineOfBusiness();
        result = result * PRIME + ($lineOfBusiness == null ? 43 : $lineOfBusiness.hashCode());
        final Object $situation = this.getSituation();
        result = result * PRIME + ($situation == null ? 43 : $situation.hashCode());
        final Object $employeesRange = this.getEmployeesRange();
        result = result * PRIME + ($employeesRange == null ? 43 : $employeesRange.hashCode());
        final Object $business = this.getBusiness();
        result = result * PRIME + ($business == null ? 43 : $business.hashCode());
        final Object $maifRelationship = this.getMaifRelationship();
        result = result * PRIME + ($maifRelationship == null ? 43 : $maifRelationship.hashCode());
        // The fields hashed are exactly those compared in equals, which keeps equal instances at
        // equal hash codes. A new field has to be added to both.
        return result;
    }

    @Override
    public String toString() {
        // Lists every field through its getter in declaration order, using Option's own toString
        // for each value.
        return "ProfessionalInfosOld(profession=" + this.getProfession() + ", professionNew=" + this.getProfessionNew() + ", currentJob=" + this.getCurrentJob() + ", employer=" + this.getEmployer() + ", activityArea=" + this.getActivityArea() + ", activityAreaNew=" + this.getActivityAreaNew() + ", lineOfBusiness=" + this.getLineOfBusiness() + ", situation=" + this.getSituation() + ", employeesRange=" + this.getEmployeesRange() + ", business=" + this.getBusiness() + ", maifRelationship=" + this.getMaifRelationship() + ")";
    }

    /**
     * Mutable, chainable holder. Each setter stores its argument as given, without checks, and
     * returns this. build() reads the current values on every call, so one builder can produce
     * several independent instances.
     */
    public static class ProfessionalInfosOldBuilder {
        private Option<@StaticListValid(name = "profession") String> profession;
        private Option<String> professionNew;
        private Option<String> currentJob;
        private Option<String> employer;
        private Option<@StaticListValid(name = "activity-area") String> activityArea;
        private Option<String> activityAreaNew;
        private Option<@StaticListValid(name = "line-of-business") String> lineOfBusiness;
        private Option<@StaticListValid(name = "situation") String> situation;
        private Option<@StaticListValid(name = "employment-range") String> employeesRange;
        private Option<@Valid ProfessionalBusiness> business;
        private Option<@StaticListValid(name = "persons-maif-relationship") String> maifRelationship;

        /**
         * Package-private constructor; code outside the package gets a builder only through
         * builder() or toBuilder().
         */
        ProfessionalInfosOldBuilder() {
        }

        /**
         * Stores the Option as passed, even null; the ensureOption step happens only when build()
         * calls the constructor.
         */
        public ProfessionalInfosOld.ProfessionalInfosOldBuilder profession(final Option<@StaticListValid(name = "profession") String> profession) {
            this.profession = profession;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder professionNew(final Option<String> professionNew) {
            this.professionNew = professionNew;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder currentJob(final Option<String> currentJob) {
            this.currentJob = currentJob;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder employer(final Option<String> employer) {
            this.employer = employer;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder activityArea(final Option<@StaticListValid(name = "activity-area") String> activityArea) {
            this.activityArea = activityArea;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder activityAreaNew(final Option<String> activityAreaNew) {
            this.activityAreaNew = activityAreaNew;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder lineOfBusiness(final Option<@StaticListValid(name = "line-of-business") String> lineOfBusiness) {
            this.lineOfBusiness = lineOfBusiness;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder situation(final Option<@StaticListValid(name = "situation") String> situation) {
            this.situation = situation;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder employeesRange(final Option<@StaticListValid(name = "employment-range") String> employeesRange) {
            this.employeesRange = employeesRange;
            return this;
        }

        /**
         * The only setter taking a non-String payload, an Option of ProfessionalBusiness.
         */
        public ProfessionalInfosOld.ProfessionalInfosOldBuilder business(final Option<@Valid ProfessionalBusiness> business) {
            this.business = business;
            return this;
        }

        public ProfessionalInfosOld.ProfessionalInfosOldBuilder maifRelationship(final Option<@StaticListValid(name = "persons-maif-relationship") String> maifRelationship) {
            this.maifRelationship = maifRelationship;
            return this;
        }

        /**
         * Passes the eleven values by position in the constructor's order; a field never set goes
         * in as null.
         */
        public ProfessionalInfosOld build() {
            return new ProfessionalInfosOld(profession, professionNew, currentJob, employer, activityArea, activityAreaNew, lineOfBusiness, situation, employeesRange, business, maifRelationship);
        }

        @Override
        public String toString() {
            // Prints the raw builder fields, so unset ones show as null, since ensureOption has
            // not run yet.
            return "ProfessionalInfosOld.ProfessionalInfosOldBuilder(profession=" + this.profession + ", professionNew=" + this.professionNew + ", currentJob=" + this.currentJob + ", employer=" + this.employer + ", activityArea=" + this.activityArea + ", activityAreaNew=" + this.activityAreaNew + ", lineOfBusiness=" + this.lineOfBusiness + ", situation=" + this.situation + ", employeesRange=" + this.employeesRange + ", business=" + this.business + ", maifRelationship=" + this.maifRelationship + ")";
        }
    }
}
