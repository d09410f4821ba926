package com.obraren.sceneadsdk.base.utils;

import java.util.Random;

/** 广告层的小工具 */
public class SceneUtil {
    private static final Random RANDOM = new Random();

    /** 一次加载的随机序号 */
    public static int newRandomIdInt() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
