package com.obraren.content;

import android.util.Log;

/** Log of the content modules: errors, and calls a module of this build does not support. */
public class ContentLog {
    private static final String TAG = "content";

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    public static void developE(Throwable t) {
        e(TAG, t);
    }

    public static void developD(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void notSupport(String msg) {
        Log.w(TAG, msg);
    }
}
