/*
 * Static helpers that post a request's success data or failure message to the listener on the UI
 * thread through ThreadUtils. They do nothing when the listener is null.
 */
package com.obraren.sceneadsdk.base.net;

import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

/** 把请求结果交给监听者（主线程） */
public class NetRequestNotify {

    public static <T> void success(ICommonRequestListener<T> listener, T data) {
        if (listener != null) {
            ThreadUtils.runInUIThread(() -> listener.onSuccess(data));
        }
    }

    public static <T> void error(ICommonRequestListener<T> listener, String message) {
        if (listener != null) {
            ThreadUtils.runInUIThread(() -> listener.onFail(message));
        }
    }
}
