package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;

/** 调试用的 Android ID：测试时按产品 id 存下的一个 id，没有时为 null */
public class AndroidIdUtils {

    public static String getAndroidId(Context context, String prdId) {
        return context.getSharedPreferences("sceneadsdk_debug_android_id", Context.MODE_PRIVATE).getString(prdId, null);
    }
}
