/*
 * Both callbacks carry the same int ad type, which lets one listener tell ads apart.
 */
package unnamed;

/**
 * 壁纸详情页广告的结果：看完激励视频（onRewarded）、得到使用权（onGranted），参数为广告类型
 */
public interface AdActionListener {

    void onRewarded(int adType);

    void onGranted(int adType);
}
