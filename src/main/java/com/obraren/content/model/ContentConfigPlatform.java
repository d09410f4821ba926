package com.obraren.content.model;

/**
 * The content platforms a content config can name (ContentConfig.platform). The server's names for them
 * are not in the source: each platform is named by its constant.
 */
public enum ContentConfigPlatform {
    BAIDU, CSJ_INFO, CSJ_VIDEO, CSJ_NOVEL, KS_VIDEO, KS_SHOP, XIAOMAN;

    public String getPlatform() {
        return name();
    }
}
