/*
 * Stand-in for the keep-alive SDK's configuration (net.keep.NetConfig, an outside keep-alive library, not served):
 * the resident notification's texts, view, icon, id and channel, the debug switch and the activity it opens.
 */
package net.keep;

import android.widget.RemoteViews;

public class NetConfig {
    String title;
    String content;
    RemoteViews contentView;
    int icon;
    int notifyId;
    String channelId;
    String channelName;
    boolean debug;
    Class<?> launchActivityClass;

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final NetConfig config = new NetConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder content(String content) {
            config.content = content;
            return this;
        }

        public Builder contentView(RemoteViews contentView) {
            config.contentView = contentView;
            return this;
        }

        public Builder icon(int icon) {
            config.icon = icon;
            return this;
        }

        public Builder notifyId(int notifyId) {
            config.notifyId = notifyId;
            return this;
        }

        public Builder channelId(String channelId) {
            config.channelId = channelId;
            return this;
        }

        public Builder channelName(String channelName) {
            config.channelName = channelName;
            return this;
        }

        public Builder isDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder launchActivityClass(Class<?> launchActivityClass) {
            config.launchActivityClass = launchActivityClass;
            return this;
        }

        public NetConfig build() {
            return config;
        }
    }
}
