/*
 * Two static splash-ad helpers: one detaches a view from its parent, the other asks the
 * SplashClickEyeManager singleton whether the current splash is interactive.
 */
package com.obraren.sceneadsdk.csjcore;

import android.view.View;
import android.view.ViewGroup;

import unnamed.SplashClickEyeManager;

/** 穿山甲开屏点睛的小工具 */
public class TTSplashUtil {

    /** 把 view 从它的父布局中移除 */
    public static void removeFromParent(View view) {
        // A null view, or a parent that is not a ViewGroup, leaves nothing to remove.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** 穿山甲是否已告知本次开屏支持点睛 */
    public static boolean isSupportSplashClickEye() {
        return SplashClickEyeManager.getInstance().isInteractive();
    }
}
