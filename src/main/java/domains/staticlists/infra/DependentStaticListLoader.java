/*
 * Reads a HOCON config whose "associations" array holds one object per association. Each object
 * has parentName and childName, and every other key is a language whose object maps a parent code
 * to a list of child codes. Each object is converted into a StaticListAssociation and registered
 * in DependentStaticListHolder. Loading only adds entries, and an existing association for the
 * same child name is overwritten.
 */
package domains.staticlists.infra;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import domains.staticlists.domain.entities.StaticListAssociation;

import io.vavr.Tuple;
import io.vavr.collection.HashMap;
import io.vavr.collection.List;
import io.vavr.collection.Traversable;

public class DependentStaticListLoader {
    public static void loadFromResource(String resourceName) {
        Config config = ConfigFactory.parseResources(DependentStaticListLoader.class.getClassLoader(), resourceName);
        loadFromConfig(config);
    }

    public static void loadFromConfig(Config config) {
        loadLang(List.ofAll(config.getConfigList("associations")));
    }

    private static void loadLang(List<Config> langConfigs) {
        DependentStaticListHolder.addAll(langConfigs.map(config -> {
            String parentName = config.getString("parentName");
            String childName = config.getString("childName");
            // Any root key other than the two name keys is treated as a language. For example,
            // fr_FR { FR = [75, 69] } becomes fr_FR → FR → entry(FR, ["75", "69"]).
            io.vavr.collection.Map<String, io.vavr.collection.Map<String, StaticListAssociation.StaticListAssociationEntry>> map =
                    List.ofAll(config.root().keySet())
                            .filter(key -> !key.equals("parentName") && !key.equals("childName"))
                            .map(key ->
                                    Tuple.of(
                                            key,
                                            List.ofAll(config.getObject(key).entrySet()).map(entry ->
                                                    new StaticListAssociation.StaticListAssociationEntry(
                                                            entry.getKey(),
                                                            List.ofAll((java.util.List<Object>) entry.getValue().unwrapped())
                                                                    .map(String::valueOf)
                                                    )).groupBy(StaticListAssociation.StaticListAssociationEntry::getCode)
                                                            .mapValues(Traversable::head)
                                    )
                            ).collect(HashMap.collector());
            return new StaticListAssociation(parentName, childName, map);
        }));
    }
}
