/*
 * Reports on external storage: whether it is mounted or removed, how many bytes are free, and
 * whether that is at most 100 KiB; isStorageNotUsable combines all three.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {

    /**
     * 存储设备是否可用：已挂载，并且未处于低空间模式
     */
    public static boolean isStorageNotUsable() {
        // True only when storage is mounted, has more than 102400 free bytes and is not removed.
        return !isStorageNotMounted() && !isStorageLow() && !isStorageRemoved();
    }

    /**
     * 存储设备是否未挂载
     */
    public static boolean isStorageNotMounted() {
        try {
            return !Environment.getExternalStorageState().equals(Environment
                    .MEDIA_MOUNTED);
        } catch (Exception e) {
            MiPushLog.logError(e);
            // A failure here counts as not mounted, so getAvailableStorageBytes returns 0.
            return true;
        }
    }

    public static long getAvailableStorageBytes() {
        if (isStorageNotMounted()) {
            return 0;
        }
        File file = Environment.getExternalStorageDirectory();
        if (file == null || TextUtils.isEmpty(file.getPath())) {
            return 0;
        }
        try {
            StatFs stat = new StatFs(file.getPath());
            long blockSize = (long) stat.getBlockSize();
            long availableBlocks = (long) stat.getAvailableBlocks();
            // Holds back 4 blocks: 1000 free blocks of 4096 bytes give 996 * 4096 = 4079616; fewer
            // than 4 free blocks give a negative count.
            return (availableBlocks - 4L) * blockSize;
        } catch (Throwable e) {
            return 0;
        }
    }
    /**
     * 存储设备是否已被移除(已挂载-->未挂载)
     */
    public static boolean isStorageRemoved() {
        try {
            return Environment.getExternalStorageState().equals(Environment
                    .MEDIA_REMOVED);
        } catch (Exception e) {
            MiPushLog.logError(e);
            // A failure here counts as removed, so isStorageNotUsable returns false.
            return true;
        }
    }

    /***
     * 可用的存储空间是否低于警戒线，默认即100K
     */
    public static boolean isStorageLow() {

        return getAvailableStorageBytes() <= 102400;
    }

}
