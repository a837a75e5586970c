/*
 * Getter-only contract for professional details, each returned as an Option; getBusiness is the
 * single one yielding a ProfessionalBusiness rather than a String.
 */
package domains.persons.domain.entities;

import io.vavr.control.Option;

public interface IProfessionalInfos {

  Option<String> getProfession();

  Option<String> getCurrentJob();

  Option<String> getEmployer();

  Option<String> getActivityArea();

  Option<String> getLineOfBusiness();

  Option<String> getSituation();

  Option<String> getEmployeesRange();

  Option<ProfessionalBusiness> getBusiness();

  Option<String> getMaifRelationship();
}
