/*
 * Checks LegalEntityEventJsonFormatter in two ways. Every legal entity event kind, built from an
 * entity with each optional field filled, must come back equal from SharedSamples.store. A created
 * event read from raw JSON must take the reporting organization from the older
 * connectingOrganization key when its own key is missing. The read helper decodes a version 1
 * LegalEntityCreated document and pulls out its entity.
 */
package domains.legalentities.infra;

import com.fasterxml.jackson.databind.JsonNode;

import domains.legalentities.domain.entities.Activity;
import domains.legalentities.domain.entities.KnowledgeData;
import domains.legalentities.domain.entities.LegalEntity;
import domains.legalentities.domain.entities.Observation;
import domains.legalentities.domain.entities.ProductToTheCompetingCompany;
import domains.legalentities.domain.entities.Size;
import domains.legalentities.domain.events.LegalEntityEvent;

import io.vavr.Tuple0;
import io.vavr.collection.HashSet;
import io.vavr.collection.List;
import io.vavr.control.Option;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Year;

import org.junit.jupiter.api.Test;

import static domains.shared.infra.json.SharedSamples.T;
import static domains.shared.infra.json.SharedSamples.T0;
import static domains.shared.infra.json.SharedSamples.contacts;
import static domains.shared.infra.json.SharedSamples.externalId;
import static domains.shared.infra.json.SharedSamples.json;
import static domains.shared.infra.json.SharedSamples.store;
import static domains.shared.infra.json.SharedSamples.tradeLink;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class LegalEntityEventJsonFormatterTest {

    private final LegalEntityEventJsonFormatter<Tuple0, Tuple0> formatter = LegalEntityEventJsonFormatter.legalEntityEventJsonFormatter();

    private static LegalEntity legalEntity() {
        // The nested values are also filled (activity, size, knowledge data, an observation and a
        // competing product), so their formats are exercised too. The annual budget 1234.5 is a
        // BigDecimal, whose equals also compares scale, so reading it back as 1234.50 would fail.
        return LegalEntity.builder().id("3f2b8a2e-1c4d-4e5f-8a9b-0c1d2e3f4a5b").mergedIds(HashSet.of("old")).sequenceNum(2L)
            .createdAt(T).updatedAt(T0).name(Option.some("ACME")).nature(Option.some("N")).intraCommunityVATNumber(Option.some("FR1"))
            .activity(Option.some(Activity.builder().activityArea(Option.some("AA")).activityType(Option.some("AT"))
                .startDate(Option.some(LocalDate.of(2000, 1, 1))).description(Option.some("bakery")).build()))
            .reportingOrganization(Option.some("RO")).employmentSizeRange(Option.some("E"))
            .size(Option.some(Size.builder().size(Option.some(10)).range("R").validityYear(Option.some(Year.of(2020))).build()))
            .siren(Option.some("123456789"))
            .knowledgeData(Option.some(KnowledgeData.builder().relatedBrands(List.of("b")).knownFrom(Option.some("K")).comesFrom(Option.some("C")).build()))
            .annualBudget(Option.some(new BigDecimal("1234.5"))).contractTypology(Option.some("CT"))
            .contacts(contacts()).tradeLinks(List.of(tradeLink()))
            .observations(List.of(Observation.builder().createdAt(T).updatedAt(T0).type("OBS").description(Option.some("d")).build()))
            .productsToTheCompetingCompany(List.of(ProductToTheCompetingCompany.builder().createdAt(T).updatedAt(T0).type("T")
                .subtype("ST").competingCompany("Rival").annualFee(Option.some(99)).comment(Option.some("c")).dueDate(Option.some(T)).build()))
            .externalIds(List.of(externalId())).frameworkAgreement(Option.some(true)).build();
    }

    @Test
    void everyLegalEntityEventIsReadBackEqualFromTheStore() {
        JsonNode patch = json("[{'op':'replace','path':'/name','value':'ACME'}]");
        // The update and the merge share one patch, while the deletion and the purge carry only
        // the id.
        List<LegalEntityEvent> events = List.of(
            new LegalEntityEvent.LegalEntityCreated("l1", legalEntity()),
            new LegalEntityEvent.LegalEntityUpdated("l1", legalEntity(), patch),
            new LegalEntityEvent.LegalEntityMerged("l1", HashSet.of("l2"), legalEntity(), patch),
            new LegalEntityEvent.LegalEntityDeleted("l1"),
            new LegalEntityEvent.LegalEntityPurged("l1"));

        events.forEach(event -> assertEquals(event, store(formatter, event).get()));
    }

    @Test
    void reportingOrganizationFallsBackToConnectingOrganizationAndIsWrittenUnderItsOwnKey() {
        // Only the legacy key is present here, so its value X is what the fallback must supply.
        LegalEntity fromOldKey = read("{'id':'l1','legalEntity':{'connectingOrganization':'X'}}");
        LegalEntity fromBothKeys = read("{'id':'l1','legalEntity':{'reportingOrganization':'Y','connectingOrganization':'X'}}");

        assertEquals(Option.some("X"), fromOldKey.reportingOrganization);
        // When both keys are present, the reportingOrganization value Y wins over the
        // connectingOrganization value X.
        assertEquals(Option.some("Y"), fromBothKeys.reportingOrganization);
        // Writing the entity read from the legacy key puts X under reportingOrganization and drops
        // connectingOrganization, so the legacy key is accepted only when reading.
        JsonNode written = formatter.writeEvent(new LegalEntityEvent.LegalEntityCreated("l1", fromOldKey)).get("legalEntity");
        assertEquals("X", written.get("reportingOrganization").textValue());
        assertFalse(written.has("connectingOrganization"));
    }

    private LegalEntity read(String document) {
        // The cast holds because the event name passed is LegalEntityCreated, and get then unwraps
        // the read result.
        return formatter.readEvent("LegalEntityCreated", 1L, json(document))
            .map(event -> ((LegalEntityEvent.LegalEntityCreated) event).legalEntity).get();
    }
}
