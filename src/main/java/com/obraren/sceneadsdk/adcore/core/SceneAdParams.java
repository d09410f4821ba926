package com.obraren.sceneadsdk.adcore.core;

/** 广告 SDK 的初始化参数（应用各项 key 与开关），由 SdkManager.buildAdParams 生成 */
public class SceneAdParams {
    private boolean isDebug;
    private String prdid;

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public String getPrdid() {
        return prdid;
    }

    public void setPrdid(String prdid) {
        this.prdid = prdid;
    }
}
