/*
 * Strips every run of whitespace from a keyword, so "a b" becomes "ab"; null yields an empty
 * string.
 */
package unnamed;

/**
 * 搜索关键字整理：去掉空白
 */
public class SearchTextUtils {
    public static String normalize(String text) {
        return text == null ? "" : text.replaceAll("\\s+", "");
    }
}
