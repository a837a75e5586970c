/*
 * Checks DependentStaticListHolder, which keeps per-language associations from a parent code to
 * the child codes allowed in a child list, loaded from HOCON by DependentStaticListLoader and
 * joined with labels from StaticListHolder. Both holders are static, so clear runs before and
 * after every test. The tests cover whether a child code is valid for a parent, the codes and
 * labelled codes available for a parent, fallback from a language to fr_FR, numeric codes, and
 * lists that no association links.
 */
package domains.staticlists.infra;

import com.typesafe.config.ConfigException;
import com.typesafe.config.ConfigFactory;

import domains.staticlists.domain.entities.StaticList;

import io.vavr.Tuple;
import io.vavr.collection.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DependentStaticListHolderTest {

    /**
     * The child list named in dependent-lists.conf for product types.
     */
    private static final String CHILD = "persons-subproduct-type";

    @BeforeEach
    @AfterEach
    void clear() {
        DependentStaticListHolder.clean();
        StaticListHolder.clear();
    }

    @Test
    void loadsAssociationsFromHoconResource() {
        // The resource is looked up by name; the child list's labels are added separately just
        // below.
        DependentStaticListLoader.loadFromResource("dependent-lists.conf");
        StaticListHolder.add("fr_FR", CHILD, new StaticList().addValue("CAR1", "Tous risques").addValue("CAR2", "Tiers").addValue("HOME1", "Propriétaire"));

        assertTrue(DependentStaticListHolder.isValid("fr_FR", "CAR", CHILD, "CAR2"));
        // HOME1 is in the child list but is not associated with the parent CAR.
        assertFalse(DependentStaticListHolder.isValid("fr_FR", "CAR", CHILD, "HOME1"));
        assertEquals(List.of("CAR1", "CAR2"), DependentStaticListHolder.availableCodes("fr_FR", CHILD, "CAR"));
        // Only HOME1 is associated with HOME, and its label comes from the fr_FR list.
        assertEquals(List.of(Tuple.of("HOME1", "Propriétaire")), DependentStaticListHolder.availableCodesAndLabels("fr_FR", CHILD, "HOME"));
    }

    @Test
    void associationsFallBackToFrenchAndLeaveUnlinkedListsFree() {
        // Two associations. fr_FR links FR to IDF and PACA and links 33 to 1 and 2, while en_US
        // links FR to IDF only. brand to model exists only in en_US.
        DependentStaticListLoader.loadFromConfig(ConfigFactory.parseString("""
                associations = [
                  { parentName = country, childName = region, fr_FR { FR = [IDF, PACA], 33 = [1, 2] }, en_US { FR = [IDF] } },
                  { parentName = brand, childName = model, en_US { B = [M1] } }
                ]"""));
        StaticListHolder.add("fr_FR", "region", new StaticList().addValue("IDF", "Île-de-France").addValue("PACA", "Provence"));
        StaticListHolder.add("en_US", "region", new StaticList().addValue("IDF", "Paris area"));

        // own language first, then fr_FR, for codes and for labels; codes without a label are dropped
        assertFalse(DependentStaticListHolder.isValid("en_US", "FR", "region", "PACA"));
        // de_DE has no association, so fr_FR's IDF and PACA apply.
        assertTrue(DependentStaticListHolder.isValid("de_DE", "FR", "region", "PACA"));
        // The label comes from the en_US region list.
        assertEquals(List.of(Tuple.of("IDF", "Paris area")), DependentStaticListHolder.availableCodesAndLabels("en_US", "region", "FR"));
        assertEquals(List.of("IDF", "PACA"), DependentStaticListHolder.availableCodes("de_DE", "region", "FR"));
        // Codes 1 and 2 have no label in the fr_FR region list, so they are dropped.
        assertEquals(List.empty(), DependentStaticListHolder.availableCodesAndLabels("fr_FR", "region", "33"));
        // numeric codes are read as text
        assertTrue(DependentStaticListHolder.isValid("fr_FR", "33", "region", "2"));
        assertEquals(List.of("1", "2"), DependentStaticListHolder.availableCodes("fr_FR", "region", "33"));
        // no association in the language nor in fr_FR
        assertEquals(List.empty(), DependentStaticListHolder.availableCodes("fr_FR", "model", "B"));
        // a list with no parent list takes any value
        assertTrue(DependentStaticListHolder.isValid("fr_FR", "X", "country", "anything"));
        // A list with no parent has no codes to offer for a parent.
        assertEquals(List.empty(), DependentStaticListHolder.availableCodes("fr_FR", "country", "X"));

        // A missing resource throws rather than loading nothing.
        assertThrows(ConfigException.Missing.class, () -> DependentStaticListLoader.loadFromResource("no-such-file.conf"));
    }
}
