/*
 * Immutable knowledge record whose three optional values each carry a StaticListValid annotation
 * naming a static list, while relatedBrands carries none; KnowledgeDataLens updates it through
 * toBuilder.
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

@DependentStaticLists(clazz = KnowledgeData.class)
public @Value @NonFinal @Builder(toBuilder = true) class KnowledgeData implements IKnowledgeData {
  public List<String> relatedBrands;
  public Option<@StaticListValid(name = "persons-known-from") String> knownFrom;
  /**
   * comesFrom names the persons-comes-from-new list, where KnowledgeDataOld.comesFrom names
   * persons-comes-from.
   */
  public Option<@StaticListValid(name = "persons-comes-from-new") String> comesFrom;
  public Option<@StaticListValid(name = "origin") String> origin;

  /**
   * The Lombok builder's build() resolves to this constructor, so every copy re-applies
   * Lists.ensureNotNull and Options.ensureOption.
   */
  public KnowledgeData(
      List<String> pRelatedBrands,
      Option<String> pKnownFrom,
      Option<String> pComesFrom,
      Option<String> pOrigin) {
    relatedBrands = Lists.ensureNotNull(pRelatedBrands);
    knownFrom = Options.ensureOption(pKnownFrom);
    comesFrom = Options.ensureOption(pComesFrom);
    origin = Options.ensureOption(pOrigin);
  }
}
