/*
 * One download task: the url, app name and package are fixed in the constructor and never change,
 * while lastUpdateTime is the only field that can be changed afterwards.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.download;

/** 一个直客下载任务：以下载地址为键，带应用名、包名和上次刷新通知的时间 */
public class ZhikeDownloadBean {
    private final String downloadUrl;
    private final String appName;
    private final String packageName;
    /**
     * Starts at 0 until setLastUpdateTime is called, so a new task reads as never refreshed; this
     * class fixes no unit for it.
     */
    private long lastUpdateTime;

    public ZhikeDownloadBean(String downloadUrl, String appName, String packageName) {
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
