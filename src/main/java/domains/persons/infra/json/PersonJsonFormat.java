/*
 * Converts Person entities to and from JSON with the fr.maif.json combinators. Each nested value
 * (locations, static-list entries, contacts, observations, competing-company products, trade
 * links, external ids, agency, actualization) is handed to its own format. The knowledge-data and
 * professional-infos formats are passed in through the overloaded personWrite and personRead. The
 * no-argument versions fetch those formats from KnowledgeDataJsonFormat and
 * ProfessionalInfosJsonFormat. The public static flag enableNewPersonModel is state shared with
 * ProfessionalInfosJsonFormat, which reads it to pick the professional-infos shape, so it has to
 * be set before those formats are obtained.
 */
package domains.persons.infra.json;

import com.fasterxml.jackson.databind.JsonNode;

import domains.persons.domain.entities.IKnowledgeData;
import domains.persons.domain.entities.IProfessionalInfos;
import domains.persons.domain.entities.Person;
import domains.shared.infra.json.ActualizationJsonFormat;

import fr.maif.json.Json;
import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import libs.json.JsonReadExtension;

import static domains.persons.infra.json.LocationJsonFormat.locationRead;
import static domains.persons.infra.json.LocationJsonFormat.locationWrite;
import static domains.persons.infra.json.ObservationJsonFormat.observationRead;
import static domains.persons.infra.json.ObservationJsonFormat.observationWrite;
import static domains.persons.infra.json.ProductToTheCompetingCompanyJsonFormat.productToTheCompetingCompanyRead;
import static domains.persons.infra.json.ProductToTheCompetingCompanyJsonFormat.productToTheCompetingCompanyWrite;
import static domains.shared.infra.json.ContactJsonFormat.contactRead;
import static domains.shared.infra.json.ContactJsonFormat.contactWrite;
import static domains.shared.infra.json.ExternalIdJsonFormat.externalIdRead;
import static domains.shared.infra.json.ExternalIdJsonFormat.externalIdWrite;
import static domains.shared.infra.json.TradeLinkJsonFormat.tradeLinkJsonFormat;
import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._boolean;
import static fr.maif.json.JsonRead._int;
import static fr.maif.json.JsonRead._isoLocalDate;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._jsonObject;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._long;
import static fr.maif.json.JsonRead._nullable;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._set;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$boolean;
import static fr.maif.json.JsonWrite.$int;
import static fr.maif.json.JsonWrite.$jsonObject;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$localdate;
import static fr.maif.json.JsonWrite.$localdatetime;
import static fr.maif.json.JsonWrite.$string;
import static libs.json.JsonReads._stringUuid;

/**
 * Implementation of Json (de)serializing service
 */
public class PersonJsonFormat {

    /**
     * Activation d'un nouveau modèle de données de perssonne.<p/>
     * Ce flag permet d'activer les nouvelle structures de données liées aux personnes physiques.
     */
    public static boolean enableNewPersonModel = false;

    /**
     * Pairs the default reader and writer, both built when this method is called. The reader's
     * professional-infos choice is therefore fixed at that moment, while the writer looks its
     * formats up again for every person written (see personWrite).
     */
    public static JsonFormat<Person> personFormat() {
        return JsonFormat.of(
                personRead(),
                personWrite()
        );
    }

    /**
     * Returns a lambda instead of a prebuilt writer. The knowledge-data and professional-infos
     * writers are fetched inside it on every call, so a change of enableNewPersonModel applies to
     * the next person written, even through a JsonWrite obtained earlier.
     */
    public static JsonWrite<Person> personWrite() {
        return (Person person) -> {
            JsonWrite<IKnowledgeData> writeKnowledgeData = KnowledgeDataJsonFormat.knowledgeDataWrite();
            JsonWrite<IProfessionalInfos> professionalInfosWrite = ProfessionalInfosJsonFormat.professionalInfosWrite();
            // Delegates to the overload so the field layout is defined in one place; callers
            // needing another knowledge-data or professional-infos representation call that
            // overload directly.
            return personWrite(person, writeKnowledgeData, professionalInfosWrite);
        };
    }

    /**
     * Builds one JSON object whose keys are the ones personRead looks up, and knowledgeData is
     * only ever written under that singular key. Fields with no explicit writer use the default
     * conversion of $ for their type. Nested values go through the writer passed in or the
     * matching format's write function.
     */
    public static JsonNode personWrite(Person person, JsonWrite<IKnowledgeData> writeKnowledgeData, JsonWrite<IProfessionalInfos> professionalInfosWrite) {
        // mergedIds is turned into a list and sorted before writing, so the array order does not
        // depend on set iteration order; for example the set {"b", "a"} is written as ["a", "b"].
        // personRead reads it back with _set, so the order carries no meaning on the way in.
        return Json.obj(
                $("id", person.id),
                $("mergedIds", person.mergedIds.toList().sorted(), $list($string())),
                $("sequenceNum", person.sequenceNum),
                $("createdAt", person.createdAt, $localdatetime()),
                $("updatedAt", person.updatedAt, $localdatetime()),
                $("lastName", person.lastName),
                $("birthName", person.birthName),
                $("firstName", person.firstName),
                $("birthDate", person.birthDate, $localdate()),
                $("birthPlace", person.birthPlace, locationWrite()),
                $("deathDate", person.deathDate, $localdate()),
                $("civility", person.civility, $staticList()),
                $("nationality", person.nationality, $staticList()),
                $("language", person.language, $staticList()),
                $("gender", person.gender, $staticList()),
                $("maritalStatus", person.maritalStatus, $staticList()),
                $("socialSecurityRegime", person.socialSecurityRegime, $staticList()),
                $("matrimonialRegime", person.matrimonialRegime, $staticList()),
                $("individualLifecycle", person.individualLifecycle, $staticList()),
                $("loyaltyLevel", person.loyaltyLevel, $staticList()),
                $("profiles", person.profiles, $list($staticList())),
                $("underGuardianship", person.underGuardianship, $boolean()),
                $("isIard", person.isIard, $boolean()),
                $("contacts", person.contacts, $list(contactWrite())),
                $("knowledgeData", person.knowledgeData, writeKnowledgeData),
                $("professionalInfos", person.professionalInfos, professionalInfosWrite),
                $("espeGraduationYear", person.espeGraduationYear, $int()),
                $("agency", person.agency, ActivityFormat.agencyWrite()),
                $("observations", person.observations, $list(observationWrite())),
                $("productsToTheCompetingCompany", person.productsToTheCompetingCompany, $list(productToTheCompetingCompanyWrite())),
                $("tradeLinks", person.tradeLinks, $list(tradeLinkJsonFormat())),
                $("additionalDatas", person.additionalDatas, $jsonObject()),
                $("externalIds", person.externalIds, $list(externalIdWrite())),
                $("actualization", person.actualization, ActualizationJsonFormat.actualizationWrite())
        );
    }

    /**
     * Unlike personWrite, the nested readers are fetched once, here. The returned JsonRead keeps
     * the professional-infos shape that enableNewPersonModel selected at the time of this call,
     * and setting the flag later does not change it.
     */
    public static JsonRead<Person> personRead() {
        JsonRead<IKnowledgeData> knowledgeDataRead = KnowledgeDataJsonFormat.knowledgeDataRead();
        JsonRead<IProfessionalInfos> professionalInfosRead = ProfessionalInfosJsonFormat.professionalInfosRead();
        return personRead(knowledgeDataRead, professionalInfosRead);
    }

    /**
     * Reads a Person by threading one builder through the chain: the first step creates it with
     * Person.builder() and sets id, each following .and passes the next field's value to a builder
     * setter, and map(build) produces the entity at the end. Keys are looked up by name, so the
     * step order, which differs from the writer's for contacts and additionalDatas, does not
     * affect which JSON is accepted.
     */
    public static JsonRead<Person> personRead(JsonRead<IKnowledgeData> knowledgeDataJsonRead, JsonRead<IProfessionalInfos> professionalInfosJsonRead) {
        // id, sequenceNum and the two timestamps use _nullable, single optional fields use _opt,
        // and repeated fields use _list or _set. For knowledgeData, JsonReadExtension.orElse
        // combines a read of the key knowledgeData with a read of the key knowledgeDatas, both
        // through the same reader, while personWrite only emits knowledgeData.
        return _nullable("id", _stringUuid(), Person.builder()::id)
                .and(_set("mergedIds", _string()), Person.PersonBuilder::mergedIds)
                .and(_nullable("sequenceNum", _long()), Person.PersonBuilder::sequenceNum)
                .and(_nullable("createdAt", _isoLocalDateTime()), Person.PersonBuilder::createdAt)
                .and(_nullable("updatedAt", _isoLocalDateTime()), Person.PersonBuilder::updatedAt)
                .and(_opt("lastName", _string()), Person.PersonBuilder::lastName)
                .and(_opt("birthName", _string()), Person.PersonBuilder::birthName)
                .and(_opt("firstName", _string()), Person.PersonBuilder::firstName)
                .and(_opt("birthDate", _isoLocalDate()), Person.PersonBuilder::birthDate)
                .and(_opt("birthPlace", locationRead()), Person.PersonBuilder::birthPlace)
                .and(_opt("deathDate", _isoLocalDate()), Person.PersonBuilder::deathDate)
                .and(_opt("civility", _staticList()), Person.PersonBuilder::civility)
                .and(_opt("nationality", _staticList()), Person.PersonBuilder::nationality)
                .and(_opt("language", _staticList()), Person.PersonBuilder::language)
                .and(_opt("gender", _staticList()), Person.PersonBuilder::gender)
                .and(_opt("maritalStatus", _staticList()), Person.PersonBuilder::maritalStatus)
                .and(_opt("socialSecurityRegime", _staticList()), Person.PersonBuilder::socialSecurityRegime)
                .and(_opt("matrimonialRegime", _staticList()), Person.PersonBuilder::matrimonialRegime)
                .and(_opt("individualLifecycle", _staticList()), Person.PersonBuilder::individualLifecycle)
                .and(_opt("loyaltyLevel", _staticList()), Person.PersonBuilder::loyaltyLevel)
                .and(_list("profiles", _staticList()), Person.PersonBuilder::profiles)
                .and(_opt("underGuardianship", _boolean()), Person.PersonBuilder::underGuardianship)
                .and(_opt("isIard", _boolean()), Person.PersonBuilder::isIard)
                .and(JsonReadExtension.orElse(_opt("knowledgeData", knowledgeDataJsonRead), _opt("knowledgeDatas", knowledgeDataJsonRead)), Person.PersonBuilder::knowledgeData)
                .and(_opt("professionalInfos", professionalInfosJsonRead), Person.PersonBuilder::professionalInfos)
                .and(_opt("espeGraduationYear", _int()), Person.PersonBuilder::espeGraduationYear)
                .and(_opt("agency", ActivityFormat.agencyRead()), Person.PersonBuilder::agency)
                .and(_opt("additionalDatas", _jsonObject()), Person.PersonBuilder::additionalDatas)
                .and(_list("contacts", contactRead()), Person.PersonBuilder::contacts)
                .and(_list("observations", observationRead()), Person.PersonBuilder::observations)
                .and(_list("productsToTheCompetingCompany", productToTheCompetingCompanyRead()), Person.PersonBuilder::productsToTheCompetingCompany)
                .and(_list("tradeLinks", tradeLinkJsonFormat()), Person.PersonBuilder::tradeLinks)
                .and(_list("externalIds", externalIdRead()), Person.PersonBuilder::externalIds)
                .and(_opt("actualization", ActualizationJsonFormat.actualizationRead()), Person.PersonBuilder::actualization)
                .map(Person.PersonBuilder::build);
    }
}
