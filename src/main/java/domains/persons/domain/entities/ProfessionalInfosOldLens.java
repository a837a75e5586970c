/*
 * Builds one lens for each ProfessionalInfosOld field, plus two composed optics that reach into
 * the nested ProfessionalBusiness. Each lens reads its field directly. It writes by calling the
 * eleven-argument constructor with every other field copied from the old instance, so an update
 * yields a new object and sends the new value through the constructor's ensureOption step. The
 * composed optics chain the business lens with lenses from ProfessionalBusinessLens, so a business
 * code or label is read or changed starting from the outer object.
 */
package domains.persons.domain.entities;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;
import optics.Optional;

/**
 * All optics are static fields, set when the class is initialised in textual order. The two
 * composed ones at the end read professionalInfosOldBusiness by qualified name. If they were moved
 * above it, the code would still compile, but they would see null during initialisation.
 */
public class ProfessionalInfosOldLens {
  //  Lens propertyLens
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldProfession = Lens.of(                   (GetterOption<ProfessionalInfosOld,String>) old -> old.profession,                   (old,v) -> new ProfessionalInfosOld(v,            old.professionNew,            old.currentJob,            old.employer,            old.activityArea,            old.activityAreaNew,            old.lineOfBusiness,            old.situation,            old.employeesRange,            old.business,            old.maifRelationship));
    /**
     * Same shape as the profession lens just above. The cast to GetterOption lets Lens.of pick the
     * Option-returning getter, and the setter puts v in the second constructor slot, taking the
     * other ten from old. Each lens below moves v to its own field's slot. Because the String
     * fields share one type, a v in the wrong slot would compile and write another field.
     */
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldProfessionNew = Lens.of(                (GetterOption<ProfessionalInfosOld,String>) old -> old.professionNew,                (old,v) -> new ProfessionalInfosOld(old.profession,            v,            old.currentJob,            old.employer,            old.activityArea,            old.activityAreaNew,            old.lineOfBusiness,            old.situation,            old.employeesRange,            old.business,            old.maifRelationship));
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldCurrentJob = Lens.of(                   (GetterOption<ProfessionalInfosOld,String>) old -> old.currentJob,                   (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            v,            old.employer,            old.activityArea,            old.activityAreaNew,            old.lineOfBusiness,            old.situation,            old.employeesRange,            old.business,            old.maifRelationship));
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldEmployer = Lens.of(                   (GetterOption<ProfessionalInfosOld,String>) old -> old.employer,                   (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            old.currentJob,            v,            old.activityArea,            old.activityAreaNew,            old.lineOfBusiness,            old.situation,            old.employeesRange,            old.business,            old.maifRelationship));
    /**
     * v goes in the fifth slot, activityArea; activityAreaNew and the rest are copied.
     */
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldActivityArea = Lens.of(                   (GetterOption<ProfessionalInfosOld,String>) old -> old.activityArea,                   (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            old.currentJob,            old.employer,            v,            old.activityAreaNew,            old.lineOfBusiness,            old.situation,            old.employeesRange,            old.business,            old.maifRelationship));
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldActivityAreaNew = Lens.of(                (GetterOption<ProfessionalInfosOld,String>) old -> old.activityAreaNew,                (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            old.currentJob,            old.employer,            old.activityArea,            v,            old.lineOfBusiness,            old.situation,            old.employeesRange,            old.business,            old.maifRelationship));
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldLineOfBusiness = Lens.of(                   (GetterOption<ProfessionalInfosOld,String>) old -> old.lineOfBusiness,                   (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            old.currentJob,            old.employer,            old.activityArea,            old.activityAreaNew,            v,            old.situation,            old.employeesRange,            old.business,            old.maifRelationship));
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldSituation = Lens.of(                   (GetterOption<ProfessionalInfosOld,String>) old -> old.situation,                   (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            old.currentJob,            old.employer,            old.activityArea,            old.activityAreaNew,            old.lineOfBusiness,            v,            old.employeesRange,            old.business,            old.maifRelationship));
    /**
     * v goes in the ninth slot, employeesRange.
     */
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldEmployeesRange = Lens.of(                (GetterOption<ProfessionalInfosOld,String>) old -> old.employeesRange,                (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            old.currentJob,            old.employer,            old.activityArea,            old.activityAreaNew,            old.lineOfBusiness,            old.situation,            v,            old.business,            old.maifRelationship));
    /**
     * The only lens on ProfessionalBusiness instead of String. The cast names that type, so the
     * getter yields Option<ProfessionalBusiness>, and v goes in the tenth slot.
     */
    public static LensOption<ProfessionalInfosOld,ProfessionalBusiness> professionalInfosOldBusiness = Lens.of(                (GetterOption<ProfessionalInfosOld,ProfessionalBusiness>) old -> old.business,                (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            old.currentJob,            old.employer,            old.activityArea,            old.activityAreaNew,            old.lineOfBusiness,            old.situation,            old.employeesRange,            v,            old.maifRelationship));
    /**
     * v goes in the eleventh and last slot.
     */
    public static LensOption<ProfessionalInfosOld,String> professionalInfosOldMaifRelationship = Lens.of(                (GetterOption<ProfessionalInfosOld,String>) old -> old.maifRelationship,                (old,v) -> new ProfessionalInfosOld(old.profession,            old.professionNew,            old.currentJob,            old.employer,            old.activityArea,            old.activityAreaNew,            old.lineOfBusiness,            old.situation,            old.employeesRange,            old.business,            v));

    //  Optional
    public static Optional<ProfessionalInfosOld,String> professionalInfosOldBusinessProfessionalBusinessCode                = ProfessionalInfosOldLens.professionalInfosOldBusiness.some().andThen(ProfessionalBusinessLens.professionalBusinessCode);
    /**
     * Like the code optic above, this starts from professionalInfosOldBusiness.some() to reach the
     * ProfessionalBusiness inside the Option. Here the label lens is also passed through some()
     * before andThen, while the code lens is composed as it is. Both results are Optional values,
     * not lenses.
     */
    public static Optional<ProfessionalInfosOld,String> professionalInfosOldBusinessProfessionalBusinessLabel               = ProfessionalInfosOldLens.professionalInfosOldBusiness.some().andThen(ProfessionalBusinessLens.professionalBusinessLabel.some());
}
