/*
 * Holds one static map, shared by all users of the class, from string keys to cached objects.
 */
package unnamed;

import java.util.HashMap;

public class ConfigCache {

    private static final HashMap<String, Object> CACHE = new HashMap<>();

    public static void clear() {
    }
}
