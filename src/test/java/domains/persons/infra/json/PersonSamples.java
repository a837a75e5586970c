/*
 * Builds a fully filled Person that the JSON tests use as both input and expected value: every
 * optional field is set, so a format that drops or changes any of them fails an equality check.
 * The boolean chooses the model of the knowledge data and professional infos: the old classes
 * carry the extra comesFromNew, professionNew and activityAreaNew fields, while the new ones do
 * not. The values both models share are equal, so a person read from an old document can be
 * compared with one built from the new classes. Times, contacts, trade links and external ids come
 * from SharedSamples, and bornAbroad derives a copy that differs only in its birth place.
 */
package domains.persons.infra.json;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;

import domains.persons.domain.entities.Agency;
import domains.persons.domain.entities.IKnowledgeData;
import domains.persons.domain.entities.IProfessionalInfos;
import domains.persons.domain.entities.KnowledgeData;
import domains.persons.domain.entities.KnowledgeDataOld;
import domains.persons.domain.entities.Location;
import domains.persons.domain.entities.Observation;
import domains.persons.domain.entities.Person;
import domains.persons.domain.entities.ProductToTheCompetingCompany;
import domains.persons.domain.entities.ProfessionalBusiness;
import domains.persons.domain.entities.ProfessionalInfos;
import domains.persons.domain.entities.ProfessionalInfosOld;
import domains.shared.domain.entities.Actualization;

import io.vavr.collection.HashSet;
import io.vavr.collection.List;
import io.vavr.control.Option;

import java.time.LocalDate;

import static domains.shared.infra.json.SharedSamples.T;
import static domains.shared.infra.json.SharedSamples.T0;
import static domains.shared.infra.json.SharedSamples.contacts;
import static domains.shared.infra.json.SharedSamples.externalId;
import static domains.shared.infra.json.SharedSamples.tradeLink;

/**
 * A fully filled person, with the knowledge data and professional infos of the old or new model.
 */
public final class PersonSamples {

    /**
     * Only static factories are offered, so the class is never instantiated.
     */
    private PersonSamples() {
    }

    /**
     * Each call builds new objects, and equal arguments give equal persons. Pass the same value as
     * the model flag under which the format is built, or a round trip will not equal the sample.
     */
    public static Person person(boolean newModel) {
        // Shared by both models' professional infos.
        ProfessionalBusiness business = ProfessionalBusiness.builder().code("B1").label(Option.some("Bakery")).build();
        // The new model sets origin to O. The old one leaves origin none and adds comesFromNew,
        // the old-only value that a new-model reader is shown to drop.
        IKnowledgeData knowledgeData = newModel
            ? KnowledgeData.builder().relatedBrands(List.of("b1")).knownFrom(Option.some("K")).comesFrom(Option.some("C")).origin(Option.some("O")).build()
            : KnowledgeDataOld.builder().relatedBrands(List.of("b1")).knownFrom(Option.some("K")).comesFrom(Option.some("C")).comesFromNew(Option.some("CN")).origin(Option.none()).build();
        // Apart from professionNew and activityAreaNew, both branches hold the same values. This
        // is why PersonJsonFormatTest can expect a new-model ProfessionalInfos from an old
        // document.
        IProfessionalInfos professionalInfos = newModel
            ? ProfessionalInfos.builder().profession(Option.some("P")).currentJob(Option.some("baker")).employer(Option.some("E"))
                .activityArea(Option.some("AA")).situation(Option.some("S")).business(Option.some(business)).maifRelationship(Option.some("M")).build()
            : ProfessionalInfosOld.builder().profession(Option.some("P")).professionNew(Option.some("PN")).currentJob(Option.some("baker"))
                .employer(Option.some("E")).activityArea(Option.some("AA")).activityAreaNew(Option.some("AAN")).situation(Option.some("S"))
                .business(Option.some(business)).maifRelationship(Option.some("M")).build();
        // mergedIds is a set, so the order of z and y does not matter to equality. createdAt uses
        // T, which has a fraction of a second, and updatedAt uses T0, which has none, so both
        // forms are round-tripped. additionalDatas holds raw JSON, an object with one numeric
        // field.
        return Person.builder().id("3f2b8a2e-1c4d-4e5f-8a9b-0c1d2e3f4a5b").mergedIds(HashSet.of("z", "y")).sequenceNum(1L)
            .createdAt(T).updatedAt(T0).lastName(Option.some("DOE")).firstName(Option.some("John"))
            .birthDate(Option.some(LocalDate.of(1990, 5, 6)))
            .birthPlace(Option.some(Location.FrenchLocation.builder().zipCode(Option.some("79000")).inseeCode(Option.some("79191")).city("Niort").build()))
            .civility(Option.some("CODE_01")).profiles(List.of("P1")).underGuardianship(Option.some(false))
            .contacts(contacts()).knowledgeData(Option.some(knowledgeData)).professionalInfos(Option.some(professionalInfos))
            .espeGraduationYear(Option.some(2001))
            .agency(Option.some(Agency.builder().insuranceAdvisorReference(Option.some("IA")).contactPointReference(Option.some("CP")).build()))
            .observations(List.of(Observation.builder().createdAt(T).updatedAt(T0).type("OBS").description(Option.some("d")).build()))
            .productsToTheCompetingCompany(List.of(ProductToTheCompetingCompany.builder().createdAt(T).updatedAt(T0).type("T")
                .subtype("ST").competingCompany("Rival").annualFee(Option.some(12)).dueDate(Option.some(T0)).build()))
            .tradeLinks(List.of(tradeLink())).additionalDatas(Option.some(JsonNodeFactory.instance.objectNode().put("k", 1)))
            .externalIds(List.of(externalId())).actualization(Option.some(Actualization.builder().lastUpdate(T).build())).build();
    }

    /**
     * toBuilder copies every field and only the birth place is replaced, here by a
     * ForeignLocation, which carries a country that a FrenchLocation does not.
     */
    public static Person bornAbroad(Person person) {
        return person.toBuilder().birthPlace(Option.some(Location.ForeignLocation.builder().city("Roma").country("IT").build())).build();
    }
}
