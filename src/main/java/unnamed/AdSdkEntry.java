package unnamed;

/** 广告 SDK 入口，与 SceneAdSdk 相同 */
public class AdSdkEntry extends SceneAdSdk {
}
