/*
 * Writes and reads a product held with a competing company as a flat JSON object with the same
 * keys in both directions. PersonJsonFormat uses the pair for its productsToTheCompetingCompany
 * list.
 */
package domains.persons.infra.json;

import domains.persons.domain.entities.ProductToTheCompetingCompany;
import domains.persons.domain.entities.ProductToTheCompetingCompany.ProductToTheCompetingCompanyBuilder;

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

/**
 * Json format for {@link ProductToTheCompetingCompany}
 */
public class ProductToTheCompetingCompanyJsonFormat {

    /**
     * The two timestamps and dueDate go through the local date-time writer and annualFee through
     * the int writer; the other fields use the default conversion of $ for their type.
     */
    public static JsonWrite<ProductToTheCompetingCompany> productToTheCompetingCompanyWrite() {
        return (productToTheCompetingCompany -> Json.obj(
                $("createdAt", productToTheCompetingCompany.createdAt, $localdatetime()),
                $("updatedAt", productToTheCompetingCompany.updatedAt, $localdatetime()),
                $("type", productToTheCompetingCompany.type),
                $("subtype", productToTheCompetingCompany.subtype),
                $("competingCompany", productToTheCompetingCompany.competingCompany),
                $("annualFee", productToTheCompetingCompany.annualFee, $int()),
                $("comment", productToTheCompetingCompany.comment),
                $("dueDate", productToTheCompetingCompany.dueDate, $localdatetime())
        ));
    }

    /**
     * The first step creates the builder from createdAt, and each later step sets one field before
     * map(build). type, subtype and competingCompany are read without _opt or _nullable, which
     * makes them the required keys of this reader. annualFee, comment and dueDate may be absent,
     * and the two timestamps use _nullable.
     */
    public static JsonRead<ProductToTheCompetingCompany> productToTheCompetingCompanyRead() {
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
