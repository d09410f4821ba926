package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/** Keyword matching over one set of keywords and named groups of keywords. */
public abstract class AbstractKeywordFilter {
    protected final HashSet<String> keywords;
    protected final HashMap<String, HashSet<String>> keywordGroups;

    public AbstractKeywordFilter(HashSet<String> keywords, HashMap<String, HashSet<String>> keywordGroups) {
        this.keywords = keywords;
        this.keywordGroups = keywordGroups;
    }

    public abstract boolean containsKeyword(String keyword);

    public abstract boolean containsIn(HashSet<String> set, String keyword);
}
