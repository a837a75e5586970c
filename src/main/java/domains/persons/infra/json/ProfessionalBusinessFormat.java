/*
 * Maps a professional business to a JSON object holding a code and a label; both
 * professional-infos shapes use it for their business field.
 */
package domains.persons.infra.json;

import domains.persons.domain.entities.ProfessionalBusiness;
import domains.persons.domain.entities.ProfessionalBusiness.ProfessionalBusinessBuilder;

import fr.maif.json.Json;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._optString;
import static fr.maif.json.JsonRead._string;

/**
 * Json format for {@link ProfessionalBusiness}
 */
public class ProfessionalBusinessFormat {

    /**
     * Returns the professional-business reader and writer as one JsonFormat.
     */
    public static JsonFormat<ProfessionalBusiness> personFormat() {
        return JsonFormat.of(
                professionalBusinessRead(),
                professionalBusinessWrite()
        );
    }

    public static JsonWrite<ProfessionalBusiness> professionalBusinessWrite() {
        return (professionalBusiness -> Json.obj(
                $("code", professionalBusiness.code),
                $("label", professionalBusiness.label)
        ));
    }

    /**
     * code is read with _string and so must be present, while label uses _optString and may be
     * missing. The builder is created at the code step and built at the end.
     */
    public static JsonRead<ProfessionalBusiness> professionalBusinessRead() {
        return _string("code", ProfessionalBusiness.builder()::code)
                .and(_optString("label"), ProfessionalBusinessBuilder::label)
                .map(ProfessionalBusinessBuilder::build);
    }
}
