/*
 * Defines storage for FileDownloadModel records keyed by int id, plus the DownloadBlock segments
 * that belong to each id. Besides whole-model insert, update and remove, it offers field-level
 * updates (status, totals, progress, etag, errors). It also gives a ModelList snapshot that
 * callers can iterate and edit.
 */
package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface DownloadStorage {

    /**
     * Iterable set of models returned by snapshot, with bulk clear and positional or appended
     * inserts.
     */
    interface ModelList extends Iterable<FileDownloadModel> {

        void clearAll();

        void removeModel(final FileDownloadModel model);

        void insertAt(int position, FileDownloadModel model);

        void addModel(FileDownloadModel model);
    }

    ModelList snapshot();

    FileDownloadModel find(int id);

    boolean remove(int id);

    void clear();

    void insert(FileDownloadModel model);

    void update(FileDownloadModel model);


    /**
     * Writes the etag, total, bytes so far and status for one id in a single call.
     */
    void updateInfo(int id, String etag, long total, long soFarBytes, int status);

    void updateStatus(int id, int status);

    void updateBlockCount(int id, int count, long total);

    void updateTotal(int id, long total);

    void updateSoFar(int id, long soFarBytes);

    void markPending(int id);

    void onError(int id, Throwable ex, long soFarBytes);

    void markError(int id, Throwable ex);

    void updateCompleted(int id, long total);

    void updateEtag(int id, long soFarBytes, String etag, String key);

    /**
     * Segments are stored separately from models, so removeSegments and removeEntry each take only
     * the id.
     */
    List<DownloadBlock> findSegments(int id);

    void insertSegment(DownloadBlock block);

    void removeSegments(int id);

    void removeEntry(int id);

}
