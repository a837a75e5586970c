/*
 * Maps a Location, either a French or a foreign location, to and from JSON. Writing dispatches on
 * the runtime class and adds a type discriminator taken from the nested LocationType enum. Reading
 * uses that discriminator when it is present. For JSON without a type key, it infers the kind from
 * the country field, so documents lacking a discriminator can still be parsed.
 */
package domains.persons.infra.json;

import com.fasterxml.jackson.databind.JsonNode;

import domains.persons.domain.entities.Location;
import domains.persons.domain.entities.Location.ForeignLocation;
import domains.persons.domain.entities.Location.ForeignLocation.ForeignLocationBuilder;
import domains.persons.domain.entities.Location.FrenchLocation;
import domains.persons.domain.entities.Location.FrenchLocation.FrenchLocationBuilder;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import io.vavr.API;

import static fr.maif.json.Json.$$;
import static fr.maif.json.JsonRead._enum;
import static fr.maif.json.JsonRead._opt;
import static fr.maif.json.JsonRead._string;
import static fr.maif.json.JsonRead.caseOf;
import static fr.maif.json.JsonWrite.$string;
import static io.vavr.API.$;
import static io.vavr.Patterns.$Some;
import static io.vavr.Predicates.instanceOf;

public class LocationJsonFormat {

    public static JsonWrite<Location> locationWrite() {
        // A Location that is neither a FrenchLocation nor a ForeignLocation makes vavr's Match
        // throw a MatchError.
        return location ->
                API.Match(location)
                        .<JsonNode>of(
                                API.Case($(instanceOf(FrenchLocation.class)), LocationJsonFormat::frenchLocationWrite),
                                API.Case($(instanceOf(ForeignLocation.class)), LocationJsonFormat::foreignLocationWrite)
                        );
    }

    public static JsonNode frenchLocationWrite(FrenchLocation value) {
        // No country key is written for the French shape, so reading it back depends on the type
        // discriminator rather than the country fallback.
        return Json.obj(
                $$("type", LocationType.FrenchLocation),
                $$("zipCode", value.zipCode, $string()),
                $$("inseeCode", value.inseeCode, $string()),
                $$("city", value.city)
        );
    }

    public static JsonNode foreignLocationWrite(ForeignLocation value) {
        return Json.obj(
                $$("type", LocationType.ForeignLocation),
                $$("city", value.city),
                $$("country", value.country)
        );
    }

    public static JsonRead<Location> locationRead() {
        // Example: {"type":"ForeignLocation","city":"Madrid","country":"Spain"} takes the second
        // case. {"city":"Lyon","country":"France"} has no type, so the catch-all reads country:
        // the exact string "France" picks the French reader, and any other string picks the
        // foreign reader.
        return JsonRead.oneOf(
                _opt("type", _enum(LocationType.class)),
                caseOf($Some($(LocationType.FrenchLocation)), frenchLocationRead()),
                caseOf($Some($(LocationType.ForeignLocation)), foreignLocationRead()),
                caseOf(
                        $(),
                        JsonRead.oneOf(
                                _string("country"),
                                caseOf($("France"), frenchLocationRead()),
                                caseOf($(), foreignLocationRead())
                        )
                )
        );
    }

    public static JsonRead<Location> frenchLocationRead() {
        // city is read with _string, while zipCode and inseeCode are optional. Any country key is
        // not part of this reader, which is why the fallback in locationRead reads it separately.
        return _opt("zipCode", _string(), FrenchLocation.builder()::zipCode)
                .and(_opt("inseeCode", _string()), FrenchLocationBuilder::inseeCode)
                .and(_string("city"), FrenchLocationBuilder::city)
                .map(FrenchLocationBuilder::build);
    }

    public static JsonRead<Location> foreignLocationRead() {
        // Both city and country are read with _string and neither is wrapped in _opt, unlike the
        // optional codes on the French side.
        return _string("city", ForeignLocation.builder()::city)
                .and(_string("country"), ForeignLocationBuilder::country)
                .map(ForeignLocationBuilder::build);
    }

    enum LocationType {
        FrenchLocation,
        ForeignLocation
    }
}
