/*
 * Holds one lens per KnowledgeData field: relatedBrands gets a LensList, the other three a
 * LensOption. Each getter is the Lombok getter and each setter copies the record through
 * toBuilder, swaps one field and rebuilds, so the source record is never modified.
 */
package domains.persons.domain.entities;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class KnowledgeDataLens {
  /**
   * The GetterList cast gives the method reference its target type, which selects the Lens.of form
   * returning a LensList.
   */
  public static LensList<KnowledgeData, String> knowledgeDataRelatedBrands =
      Lens.of(
          (GetterList<KnowledgeData, String>) KnowledgeData::getRelatedBrands,
          (knowledgeData, relatedBrands) ->
              knowledgeData.toBuilder().relatedBrands(relatedBrands).build());

  public static LensOption<KnowledgeData, String> knowledgeDataKnownFrom =
      Lens.of(
          (GetterOption<KnowledgeData, String>) KnowledgeData::getKnownFrom,
          (knowledgeData, knownFrom) -> knowledgeData.toBuilder().knownFrom(knownFrom).build());

  public static LensOption<KnowledgeData, String> knowledgeDataComesFrom =
      Lens.of(
          (GetterOption<KnowledgeData, String>) KnowledgeData::getComesFrom,
          (knowledgeData, comesFrom) -> knowledgeData.toBuilder().comesFrom(comesFrom).build());
  public static LensOption<KnowledgeData, String> knowledgeDataOrigin =
      Lens.of(
          (GetterOption<KnowledgeData, String>) KnowledgeData::getOrigin,
          (knowledgeData, origin) -> knowledgeData.toBuilder().origin(origin).build());
}
