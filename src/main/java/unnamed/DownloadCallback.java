/*
 * Callback that reports either a finished download of a wallpaper record with its file, or a
 * failure.
 */
package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

public interface DownloadCallback {
    void onDownloaded(WallPaperSourceBean.RecordsBean item, File downloadFile);

    void onError();
}
