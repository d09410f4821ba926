package unnamed;

/** 场景广告 SDK 的初始化参数 */
public class SceneAdsParams {
}
