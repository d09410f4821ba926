/*
 * Immutable notification channel settings. Only the id and name come from the caller, and every
 * instance gets the same fixed importance and lock-screen visibility.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * 通知栏天气的通知渠道：id、名称、重要程度（低，不出声）与锁屏可见性（公开）。
 */
public class ChannelConfig {
    public final String channelId;
    public final String channelName;
    /**
     * Set by a field initialiser, so no constructor can change this or the visibility below.
     */
    public final int importance = NotificationManager.IMPORTANCE_LOW;
    public final int lockscreenVisibility = Notification.VISIBILITY_PUBLIC;

    public ChannelConfig(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
