/*
 * Getter contract implemented by KnowledgeData and KnowledgeDataOld: a brand list plus three
 * optional strings.
 */
package domains.persons.domain.entities;

import io.vavr.collection.List;
import io.vavr.control.Option;

public interface IKnowledgeData {

  List<String> getRelatedBrands();

  Option<String> getKnownFrom();

  Option<String> getComesFrom();

  Option<String> getOrigin();
}
