package com.obraren.content.novel;

import com.obraren.content.ContentListener;

/** What a novel load asks for: the content position id, and the listener that hears a failure. */
public class NovelParams {
    private String contentId;
    private ContentListener listener;

    public String getContentId() {
        return contentId;
    }

    public ContentListener getListener() {
        return listener;
    }
}
