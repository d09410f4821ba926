package com.obraren.content.info;

/**
 * 信息流内容的一条数据（新闻、视频、应用推广）。
 * BaiduNewsListFragment keeps a list of them; InfoDataWrapper reads them through these members.
 */
public interface InfoData {
    String getAppBrandName();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    long getHotCount();

    String getHotImage();

    String getHotTitle();

    java.util.List<String> getImages();

    InfoType getInfoType();

    String getLabel();

    java.util.List<String> getSmallImages();

    String getTitle();

    com.obraren.content.ContentType getType();

    String getUpdateTime();

    int getVideoDuration();

    int getVideoPlayCount();

    String getVideoThumbImage();

    boolean isAppDownload();

    void onClick(android.view.View view);

    void onImpression(android.view.View view);
}
