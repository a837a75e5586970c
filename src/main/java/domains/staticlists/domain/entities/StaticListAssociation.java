/*
 * Maps each code of a parent list to the codes allowed in a child list, with a separate table for
 * each language. When a language has no table, lookups fall back to the "fr_FR" table.
 * availableCodes lists the allowed child codes for a parent code. isValid checks one parent and
 * child pair.
 */
package domains.staticlists.domain.entities;

import io.vavr.collection.List;
import io.vavr.collection.Map;
import io.vavr.control.Option;

import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor
public class StaticListAssociation {
    public String parentListName;
    public String childListName;

    public Map<String, Map<String, StaticListAssociationEntry>> associationsByLang;

    /**
     * Returns an empty list when neither the language nor "fr_FR" has a table, or when the parent
     * code has no entry. For example, an entry FR with childs [75, 69] yields [75, 69].
     */
    public List<String> availableCodes(String lang, String parentCode) {
        return getAssociationEntry(lang)
                .toList()
                .flatMap(assocMap ->
                        assocMap.get(parentCode)
                                .toList()
                                .flatMap(StaticListAssociationEntry::getChilds)
                );
    }

    /**
     * A parent code with no entry accepts any child, so the result is true. If no table exists at
     * all, the result is false. For example, with entry FR→[75], the pair (FR, 69) is false and
     * the pair (XX, 69) is true.
     */
    public boolean isValid(final String lang, final String parentCode, final String childCode) {
        return getAssociationEntry(lang).map(assocMap ->
                assocMap.get(parentCode).fold(() -> true, v -> v.getChilds().contains(childCode))
        ).getOrElse(false);
    }

    // falls back to the "fr_FR" associations when the language has none
    private Option<Map<String, StaticListAssociationEntry>> getAssociationEntry(String lang) {
        return getAssociationsByLang().get(lang).orElse(getAssociationsByLang().get("fr_FR"));
    }

    /**
     * One parent code together with the child codes allowed under it. The loader builds these from
     * each language block.
     */
    @Value
    @AllArgsConstructor
    public static class StaticListAssociationEntry {
        public String code;
        public List<String> childs;
    }
}
