/*
 * Immutable record of a legal entity's related brands and two optional origin codes, the codes
 * checked against named static lists. All fields are final and set only through the single
 * constructor. Lombok's class-level builder calls that constructor, as do the lens setters, so
 * every instance passes through the same list and option helpers.
 */
package domains.legalentities.domain.entities;

import domains.staticlists.domain.entities.validation.DependentStaticLists;
import domains.staticlists.domain.entities.validation.StaticListValid;

import io.vavr.collection.List;
import io.vavr.control.Option;

import libs.vavr.Lists;
import libs.vavr.Options;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@DependentStaticLists(clazz = KnowledgeData.class)
@Getter
@ToString
@EqualsAndHashCode
@Builder(toBuilder = true)
public class KnowledgeData {
    public static Logger LOGGER = LoggerFactory.getLogger(KnowledgeData.class);
    public final List<String> relatedBrands;
    /**
     * The validation annotation sits on the type argument, so it targets the wrapped string rather
     * than the Option itself.
     */
    public final Option<@StaticListValid(name = "legal-entities-known-from") String> knownFrom;
    public final Option<@StaticListValid(name = "legal-entities-comes-from") String> comesFrom;

    public KnowledgeData(List<String> relatedBrands,
                         Option<String> knownFrom,
                         Option<String> comesFrom) {
        this.relatedBrands = Lists.ensureNotNull(relatedBrands);
        this.knownFrom = Options.ensureOption(knownFrom);
        this.comesFrom = Options.ensureOption(comesFrom);
    }
}
