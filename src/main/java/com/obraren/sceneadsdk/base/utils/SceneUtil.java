package com.obraren.sceneadsdk.base.utils;

import java.util.UUID;

/** 广告层的小工具 */
public class SceneUtil {

    /** 一个新的会话 id */
    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
