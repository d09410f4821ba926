/*
 * Shows toasts from any thread and keeps at most one on screen through a shared static Toast,
 * which is cancelled before the next one is shown; makeText only swaps in the application context.
 */
package com.obraren.sceneadsdk.base.utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** 广告层的 Toast：同一时间只留一个 */
public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static Toast singleToast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    /** 取消上一个，再显示这一个；可在任意线程调用 */
    public static void showSingleToast(Context context, String text) {
        if (context == null) {
            return;
        }
        // The application context keeps the runnable from holding an Activity alive while it waits
        // in the main queue.
        final Context appContext = context.getApplicationContext();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (singleToast != null) {
                    singleToast.cancel();
                }
                singleToast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
                singleToast.show();
            }
        };
        // On the main thread the toast shows at once; elsewhere it is posted there, so singleToast
        // is only read and written on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN_HANDLER.post(show);
        }
    }
}
