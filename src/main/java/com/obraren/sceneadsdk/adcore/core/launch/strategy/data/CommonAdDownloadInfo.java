/*
 * Mutable, Serializable holder of one app download's settings: the package URL, app name and
 * package name, plus the two flags needNotify and jumpMarket. Every field is reached only through
 * its plain getter and setter, with no checks, so null values pass through unchanged.
 */
package com.obraren.sceneadsdk.adcore.core.launch.strategy.data;

import java.io.Serializable;

/** 投放计划里的下载信息：安装包地址、应用名、包名，下载时是否在通知栏显示进度 */
public class CommonAdDownloadInfo implements Serializable {
    /**
     * Null until set, while both boolean flags below default to false.
     */
    private String downloadUrl;
    private String appName;
    private String packageName;
    private boolean needNotify;
    private boolean jumpMarket;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isNeedNotify() {
        return needNotify;
    }

    public void setNeedNotify(boolean needNotify) {
        this.needNotify = needNotify;
    }

    public boolean isJumpMarket() {
        return jumpMarket;
    }

    public void setJumpMarket(boolean jumpMarket) {
        this.jumpMarket = jumpMarket;
    }
}
