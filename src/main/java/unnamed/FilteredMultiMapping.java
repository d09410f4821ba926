package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@GwtCompatible
/**
 * 基于另一个多重映射过滤后的多重映射
 *
 * @param <K> the key type of the multimap
 * @param <V> the value type of the multimap
 */
public interface FilteredMultiMapping<K, V> extends com.google.common.collect.Multimap<K, V> {
    /**
     * 返回这个多重映射所基于的多重映射
     *
     * @return the underlying multimap
     */
    com.google.common.collect.Multimap<K, V> delegate();

    /**
     * 返回用于过滤条目的谓词
     *
     * @return the predicate that filters the entries
     */
    ValuePredicate<? super Map.Entry<K, V>> entryPredicate();
}
