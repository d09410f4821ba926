package com.obraren.sceneadsdk.base.utils.device;

import android.content.Context;

import unnamed.PackageUtils;

public class AppUtils extends PackageUtils {

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        return getCurrentProcessName();
    }
}
