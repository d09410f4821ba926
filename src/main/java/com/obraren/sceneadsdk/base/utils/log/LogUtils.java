/*
 * Wraps android.util.Log behind one static debug switch that setDebug flips for every caller. Each
 * log method drops the call when the switch is off or the message is null. A null tag falls back
 * to the class's simple name.
 */
package com.obraren.sceneadsdk.base.utils.log;

import android.util.Log;

/** 广告层的日志，调试开关打开时才输出 */
public class LogUtils {

    private static final String DEFAULT_TAG = LogUtils.class.getSimpleName();

    private static boolean isDebug;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isLogEnable() {
        return isDebug;
    }

    /** 写进应用外部文件目录下该名字的日志文件 */
    public static WriteLogger saveLocal(String fileName) {
        // Returns a new WriteLogger on each call; nothing is cached per file name.
        return new WriteLogger(fileName);
    }

    private static String tagOf(String tag) {
        return tag != null ? tag : DEFAULT_TAG;
    }

    public static void logv(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.v(tagOf(tag), msg);
        }
    }

    public static void logd(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.d(tagOf(tag), msg);
        }
    }

    public static void logi(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.i(tagOf(tag), msg);
        }
    }

    /** show 为 false 时不输出 */
    public static void logi(String tag, String msg, boolean show) {
        // When show is true, the debug switch and the null check of the two-argument logi still
        // apply.
        if (show) {
            logi(tag, msg);
        }
    }

    public static void logw(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.w(tagOf(tag), msg);
        }
    }

    public static void loge(String tag, String msg) {
        if (isDebug && msg != null) {
            Log.e(tagOf(tag), msg);
        }
    }

    public static void loge(String tag, Throwable t) {
        if (isDebug && t != null) {
            // valueOf turns a null exception message into the text "null" so Log always gets a
            // message, and the stack trace is logged with it.
            Log.e(tagOf(tag), String.valueOf(t.getMessage()), t);
        }
    }
}
