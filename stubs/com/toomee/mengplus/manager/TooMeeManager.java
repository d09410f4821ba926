/*
 * Stand-in for the TooMee (JuXiangWan game wall) SDK's TooMeeManager (not served): keeps what it is started with;
 * start opens nothing (the SDK's game-wall pages can't be had) and refuses to run before init.
 */
package com.toomee.mengplus.manager;

import android.app.Activity;
import android.content.Context;

public class TooMeeManager {
    public interface InitListener {
        void onInit(boolean success);
    }

    private static String placeId;

    public static void init(Context context, String placeId, String userId, String token, String params, InitListener listener) {
        TooMeeManager.placeId = placeId;
        if (listener != null) listener.onInit(true);
    }

    public static void start(Activity activity) {
        if (placeId == null) throw new IllegalStateException("TooMeeManager.init first");

    }
}
