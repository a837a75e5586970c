/*
 * Builds Jackson JSON for static lists with the fr.maif.json JsonRead/JsonWrite combinators. List
 * codes travel as bare JSON strings. List names and languages become listings that carry links,
 * and a list's content becomes one object keyed by code.
 */
package domains.staticlists.infra.json;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import domains.staticlists.domain.entities.StaticList;

import fr.maif.json.Json;
import fr.maif.json.JsonRead;
import fr.maif.json.JsonWrite;

import io.vavr.Tuple2;
import io.vavr.collection.List;

import static fr.maif.json.Json.$;

public class StaticListJsonFormat {

    public static JsonWrite<String> $staticList() {
        // A code is written as a plain JSON string rather than wrapped in an object, which is the
        // shape the readers below expect.
        return (String code) -> new TextNode(code);
    }

    public static JsonRead<String> _staticList() {
        return JsonRead._string();
    }

    /**
     * Reads the code from the named field of the enclosing object rather than from the node
     * itself.
     */
    public static JsonRead<String> _staticList(String field) {
        return JsonRead.__(field,JsonRead._string());
    }

    public static JsonWrite<List<String>> staticListNamesWrite(){
        // Each name takes the staticListInfoWrite shape inside one staticLists array, so
        // ["civility"] gives one entry linking to /api/static-lists/civility.
        return (List<String> names) -> Json.obj(
                $("staticLists", Json.arr(names.map((String name) -> Json.toJson(name, staticListInfoWrite())).toJavaArray(JsonNode[]::new)))
        );
    }

    private static JsonWrite<String> staticListInfoWrite(){
        return (String name) -> Json.obj(
                $("name", name),
                $("links", Json.arr(Json.obj(
                        $("rel", "languages"),
                        $("href", "/api/static-lists/"+name),
                        $("method", "GET")
                )))
        );
    }

    public static JsonWrite<Tuple2<String, List<String>>> staticListLanguagesWrite(){
        // The tuple holds the list name first and its languages second; each language's GET link
        // joins both, so civility and fr give /api/static-lists/civility/fr.
        return (Tuple2<String, List<String>> t) -> {
            return Json.obj(
                $("languages", Json.arr(t._2.map(
                        l -> Json.obj(
                                $("language", l),
                                $("links", Json.arr(Json.obj(
                                        $("rel", "static-list"),
                                        $("href", "/api/static-lists/"+t._1+ "/"+l),
                                        $("method", "GET")
                                )))
                        )
                ).toJavaArray(ObjectNode[]::new))
            ));
        };
    }

    public static JsonWrite<StaticList> staticListContentWrite(){
        // Fields appear in sortedByKey order, each code mapped to its value.
        return (StaticList l) -> Json.obj(l.sortedByKey().map(t -> $(t._1, t._2)).toJavaArray(Json.JsPair[]::new));
    }
}
