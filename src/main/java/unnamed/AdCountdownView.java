package unnamed;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/**
 * 广告倒计时视图接口
 */
public interface AdCountdownView {

    /**
     * 倒计时更新
     */
    void onCountdown(int countdownSeconds);


    /**
     * 设置进度
     */
    void setProgress(float progress);

    /**
     * 设置是否可用
     */
    void setEnable(boolean enable);

    /**
     * 获取广告位
     * @return 广告位
     */
    SceneAdPath getAdPath();


}
