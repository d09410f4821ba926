package unnamed;

import java.util.Map;
import java.util.Set;

public final class TableViewUtils {
    /**
     * @see SortedRowTable#rowMap()
     *
     * @param table 排序的二维table
     * @return 映射
     */
    public static Map rowMap(SortedRowTable table) {
        return table.rowMap();
    }

    /**
     * @see SortedRowTable#rowKeySet()
     *
     * @param table 有序的二维table
     * @return set 列表
     */
    public static Set rowKeySet(SortedRowTable table) {
        return table.rowKeySet();
    }

}
