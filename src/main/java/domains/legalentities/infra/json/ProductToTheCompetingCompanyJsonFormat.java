/*
 * Converts ProductToTheCompetingCompany to and from JSON with the fr.maif.json combinators. The
 * writer puts each public field under a fixed key. The reader reads the same keys one at a time
 * into the entity's builder and builds the entity at the end, so both methods must be kept in step
 * when a field is added or renamed.
 */
package domains.legalentities.infra.json;

import domains.legalentities.domain.entities.ProductToTheCompetingCompany;
import domains.legalentities.domain.entities.ProductToTheCompetingCompany.ProductToTheCompetingCompanyBuilder;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import static domains.staticlists.infra.json.StaticListJsonFormat._staticList;
import static fr.maif.json.Json.$;
import static fr.maif.json.JsonRead._int;
import static fr.maif.json.JsonRead._isoLocalDateTime;
import static fr.maif.json.JsonRead._nullable;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonWrite.$int;
import static fr.maif.json.JsonWrite.$localdatetime;

public class ProductToTheCompetingCompanyJsonFormat {
  /**
   * createdAt, updatedAt and dueDate are written as local date-times and annualFee as an int;
   * type, subtype, competingCompany and comment use the default encoding of `$` for their types.
   */
  public static JsonWrite<ProductToTheCompetingCompany> productToTheCompetingCompanyWrite() {
    return obj ->
      Json.obj(
        $("createdAt", obj.createdAt, $localdatetime()),
        $("updatedAt", obj.updatedAt, $localdatetime()),
        $("type", obj.type),
        $("subtype", obj.subtype),
        $("competingCompany", obj.competingCompany),
        $("annualFee", obj.annualFee, $int()),
        $("comment", obj.comment),
        $("dueDate", obj.dueDate, $localdatetime())
      );
  }

  /**
   * createdAt and updatedAt may be JSON null, and annualFee, comment and dueDate may be missing.
   * type, subtype and competingCompany are read without either wrapper.
   */
  public static JsonRead<ProductToTheCompetingCompany> productToTheCompetingCompanyRead() {
    // The builder is created once, when this method runs, because a bound method reference
    // evaluates its receiver at creation; each later `.and` step hands its value to a setter on
    // that builder.
    return _nullable("createdAt", _isoLocalDateTime(), ProductToTheCompetingCompany.builder()::createdAt)
      .and(_nullable("updatedAt", _isoLocalDateTime()), ProductToTheCompetingCompanyBuilder::updatedAt)
      .and(_staticList("type"), ProductToTheCompetingCompanyBuilder::type)
      .and(_staticList("subtype"), ProductToTheCompetingCompanyBuilder::subtype)
      .and(_string("competingCompany"), ProductToTheCompetingCompanyBuilder::competingCompany)
      .and(_opt("annualFee", _int()), ProductToTheCompetingCompanyBuilder::annualFee)
      .and(_opt("comment", _string()), ProductToTheCompetingCompanyBuilder::comment)
      .and(_opt("dueDate", _isoLocalDateTime()), ProductToTheCompetingCompanyBuilder::dueDate)
      .map(ProductToTheCompetingCompanyBuilder::build);
  }

}
