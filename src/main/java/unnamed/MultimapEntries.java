package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Multimap;

import java.util.function.BiConsumer;

/**
 * Helper for iterating over the entries of a {@link Multimap}.
 */
public final class MultimapEntries {

    /**
     * Passes every key/value pair of {@link Multimap#entries() multimap.entries()} to the
     * given consumer.
     */
    public static <K, V> void forEachEntry(Multimap<K, V> multimap, BiConsumer<K, V> consumer) {
        Preconditions.checkNotNull((consumer));
        multimap.entries().forEach(entry -> consumer.accept(entry.getKey(), entry.getValue()));
    }

}
