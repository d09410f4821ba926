/*
 * Stand-in for KeepLive's ForegroundNotification (com.fanjun.keeplive, not served): what the keep-alive
 * notification shows and whom a click on it reaches.
 */
package com.fanjun.keeplive.config;

import android.widget.RemoteViews;

import unnamed.IntentHandler;

public class ForegroundNotification {

    private final String title;
    private final String description;
    private final int iconRes;
    private final IntentHandler intentHandler;
    private RemoteViews contentView;

    public ForegroundNotification(String title, String description, int iconRes, IntentHandler intentHandler) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.intentHandler = intentHandler;
    }

    public ForegroundNotification contentView(RemoteViews contentView) {
        this.contentView = contentView;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        return iconRes;
    }

    public IntentHandler getIntentHandler() {
        return intentHandler;
    }

    public RemoteViews getContentView() {
        return contentView;
    }
}
