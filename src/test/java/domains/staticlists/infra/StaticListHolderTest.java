/*
 * Checks StaticListHolder, a static store of code-to-label lists kept by language and list name.
 * It is filled either from .properties files through a StaticListLoader, which needs an Akka
 * Materializer, or directly with add. getByLanguage falls back to the fr_FR list when the language
 * lacks one, get reads only fr_FR, and adding a list replaces only that language's list of that
 * name. The JSON writers of StaticListJsonFormat are checked on names, languages and content with
 * their links. The store is static, so clear runs before and after each test.
 */
package domains.staticlists.infra;

import akka.actor.ActorSystem;
import akka.stream.Materializer;

import com.fasterxml.jackson.databind.ObjectMapper;

import domains.staticlists.domain.entities.StaticList;
import domains.staticlists.infra.json.StaticListJsonFormat;

import io.vavr.Tuple;
import io.vavr.collection.HashMap;
import io.vavr.collection.HashSet;
import io.vavr.collection.List;
import io.vavr.control.Option;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class StaticListHolderTest {

    /**
     * Parses the expected documents and writes content as text for comparison.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    @BeforeEach
    @AfterEach
    void clear() {
        StaticListHolder.clear();
    }

    @Test
    void loadsListsFromFilesAndWritesThemAsJson() throws Exception {
        // The actor system is created for this test only and is stopped in finally even when an
        // assertion fails.
        ActorSystem system = ActorSystem.create("static-lists");
        try {
            StaticListHolder holder = new StaticListHolder(new StaticListLoader(Materializer.matFromSystem(system)));
            Path root = Paths.get(getClass().getResource("/staticlists").toURI());
            try (Stream<Path> files = Files.walk(root)) {
                // Files.walk also yields directories and other files, so only .properties paths
                // are handed to the holder.
                files.filter(p -> p.toString().endsWith(".properties")).forEach(holder::add);
            }

            // the comment line of fr_FR/civility, the blank line and the unterminated last line of nationality
            assertEquals(HashMap.of("MR", "Monsieur", "MME", "Madame"), StaticListHolder.get("civility").get().values);
            assertEquals(HashMap.of("FR", "Française", "BE", "Belge"), StaticListHolder.get("nationality").get().values);
            assertEquals(Option.some("Mister"), StaticListHolder.getByLanguage("civility", "en_US").flatMap(l -> l.get("MR")));
            assertEquals(Option.some("Belge"), StaticListHolder.getByLanguage("nationality", "en_US").flatMap(l -> l.get("BE")));
            // Compared as a set, so neither order nor a name loaded in several languages affects
            // the result.
            assertEquals(HashSet.of("civility", "leaving-reason", "link-nature-entity-entity", "member-status", "nationality",
                    "nature", "person-profile", "persons-product-type", "persons-subproduct-type"),
                    StaticListHolder.staticListNames().toSet());
            // Both languages loaded for civility are given, en_US before fr_FR.
            assertEquals(Option.some(Tuple.of("civility", List.of("en_US", "fr_FR"))), StaticListHolder.staticListLanguages("civility"));

            // Each name comes with a link to the list of its languages.
            assertEquals(MAPPER.readTree("""
                    {"staticLists":[{"name":"civility","links":[{"rel":"languages","href":"/api/static-lists/civility","method":"GET"}]}]}"""),
                    StaticListJsonFormat.staticListNamesWrite().write(List.of("civility")));
            // Each language comes with a link to the list in that language.
            assertEquals(MAPPER.readTree("""
                    {"languages":[
                      {"language":"en_US","links":[{"rel":"static-list","href":"/api/static-lists/civility/en_US","method":"GET"}]},
                      {"language":"fr_FR","links":[{"rel":"static-list","href":"/api/static-lists/civility/fr_FR","method":"GET"}]}]}"""),
                    StaticListJsonFormat.staticListLanguagesWrite().write(StaticListHolder.staticListLanguages("civility").get()));
            // Compared as text, so this also fixes the key order, BE before FR.
            assertEquals("{\"BE\":\"Belge\",\"FR\":\"Française\"}",
                    MAPPER.writeValueAsString(StaticListJsonFormat.staticListContentWrite().write(StaticListHolder.get("nationality").get())));
        } finally {
            // Terminates and then waits up to 10 seconds; get throws a TimeoutException if
            // shutdown takes longer.
            system.terminate();
            system.getWhenTerminated().toCompletableFuture().get(10, TimeUnit.SECONDS);
        }
    }

    @Test
    void languagesFallBackToFrenchAndReplaceOnlyTheirOwnList() {
        StaticListHolder.add("fr_FR", "civility", new StaticList().addValue("MR", "Monsieur"));
        StaticListHolder.add("en_US", "civility", new StaticList().addValue("MR", "Mister"));
        StaticListHolder.add("en_US", "only-english", new StaticList().addValue("A", "a"));

        // de_DE has no civility list, so the fr_FR one is returned.
        assertEquals(Option.some("Monsieur"), StaticListHolder.getByLanguage("civility", "de_DE").flatMap(l -> l.get("MR")));
        // The fallback goes to fr_FR only, never to another language that has the list.
        assertEquals(Option.none(), StaticListHolder.getByLanguage("only-english", "de_DE"));
        // get reads only fr_FR, so a list loaded just in en_US is not found.
        assertEquals(Option.none(), StaticListHolder.get("only-english"));
        assertEquals(Option.none(), StaticListHolder.getByLanguage("unknown", "fr_FR"));
        assertEquals(Option.none(), StaticListHolder.staticListLanguages("unknown"));

        // Adding en_US civility again replaces the whole en_US list, so MR is gone from it.
        StaticListHolder.add("en_US", "civility", new StaticList().addValue("MRS", "Misses"));
        assertEquals(HashMap.of("MRS", "Misses"), StaticListHolder.getByLanguage("civility", "en_US").get().values);
        // The fr_FR list is not touched by the en_US replacement.
        assertEquals(HashMap.of("MR", "Monsieur"), StaticListHolder.get("civility").get().values);
    }
}
