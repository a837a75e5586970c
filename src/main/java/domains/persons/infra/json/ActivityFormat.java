/*
 * Converts an Agency to and from a JSON object holding its contact point and insurance advisor
 * references, building the read side through the Agency builder.
 */
package domains.persons.infra.json;

import domains.persons.domain.entities.Agency;
import domains.persons.domain.entities.Agency.AgencyBuilder;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._optString;
import static fr.maif.json.JsonRead._string;

public class ActivityFormat {

  public static JsonWrite<Agency> agencyWrite() {
    return agency ->
        Json.obj(
            $("contactPointReference", agency.contactPointReference),
            $("insuranceAdvisorReference", agency.insuranceAdvisorReference));
  }

  public static JsonRead<Agency> agencyRead() {
    // Both keys are read as optional values, so an object lacking either reference, or both, still
    // builds an Agency.
    return _opt("insuranceAdvisorReference", _string(), Agency.builder()::insuranceAdvisorReference)
        .and(_optString("contactPointReference"), AgencyBuilder::contactPointReference)
        .map(AgencyBuilder::build);
  }
}
