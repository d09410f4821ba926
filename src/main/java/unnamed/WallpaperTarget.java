package unnamed;

import android.content.Context;

/**
 * 设置壁纸的页面：给出 Context，并接收设置结果（true 成功，false 失败）
 */
public interface WallpaperTarget {

    Context getContext();

    void setEnabled(boolean enabled);
}
