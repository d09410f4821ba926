package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

/**
 * 壁纸详情页的一页：页上显示的壁纸数据
 */
public interface WallpaperView {

    WallPaperSourceBean.RecordsBean getData();
}
