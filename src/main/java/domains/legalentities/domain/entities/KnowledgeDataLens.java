/*
 * Static lenses over the three KnowledgeData fields, each pairing a field getter with a setter
 * that returns a fresh instance. Every setter copies the other two fields through the constructor,
 * so no instance is ever mutated.
 */
package domains.legalentities.domain.entities;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class KnowledgeDataLens {
    /**
     * The cast to GetterList fixes the getter's type so Lens.of resolves to the list-lens form;
     * the Option lenses below use GetterOption the same way.
     */
    public static LensList<KnowledgeData, String> knowledgeDataRelatedBrands =
            Lens.of(
                    (GetterList<KnowledgeData, String>) knowledgeData -> knowledgeData.relatedBrands,
                    (knowledgeData, list) -> new KnowledgeData(list, knowledgeData.knownFrom, knowledgeData.comesFrom));
    public static LensOption<KnowledgeData, String> knowledgeDataKnownFrom =
            Lens.of(
                    (GetterOption<KnowledgeData, String>) knowledgeData -> knowledgeData.knownFrom,
                    (knowledgeData, option) -> new KnowledgeData(knowledgeData.relatedBrands, option, knowledgeData.comesFrom));
    public static LensOption<KnowledgeData, String> knowledgeDataComesFrom =
            Lens.of(
                    (GetterOption<KnowledgeData, String>) knowledgeData -> knowledgeData.comesFrom,
                    (knowledgeData, option) -> new KnowledgeData(knowledgeData.relatedBrands, knowledgeData.knownFrom, option));
}
