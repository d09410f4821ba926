package com.obraren.content;

/** The content platforms' keys the app is started with. */
public class ContentKeyConfig {
    private final String juxiangwanToken;

    public ContentKeyConfig(String juxiangwanToken) {
        this.juxiangwanToken = juxiangwanToken;
    }

    public String getJuxiangwanToken() {
        return juxiangwanToken;
    }
}
