/*
 * Random ids for the ad layer, drawn from UUID and from one shared Random.
 */
package com.obraren.sceneadsdk.base.utils;

import java.util.Random;
import java.util.UUID;

/** 广告层的小工具 */
public class SceneUtil {
    private static final Random RANDOM = new Random();

    /** 一个新的会话 id */
    public static String newSessionId() {
        // Yields 32 hex characters: a UUID with its four dashes removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 一次加载的随机序号 */
    public static int newRandomIdInt() {
        // The result falls in 0 to Integer.MAX_VALUE - 1 and is never negative.
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
