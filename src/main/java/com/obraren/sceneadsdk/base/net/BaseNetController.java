/*
 * Abstract base for a group of server endpoints. A subclass names its service through getFunName,
 * and URLs are built as host/service/function by NetSeverUtils.getUrl. The constructor takes the
 * shared Volley queue from NetWorker, so every controller sends through one queue.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;

/** 一组服务端接口：主机 + 服务名 + 接口名拼成地址，共用一个请求队列 */
public abstract class BaseNetController {

    protected Context mContext;
    protected RequestQueue mRequestQueue;

    public BaseNetController(Context context) {
        // Keeping the application context instead of the caller's means a controller never holds
        // an Activity alive.
        mContext = context.getApplicationContext();
        mRequestQueue = NetWorker.getRequestQueue(mContext);
    }

    /** 服务名 */
    public abstract String getFunName();

    public String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    public String getUrl(String funName) {
        return NetSeverUtils.getUrl(getHost(), getFunName(), funName);
    }

    /** 商业化服务的接口地址 */
    public String getHostCommerceNew(String funName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), funName);
    }

    public String getUrl(String controller, String funName) {
        return NetSeverUtils.getUrl(getHost(), controller, funName);
    }

    /** 不加密的 JSON 请求 */
    public NetRequest.NetRequestBuilder requestBuilder() {
        return NetRequest.requestBuilder(mContext);
    }

    public String getNewUrl(String funName) {
        return getUrl(funName);
    }
}
