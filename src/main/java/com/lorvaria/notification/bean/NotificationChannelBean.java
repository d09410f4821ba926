package com.lorvaria.notification.bean;

/**
 * 推送通知渠道（id 与名称）
 */
public class NotificationChannelBean {
    public final String pushChannelId;
    public final String pushChannelName;

    public NotificationChannelBean(String pushChannelId, String pushChannelName) {
        this.pushChannelId = pushChannelId;
        this.pushChannelName = pushChannelName;
    }
}
