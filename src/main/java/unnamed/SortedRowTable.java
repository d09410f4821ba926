package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Table;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

@GwtCompatible
public interface SortedRowTable<R, C, V> extends Table<R, C, V> {

    /** {@inheritDoc} */
    @Override
    Set rowKeySet();

    /** {@inheritDoc} */
    @Override
    Map rowMap();

    /**
     * Returns the row keys as a sorted set.
     */
    SortedSet<R> sortedRowKeySet();

    /**
     * Returns a view of the rows, sorted by the row keys.
     */
    SortedMap<R, Map<C, V>> sortedRowMap();
}
