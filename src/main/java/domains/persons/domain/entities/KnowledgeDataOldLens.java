/*
 * Mirrors KnowledgeDataLens for KnowledgeDataOld, adding a lens for comesFromNew: relatedBrands
 * gets a LensList and the four optional values get LensOption. Every setter copies the record
 * through toBuilder, replaces one field and rebuilds, so the constructor's ensureNotNull and
 * ensureOption calls run on each update and the original stays unchanged.
 */
package domains.persons.domain.entities;

import optics.GetterList;
import optics.GetterOption;
import optics.Lens;
import optics.LensList;
import optics.LensOption;

public class KnowledgeDataOldLens {
    /**
     * The GetterList cast picks the Lens.of form returning a LensList; the setter hands the new
     * list straight to the builder.
     */
    public static LensList<KnowledgeDataOld, String> knowledgeDataOldRelatedBrands =
            Lens.of(
                    (GetterList<KnowledgeDataOld, String>) KnowledgeDataOld::getRelatedBrands,
                    (knowledgeDataOld, relatedBrands) -> knowledgeDataOld.toBuilder().relatedBrands(relatedBrands).build());

    public static LensOption<KnowledgeDataOld, String> knowledgeDataOldKnownFrom =
            Lens.of(
                    (GetterOption<KnowledgeDataOld, String>) KnowledgeDataOld::getKnownFrom,
                    (knowledgeDataOld, knownFrom) -> knowledgeDataOld.toBuilder().knownFrom(knownFrom).build());

    public static LensOption<KnowledgeDataOld, String> knowledgeDataOldComesFrom =
            Lens.of(
                    (GetterOption<KnowledgeDataOld, String>) KnowledgeDataOld::getComesFrom,
                    (knowledgeDataOld, comesFrom) -> knowledgeDataOld.toBuilder().comesFrom(comesFrom).build());
    /**
     * Only this lens class covers comesFromNew; KnowledgeDataLens has no counterpart because
     * KnowledgeData lacks the field.
     */
    public static LensOption<KnowledgeDataOld, String> knowledgeDataOldComesFromNew =
            Lens.of(
                    (GetterOption<KnowledgeDataOld, String>) KnowledgeDataOld::getComesFromNew,
                    (knowledgeDataOld, comesFromNew) -> knowledgeDataOld.toBuilder().comesFromNew(comesFromNew).build());

    public static LensOption<KnowledgeDataOld, String> knowledgeDataOldOrigin =
            Lens.of(
                    (GetterOption<KnowledgeDataOld, String>) KnowledgeDataOld::getOrigin,
                    (knowledgeDataOld, origin) -> knowledgeDataOld.toBuilder().origin(origin).build());
}
