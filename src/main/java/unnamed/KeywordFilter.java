/*
 * Answers keyword membership with exact HashSet lookups, either in the inherited keyword set or in
 * a set passed in.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class KeywordFilter extends AbstractKeywordFilter {
    public KeywordFilter(HashSet<String> keywordSet, HashMap<String, HashSet<String>> keywordGroups) {
        super(keywordSet, keywordGroups);
    }

    @Override
    public boolean containsKeyword(String keyword) {
        // Exact, case-sensitive string equality; no partial or prefix matching.
        return this.keywords.contains(keyword);
    }

    @Override
    public boolean containsIn(HashSet<String> set, String keyword) {
        return set.contains(keyword);
    }
}
