/*
 * Helpers that accept null: a null or empty collection counts as empty, and the array-to-set
 * conversions return null for null input.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String[] toArray(Set<String> set) {
        return set == null ? null : set.toArray(new String[0]);
    }

    public static Set<String> toSet(String[] array) {
        // Duplicates in the array collapse, so {"a","a"} gives a one-element set, and the order is
        // not kept.
        return array == null ? null : new HashSet<>(Arrays.asList(array));
    }
}
