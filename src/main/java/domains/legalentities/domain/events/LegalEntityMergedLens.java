/*
 * Static optics for reading and replacing fields of a LegalEntityMerged event without changing it
 * in place. They reach the event's four own fields and, further down, the merged LegalEntity and
 * its Activity, Size and KnowledgeData parts. Each top-level setter calls the four-argument
 * constructor and copies the three untouched fields from the old event. Deeper paths join the
 * mergedLegalEntity lens to the entity-level lenses with andThen. A path that passes through a
 * some() step is typed as an Optional and may have no target; a path made only of lenses stays a
 * Lens. Static fields initialize in textual order, so each composite must be declared after the
 * lens it builds on.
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

import optics.GetterSet;
import optics.Lens;
import optics.LensSet;
import optics.Optional;

public class LegalEntityMergedLens {
    /**
     * The getter reads primaryId; the setter builds a new event. For example, setting "B" on an
     * event with primaryId "A" yields one with primaryId "B" and the same mergedIds,
     * mergedLegalEntity and patch references, while the original event is left as it was.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedPrimaryId = Lens.of(
        (Function<LegalEntityEvent.LegalEntityMerged, String>) merged -> merged.primaryId,
        (merged, primaryId) -> new LegalEntityEvent.LegalEntityMerged(primaryId, merged.mergedIds, merged.mergedLegalEntity, merged.patch)
    );

    // The GetterSet cast selects the Lens.of overload that yields a LensSet
    public static LensSet<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedIds = Lens.of(
        (GetterSet<LegalEntityEvent.LegalEntityMerged, String>) merged -> merged.mergedIds,
        (merged, mergedIds) -> new LegalEntityEvent.LegalEntityMerged(merged.primaryId, mergedIds, merged.mergedLegalEntity, merged.patch)
    );

    /**
     * Every composite below starts from this lens. Setting through it replaces the whole entity
     * and keeps primaryId, mergedIds and patch.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, LegalEntity> legalEntityMergedMergedLegalEntity = Lens.of(
        (Function<LegalEntityEvent.LegalEntityMerged, LegalEntity>) merged -> merged.mergedLegalEntity,
        (merged, mergedLegalEntity) -> new LegalEntityEvent.LegalEntityMerged(merged.primaryId, merged.mergedIds, mergedLegalEntity, merged.patch)
    );

    /**
     * The setter replaces only the patch. Nothing here keeps the patch in step with
     * mergedLegalEntity, so changing one through these lenses leaves the other untouched.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, JsonNode> legalEntityMergedPatch = Lens.of(
        (Function<LegalEntityEvent.LegalEntityMerged, JsonNode>) merged -> merged.patch,
        (merged, patch) -> new LegalEntityEvent.LegalEntityMerged(merged.primaryId, merged.mergedIds, merged.mergedLegalEntity, patch)
    );

    /**
     * A composite read goes event to entity to id. A composite set rebuilds the entity through
     * LegalEntityLens and then the event through the mergedLegalEntity setter.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityId = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityId);

    public static Lens<LegalEntityEvent.LegalEntityMerged, Long> legalEntityMergedMergedLegalEntityLegalEntitySequenceNum = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntitySequenceNum);

    /**
     * This is the entity's own mergedIds set, not the event's mergedIds reached by the LensSet
     * above. Setting one does not update the other.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, Set<String>> legalEntityMergedMergedLegalEntityLegalEntityMergedIds = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityMergedIds);

    public static Lens<LegalEntityEvent.LegalEntityMerged, LocalDateTime> legalEntityMergedMergedLegalEntityLegalEntityCreatedAt = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityCreatedAt);

    public static Lens<LegalEntityEvent.LegalEntityMerged, LocalDateTime> legalEntityMergedMergedLegalEntityLegalEntityUpdatedAt = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityUpdatedAt);

    /**
     * From here, paths joined through some() become Optionals, because the entity field on that
     * step may hold no value. Whether a set lands on an absent value is decided by Optional and
     * some().
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityName = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityName.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntitySiret = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntitySiret.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntitySiren = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntitySiren.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityRna = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityRna.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityInitials = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityInitials.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityIntraCommunityVATNumber = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityIntraCommunityVATNumber.some());

    /**
     * The six Activity paths below build on this field, so it has to be declared before them. If
     * the entity has no Activity, every one of those paths finds nothing.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, Activity> legalEntityMergedMergedLegalEntityLegalEntityActivity = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityActivity.some());

    /**
     * There are two possibly empty steps, the entity's Activity and then the activity's area.
     * Either one being absent leaves the path without a target.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityActivityActivityActivityArea = 
      legalEntityMergedMergedLegalEntityLegalEntityActivity
        .andThen(ActivityLens.activityActivityArea.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityActivityActivityActivityType = 
      legalEntityMergedMergedLegalEntityLegalEntityActivity
        .andThen(ActivityLens.activityActivityType.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityActivityActivityInstitutionNature = 
      legalEntityMergedMergedLegalEntityLegalEntityActivity
        .andThen(ActivityLens.activityInstitutionNature.some());

    /**
     * LocalDate is used with no time part. The value is read or replaced as a whole.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, LocalDate> legalEntityMergedMergedLegalEntityLegalEntityActivityActivityStartDate = 
      legalEntityMergedMergedLegalEntityLegalEntityActivity
        .andThen(ActivityLens.activityStartDate.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, LocalDate> legalEntityMergedMergedLegalEntityLegalEntityActivityActivityEndDate = 
      legalEntityMergedMergedLegalEntityLegalEntityActivity
        .andThen(ActivityLens.activityEndDate.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityActivityActivityDescription = 
      legalEntityMergedMergedLegalEntityLegalEntityActivity
        .andThen(ActivityLens.activityDescription.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityReportingOrganization = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityReportingOrganization.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityApe = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityApe.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityNature = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityNature.some());

    /**
     * The Size paths below use this one as their parent. It must stay declared ahead of them for
     * static initialization order.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, Size> legalEntityMergedMergedLegalEntityLegalEntitySize = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntitySize.some());

    /**
     * The field name repeats through Size, sizeSize and Size.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, Integer> legalEntityMergedMergedLegalEntityLegalEntitySizeSizeSize = 
      legalEntityMergedMergedLegalEntityLegalEntitySize
        .andThen(SizeLens.sizeSize.some());

    /**
     * sizeRange is joined directly, unlike sizeSize and sizeValidityYear, which go through some().
     * The path is still an Optional because the Size step above may be empty.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntitySizeSizeRange = 
      legalEntityMergedMergedLegalEntityLegalEntitySize
        .andThen(SizeLens.sizeRange);

    /**
     * Two possibly empty steps lead here, Size and its validity year.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, Year> legalEntityMergedMergedLegalEntityLegalEntitySizeSizeValidityYear = 
      legalEntityMergedMergedLegalEntityLegalEntitySize
        .andThen(SizeLens.sizeValidityYear.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityLegalProceeding = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityLegalProceeding.some());

    /**
     * The annual budget is a BigDecimal and is passed through unchanged. Any scale or rounding
     * rules belong to the code that sets it.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, BigDecimal> legalEntityMergedMergedLegalEntityLegalEntityAnnualBudget = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityAnnualBudget.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityWebsite = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityWebsite.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityEmploymentSizeRange = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityEmploymentSizeRange.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityBudgetSizeRange = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityBudgetSizeRange.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityContractTypology = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityContractTypology.some());

    /**
     * No step on this path goes through some(), so the composite stays a Lens. The list is always
     * a target, and an empty list is read and replaced like any other.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, List<Contact>> legalEntityMergedMergedLegalEntityLegalEntityContacts = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityContacts);

    /**
     * KnowledgeData is the parent of the three paths below, and each of them finds nothing when
     * the entity has no KnowledgeData.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, KnowledgeData> legalEntityMergedMergedLegalEntityLegalEntityKnowledgeData = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityKnowledgeData.some());

    /**
     * knowledgeDataRelatedBrands is joined without some(), so the only step that can make this
     * path empty is KnowledgeData itself.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, List<String>> legalEntityMergedMergedLegalEntityLegalEntityKnowledgeDataKnowledgeDataRelatedBrands = 
      legalEntityMergedMergedLegalEntityLegalEntityKnowledgeData
        .andThen(KnowledgeDataLens.knowledgeDataRelatedBrands);

    /**
     * This path has two possibly empty steps, KnowledgeData and its known-from value.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityKnowledgeDataKnowledgeDataKnownFrom = 
      legalEntityMergedMergedLegalEntityLegalEntityKnowledgeData
        .andThen(KnowledgeDataLens.knowledgeDataKnownFrom.some());

    public static Optional<LegalEntityEvent.LegalEntityMerged, String> legalEntityMergedMergedLegalEntityLegalEntityKnowledgeDataKnowledgeDataComesFrom = 
      legalEntityMergedMergedLegalEntityLegalEntityKnowledgeData
        .andThen(KnowledgeDataLens.knowledgeDataComesFrom.some());

    /**
     * This is a plain Lens like contacts. Setting it replaces the entire trade-link list and does
     * not edit any element.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, List<TradeLink>> legalEntityMergedMergedLegalEntityLegalEntityTradeLinks = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityTradeLinks);

    /**
     * Observations are replaced as a whole list. Change a single item by mapping over the list
     * that this lens returns.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, List<Observation>> legalEntityMergedMergedLegalEntityLegalEntityObservations = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityObservations);

    /**
     * This path has no possibly empty step, so reading it always yields a list, possibly empty.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, List<ProductToTheCompetingCompany>> legalEntityMergedMergedLegalEntityLegalEntityProductsToTheCompetingCompany = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityProductsToTheCompetingCompany);

    /**
     * ExternalIds follow the same whole-list replacement as the other list lenses.
     */
    public static Lens<LegalEntityEvent.LegalEntityMerged, List<ExternalId>> legalEntityMergedMergedLegalEntityLegalEntityExternalIds = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityExternalIds);

    /**
     * The target is the entity's additional-data ObjectNode. It is swapped as a reference; nothing
     * here merges it with the event's patch.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, ObjectNode> legalEntityMergedMergedLegalEntityLegalEntityAdditionalDatas = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityAdditionalDatas.some());

    /**
     * Actualization is reached through some(), so it is empty when the entity carries none.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, Actualization> legalEntityMergedMergedLegalEntityLegalEntityActualization = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityActualization.some());

    /**
     * A boxed Boolean reached through some(). An empty path is distinct from a false value.
     */
    public static Optional<LegalEntityEvent.LegalEntityMerged, Boolean> legalEntityMergedMergedLegalEntityLegalEntityFrameworkAgreement = 
      legalEntityMergedMergedLegalEntity
        .andThen(LegalEntityLens.legalEntityFrameworkAgreement.some());

}
