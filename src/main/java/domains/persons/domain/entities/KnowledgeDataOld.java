/*
 * Knowledge record shaped like KnowledgeData plus an extra comesFromNew value, implementing the
 * same IKnowledgeData getters; KnowledgeDataOldLens updates it through toBuilder.
 */
package domains.persons.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.collection.List;
import io.vavr.control.Option;

import libs.vavr.Lists;
import libs.vavr.Options;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

@DependentStaticLists(clazz = KnowledgeDataOld.class)
public @Value @NonFinal @Builder(toBuilder = true)
class KnowledgeDataOld implements IKnowledgeData {
    public List<String> relatedBrands;
    public Option<@StaticListValid(name = "persons-known-from") String> knownFrom;
    /**
     * comesFrom names the persons-comes-from list here, where KnowledgeData names
     * persons-comes-from-new.
     */
    public Option<@StaticListValid(name = "persons-comes-from") String> comesFrom;
    /**
     * comesFromNew has no StaticListValid annotation, and IKnowledgeData exposes no getter for it,
     * so callers holding only the interface cannot read it.
     */
    public Option<String> comesFromNew;
    public Option<@StaticListValid(name = "origin") String> origin;

    public KnowledgeDataOld(List<String> pRelatedBrands, Option<String> pKnownFrom, Option<String> pComesFrom, Option<String> pComesFromNew, Option<String> pOrigin) {
        this.relatedBrands = Lists.ensureNotNull(pRelatedBrands);
        this.knownFrom = Options.ensureOption(pKnownFrom);
        this.comesFrom = Options.ensureOption(pComesFrom);
        this.comesFromNew = Options.ensureOption(pComesFromNew);
        this.origin = Options.ensureOption(pOrigin);
    }
}
