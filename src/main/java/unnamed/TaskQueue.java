/*
 * Queue of download listeners that can be searched by id or listener, reordered by an id list, and
 * cleared.
 */
package unnamed;

import java.util.List;

public interface TaskQueue {

    boolean hasId(int id);

    boolean contains(DownloadTaskListener task);

    void reorder(List<Integer> ids);

    boolean remove(DownloadTaskListener task);

    void clear();

    /**
     * 获取队列大小
     */
    int size();
}
