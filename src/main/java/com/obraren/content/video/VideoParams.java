package com.obraren.content.video;

import com.obraren.content.ContentListener;

/** What a video load asks for: the content position id, and the listener that hears a failure. */
public class VideoParams {
    private String contentId;
    private ContentListener listener;

    public String getContentId() {
        return contentId;
    }

    public ContentListener getListener() {
        return listener;
    }
}
