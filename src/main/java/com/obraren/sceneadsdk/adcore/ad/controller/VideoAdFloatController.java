/*
 * Shows one long toast at a time as a tip over a playing video ad. A single process-wide instance
 * keeps the current toast, so hideTip or the next showTip can cancel it.
 */
package com.obraren.sceneadsdk.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/** 激励视频播放时浮在上面的提示（如“看完可得奖励”） */
public class VideoAdFloatController {

    private static VideoAdFloatController instance;

    private final Context context;
    private Toast tip;

    private VideoAdFloatController(Context context) {
        // Only the application context is kept, because the instance is static and would otherwise
        // hold on to the first caller's activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized VideoAdFloatController getIns(Context context) {
        if (instance == null) {
            instance = new VideoAdFloatController(context);
        }
        return instance;
    }

    public void showTip(String text) {
        hideTip();
        // Null or empty text only hides the old tip and shows nothing new.
        if (!TextUtils.isEmpty(text)) {
            tip = Toast.makeText(context, text, Toast.LENGTH_LONG);
            tip.show();
        }
    }

    public void hideTip() {
        if (tip != null) {
            tip.cancel();
            tip = null;
        }
    }
}
