/*
 * Result callback for one request: onSuccess receives typed data and onFail receives a message.
 */
package com.obraren.sceneadsdk.base.net;

/** 一次请求的结果回调 */
public interface ICommonRequestListener<T> {
    void onSuccess(T data);

    void onFail(String msg);
}
