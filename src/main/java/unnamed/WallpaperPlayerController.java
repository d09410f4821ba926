/*
 * Contract for a controller that keeps one wallpaper record and an int type, is given a
 * VideoPlayView with a position, and pauses, resumes or releases playback.
 */
package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.VideoPlayView;

public interface WallpaperPlayerController {

    WallPaperSourceBean.RecordsBean getData();

    void setData(WallPaperSourceBean.RecordsBean bean);

    void bindVideoView(VideoPlayView view, int position);

    void release();

    VideoPlayView getVideoPlayView();

    void pause();

    void resume();

    int getWallpaperType();

    void setWallpaperType(int type);

}
