/*
 * Keeps download models and their DownloadBlock lists in memory, in two SparseArrays keyed by task
 * id. Each array is guarded by synchronizing on that array. Models support insert, find, update,
 * remove and clear, while blocks support insert, copy-out lookup, offset update and per-id
 * removal. Many other storage callbacks have empty bodies, and snapshot always yields an empty
 * list. TaskStoreFactory plugs into DownloadHelper as a StorageMaker and builds a fresh store on
 * each call.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskStore implements DownloadStorage {

    /**
     * Holds one model per task id; every read and write of this array happens inside synchronized
     * on this array.
     */
    public final SparseArray<FileDownloadModel> modelsById;
    /**
     * Holds one growing block list per task id and has its own lock, separate from the model lock.
     */
    public final SparseArray<List<DownloadBlock>> taskListsById;

    public TaskStore() {
        modelsById = new SparseArray<>();
        taskListsById = new SparseArray<>();
    }

    public static TaskStoreFactory createFactory() {
        return new TaskStoreFactory();
    }


    @Override
    public void updateSoFar(int id, long soFarBytes) {
        remove(id);
    }

    @Override
    public void clear() {
        // Only models are cleared; block lists stay until markPending removes them id by id.
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override
    public void insert(FileDownloadModel fileDownloadModel) {
        synchronized (modelsById) {
            modelsById.put(fileDownloadModel.getId(), fileDownloadModel);
        }
    }

    @Override
    public List<DownloadBlock> findSegments(int id) {
        // Returns a new list, so callers can change it without touching the stored list, though
        // the DownloadBlock objects inside are shared; an unknown id gives an empty list.
        final List<DownloadBlock> blocks = new ArrayList<>();
        List<DownloadBlock> targetBlocks;
        synchronized (taskListsById) {
            targetBlocks = taskListsById.get(id);
        }

        if (targetBlocks != null) {
            blocks.addAll(targetBlocks);
        }

        return blocks;
    }

    @Override
    public FileDownloadModel find(int id) {
        synchronized (modelsById) {
            return modelsById.get(id);
        }
    }

    @Override
    public void updateBlockCount(int id,int blockIndex,long offset) {
        // Sets the offset on the first block whose connection index matches; an unknown id or
        // index changes nothing.
        synchronized (taskListsById) {
            final List<DownloadBlock> blocks = taskListsById.get(id);
            if (blocks == null) return;

            for (DownloadBlock block : blocks) {
                if (block.getConnectionIndex() == blockIndex) {
                    block.setCurrentOffset(offset);
                    return;
                }
            }
        }
    }

    @Override
    public ModelList snapshot() {
        // Each call returns a new snapshot whose iterator always reports no elements and whose
        // change methods do nothing.
        return new TaskSnapshot();
    }

    public class TaskSnapshot implements DownloadStorage.ModelList {

        @Override
        public void insertAt(int position,FileDownloadModel fileDownloadModel) {

        }

        @Override
        public void clearAll() {

        }

        @Override
        public void addModel(FileDownloadModel fileDownloadModel) {

        }

        @Override
        public void removeModel(FileDownloadModel fileDownloadModel) {

        }

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyTaskIterator();
        }
    }

    public class EmptyTaskIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {
        }
    }


    @Override
    public void onError(int id,Throwable ex,long soFarBytes) {

    }

    @Override
    public void updateTotal(int id,long total) {

    }

    @Override
    public void insertSegment(DownloadBlock downloadBlock) {
        // A task's block list is created on its first insert, so blocks pile up per id in the
        // order they were inserted.
        int taskId = downloadBlock.getId();
        synchronized (taskListsById) {
            List<DownloadBlock> blocks = taskListsById.get(taskId);
            if (blocks == null) {
                blocks = new ArrayList<>();
                taskListsById.put(taskId, blocks);
            }
            blocks.add(downloadBlock);
        }
    }

    @Override
    public void updateEtag(int id,long soFarBytes,String etag,String key) {

    }

    @Override
    public void removeSegments(int id) {

    }

    @Override
    public void updateCompleted(int id,long total) {

    }

    @Override
    public void removeEntry(int id) {

    }

    @Override
    public void markError(int id, Throwable ex) {

    }

    @Override
    public void updateStatus(int id,int status) {

    }

    @Override
    public void updateInfo(int id,String etag, long total, long soFarBytes, int status) {

    }

    @Override
    public void markPending(int taskId) {
        synchronized (taskListsById) {
            // Removes every block for the task, while its model stays in modelsById.
            taskListsById.remove(taskId);
        }
    }

    @Override
    public boolean remove(int taskId) {
        synchronized (modelsById) {
            modelsById.remove(taskId);
            // Returns true even when no model existed for the id.
            return true;
        }
    }

    @Override
    public void update(FileDownloadModel downloadModel) {
        if (downloadModel == null) {
            FileDownloaderLog.warn(this, "update but model == null!");
            return;
        }

       // An existing entry is removed and the new model put under the same id; otherwise insert
       // adds it.
       final FileDownloadModel existingModel = find(downloadModel.getId());
        if (existingModel != null) {
            synchronized (modelsById) {
                modelsById.remove(downloadModel.getId());
                modelsById.put(downloadModel.getId(), downloadModel);
            }
        } else {
            insert(downloadModel);
        }
    }

    public static class TaskStoreFactory implements DownloadHelper.StorageMaker {

        @Override
        public DownloadStorage create() {
            // Each call gives an independent store with empty arrays.
            return new TaskStore();
        }
    }
}
