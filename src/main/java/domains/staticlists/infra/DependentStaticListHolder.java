/*
 * Keeps a single process-wide registry of parent/child list associations, keyed by child list name
 * and filled by DependentStaticListLoader. It answers validity checks and lists the allowed child
 * codes. It also joins those codes with labels taken from StaticListHolder. clean empties the
 * registry.
 */
package domains.staticlists.infra;

import domains.staticlists.domain.entities.StaticListAssociation;

import io.vavr.Tuple2;
import io.vavr.collection.HashMap;
import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.control.Option;

public class DependentStaticListHolder {

    public static Map<String, StaticListAssociation> allAssociations = HashMap.empty();

    /**
     * The child name is the key, so a second association for the same child list replaces the
     * first one.
     */
    public static void add(StaticListAssociation association) {
        allAssociations = allAssociations.put(association.getChildListName(), association);
    }

    public static void addAll(List<StaticListAssociation> associations) {
        associations.forEach(DependentStaticListHolder::add);
    }

    /**
     * A child list with no registered association accepts any value.
     */
    public static boolean isValid(String lang, String parentValue, String childListName, String childValue) {
        if (!allAssociations.containsKey(childListName)) {
            // this child list name is not associated to a parent
            return true;
        }
        return allAssociations.get(childListName)
                .map(association -> association.isValid(lang, parentValue, childValue))
                .getOrElse(false);
    }

    public static Option<String> parentName(String childName) {
        return allAssociations.get(childName).map(StaticListAssociation::getParentListName);
    }

    public static List<String> availableCodes(String language, String staticListName, String parentValue) {
        return allAssociations.get(staticListName).toList()
                .flatMap(association -> association.availableCodes(language, parentValue));
    }

    /**
     * The labels come from the requested language or from "fr_FR". Only entries whose code is
     * among the allowed codes are kept. The order follows the static list's map, not the order of
     * the codes.
     */
    public static List<Tuple2<String, String>> availableCodesAndLabels(String language, String staticListName, String parentValue) {
        List<String> codes = availableCodes(language, staticListName, parentValue);
        return StaticListHolder.getByLanguage(staticListName, language).toList()
                .flatMap(staticList -> staticList.values.filter(tuple -> codes.contains(tuple._1())));
    }

    public static void clean() {
        allAssociations = HashMap.empty();
    }
}
