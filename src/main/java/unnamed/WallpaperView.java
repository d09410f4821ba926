/*
 * Contract for one page of the wallpaper detail screen: it is bound to a record and its position,
 * and handles mode switching, favorite toggling, and setting or applying the wallpaper through a
 * download callback.
 */
package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

/**
 * 壁纸详情页的一页：页上显示的壁纸数据
 */
public interface WallpaperView {

    WallPaperSourceBean.RecordsBean getData();

    void handleMode(int mode);

    int getWallpaperType();

    void resetState();

    void setUserGuideShown(boolean shown);

    void toggleFavorite(boolean toFavorite);

    void setWallpaper(DownloadCallback callback, boolean fromLockScreen, int mode);

    void applyWallpaper(DownloadCallback callback, boolean noAd);

    void refreshFavorite();

    void bind(WallPaperSourceBean.RecordsBean data, int position);
}
