package com.obraren.content;

/** What the content modules are started with. */
public class ContentParams {
    private final ContentKeyConfig contentKeyConfig;

    public ContentParams(ContentKeyConfig contentKeyConfig) {
        this.contentKeyConfig = contentKeyConfig;
    }

    public ContentKeyConfig getContentKeyConfig() {
        return contentKeyConfig;
    }
}
