/*
 * Describes one byte range of a download that a single connection handles, using start, current
 * and end offsets. toContentValues turns it into ContentValues keyed by the KEY_ constants, for
 * storage. sumDownloadedBytes adds up progress across a list of blocks.
 */
package unnamed;

import android.content.ContentValues;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.util.List;

public class DownloadBlock {
    public static final String KEY_ID = "id";
    public static final String KEY_CONNECTION_INDEX = "connectionIndex";
    public static final String KEY_START_OFFSET = "startOffset";
    public static final String KEY_CURRENT_OFFSET = "currentOffset";
    public static final String KEY_END_OFFSET = "endOffset";

    /**
     * Adds current minus start for each block. For example, blocks [0,100) at 40 and [100,200) at
     * 150 give 40 + 50 = 90. An empty list gives 0, and a null list throws.
     */
    public static long sumDownloadedBytes(List<DownloadBlock> blockList) {
        long bytes = 0;

        for (DownloadBlock block : blockList) {
            bytes += (block.getCurrentOffset() - block.getStartOffset());
        }

        return bytes;
    }

    private int connectionIndex;
    //开始位置
    private long startOffset;
    //当前位置
    private long currentOffset;
    //终止位置
    private long endOffset;
    private int id;

    public int getConnectionIndex() {
        return connectionIndex;
    }

    public void setConnectionIndex(int connectionIndex) {
        this.connectionIndex = connectionIndex;
    }

    public void setStartOffset(long startOffset) {
        this.startOffset = startOffset;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }

    public void setEndOffset(long endOffset) {
        this.endOffset = endOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public int getId() {
        return id;
    }

    /**
     * Column names come from the KEY_ constants, so anything reading these values back must use
     * the same keys.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(KEY_ID, id);
        values.put(KEY_CONNECTION_INDEX, connectionIndex);
        values.put(KEY_START_OFFSET, startOffset);
        values.put(KEY_CURRENT_OFFSET, currentOffset);
        values.put(KEY_END_OFFSET, endOffset);

        return values;
    }

    @Override
    public String toString() {
        // Prints the range half-open, start to end, with the current offset after it.
        return FileDownloadUtils.formatString("id[%d] index[%d] range[%d, %d) current offset(%d)", id,
                connectionIndex, startOffset, endOffset, currentOffset);
    }
}
