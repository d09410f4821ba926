/*
 * Holds the settings of one notification, made through the nested builder or the all-field
 * constructor and changeable later through setters. The builder records whether notify id and
 * content were set. build() gives 13691 and a fixed running text only to fields that were never
 * set, and leaves every other unset field at its Java default (null, 0 or false).
 */
package unnamed;

import android.widget.RemoteViews;

/**
 * 通知配置
 *
 */
public class NotificationConfig {

    /**
     * 通知id
     *
     * @see NotificationConfigBuilder#notifyId(int)
     */
    public int notifyId;
    /**
     * 通知消息渠道Id，android v26及以上均需要
     *
     * @see NotificationConfigBuilder#channelId(String)
     */
    public String channelId;
    /**
     * 通知消息渠道展示名称，android v26及以上均需要
     *
     * @see NotificationConfigBuilder#channelName(String)
     */
    public String channelName;
    /**
     * 通知的标题
     *
     * @see NotificationConfigBuilder#title(String)
     */
    public String title;
    /**
     * 通知的内容
     *
     * @see NotificationConfigBuilder#content(String)
     */
    public String content;
    /**
     * 通知图标
     *
     * @see NotificationConfigBuilder#icon(int)
     */
    public int icon;
    /**
     * 通知展示的对应视图
     *
     * @see NotificationConfigBuilder#contentView(RemoteViews)
     */
    public RemoteViews contentView;
    /**
     * 用于点击时通知跳转的Activity的类
     *
     * @see NotificationConfigBuilder#launchActivityClass(Class)
     */
    public Class<?> launchActivityClass;
    /**
     * 是否是调试模式
     *
     * @see NotificationConfigBuilder#debug(boolean)
     */
    public boolean isDebug;

    /**
     * Stores each argument as given, with no defaults or checks; defaults are applied only by the
     * builder.
     */
    public NotificationConfig(int notifyId, String channelId, String channelName, String title, String content, int icon, RemoteViews contentView, Class<?> launchActivityClass, boolean isDebug) {
        this.notifyId = notifyId;
        this.channelId = channelId;
        this.channelName = channelName;
        this.title = title;
        this.content = content;
        this.icon = icon;
        this.contentView = contentView;
        this.launchActivityClass = launchActivityClass;
        this.isDebug = isDebug;
    }

    /**
     * Returns an empty builder. Calling build() on it right away gives id 13691, the default
     * content, and null channel, title, view and activity class.
     */
    public static NotificationConfigBuilder builder() {
        return new NotificationConfigBuilder();
    }

    public String getContent() {
        return content;
    }

    /**
     * Setters change this instance in place; a builder made earlier by toBuilder() keeps the old
     * values.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getTitle() {
        return title;
    }

    public void setLaunchActivityClass(Class<?> launchActivityClass) {
        this.launchActivityClass = launchActivityClass;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public Class<?> getLaunchActivityClass() {
        return launchActivityClass;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * Copies through the builder's setters, so both set-flags become true and build() keeps the
     * copied values. For example, a config whose content is null rebuilds with null content, not
     * the default text.
     */
    public NotificationConfigBuilder toBuilder() {
        return new NotificationConfigBuilder().notifyId(this.notifyId).channelId(this.channelId).channelName(this.channelName).title(this.title).content(this.content).icon(this.icon).contentView(this.contentView).launchActivityClass(this.launchActivityClass).debug(this.isDebug);
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getChannelId() {
        return channelId;
    }

    public RemoteViews getContentView() {
        return contentView;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContentView(RemoteViews contentView) {
        this.contentView = contentView;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * The fields are public, but writing notifyId or content directly skips the set-flags, so
     * build() then uses the default instead of the written value.
     */
    @SuppressWarnings("ALL")
    public static class NotificationConfigBuilder {
        public int notifyId;
        /**
         * Needed because 0 is a valid id: notifyId(0) marks the id as set, and build() keeps 0
         * rather than 13691.
         */
        public boolean notifyIdSet;
        public String channelId;
        public String channelName;
        public String title;
        public String content;
        /**
         * Works like notifyIdSet for content: content(null) marks it as set, so build() keeps null
         * rather than the default text.
         */
        public boolean contentSet;
        public int icon;
        public RemoteViews contentView;
        public Class<?> launchActivityClass;
        public boolean isDebug;

        /**
         * Starts with every field at its Java default and both set-flags false.
         */
        public NotificationConfigBuilder() {
        }

        /**
         * @see NotificationConfig#content
         */
        public NotificationConfigBuilder content(String content) {
            this.content = content;
            this.contentSet = true;
            return this;
        }

        /**
         * @see NotificationConfig#title
         */
        public NotificationConfigBuilder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * @see NotificationConfig#notifyId
         */
        public NotificationConfigBuilder notifyId(int notifyId) {
            this.notifyId = notifyId;
            this.notifyIdSet = true;
            return this;
        }

        /**
         * @see NotificationConfig#isDebug
         */
        public NotificationConfigBuilder debug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        /**
         * @see NotificationConfig#icon
         */
        public NotificationConfigBuilder icon(int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * @see NotificationConfig#launchActivityClass
         */
        public NotificationConfigBuilder launchActivityClass(Class<?> launchActivityClass) {
            this.launchActivityClass = launchActivityClass;
            return this;
        }

        /**
         * @see NotificationConfig#channelId
         */
        public NotificationConfigBuilder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * @see NotificationConfig#contentView
         */
        public NotificationConfigBuilder contentView(RemoteViews contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * For example, builder().title("t").build() has id 13691 and the default content, while
         * notifyId(5) keeps 5. The new config holds its own field values, so changing the builder
         * afterwards leaves configs already built unchanged.
         */
        public NotificationConfig build() {
            int notifyId = this.notifyIdSet ? this.notifyId : 13691;
            String content = this.contentSet ? this.content : "正在运行中";

            return new NotificationConfig(notifyId, channelId, channelName, title, content, icon, contentView, launchActivityClass, isDebug);
        }

        /**
         * @see NotificationConfig#channelName
         */
        public NotificationConfigBuilder channelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        /**
         * Shows the raw builder fields, so an unset id or content prints as 0 or null, not as the
         * defaults build() would apply.
         */
        @Override
        public String toString() {
            return "NotificationConfig.NotificationConfigBuilder(notifyId=" + this.notifyId + ", channelId=" + this.channelId + ", channelName=" + this.channelName + ", title=" + this.title + ", content=" + this.content + ", icon=" + this.icon + ", contentView=" + this.contentView + ", launchActivityClass=" + this.launchActivityClass + ", isDebug=" + this.isDebug + ")";
        }
    }
}
