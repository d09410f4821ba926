/*
 * Mutable record of one downloaded install package: the placement, resource id, source and ad type
 * it came from, its package name, and its file path. Only the file path has a getter, and
 * InstallReminderManager.scan uses it to check that the file exists. The other fields can be set
 * here but are not read.
 */
package com.obraren.sceneadsdk.adcore.installReminder.data;

/** 一个由广告下载的安装包：来自哪个广告位、广告源，文件在哪 */
public class InstallAppData {
    private String adPlacement;
    private String adResourceId;
    private String adSource;
    private String adType;
    private String filePath;
    private String packageName;

    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
    }

    public void setAdResourceId(String adResourceId) {
        this.adResourceId = adResourceId;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFilePath() {
        return filePath;
    }
}
