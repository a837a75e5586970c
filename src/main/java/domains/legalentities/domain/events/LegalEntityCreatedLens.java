/*
 * A catalogue of static optics that reach from a LegalEntityCreated event into its legal entity
 * and into that entity's nested Activity, Size and KnowledgeData. Two base lenses read and rebuild
 * the event's id and its entity. Every deeper field composes the entity lens with an optic from
 * LegalEntityLens, ActivityLens, SizeLens or KnowledgeDataLens. Where the inner field is an
 * Option, some() is applied first and the declared result is an Optional rather than a Lens, and
 * once a path passes through an Optional it stays an Optional. Several fields are built from
 * earlier fields of this class, so their order of declaration matters.
 */
package domains.legalentities.domain.events;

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

public class LegalEntityCreatedLens {

    /**
     * This is the event's own id. Its setter keeps the event's entity and builds a new event that
     * differs only in the id.
     */
    public static Lens<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedId = Lens.of(
            (Function<LegalEntityEvent.LegalEntityCreated, String>) created -> created.id,
            (created, s) -> new LegalEntityEvent.LegalEntityCreated(s, created.legalEntity)
    );

    /**
     * This is the root of every composed optic below. Its setter keeps the event id, so a write
     * through any deeper path ends by building a new event with the original id around the rebuilt
     * entity.
     */
    public static Lens<LegalEntityEvent.LegalEntityCreated, LegalEntity> legalEntityCreatedLegalEntity = Lens.of(
            (Function<LegalEntityEvent.LegalEntityCreated, LegalEntity>) created -> created.legalEntity,
            (created, entity) -> new LegalEntityEvent.LegalEntityCreated(created.id, entity)
    );

    /**
     * A Lens composed with a Lens stays a Lens, as the declared type shows. This reaches the
     * entity's id, which is separate from the event id reached by legalEntityCreatedId.
     */
    public static Lens<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityId = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityId);

    public static Lens<LegalEntityEvent.LegalEntityCreated, Long> legalEntityCreatedLegalEntityLegalEntitySequenceNum = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntitySequenceNum);

    /**
     * mergedIds is a vavr Set reached by a plain Lens, so the whole set is replaced on write;
     * single members are not edited in place.
     */
    public static Lens<LegalEntityEvent.LegalEntityCreated, Set<String>> legalEntityCreatedLegalEntityLegalEntityMergedIds = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityMergedIds);

    public static Lens<LegalEntityEvent.LegalEntityCreated, LocalDateTime> legalEntityCreatedLegalEntityLegalEntityCreatedAt = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityCreatedAt);

    public static Lens<LegalEntityEvent.LegalEntityCreated, LocalDateTime> legalEntityCreatedLegalEntityLegalEntityUpdatedAt = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityUpdatedAt);

    /**
     * legalEntityName is an Option field, so some() is applied before composing and the path is
     * typed Optional. Under the usual optics convention a read finds nothing when the entity's
     * Option is empty.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityName = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityName.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntitySiret = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntitySiret.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntitySiren = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntitySiren.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityRna = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityRna.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityInitials = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityInitials.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityIntraCommunityVATNumber = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityIntraCommunityVATNumber.some());

    /**
     * Activity is itself optional on the entity. The six Activity paths below start from this
     * field, not from the entity lens, so they inherit its optionality.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, Activity> legalEntityCreatedLegalEntityLegalEntityActivity = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityActivity.some());

    /**
     * This field is built from the one above and must stay declared after it. Java runs static
     * initializers in textual order, so moving it earlier would call andThen on a still-null field
     * and fail class initialization.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityActivityActivityActivityArea = legalEntityCreatedLegalEntityLegalEntityActivity
            .andThen(ActivityLens.activityActivityArea.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityActivityActivityActivityType = legalEntityCreatedLegalEntityLegalEntityActivity
            .andThen(ActivityLens.activityActivityType.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityActivityActivityInstitutionNature = legalEntityCreatedLegalEntityLegalEntityActivity
            .andThen(ActivityLens.activityInstitutionNature.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, LocalDate> legalEntityCreatedLegalEntityLegalEntityActivityActivityStartDate = legalEntityCreatedLegalEntityLegalEntityActivity
            .andThen(ActivityLens.activityStartDate.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, LocalDate> legalEntityCreatedLegalEntityLegalEntityActivityActivityEndDate = legalEntityCreatedLegalEntityLegalEntityActivity
            .andThen(ActivityLens.activityEndDate.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityActivityActivityDescription = legalEntityCreatedLegalEntityLegalEntityActivity
            .andThen(ActivityLens.activityDescription.some());

    /**
     * The single-valued entity fields from here to contractTypology repeat the pattern used for
     * name: some() on the entity's Option field, giving an Optional path.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityReportingOrganization = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityReportingOrganization.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityApe = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityApe.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityNature = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityNature.some());

    /**
     * Size is optional on the entity. The three Size paths below depend on this field and follow
     * the same ordering rule as the Activity paths.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, Size> legalEntityCreatedLegalEntityLegalEntitySize = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntitySize.some());

    /**
     * The size count is itself an Option inside Size, so this path passes through two some()
     * steps. A write ends in SizeLens.sizeSize's setter, which calls new Size(option, range,
     * validityYear), and the event setter then builds a new event that keeps the original id.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, Integer> legalEntityCreatedLegalEntityLegalEntitySizeSizeSize = legalEntityCreatedLegalEntityLegalEntitySize
            .andThen(SizeLens.sizeSize.some());

    /**
     * SizeLens.sizeRange is composed without some() because range is a plain String. The result is
     * still typed Optional only because the Size step before it is optional.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntitySizeSizeRange = legalEntityCreatedLegalEntityLegalEntitySize
            .andThen(SizeLens.sizeRange);

    /**
     * validityYear is an Option<Year> on Size, so it needs some() just as the count does.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, Year> legalEntityCreatedLegalEntityLegalEntitySizeSizeValidityYear = legalEntityCreatedLegalEntityLegalEntitySize
            .andThen(SizeLens.sizeValidityYear.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityLegalProceeding = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityLegalProceeding.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, BigDecimal> legalEntityCreatedLegalEntityLegalEntityAnnualBudget = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityAnnualBudget.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityWebsite = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityWebsite.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityEmploymentSizeRange = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityEmploymentSizeRange.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityBudgetSizeRange = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityBudgetSizeRange.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityContractTypology = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityContractTypology.some());

    /**
     * Contacts is a list reached by a plain Lens, so the path stays a Lens. An empty list is a
     * value in its own right here, not an absent one.
     */
    public static Lens<LegalEntityEvent.LegalEntityCreated, List<Contact>> legalEntityCreatedLegalEntityLegalEntityContacts = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityContacts);

    /**
     * KnowledgeData is optional. The three paths that follow are built from this field and must
     * stay declared after it.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, KnowledgeData> legalEntityCreatedLegalEntityLegalEntityKnowledgeData = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityKnowledgeData.some());

    /**
     * relatedBrands is composed without some(), so the whole list is the target. The path is
     * Optional only because KnowledgeData may be absent.
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, List<String>> legalEntityCreatedLegalEntityLegalEntityKnowledgeDataKnowledgeDataRelatedBrands = legalEntityCreatedLegalEntityLegalEntityKnowledgeData
            .andThen(KnowledgeDataLens.knowledgeDataRelatedBrands);

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityKnowledgeDataKnowledgeDataKnownFrom = legalEntityCreatedLegalEntityLegalEntityKnowledgeData
            .andThen(KnowledgeDataLens.knowledgeDataKnownFrom.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, String> legalEntityCreatedLegalEntityLegalEntityKnowledgeDataKnowledgeDataComesFrom = legalEntityCreatedLegalEntityLegalEntityKnowledgeData
            .andThen(KnowledgeDataLens.knowledgeDataComesFrom.some());

    /**
     * The trade link, observation, competing-product and external-id lists follow the contacts
     * pattern: the list is the target as a whole and each path stays a Lens.
     */
    public static Lens<LegalEntityEvent.LegalEntityCreated, List<TradeLink>> legalEntityCreatedLegalEntityLegalEntityTradeLinks = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityTradeLinks);

    public static Lens<LegalEntityEvent.LegalEntityCreated, List<Observation>> legalEntityCreatedLegalEntityLegalEntityObservations = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityObservations);

    public static Lens<LegalEntityEvent.LegalEntityCreated, List<ProductToTheCompetingCompany>> legalEntityCreatedLegalEntityLegalEntityProductsToTheCompetingCompany = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityProductsToTheCompetingCompany);

    public static Lens<LegalEntityEvent.LegalEntityCreated, List<ExternalId>> legalEntityCreatedLegalEntityLegalEntityExternalIds = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityExternalIds);

    /**
     * This path reaches the Jackson ObjectNode of additional data, which sits in an Option on the
     * entity and is unwrapped with some().
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, ObjectNode> legalEntityCreatedLegalEntityLegalEntityAdditionalDatas = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityAdditionalDatas.some());

    public static Optional<LegalEntityEvent.LegalEntityCreated, Actualization> legalEntityCreatedLegalEntityLegalEntityActualization = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityActualization.some());

    /**
     * The flag is an Option<Boolean> on the entity, so it has three states there: true, false or
     * absent. This path reaches the Boolean only through some().
     */
    public static Optional<LegalEntityEvent.LegalEntityCreated, Boolean> legalEntityCreatedLegalEntityLegalEntityFrameworkAgreement = legalEntityCreatedLegalEntity
            .andThen(LegalEntityLens.legalEntityFrameworkAgreement.some());

}
