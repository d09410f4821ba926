/*
 * Wraps SDK params. update copies the activity channel from AttributionManager into them only when
 * it is non-empty.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;

/** 非自然量时把归因得到的活动渠道写进 SDK 参数 */
public class ChannelUpdater {
    private final SceneAdParams params;

    private ChannelUpdater(SceneAdParams params) {
        this.params = params;
    }

    public static ChannelUpdater of(SceneAdParams params) {
        return new ChannelUpdater(params);
    }

    public void update() {
        String channel = AttributionManager.getInstance().getActivityChannel();
        // A null or empty channel leaves the params' current channel unchanged.
        if (channel != null && !channel.isEmpty()) {
            params.setActivityChannel(channel);
        }
    }
}
