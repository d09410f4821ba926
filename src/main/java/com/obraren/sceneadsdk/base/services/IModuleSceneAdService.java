package com.obraren.sceneadsdk.base.services;

import android.app.Application;

/** 广告 SDK 给其他模块的服务：接口鉴权的 ak/sk */
public interface IModuleSceneAdService {
    String getAk();

    String getSk();

    Application getApplication();
}
