/*
 * Immutable value holding an agency's two optional references, with getters, builder and
 * field-name constants generated by Lombok; AgencyLens updates it by copying through toBuilder.
 */
package domains.persons.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;

import io.vavr.control.Option;

import libs.vavr.Options;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.FieldNameConstants;
import lombok.experimental.NonFinal;

@DependentStaticLists(clazz = Agency.class)
public @Value @NonFinal @Builder(toBuilder = true) @FieldNameConstants
class Agency {

  public Option<String> insuranceAdvisorReference;
  public Option<String> contactPointReference;

  /**
   * Written out by hand, so the Lombok builder's build() calls this constructor and each field
   * passes through Options.ensureOption.
   */
  public Agency(Option<String> pInsuranceAdvisorReference, Option<String> pContactPointReference) {
    insuranceAdvisorReference = Options.ensureOption(pInsuranceAdvisorReference);
    contactPointReference = Options.ensureOption(pContactPointReference);
  }
}
