/*
 * Two lenses over ProfessionalBusiness, one for each field. Each setter rebuilds the object
 * through the two-argument constructor and copies the other field. ProfessionalInfosLens composes
 * both lenses to reach into a nested business.
 */
package domains.persons.domain.entities;

import io.vavr.control.Option;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class ProfessionalBusinessLens {
    
    /**
     * Plain Lens because code is not an Option; the getter uses the Lombok accessor, and the
     * setter keeps the existing label.
     */
    public static Lens<ProfessionalBusiness, String> professionalBusinessCode = 
        Lens.of(
            ProfessionalBusiness::getCode,
            (ProfessionalBusiness professionalBusiness, String code) -> new ProfessionalBusiness(
                code,
                professionalBusiness.getLabel()
            )
        );
    
    /**
     * LensOption over the Option label, so setting Option.none() removes the label and leaves the
     * code as it was.
     */
    public static LensOption<ProfessionalBusiness, String> professionalBusinessLabel = 
        Lens.of(
            (GetterOption<ProfessionalBusiness, String>) professionalBusiness -> professionalBusiness.label,
            (ProfessionalBusiness professionalBusiness, Option<String> label) -> new ProfessionalBusiness(
                professionalBusiness.getCode(),
                label
            )
        );
    
    
}
