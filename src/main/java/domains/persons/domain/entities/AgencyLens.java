/*
 * Exposes one LensOption per Agency field, each pairing the Lombok getter with a setter that
 * copies the agency through toBuilder and swaps one reference, leaving the original untouched.
 */
package domains.persons.domain.entities;

import optics.GetterOption;
import optics.Lens;
import optics.LensOption;

public class AgencyLens {
  /**
   * The GetterOption cast gives the method reference a target type, selecting the Lens.of form
   * that returns a LensOption.
   */
  public static LensOption<Agency, String> agencyInsuranceAdvisorReference =
      Lens.of(
          (GetterOption<Agency, String>) Agency::getInsuranceAdvisorReference,
          (agency, value) -> agency.toBuilder().insuranceAdvisorReference(value).build());

  public static LensOption<Agency, String> agencyContactPointReference =
      Lens.of(
          (GetterOption<Agency, String>) Agency::getContactPointReference,
          (agency, value) -> agency.toBuilder().contactPointReference(value).build());
}
