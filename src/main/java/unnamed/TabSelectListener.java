package unnamed;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 页签切换监听接口
 */
public interface TabSelectListener {

    /**
     * 页签切换事件
     *
     * @param tab 切换的页签信息
     */
    void onTabSelect(SceneAdPath tab, boolean isInitTabFirst);

}
