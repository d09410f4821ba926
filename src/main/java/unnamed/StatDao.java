/*
 * Contract for the Stat cache table: single and bulk inserts; deletes of all rows, old rows, by id
 * or by string; a full read; and a row count.
 */
package unnamed;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

/** 统计缓存表的读写（实现：StatDaoImpl） */
public interface StatDao {

    void insert(Stat stat);

    void insertAll(List<Stat> list);

    void deleteAll();

    void deleteAllOld();

    void deleteByIds(List<String> list);

    void deleteByStrings(List<String> list);

    List<Stat> getAll();

    int count();
}
