/*
 * Defines one LensOption per field of ProfessionalInfos; each getter returns the field's Option
 * unchanged. Each setter builds a new instance with ProfessionalInfos.builder(), passing the new
 * Option for its own field and copying the other eight by name, so argument order cannot swap
 * values. If a field is added to ProfessionalInfos, every setter here must copy it, or that setter
 * will leave it unset in the rebuilt object. Two composed Optionals at the end reach the code and
 * label of the nested business, and they target something only when the Options along the path are
 * present.
 */
package domains.persons.domain.entities;

import io.vavr.control.Option;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;
import optics.Optional;

public class ProfessionalInfosLens {
    
    /**
     * Replaces profession only. For example, setting Option.of(v) on an instance with a present
     * business returns a copy holding the same business reference, with all other fields copied as
     * well.
     */
    public static LensOption<ProfessionalInfos, String> professionalInfosProfession = 
        Lens.of(
            (GetterOption<ProfessionalInfos, String>) professionalInfos -> professionalInfos.profession,
            (ProfessionalInfos professionalInfos, Option<String> profession) -> ProfessionalInfos.builder()
                .profession(profession)
                .currentJob(professionalInfos.currentJob)
                .employer(professionalInfos.employer)
                .activityArea(professionalInfos.activityArea)
                .lineOfBusiness(professionalInfos.lineOfBusiness)
                .situation(professionalInfos.situation)
                .employeesRange(professionalInfos.employeesRange)
                .business(professionalInfos.business)
                .maifRelationship(professionalInfos.maifRelationship)
                .build()
            );
    
    /**
     * currentJob is free text with no list constraint; setting it copies the other eight fields
     * through the builder.
     */
    public static LensOption<ProfessionalInfos, String> professionalInfosCurrentJob = 
        Lens.of(
            (GetterOption<ProfessionalInfos, String>) professionalInfos -> professionalInfos.currentJob,
            (ProfessionalInfos professionalInfos, Option<String> currentJob) -> ProfessionalInfos.builder()
                .profession(professionalInfos.profession)
                .currentJob(currentJob)
                .employer(professionalInfos.employer)
                .activityArea(professionalInfos.activityArea)
                .lineOfBusiness(professionalInfos.lineOfBusiness)
                .situation(professionalInfos.situation)
                .employeesRange(professionalInfos.employeesRange)
                .business(professionalInfos.business)
                .maifRelationship(professionalInfos.maifRelationship)
                .build()
            );
    
    /**
     * Same pattern for employer, which is also unconstrained free text; Option.none() clears it.
     */
    public static LensOption<ProfessionalInfos, String> professionalInfosEmployer = 
        Lens.of(
            (GetterOption<ProfessionalInfos, String>) professionalInfos -> professionalInfos.employer,
            (ProfessionalInfos professionalInfos, Option<String> employer) -> ProfessionalInfos.builder()
                .profession(professionalInfos.profession)
                .currentJob(professionalInfos.currentJob)
                .employer(employer)
                .activityArea(professionalInfos.activityArea)
                .lineOfBusiness(professionalInfos.lineOfBusiness)
                .situation(professionalInfos.situation)
                .employeesRange(professionalInfos.employeesRange)
                .business(professionalInfos.business)
                .maifRelationship(professionalInfos.maifRelationship)
                .build()
            );
    
    /**
     * Replaces activityArea; the new value is checked against its named list only when the rebuilt
     * object is validated, not by this setter.
     */
    public static LensOption<ProfessionalInfos, String> professionalInfosActivityArea = 
        Lens.of(
            (GetterOption<ProfessionalInfos, String>) professionalInfos -> professionalInfos.activityArea,
            (ProfessionalInfos professionalInfos, Option<String> activityArea) -> ProfessionalInfos.builder()
                .profession(professionalInfos.profession)
                .currentJob(professionalInfos.currentJob)
                .employer(professionalInfos.employer)
                .activityArea(activityArea)
                .lineOfBusiness(professionalInfos.lineOfBusiness)
                .situation(professionalInfos.situation)
                .employeesRange(professionalInfos.employeesRange)
                .business(professionalInfos.business)
                .maifRelationship(professionalInfos.maifRelationship)
                .build()
            );
    
    /**
     * Replaces lineOfBusiness and copies the other fields by name in the builder chain.
     */
    public static LensOption<ProfessionalInfos, String> professionalInfosLineOfBusiness = 
        Lens.of(
            (GetterOption<ProfessionalInfos, String>) professionalInfos -> professionalInfos.lineOfBusiness,
            (ProfessionalInfos professionalInfos, Option<String> lineOfBusiness) -> ProfessionalInfos.builder()
                .profession(professionalInfos.profession)
                .currentJob(professionalInfos.currentJob)
                .employer(professionalInfos.employer)
                .activityArea(professionalInfos.activityArea)
                .lineOfBusiness(lineOfBusiness)
                .situation(professionalInfos.situation)
                .employeesRange(professionalInfos.employeesRange)
                .business(professionalInfos.business)
                .maifRelationship(professionalInfos.maifRelationship)
                .build()
            );
    
    /**
     * Replaces situation; like every setter here, it copies business as the same reference rather
     * than rebuilding it.
     */
    public static LensOption<ProfessionalInfos, String> professionalInfosSituation = 
        Lens.of(
            (GetterOption<ProfessionalInfos, String>) professionalInfos -> professionalInfos.situation,
            (ProfessionalInfos professionalInfos, Option<String> situation) -> ProfessionalInfos.builder()
                .profession(professionalInfos.profession)
                .currentJob(professionalInfos.currentJob)
                .employer(professionalInfos.employer)
                .activityArea(professionalInfos.activityArea)
                .lineOfBusiness(professionalInfos.lineOfBusiness)
                .situation(situation)
                .employeesRange(professionalInfos.employeesRange)
                .business(professionalInfos.business)
                .maifRelationship(professionalInfos.maifRelationship)
                .build()
            );
    
    public static LensOption<ProfessionalInfos, String> professionalInfosEmployeesRange = 
        Lens.of(
            (GetterOption<ProfessionalInfos, String>) professionalInfos -> professionalInfos.employeesRange,
            (ProfessionalInfos professionalInfos, Option<String> employeesRange) -> ProfessionalInfos.builder()
                .profession(professionalInfos.profession)
                .currentJob(professionalInfos.currentJob)
                .employer(professionalInfos.employer)
                .activityArea(professionalInfos.activityArea)
                .lineOfBusiness(professionalInfos.lineOfBusiness)
                .situation(professionalInfos.situation)
                .employeesRange(employeesRange)
                .business(professionalInfos.business)
                .maifRelationship(professionalInfos.maifRelationship)
                .build()
            );
    
    /**
     * Targets the whole optional ProfessionalBusiness: setting Option.none() drops both code and
     * label together. This lens is the first step of both composed optics below.
     */
    public static LensOption<ProfessionalInfos, ProfessionalBusiness> professionalInfosBusiness = 
        Lens.of(
            (GetterOption<ProfessionalInfos, ProfessionalBusiness>) professionalInfos -> professionalInfos.business,
            (ProfessionalInfos professionalInfos, Option<ProfessionalBusiness> business) -> ProfessionalInfos.builder()
                .profession(professionalInfos.profession)
                .currentJob(professionalInfos.currentJob)
                .employer(professionalInfos.employer)
                .activityArea(professionalInfos.activityArea)
                .lineOfBusiness(professionalInfos.lineOfBusiness)
                .situation(professionalInfos.situation)
                .employeesRange(professionalInfos.employeesRange)
                .business(business)
                .maifRelationship(professionalInfos.maifRelationship)
                .build()
            );
    
    /**
     * Replaces maifRelationship, the last field in the builder chain; it uses the same
     * copy-all-others pattern.
     */
    public static LensOption<ProfessionalInfos, String> professionalInfosMaifRelationship = 
        Lens.of(
            (GetterOption<ProfessionalInfos, String>) professionalInfos -> professionalInfos.maifRelationship,
            (ProfessionalInfos professionalInfos, Option<String> maifRelationship) -> ProfessionalInfos.builder()
                .profession(professionalInfos.profession)
                .currentJob(professionalInfos.currentJob)
                .employer(professionalInfos.employer)
                .activityArea(professionalInfos.activityArea)
                .lineOfBusiness(professionalInfos.lineOfBusiness)
                .situation(professionalInfos.situation)
                .employeesRange(professionalInfos.employeesRange)
                .business(professionalInfos.business)
                .maifRelationship(maifRelationship)
                .build()
            );
    
    /**
     * some() narrows the business Option to its content, then the plain code lens reads code, so
     * the result is an Optional: a code is targeted only when business is present, e.g. a business
     * holding code X yields X, and an empty business yields no target.
     */
    public static Optional<ProfessionalInfos, String> professionalInfosBusinessProfessionalBusinessCode = 
        professionalInfosBusiness
            .some()
            .andThen(ProfessionalBusinessLens.professionalBusinessCode);
    
    /**
     * label is itself an Option, so some() is applied at both levels, and a target exists only
     * when business and its label are both present; a present business whose label is
     * Option.none() yields no target.
     */
    public static Optional<ProfessionalInfos, String> professionalInfosBusinessProfessionalBusinessLabel = 
        professionalInfosBusiness
            .some()
            .andThen(ProfessionalBusinessLens.professionalBusinessLabel.some());
    
    
}
