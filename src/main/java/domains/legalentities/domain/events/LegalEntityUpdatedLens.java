/*
 * Provides ready-made optics for a legal-entity-updated event, so callers can read or rebuild one
 * nested field of the event's legal entity without hand-writing constructor calls. The three root
 * lenses pull a field out of the event and rebuild it with a new `LegalEntityUpdated`, copying the
 * other two fields across. All the other fields compose `legalEntityUpdatedLegalEntity` with the
 * `LegalEntityLens`, `ActivityLens`, `SizeLens` or `KnowledgeDataLens` optics. Fields wrapped with
 * `some()` become `Optional` optics that find nothing when the value along the chain is absent.
 */
package domains.legalentities.domain.events;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import domains.legalentities.domain.entities.Activity;
import domains.legalentities.domain.entities.ActivityLens;
import domains.legalentities.domain.entities.KnowledgeData;
import domains.legalentities.domain.entities.KnowledgeDataLens;
import domains.legalentities.domain.entities.LegalEntity;
import domains.legalentities.domain.entities.LegalEntityLens;
import domains.legalentities.domain.entities.Observation;
import domains.legalentities.domain.entities.ProductToTheCompetingCompany;
import domains.legalentities.domain.entities.Size;
import domains.legalentities.domain.entities.SizeLens;
import domains.shared.domain.entities.Actualization;
import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;
import domains.shared.domain.entities.TradeLink;

import io.vavr.collection.List;
import io.vavr.collection.Set;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Year;
import java.util.function.Function;

import optics.Lens;
import optics.Optional;

/**
 * All members are static fields, so they are built in textual order when the class initializes. A
 * composed field must stay below every field it composes from, or it would read that field while
 * it is still null.
 */
public class LegalEntityUpdatedLens {

    // ----------------------------------------------------------
    // Root-level lenses
    // ----------------------------------------------------------

    public static Lens<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedId =
        Lens.of(
            (Function<LegalEntityEvent.LegalEntityUpdated, String>) updated -> updated.id,
            (updated, s) -> new LegalEntityEvent.LegalEntityUpdated(s, updated.legalEntity, updated.patch)
        );

    /**
     * Every composed optic in the class is built on this lens. On set, it keeps `id` and `patch`
     * and swaps only the entity, so any nested update ends in one new event carrying the original
     * id and patch.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, LegalEntity> legalEntityUpdatedLegalEntity =
        Lens.of(
            (Function<LegalEntityEvent.LegalEntityUpdated, LegalEntity>) updated -> updated.legalEntity,
            (updated, le) -> new LegalEntityEvent.LegalEntityUpdated(updated.id, le, updated.patch)
        );

    /**
     * Replacing the patch leaves the legal entity untouched, and setting the entity leaves the
     * patch untouched. Nothing here keeps the two consistent with each other.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, JsonNode> legalEntityUpdatedPatch =
        Lens.of(
            (Function<LegalEntityEvent.LegalEntityUpdated, JsonNode>) updated -> updated.patch,
            (updated, node) -> new LegalEntityEvent.LegalEntityUpdated(updated.id, updated.legalEntity, node)
        );

    // ----------------------------------------------------------
    // LegalEntity composed lenses
    // ----------------------------------------------------------

    public static Lens<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityId =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityId);

    /**
     * A set runs in two stages. For example, setting 5 first rebuilds the entity through
     * `LegalEntityLens.legalEntitySequenceNum`, then wraps it as `new LegalEntityUpdated(id,
     * newEntity, patch)`.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, Long> legalEntityUpdatedLegalEntityLegalEntitySequenceNum =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntitySequenceNum);

    /**
     * The focus is a vavr `Set`, so duplicate ids in a value written through this lens collapse to
     * one.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, Set<String>> legalEntityUpdatedLegalEntityLegalEntityMergedIds =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityMergedIds);

    /**
     * Plain `Lens` compositions like this one reach their value without a presence check. Setting
     * one timestamp does not change the other.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, LocalDateTime> legalEntityUpdatedLegalEntityLegalEntityCreatedAt =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityCreatedAt);

    /**
     * Writing `updatedAt` here changes only that field of the entity and nothing else in the
     * event.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, LocalDateTime> legalEntityUpdatedLegalEntityLegalEntityUpdatedAt =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityUpdatedAt);

    // ----------------------------------------------------------
    // LegalEntity Optional composed lenses
    // ----------------------------------------------------------

    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityName =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityName.some());

    /**
     * `some()` turns the entity's optional field into an `Optional` optic. When the field is
     * absent, reading finds nothing and a modify leaves the event as it was, in the usual optics
     * sense. Filling an absent field needs the underlying `LegalEntityLens` lens instead.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntitySiret =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntitySiret.some());

    /**
     * Like the other `some()` fields, this finds nothing on an event whose entity has no value for
     * the field.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntitySiren =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntitySiren.some());

    /**
     * An absent value here yields an empty read, not an empty string.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityRna =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityRna.some());

    /**
     * Same pattern: the optic hits only when the entity's field holds a value.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityInitials =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityInitials.some());

    /**
     * The focus is the unwrapped string, so callers never handle the wrapper type themselves.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityIntraCommunityVATNumber =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityIntraCommunityVATNumber.some());

    // ----------------------------------------------------------
    // Activity (nested optional) composed lenses
    // ----------------------------------------------------------

    public static Optional<LegalEntityEvent.LegalEntityUpdated, Activity> legalEntityUpdatedLegalEntityLegalEntityActivity =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityActivity.some());

    /**
     * The chain reaches a value only when both the Activity and its activityArea are present.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityActivityActivityActivityArea =
        legalEntityUpdatedLegalEntityLegalEntityActivity.andThen(ActivityLens.activityActivityArea.some());

    /**
     * Absence can occur at two levels. If the Activity is present but its type is absent, the read
     * still finds nothing, the same as when the Activity itself is absent.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityActivityActivityActivityType =
        legalEntityUpdatedLegalEntityLegalEntityActivity.andThen(ActivityLens.activityActivityType.some());

    /**
     * This is built on the Activity optic, so the Activity optic must be declared above it.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityActivityActivityInstitutionNature =
        legalEntityUpdatedLegalEntityLegalEntityActivity.andThen(ActivityLens.activityInstitutionNature.some());

    /**
     * The start and end dates are reached independently, and no ordering between them is checked
     * here.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, LocalDate> legalEntityUpdatedLegalEntityLegalEntityActivityActivityStartDate =
        legalEntityUpdatedLegalEntityLegalEntityActivity.andThen(ActivityLens.activityStartDate.some());

    /**
     * Setting the end date through this optic does nothing on an event with no Activity.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, LocalDate> legalEntityUpdatedLegalEntityLegalEntityActivityActivityEndDate =
        legalEntityUpdatedLegalEntityLegalEntityActivity.andThen(ActivityLens.activityEndDate.some());

    /**
     * A successful set rebuilds three layers in order: the Activity, then the entity, then the
     * event.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityActivityActivityDescription =
        legalEntityUpdatedLegalEntityLegalEntityActivity.andThen(ActivityLens.activityDescription.some());

    // ----------------------------------------------------------
    // More LegalEntity Optional lenses
    // ----------------------------------------------------------

    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityReportingOrganization =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityReportingOrganization.some());

    /**
     * A single-level optional, like the name and identifier fields above.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityApe =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityApe.some());

    /**
     * Finds nothing when the entity's nature is absent.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityNature =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityNature.some());

    /**
     * This is the base for the three `Size` optics below and must stay declared before them.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, Size> legalEntityUpdatedLegalEntityLegalEntitySize =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntitySize.some());

    // ----------------------------------------------------------
    // Size (nested optional) composed lenses
    // ----------------------------------------------------------

    public static Optional<LegalEntityEvent.LegalEntityUpdated, Integer> legalEntityUpdatedLegalEntityLegalEntitySizeSizeSize =
        legalEntityUpdatedLegalEntityLegalEntitySize.andThen(SizeLens.sizeSize.some());

    /**
     * Unlike its siblings, this is composed without `some()`. Whether the range can be missing
     * inside a present `Size` depends on `SizeLens.sizeRange` itself. The result is still an
     * `Optional`, because the `Size` step can miss.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntitySizeSizeRange =
        legalEntityUpdatedLegalEntityLegalEntitySize.andThen(SizeLens.sizeRange);

    /**
     * The focus is a `java.time.Year`. It is reachable only when both the `Size` and its validity
     * year are present.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, Year> legalEntityUpdatedLegalEntityLegalEntitySizeSizeValidityYear =
        legalEntityUpdatedLegalEntityLegalEntitySize.andThen(SizeLens.sizeValidityYear.some());

    // ----------------------------------------------------------
    // More LegalEntity Optional / Lens composed lenses
    // ----------------------------------------------------------

    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityLegalProceeding =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityLegalProceeding.some());

    /**
     * An optional BigDecimal focus.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, BigDecimal> legalEntityUpdatedLegalEntityLegalEntityAnnualBudget =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityAnnualBudget.some());

    /**
     * An optional string focus, absent when the entity has no website.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityWebsite =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityWebsite.some());

    /**
     * Kept separate from the nested `Size` range. This reaches a field held directly on the
     * entity.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityEmploymentSizeRange =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityEmploymentSizeRange.some());

    /**
     * An optional string, reached directly on the entity.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityBudgetSizeRange =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityBudgetSizeRange.some());

    /**
     * Finds nothing when the contract typology is absent.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityContractTypology =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityContractTypology.some());

    /**
     * Plain lens: the contacts list is reachable without a presence check. A set replaces the
     * whole list, so a single contact is changed by modifying the list and writing it back.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, List<Contact>> legalEntityUpdatedLegalEntityLegalEntityContacts =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityContacts);

    // ----------------------------------------------------------
    // KnowledgeData (nested optional) composed lenses
    // ----------------------------------------------------------

    public static Optional<LegalEntityEvent.LegalEntityUpdated, KnowledgeData> legalEntityUpdatedLegalEntityLegalEntityKnowledgeData =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityKnowledgeData.some());

    /**
     * Composed without `some()`, so the brands list is found whenever `KnowledgeData` is present.
     * It misses only when `KnowledgeData` itself is absent.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, List<String>> legalEntityUpdatedLegalEntityLegalEntityKnowledgeDataKnowledgeDataRelatedBrands =
        legalEntityUpdatedLegalEntityLegalEntityKnowledgeData.andThen(KnowledgeDataLens.knowledgeDataRelatedBrands);

    /**
     * Two-level absence: this needs both `KnowledgeData` and its `knownFrom` value to be present.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityKnowledgeDataKnowledgeDataKnownFrom =
        legalEntityUpdatedLegalEntityLegalEntityKnowledgeData.andThen(KnowledgeDataLens.knowledgeDataKnownFrom.some());

    /**
     * Built on the `KnowledgeData` optic above, so that optic must keep its earlier position.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, String> legalEntityUpdatedLegalEntityLegalEntityKnowledgeDataKnowledgeDataComesFrom =
        legalEntityUpdatedLegalEntityLegalEntityKnowledgeData.andThen(KnowledgeDataLens.knowledgeDataComesFrom.some());

    // ----------------------------------------------------------
    // Collection lenses (non-Optional)
    // ----------------------------------------------------------

    public static Lens<LegalEntityEvent.LegalEntityUpdated, List<TradeLink>> legalEntityUpdatedLegalEntityLegalEntityTradeLinks =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityTradeLinks);

    /**
     * A list focus reached with no presence check. Modifying it replaces the entity's whole
     * observations list.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, List<Observation>> legalEntityUpdatedLegalEntityLegalEntityObservations =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityObservations);

    /**
     * Same whole-list replacement semantics as the other collection lenses.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, List<ProductToTheCompetingCompany>> legalEntityUpdatedLegalEntityLegalEntityProductsToTheCompetingCompany =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityProductsToTheCompetingCompany);

    /**
     * A vavr `List` of external ids. Duplicates are kept, because a `List` does not collapse them.
     */
    public static Lens<LegalEntityEvent.LegalEntityUpdated, List<ExternalId>> legalEntityUpdatedLegalEntityLegalEntityExternalIds =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityExternalIds);

    // ----------------------------------------------------------
    // More Optional lenses
    // ----------------------------------------------------------

    public static Optional<LegalEntityEvent.LegalEntityUpdated, ObjectNode> legalEntityUpdatedLegalEntityLegalEntityAdditionalDatas =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityAdditionalDatas.some());

    /**
     * The focus is the shared `Actualization` entity. It is absent when the legal entity carries
     * none.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, Actualization> legalEntityUpdatedLegalEntityLegalEntityActualization =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityActualization.some());

    /**
     * The focus is a boxed `Boolean`. An empty read means the field is absent, which is distinct
     * from a present `false`.
     */
    public static Optional<LegalEntityEvent.LegalEntityUpdated, Boolean> legalEntityUpdatedLegalEntityLegalEntityFrameworkAgreement =
        legalEntityUpdatedLegalEntity.andThen(LegalEntityLens.legalEntityFrameworkAgreement.some());

}
