package com.obraren.sceneadsdk.base.services;

import android.app.Application;

import com.obraren.sceneadsdk.base.beans.wx.IWxCallback;

import org.json.JSONObject;

/** 广告 SDK 给其他模块的服务：接口鉴权的 ak/sk */
public interface IModuleSceneAdService {
    String getAk();

    String getSk();

    Application getApplication();

    /** 应用设下的微信登录回调，没有时为 null */
    IWxCallback getWxLoginCallback();

    /** 上报一次出错（解密失败等） */
    void trackError(JSONObject errorData);

    /** 应用设下的服务器环境（SceneAdParams 的 netMode） */
    int getNetMode();

    /** 应用是否为调试状态（SceneAdParams 的 debug） */
    boolean isDebug();

    /** 应用设下的产品 id */
    String getPrdId();

    /** 是否不许读 Android ID */
    boolean isDisableAndroidId();
}
