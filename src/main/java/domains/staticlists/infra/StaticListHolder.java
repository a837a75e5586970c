/*
 * Keeps a process-wide registry of static lists, keyed first by list name and then by language.
 * Lists arrive through add, either ready-made or loaded from a properties file through
 * StaticListLoader. The list name and language are taken from the file's path. Lookups can use
 * only the default language or fall back to it. clear empties the registry.
 */
package domains.staticlists.infra;

import domains.staticlists.domain.entities.StaticList;

import io.vavr.Tuple;
import io.vavr.Tuple2;
import io.vavr.collection.HashMap;
import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.control.Option;

import java.nio.file.Path;
import java.util.function.Function;

public class StaticListHolder {

    public static final String DEFAULT_LANGUAGE = "fr_FR";

    private final StaticListLoader staticListLoader;

    /**
     * The map is shared by all instances and static calls, because only the loader is stored per
     * instance.
     */
    public static Map<String, Map<String, StaticList>> staticLists = HashMap.empty();

    public StaticListHolder(final StaticListLoader staticListLoader) {
        this.staticListLoader = staticListLoader;
    }

    public void add(Path staticListFilePath) {
        add(staticListLoader::load, staticListFilePath);
    }

    /**
     * For example, ".../fr_FR/countries.properties" is loaded as list "countries" in language
     * "fr_FR". The name has every ".properties" occurrence removed, and the language is the name
     * of the parent directory.
     */
    public static void add(Function<Path, StaticList> loader, Path staticListFilePath) {
        String staticListName = staticListFilePath.getFileName().toString().replace(".properties", "");
        final StaticList value = loader.apply(staticListFilePath);
        String language = staticListFilePath.getParent().getFileName().toString();
        add(language, staticListName, value);
    }

    /**
     * Creates the per-language map on first use. Otherwise it adds to the existing map, replacing
     * any list already stored for that language.
     */
    public static void add(String language, String staticListName, StaticList staticList) {
        staticLists = staticLists.get(staticListName).fold(
                () -> staticLists.put(staticListName, HashMap.of(language, staticList)),
                listByLang -> staticLists.put(staticListName, listByLang.put(language, staticList))
        );
    }

    /**
     * Reads "fr_FR" only, with no other language tried, and returns none if that language is
     * absent.
     */
    public static Option<StaticList> get(String staticListName) {
        return staticLists.get(staticListName).flatMap(listByLang -> listByLang.get(DEFAULT_LANGUAGE));
    }

    public static Option<StaticList> getByLanguage(String staticListName, String language) {
        return staticLists
                .get(staticListName)
                .flatMap(listByLang -> listByLang.get(language).orElse(listByLang.get(DEFAULT_LANGUAGE)));
    }

    public static List<String> staticListNames() {
        return staticLists.keySet().toList();
    }

    /**
     * Returns the list name with its languages sorted, or none when the list is unknown.
     */
    public static Option<Tuple2<String, List<String>>> staticListLanguages(String staticListName) {
        return staticLists.get(staticListName).map(staticListByLang -> Tuple.of(
                staticListName,
                List.ofAll(staticListByLang.keySet()).sorted()));
    }

    public static void clear() {
        staticLists = HashMap.empty();
    }

}
