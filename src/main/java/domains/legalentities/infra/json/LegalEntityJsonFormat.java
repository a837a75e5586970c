/*
 * Defines the JSON shape of a whole LegalEntity by composing the readers and writers of its nested
 * parts from other format classes: activity, size, knowledge data, contacts, trade links,
 * observations, competitor products, external ids and actualization. legalEntityFormat() bundles
 * the reader and writer into one JsonFormat, which the event formats use for every embedded
 * entity. Reading builds the entity field by field on a builder. Writing emits a key for each of
 * those fields, in the same order.
 */
package domains.legalentities.infra.json;

import domains.legalentities.domain.entities.LegalEntity;
import domains.legalentities.domain.entities.LegalEntity.LegalEntityBuilder;

import fr.maif.json.JsonFormat;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import libs.json.JsonReadExtension;

import static domains.legalentities.infra.json.ActivityJsonFormat.activityRead;
import static domains.legalentities.infra.json.ActivityJsonFormat.activityWrite;
import static domains.legalentities.infra.json.KnowledgeDataJsonFormat.knowledgeDataRead;
import static domains.legalentities.infra.json.KnowledgeDataJsonFormat.knowledgeDataWrite;
import static domains.legalentities.infra.json.ObservationJsonFormat.observationRead;
import static domains.legalentities.infra.json.ObservationJsonFormat.observationWrite;
import static domains.legalentities.infra.json.ProductToTheCompetingCompanyJsonFormat.productToTheCompetingCompanyRead;
import static domains.legalentities.infra.json.ProductToTheCompetingCompanyJsonFormat.productToTheCompetingCompanyWrite;
import static domains.legalentities.infra.json.SizeJsonFormat.sizeRead;
import static domains.legalentities.infra.json.SizeJsonFormat.sizeWrite;
import static domains.shared.infra.json.ActualizationJsonFormat.actualizationRead;
import static domains.shared.infra.json.ActualizationJsonFormat.actualizationWrite;
import static domains.shared.infra.json.ContactJsonFormat.contactRead;
import static domains.shared.infra.json.ContactJsonFormat.contactWrite;
import static domains.shared.infra.json.ExternalIdJsonFormat.externalIdJsonFormat;
import static domains.shared.infra.json.TradeLinkJsonFormat.tradeLinkJsonFormat;
import static domains.staticlists.infra.json.StaticListJsonFormat.$staticList;
import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.Json.obj;
import static fr.maif.json.JsonRead._bigDecimal;
import static fr.maif.json.JsonRead._boolean;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._jsonObject;
import static fr.maif.json.JsonRead._list;
import static fr.maif.json.JsonRead._long;
import static fr.maif.json.JsonRead._nullable;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._set;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$bigdecimal;
import static fr.maif.json.JsonWrite.$boolean;
import static fr.maif.json.JsonWrite.$jsonObject;
import static fr.maif.json.JsonWrite.$list;
import static fr.maif.json.JsonWrite.$localdatetime;
import static fr.maif.json.JsonWrite.$string;
import static libs.json.JsonReads._stringUuid;

/**
 * Only static factories, with nothing kept between calls, so each call builds new reader and
 * writer objects.
 */
public class LegalEntityJsonFormat {

    /**
     * Used wherever an entity sits inside another document, so renaming a key in the reader or
     * writer changes the stored JSON of every event type that embeds an entity.
     */
    public static JsonFormat<LegalEntity> legalEntityFormat() {
        return JsonFormat.of(legalEntityRead(), legalEntityWrite());
    }

    /**
     * Each step reads one key and passes the value to the matching builder setter, and map(build)
     * creates the LegalEntity only at the end. Keys map to three kinds of value. _nullable for id,
     * sequenceNum, createdAt and updatedAt leaves the field null when the key is missing. _opt for
     * most scalar and nested-object fields gives an empty option. _list or _set is used for the
     * collections.
     */
    public static JsonRead<LegalEntity> legalEntityRead() {
        // The id must be a string readable as a UUID through _stringUuid. mergedIds is read into a
        // set, so a duplicate id in the input is kept once. The fallback step stores the
        // organization it finds under reportingOrganization, and the writer emits only that key,
        // so {"connectingOrganization":"X"} is written back as {"reportingOrganization":"X"}.
        return _nullable("id", _stringUuid(), LegalEntity.builder()::id)
        .and(_set("mergedIds", _string()), LegalEntityBuilder::mergedIds)
        .and(_nullable("sequenceNum", _long()), LegalEntityBuilder::sequenceNum)
        .and(_nullable("createdAt", _isoLocalDateTime()), LegalEntityBuilder::createdAt)
        .and(_nullable("updatedAt", _isoLocalDateTime()), LegalEntityBuilder::updatedAt)
        .and(_opt("name", _string()), LegalEntityBuilder::name)
        .and(_opt("nature", _staticList()), LegalEntityBuilder::nature)
        .and(_opt("initials", _string()), LegalEntityBuilder::initials)
        .and(_opt("intraCommunityVATNumber", _string()), LegalEntityBuilder::intraCommunityVATNumber)
        .and(_opt("activity", activityRead()), LegalEntityBuilder::activity)
        // reportingOrganization, else connectingOrganization
        .and(JsonReadExtension.orElse(_opt("reportingOrganization", _string()), _opt("connectingOrganization", _string())), LegalEntityBuilder::reportingOrganization)
        .and(_opt("website", _string()), LegalEntityBuilder::website)
        .and(_opt("employmentSizeRange", _staticList()), LegalEntityBuilder::employmentSizeRange)
        .and(_opt("budgetSizeRange", _staticList()), LegalEntityBuilder::budgetSizeRange)
        .and(_opt("size", sizeRead()), LegalEntityBuilder::size)
        .and(_opt("siret", _string()), LegalEntityBuilder::siret)
        .and(_opt("siren", _string()), LegalEntityBuilder::siren)
        .and(_opt("rna", _string()), LegalEntityBuilder::rna)
        .and(_opt("ape", _string()), LegalEntityBuilder::ape)
        .and(_opt("knowledgeData", knowledgeDataRead()), LegalEntityBuilder::knowledgeData)
        .and(_opt("legalProceeding", _staticList()), LegalEntityBuilder::legalProceeding)
        .and(_opt("annualBudget", _bigDecimal()), LegalEntityBuilder::annualBudget)
        .and(_opt("contractTypology", _string()), LegalEntityBuilder::contractTypology)
        .and(_list("contacts", contactRead()), LegalEntityBuilder::contacts)
        .and(_list("tradeLinks", tradeLinkJsonFormat()), LegalEntityBuilder::tradeLinks)
        .and(_list("observations", observationRead()), LegalEntityBuilder::observations)
        .and(_list("productsToTheCompetingCompany", productToTheCompetingCompanyRead()), LegalEntityBuilder::productsToTheCompetingCompany)
        .and(_list("externalIds", externalIdJsonFormat()), LegalEntityBuilder::externalIds)
        .and(_opt("additionalDatas", _jsonObject()), LegalEntityBuilder::additionalDatas)
        .and(_opt("actualization", actualizationRead()), LegalEntityBuilder::actualization)
        .and(_opt("frameworkAgreement", _boolean()), LegalEntityBuilder::frameworkAgreement)
        .map(LegalEntityBuilder::build);
    }

    /**
     * Writes a key for each field the reader fills, under the same names and in the same order.
     */
    public static JsonWrite<LegalEntity> legalEntityWrite() {
        // Each nested part uses the writer imported alongside its reader. tradeLinks and
        // externalIds pass the same format object to both _list and $list, so both directions come
        // from one definition. additionalDatas is written back through $jsonObject as the JSON
        // object that _jsonObject read.
        return e -> obj(
            $("id", e.id),
            $("mergedIds", e.mergedIds, $list($string())),
            $("sequenceNum", e.sequenceNum),
            $("createdAt", e.createdAt, $localdatetime()),
            $("updatedAt", e.updatedAt, $localdatetime()),
            $("name", e.name),
            $("nature", e.nature, $staticList()),
            $("initials", e.initials),
            $("intraCommunityVATNumber", e.intraCommunityVATNumber),
            $("activity", e.activity, activityWrite()),
            $("reportingOrganization", e.reportingOrganization),
            $("website", e.website),
            $("employmentSizeRange", e.employmentSizeRange),
            $("budgetSizeRange", e.budgetSizeRange),
            $("size", e.size, sizeWrite()),
            $("siret", e.siret),
            $("siren", e.siren),
            $("rna", e.rna),
            $("ape", e.ape),
            $("knowledgeData", e.knowledgeData, knowledgeDataWrite()),
            $("legalProceeding", e.legalProceeding, $staticList()),
            $("annualBudget", e.annualBudget, $bigdecimal()),
            $("contractTypology", e.contractTypology, $string()),
            $("contacts", e.contacts, $list(contactWrite())),
            $("tradeLinks", e.tradeLinks, $list(tradeLinkJsonFormat())),
            $("observations", e.observations, $list(observationWrite())),
            $("productsToTheCompetingCompany", e.productsToTheCompetingCompany, $list(productToTheCompetingCompanyWrite())),
            $("externalIds", e.externalIds, $list(externalIdJsonFormat())),
            $("additionalDatas", e.additionalDatas, $jsonObject()),
            $("actualization", e.actualization, actualizationWrite()),
            $("frameworkAgreement", e.frameworkAgreement, $boolean())
        );
    }

}
