/*
 * Callback reporting a processed photo File, a compressFile string and an integer compressState.
 */
package unnamed;

import java.io.File;

/**
 * 结果回调
 */
public interface FileOperationCallback {
    void onFileProcessed(File photoFile, String compressFile, int compressState);
}
