package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which is not served: only the members the project calls. A load never fills: it answers with its no-ad callback later on the main thread. */
public interface IBasicCPUData {
    String getTitle();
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
    String getLabel();
    java.util.List<String> getSmallImages();
    String getUpdateTime();
    int getVideoDuration();
    int getVideoPlayCount();
    String getVideoThumbImage();
    boolean isAppDownload();
    void onClick(android.view.View view);
    void onImpression(android.view.View view);
}
