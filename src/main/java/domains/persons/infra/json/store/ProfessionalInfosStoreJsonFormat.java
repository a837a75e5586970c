/*
 * Builds the JSON reader and writer used to store a person's professional information. The store
 * entry points check PersonJsonFormat.enableNewPersonModel on each call and return either the
 * format defined here or the old one from ProfessionalInfosJsonFormat, narrowed to
 * IProfessionalInfos. The writer stores profession under both profession and professionNew, and
 * activityArea under both activityArea and activityAreaNew, while the reader fills those two
 * fields only from the New keys. The reader chains one optional field reader per key onto a
 * ProfessionalInfos builder and builds the entity at the end.
 */
package domains.persons.infra.json.store;

import domains.persons.domain.entities.IProfessionalInfos;
import domains.persons.domain.entities.ProfessionalInfos;
import domains.persons.domain.entities.ProfessionalInfos.ProfessionalInfosBuilder;
import domains.persons.infra.json.PersonJsonFormat;
import domains.persons.infra.json.ProfessionalBusinessFormat;
import domains.persons.infra.json.ProfessionalInfosJsonFormat;
import domains.staticlists.infra.json.StaticListJsonFormat;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import libs.json.JsonReads;
import libs.json.JsonWrites;

import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;

public class ProfessionalInfosStoreJsonFormat {

    /**
     * Narrowing lets PersonJsonFormat take either the new or the old writer as one
     * IProfessionalInfos writer.
     */
    static public JsonWrite<IProfessionalInfos> professionalInfosStoreWrite() {
        if(PersonJsonFormat.enableNewPersonModel) {
            return JsonWrites.narrow(actualProfessionalInfosStoreWrite());
        } else {
            return JsonWrites.narrow(ProfessionalInfosJsonFormat.actualProfessionalInfosOldWrite());
        }
    }

    /**
     * Same flag as professionalInfosStoreWrite, so records written in one format are read back
     * with the matching reader.
     */
    static public JsonRead<IProfessionalInfos> professionalInfosStoreRead() {
        if(PersonJsonFormat.enableNewPersonModel) {
            return JsonReads.narrow(actualProfessionalInfosStoreRead());
        } else {
            return JsonReads.narrow(ProfessionalInfosJsonFormat.actualProfessionalInfosOldRead());
        }
    }

    // ------------------------------------------------------------------------
    // ------------------------------!!STORE ACTUAL----!!----------------------------
    // ------------------------------------------------------------------------

    static public JsonWrite<ProfessionalInfos> actualProfessionalInfosStoreWrite() {
        // Values that are themselves static lists go through $staticList; currentJob and employer
        // are written with the default writer for their type.
        return entity -> Json.obj(
            $("profession", entity.profession, $staticList()),
            $("professionNew", entity.profession, $staticList()),
            $("currentJob", entity.currentJob),
            $("employer", entity.employer),
            $("activityArea", entity.activityArea, $staticList()),
            $("activityAreaNew", entity.activityArea, $staticList()),
            $("lineOfBusiness", entity.lineOfBusiness, $staticList()),
            $("situation", entity.situation, $staticList()),
            $("employeesRange", entity.employeesRange, $staticList()),
            $("business", entity.business, ProfessionalBusinessFormat.professionalBusinessWrite()),
            // Save new MaifRelationship in the new format
            $("maifRelationship", entity.maifRelationship, StaticListJsonFormat.$staticList())
        );
    }

    static public JsonRead<ProfessionalInfos> actualProfessionalInfosStoreRead() {
        // ProfessionalInfos.builder() is evaluated once, when this method runs, and its profession
        // setter seeds the chain; profession is read from professionNew, not from profession.
        JsonRead<ProfessionalInfosBuilder> professionNew = _opt("professionNew", _staticList(), ProfessionalInfos.builder()::profession);
        JsonRead<ProfessionalInfosBuilder> currentJob = professionNew.and(_opt("currentJob", _string()), ProfessionalInfosBuilder::currentJob);
        JsonRead<ProfessionalInfosBuilder> employer = currentJob.and(_opt("employer", _string()), ProfessionalInfosBuilder::employer);
        // activityArea is likewise taken from activityAreaNew only.
        JsonRead<ProfessionalInfosBuilder> activityAreaNew = employer.and(_opt("activityAreaNew", _staticList()), ProfessionalInfosBuilder::activityArea);
        JsonRead<ProfessionalInfosBuilder> lineOfBusiness = activityAreaNew.and(_opt("lineOfBusiness", _staticList()), ProfessionalInfosBuilder::lineOfBusiness);
        JsonRead<ProfessionalInfosBuilder> situation = lineOfBusiness.and(_opt("situation", _staticList()), ProfessionalInfosBuilder::situation);
        JsonRead<ProfessionalInfosBuilder> employeesRange = situation.and(_opt("employeesRange", _staticList()), ProfessionalInfosBuilder::employeesRange);
        // The business sub-object is read with ProfessionalBusinessFormat's reader, the
        // counterpart of the writer used for it above.
        JsonRead<ProfessionalInfosBuilder> business = employeesRange.and(_opt("business", ProfessionalBusinessFormat.professionalBusinessRead()), ProfessionalInfosBuilder::business);
        // Read new MaifRelationship in the new format
        JsonRead<ProfessionalInfosBuilder> maifRelationship = business.and(
                _opt("maifRelationship", StaticListJsonFormat._staticList()),
                ProfessionalInfosBuilder::maifRelationship
        );

        // Builds the entity after all field readers, including maifRelationship, have run.
        return maifRelationship.map(ProfessionalInfos.ProfessionalInfosBuilder::build);
    }
}
