/*
 * Builds one static lens per field of LegalEntity. Each lens pairs a getter with a setter that
 * returns a new LegalEntity differing from the source in that field alone, so callers can read and
 * update an entity without writing to it. Every setter calls the 31-argument constructor by
 * position, passing each other field straight through from the source entity. The lens type
 * follows the getter cast: a plain Lens for id, sequenceNum and the timestamps, LensSet for
 * mergedIds, LensList for the collections and LensOption for the rest. The fields at the end chain
 * the optional activity, size and knowledge-data lenses with ActivityLens, SizeLens and
 * KnowledgeDataLens into Optional paths one level deeper, and they must stay below the lenses they
 * read because Java initialises static fields in textual order.
 */
package domains.legalentities.domain.entities;

import com.fasterxml.jackson.databind.node.ObjectNode;

import domains.shared.domain.entities.Actualization;
import domains.shared.domain.entities.Contact;
import domains.shared.domain.entities.ExternalId;
import domains.shared.domain.entities.TradeLink;

import io.vavr.collection.List;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Year;

import java.util.function.Function;
import optics.GetterList;
import optics.GetterOption;
import optics.GetterSet;
import optics.Lens;
import optics.LensList;
import optics.LensOption;
import optics.LensSet;
import optics.Optional;

/**
 * Has no instance state: every member is a public static field, so each lens is built once when
 * the class loads and is shared by all callers. Every setter lists the constructor arguments in
 * the same fixed order, so adding, removing or reordering a LegalEntity field means editing all 31
 * setters. Many neighbouring slots are Strings, so a value placed one slot off still compiles.
 */
public class LegalEntityLens {

	
  // LEGAL ENTITY 
  public static Lens<LegalEntity, String> legalEntityId =
    Lens.of(
      (Function<LegalEntity, String>) legalEntity -> legalEntity.id,
      (legalEntity, value) -> new LegalEntity(
        value,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * The getter returns the boxed Long field as it is. The setter puts value in the second
   * constructor slot, right after id, and passes id and mergedIds through, so changing the
   * sequence number never touches the identifiers around it.
   */
  public static Lens<LegalEntity, Long> legalEntitySequenceNum =
    Lens.of(
      (Function<LegalEntity, Long>) legalEntity -> legalEntity.sequenceNum,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,value,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * The GetterSet cast makes Lens.of return a LensSet whose focus is the whole set of String ids,
   * not one id. The setter replaces that set wholesale in the third slot. Setting mergedIds leaves
   * id as it was, and setting id leaves mergedIds as it was, so nothing here ties the two
   * together.
   */
  public static LensSet<LegalEntity, String> legalEntityMergedIds =
    Lens.of(
      (GetterSet<LegalEntity, String>) legalEntity -> legalEntity.mergedIds,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,value,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * A plain Lens over the LocalDateTime, so the timestamp is read and written directly. Writing
   * createdAt in the fourth slot leaves updatedAt untouched. No lens in this class stamps
   * updatedAt when another field changes, so a caller that wants a fresh update time must set it
   * through legalEntityUpdatedAt as its own step.
   */
  public static Lens<LegalEntity, LocalDateTime> legalEntityCreatedAt =
    Lens.of(
      (Function<LegalEntity, LocalDateTime>) legalEntity -> legalEntity.createdAt,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,value,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * This is the only lens that alters the fifth slot; every other setter copies
   * legalEntity.updatedAt through unchanged. Applying the siret setter and then this one gives an
   * entity with both changes, because each setter starts from the entity the previous one
   * returned.
   */
  public static Lens<LegalEntity, LocalDateTime> legalEntityUpdatedAt =
    Lens.of(
      (Function<LegalEntity, LocalDateTime>) legalEntity -> legalEntity.updatedAt,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,value,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * This is the first of the GetterOption lenses. The cast picks the Lens.of overload that returns
   * a LensOption, and that is what lets the chained paths at the end call some() on lenses of this
   * kind. The value goes into the sixth slot, between updatedAt and siret.
   */
  public static LensOption<LegalEntity, String> legalEntityName =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.name,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,value,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * This is slot seven. Siret, siren, rna, initials and the VAT number sit in a row and share the
   * same String focus, so the compiler cannot catch a value placed in a neighbouring slot. Here
   * value must come between legalEntity.name and legalEntity.siren.
   */
  public static LensOption<LegalEntity, String> legalEntitySiret =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.siret,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,value,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot eight, straight after siret. Tracing a call: the setter builds a new entity whose eighth
   * argument is the new value and whose other thirty arguments are read from the old entity. Siret
   * and rna therefore keep their previous values, and the old entity itself is never written.
   */
  public static LensOption<LegalEntity, String> legalEntitySiren =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.siren,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,value,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot nine. The getter and setter do no format check on the value, and nothing links it to
   * siren or siret. Each identifier is read and replaced on its own.
   */
  public static LensOption<LegalEntity, String> legalEntityRna =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.rna,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,value,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot ten, between rna and the VAT number. The getter reads the initials field directly, with
   * no fallback to name or any other field.
   */
  public static LensOption<LegalEntity, String> legalEntityInitials =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.initials,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,value,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot eleven, the last of the run of identifier strings. Activity comes next, so a shift of one
   * position here would put a String where the Activity slot is expected.
   */
  public static LensOption<LegalEntity, String> legalEntityIntraCommunityVATNumber =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.intraCommunityVATNumber,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,value,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * The focus is the optional Activity as a whole. The six activity paths at the end start from
   * this lens and narrow it with some() before passing into ActivityLens. Setting a value here
   * swaps the whole nested object in slot twelve, and all six sub-paths then read from the new
   * object.
   */
  public static LensOption<LegalEntity, Activity> legalEntityActivity =
    Lens.of(
      (GetterOption<LegalEntity, Activity>) legalEntity -> legalEntity.activity,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,value,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot thirteen. The focus is a plain optional String, stored as given; the setter does not
   * resolve it to, or check it against, any other entity.
   */
  public static LensOption<LegalEntity, String> legalEntityReportingOrganization =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.reportingOrganization,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,value,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot fourteen, between reportingOrganization and nature, with the same optional String focus
   * as its neighbours.
   */
  public static LensOption<LegalEntity, String> legalEntityApe =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.ape,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,value,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot fifteen. This field lives directly on LegalEntity and is separate from
   * ActivityLens.activityInstitutionNature, which sits inside activity. Setting one does not
   * change the other.
   */
  public static LensOption<LegalEntity, String> legalEntityNature =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.nature,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,value,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * The focus is the optional Size object in slot sixteen. The three size paths at the end narrow
   * it with some() and reach into SizeLens. Replacing the Size here replaces all three sub-values
   * at once.
   */
  public static LensOption<LegalEntity, Size> legalEntitySize =
    Lens.of(
      (GetterOption<LegalEntity, Size>) legalEntity -> legalEntity.size,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,value,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot seventeen, with an optional String focus. It is placed between size and annualBudget, so
   * an argument shifted by one here would land in a non-String slot.
   */
  public static LensOption<LegalEntity, String> legalEntityLegalProceeding =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.legalProceeding,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,value,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * The focus is an optional BigDecimal, in slot eighteen. It is held separately from
   * budgetSizeRange in slot twenty-one, and neither setter updates the other, so the two can
   * disagree unless the caller sets both.
   */
  public static LensOption<LegalEntity, BigDecimal> legalEntityAnnualBudget =
    Lens.of(
      (GetterOption<LegalEntity, BigDecimal>) legalEntity -> legalEntity.annualBudget,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,value,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot nineteen. The value is kept as an optional String with no parsing or normalisation at
   * this level.
   */
  public static LensOption<LegalEntity, String> legalEntityWebsite =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.website,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,value,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot twenty. This range is stored on LegalEntity itself. It is distinct from the range inside
   * Size that legalEntitySizeSizeRange reaches, so setting one leaves the other as it was.
   */
  public static LensOption<LegalEntity, String> legalEntityEmploymentSizeRange =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.employmentSizeRange,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,value,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot twenty-one. Like the employment range next to it, this is a free String that is not
   * derived from annualBudget.
   */
  public static LensOption<LegalEntity, String> legalEntityBudgetSizeRange =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.budgetSizeRange,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,value,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot twenty-two, the last optional String before the collection-valued slots begin with
   * contacts.
   */
  public static LensOption<LegalEntity, String> legalEntityContractTypology =
    Lens.of(
      (GetterOption<LegalEntity, String>) legalEntity -> legalEntity.contractTypology,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,value,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * The GetterList cast yields a LensList whose focus is the whole list of Contact. The setter
   * replaces that list in slot twenty-three, so adding one contact means reading the list,
   * extending it and setting the result. An empty list is passed through like any other.
   */
  public static LensList<LegalEntity, Contact> legalEntityContacts =
    Lens.of(
      (GetterList<LegalEntity, Contact>) legalEntity -> legalEntity.contacts,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,value,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * The focus is the optional KnowledgeData in slot twenty-four. The three knowledge-data paths at
   * the end start here and narrow it with some().
   */
  public static LensOption<LegalEntity, KnowledgeData> legalEntityKnowledgeData =
    Lens.of(
      (GetterOption<LegalEntity, KnowledgeData>) legalEntity -> legalEntity.knowledgeData,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,value,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot twenty-five. This is a LensList over the TradeLink list; like contacts, the setter swaps
   * the list as a unit rather than editing entries in place.
   */
  public static LensList<LegalEntity, TradeLink> legalEntityTradeLinks =
    Lens.of(
      (GetterList<LegalEntity, TradeLink>) legalEntity -> legalEntity.tradeLinks,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,value,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot twenty-six. The focus is the full list of Observation values, and any change to one
   * observation goes through replacing the list.
   */
  public static LensList<LegalEntity, Observation> legalEntityObservations =
    Lens.of(
      (GetterList<LegalEntity, Observation>) legalEntity -> legalEntity.observations,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,value,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot twenty-seven. This LensList covers the ProductToTheCompetingCompany list and is replaced
   * as a whole, in the same way as the other lists.
   */
  public static LensList<LegalEntity, ProductToTheCompetingCompany> legalEntityProductsToTheCompetingCompany =
    Lens.of(
      (GetterList<LegalEntity, ProductToTheCompetingCompany>) legalEntity -> legalEntity.productsToTheCompetingCompany,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,value,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot twenty-eight. This LensList covers the ExternalId list. It is separate from mergedIds and
   * id, and setting it changes neither.
   */
  public static LensList<LegalEntity, ExternalId> legalEntityExternalIds =
    Lens.of(
      (GetterList<LegalEntity, ExternalId>) legalEntity -> legalEntity.externalIds,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,value,legalEntity.additionalDatas,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * The focus is an optional Jackson ObjectNode, in slot twenty-nine. Every other setter passes
   * legalEntity.additionalDatas through by reference, so entities derived from one another share
   * the same node. Because ObjectNode is mutable, an edit made to that node through one entity
   * shows in the others.
   */
  public static LensOption<LegalEntity, ObjectNode> legalEntityAdditionalDatas =
    Lens.of(
      (GetterOption<LegalEntity, ObjectNode>) legalEntity -> legalEntity.additionalDatas,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,value,legalEntity.actualization,legalEntity.frameworkAgreement
      )
    );

  /**
   * Slot thirty. The Actualization type comes from the shared domain package. It is replaced as a
   * whole; no nested lens into it is defined here.
   */
  public static LensOption<LegalEntity, Actualization> legalEntityActualization =
    Lens.of(
      (GetterOption<LegalEntity, Actualization>) legalEntity -> legalEntity.actualization,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,value,legalEntity.frameworkAgreement
      )
    );

  /**
   * The focus is the optional boxed Boolean in slot thirty-one, the final constructor argument. A
   * field added after it means appending one more argument to every setter above.
   */
  public static LensOption<LegalEntity, Boolean> legalEntityFrameworkAgreement =
    Lens.of(
      (GetterOption<LegalEntity, Boolean>) legalEntity -> legalEntity.frameworkAgreement,
      (legalEntity, value) -> new LegalEntity(
        legalEntity.id,legalEntity.sequenceNum,legalEntity.mergedIds,legalEntity.createdAt,legalEntity.updatedAt,legalEntity.name,legalEntity.siret,legalEntity.siren,legalEntity.rna,legalEntity.initials,legalEntity.intraCommunityVATNumber,legalEntity.activity,legalEntity.reportingOrganization,legalEntity.ape,legalEntity.nature,legalEntity.size,legalEntity.legalProceeding,legalEntity.annualBudget,legalEntity.website,legalEntity.employmentSizeRange,legalEntity.budgetSizeRange,legalEntity.contractTypology,legalEntity.contacts,legalEntity.knowledgeData,legalEntity.tradeLinks,legalEntity.observations,legalEntity.productsToTheCompetingCompany,legalEntity.externalIds,legalEntity.additionalDatas,legalEntity.actualization,value
      )
    );

  // ACTIVITY
  public static Optional<LegalEntity, String> legalEntityActivityActivityActivityArea = legalEntityActivity.some().andThen(ActivityLens.activityActivityArea.some());
  /**
   * Composed like the activity-area path above it, with legalEntityActivity.some() followed by
   * ActivityLens.activityActivityType.some(). Both steps are optional, so a type is reached only
   * when the entity has an activity and that activity has a type.
   */
  public static Optional<LegalEntity, String> legalEntityActivityActivityActivityType = legalEntityActivity.some().andThen(ActivityLens.activityActivityType.some());
  /**
   * The same two-step shape, ending in ActivityLens.activityInstitutionNature. This reaches the
   * nature inside activity, not the top-level nature field that legalEntityNature covers.
   */
  public static Optional<LegalEntity, String> legalEntityActivityActivityInstitutionNature = legalEntityActivity.some().andThen(ActivityLens.activityInstitutionNature.some());
  /**
   * Reaches a LocalDate through two some() steps. It yields a date only when both the activity and
   * its start date are present.
   */
  public static Optional<LegalEntity, LocalDate> legalEntityActivityActivityStartDate = legalEntityActivity.some().andThen(ActivityLens.activityStartDate.some());
  /**
   * The end date is reached by its own path, separate from the start date, so nothing here keeps
   * the end date after the start date when either one is set.
   */
  public static Optional<LegalEntity, LocalDate> legalEntityActivityActivityEndDate = legalEntityActivity.some().andThen(ActivityLens.activityEndDate.some());
  /**
   * This is the last activity path, ending in ActivityLens.activityDescription.some() and focused
   * on an optional String description inside the activity.
   */
  public static Optional<LegalEntity, String> legalEntityActivityActivityDescription = legalEntityActivity.some().andThen(ActivityLens.activityDescription.some());
  // SIZE
  public static Optional<LegalEntity, Integer> legalEntitySizeSizeSize = legalEntitySize.some().andThen(SizeLens.sizeSize.some());
  /**
   * Unlike its two neighbours, SizeLens.sizeRange is chained without some(), so the second step is
   * used exactly as SizeLens defines it. The path still needs a size to be present, because of the
   * first legalEntitySize.some().
   */
  public static Optional<LegalEntity, String> legalEntitySizeSizeRange = legalEntitySize.some().andThen(SizeLens.sizeRange);
  /**
   * Reaches the Year inside Size through two some() steps. It yields a value only when the size
   * and its validity year are both present.
   */
  public static Optional<LegalEntity, Year> legalEntitySizeSizeValidityYear = legalEntitySize.some().andThen(SizeLens.sizeValidityYear.some());
  // KNOWLEDGE DATA
  public static Optional<LegalEntity, List<String>> legalEntityKnowledgeDataKnowledgeDataRelatedBrands = legalEntityKnowledgeData.some().andThen(KnowledgeDataLens.knowledgeDataRelatedBrands);
  /**
   * Like comesFrom below, this uses two some() steps. The relatedBrands path just above it instead
   * chains KnowledgeDataLens.knowledgeDataRelatedBrands directly, and its focus is the whole vavr
   * List of brand strings rather than one brand.
   */
  public static Optional<LegalEntity, String> legalEntityKnowledgeDataKnowledgeDataKnownFrom = legalEntityKnowledgeData.some().andThen(KnowledgeDataLens.knowledgeDataKnownFrom.some());
  /**
   * The final path, ending in KnowledgeDataLens.knowledgeDataComesFrom.some(). It reaches a String
   * only when the entity has knowledge data and that data has a value here.
   */
  public static Optional<LegalEntity, String> legalEntityKnowledgeDataKnowledgeDataComesFrom = legalEntityKnowledgeData.some().andThen(KnowledgeDataLens.knowledgeDataComesFrom.some());
}
