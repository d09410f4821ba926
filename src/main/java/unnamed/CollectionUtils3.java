package unnamed;

import java.util.Collection;

/** Collection checks of the TTS code. */
public class CollectionUtils3 {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
