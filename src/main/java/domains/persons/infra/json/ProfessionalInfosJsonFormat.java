/*
 * Reads and writes a person's professional information in one of two shapes, ProfessionalInfos or
 * ProfessionalInfosOld, both exposed as IProfessionalInfos. PersonJsonFormat.enableNewPersonModel
 * decides which shape professionalInfosWrite and professionalInfosRead return, and it is checked
 * each time they are called. The old shape carries two extra static-list keys, professionNew and
 * activityAreaNew, and otherwise uses the same key names. Both shapes delegate business to
 * ProfessionalBusinessFormat.
 */
package domains.persons.infra.json;

import domains.persons.domain.entities.IProfessionalInfos;
import domains.persons.domain.entities.ProfessionalInfos;
import domains.persons.domain.entities.ProfessionalInfos.ProfessionalInfosBuilder;
import domains.persons.domain.entities.ProfessionalInfosOld;
import domains.persons.domain.entities.ProfessionalInfosOld.ProfessionalInfosOldBuilder;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import libs.json.JsonReads;
import libs.json.JsonWrites;

import static domains.persons.infra.json.ProfessionalBusinessFormat.professionalBusinessRead;
import static domains.persons.infra.json.ProfessionalBusinessFormat.professionalBusinessWrite;
import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;

/**
 * Json format for {@link ProfessionalInfos}
 */
public class ProfessionalInfosJsonFormat {

    /**
     * With the flag false, its default, the ProfessionalInfosOld writer is returned. Narrowing
     * lets either concrete writer be typed as JsonWrite<IProfessionalInfos>. The flag is read only
     * at call time, so a writer obtained earlier keeps the shape it was given.
     */
    public static JsonWrite<IProfessionalInfos> professionalInfosWrite() {
        if (PersonJsonFormat.enableNewPersonModel) {
            return JsonWrites.narrow(actualProfessionalInfosWrite());
        } else {
            return JsonWrites.narrow(actualProfessionalInfosOldWrite());
        }
    }

    /**
     * Makes the same selection for reading. With the flag false, JSON is built into
     * ProfessionalInfosOld, and only in that mode are professionNew and activityAreaNew read; the
     * new reader ignores those keys.
     */
    public static JsonRead<IProfessionalInfos> professionalInfosRead() {
        if (PersonJsonFormat.enableNewPersonModel) {
            return JsonReads.narrow(actualProfessionalInfosRead());
        } else {
            return JsonReads.narrow(actualProfessionalInfosOldRead());
        }
    }

    /**
     * Writes the old shape, with professionNew and activityAreaNew next to profession and
     * activityArea; currentJob and employer use the default conversion of $.
     */
    public static JsonWrite<ProfessionalInfosOld> actualProfessionalInfosOldWrite() {
        return (professionalInfosOld -> Json.obj(
                $("profession", professionalInfosOld.profession, $staticList()),
                $("professionNew", professionalInfosOld.professionNew, $staticList()),
                $("currentJob", professionalInfosOld.currentJob),
                $("employer", professionalInfosOld.employer),
                $("activityArea", professionalInfosOld.activityArea, $staticList()),
                $("activityAreaNew", professionalInfosOld.activityAreaNew, $staticList()),
                $("lineOfBusiness", professionalInfosOld.lineOfBusiness, $staticList()),
                $("situation", professionalInfosOld.situation, $staticList()),
                $("employeesRange", professionalInfosOld.employeesRange, $staticList()),
                $("business", professionalInfosOld.business, professionalBusinessWrite()),
                $("maifRelationship", professionalInfosOld.maifRelationship, $staticList())
        ));
    }

    /**
     * Writes the new shape with the same keys as the old one, minus professionNew and
     * activityAreaNew.
     */
    public static JsonWrite<ProfessionalInfos> actualProfessionalInfosWrite() {
        return (professionalInfos -> Json.obj(
                $("profession", professionalInfos.profession, $staticList()),
                $("currentJob", professionalInfos.currentJob),
                $("employer", professionalInfos.employer),
                $("activityArea", professionalInfos.activityArea, $staticList()),
                $("lineOfBusiness", professionalInfos.lineOfBusiness, $staticList()),
                $("situation", professionalInfos.situation, $staticList()),
                $("employeesRange", professionalInfos.employeesRange, $staticList()),
                $("business", professionalInfos.business, professionalBusinessWrite()),
                $("maifRelationship", professionalInfos.maifRelationship, $staticList())
        ));
    }

    /**
     * Every key is read with _opt, so this reader requires none of them. The builder is created at
     * the profession step, and each later step sets one field.
     */
    public static JsonRead<ProfessionalInfosOld> actualProfessionalInfosOldRead() {
        return _opt("profession", _staticList(), ProfessionalInfosOld.builder()::profession)
                .and(_opt("professionNew", _staticList()), ProfessionalInfosOldBuilder::professionNew)
                .and(_opt("currentJob", _string()), ProfessionalInfosOldBuilder::currentJob)
                .and(_opt("employer", _string()), ProfessionalInfosOldBuilder::employer)
                .and(_opt("activityArea", _staticList()), ProfessionalInfosOldBuilder::activityArea)
                .and(_opt("activityAreaNew", _staticList()), ProfessionalInfosOldBuilder::activityAreaNew)
                .and(_opt("lineOfBusiness", _staticList()), ProfessionalInfosOldBuilder::lineOfBusiness)
                .and(_opt("situation", _staticList()), ProfessionalInfosOldBuilder::situation)
                .and(_opt("employeesRange", _staticList()), ProfessionalInfosOldBuilder::employeesRange)
                .and(_opt("business", professionalBusinessRead()), ProfessionalInfosOldBuilder::business)
                .and(_opt("maifRelationship", _staticList()), ProfessionalInfosOldBuilder::maifRelationship)
                .map(ProfessionalInfosOldBuilder::build);
    }

    /**
     * Also reads every key with _opt. The chain starts at employer, where the builder is created.
     * Keys are matched by name, so the step order differs from the writer's without changing what
     * is accepted.
     */
    public static JsonRead<ProfessionalInfos> actualProfessionalInfosRead() {
        return _opt("employer", _string(), ProfessionalInfos.builder()::employer)
                .and(_opt("profession", _staticList()), ProfessionalInfosBuilder::profession)
                .and(_opt("currentJob", _string()), ProfessionalInfosBuilder::currentJob)
                .and(_opt("activityArea", _staticList()), ProfessionalInfosBuilder::activityArea)
                .and(_opt("lineOfBusiness", _staticList()), ProfessionalInfosBuilder::lineOfBusiness)
                .and(_opt("situation", _staticList()), ProfessionalInfosBuilder::situation)
                .and(_opt("employeesRange", _staticList()), ProfessionalInfosBuilder::employeesRange)
                .and(_opt("business", professionalBusinessRead()), ProfessionalInfosBuilder::business)
                .and(_opt("maifRelationship", _staticList()), ProfessionalInfosBuilder::maifRelationship)
                .map(ProfessionalInfosBuilder::build);
    }
}
