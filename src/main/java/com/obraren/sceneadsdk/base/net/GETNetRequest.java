/*
 * Concrete GET request whose result is the raw response body as a string. requestBuilder binds a
 * builder to the queue NetWorker returns, and build() refuses to proceed without a URL.
 * createRequest wraps the two delivery methods in a StringRequest fixed to GET, so mMethod and the
 * JSON body are not sent. The header string is kept only for logging. On response or error,
 * details are logged when logging is on, and the result then goes to the caller's listener if one
 * was set.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * get 请求
 */
public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {

    public GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        return new GETNetBuilder(context, NetWorker.getRequestQueue(context));
    }

    @Override
    public Request<?> createRequest(final String requestHead, JSONObject requestBody) {
        // The lambdas capture the header so each callback can log it alongside the request it
        // belongs to.
        Response.Listener<String> listener = response -> deliverSuccess(requestHead, response);
        Response.ErrorListener errorListener = error -> deliverError(requestHead, error);
        return new StringRequest(Request.Method.GET, mRequestUrl, listener, errorListener);
    }

    /**
     * When logging is on, logs the method, URL, request data, header and response, then passes the
     * response unchanged to mListener; with no listener set, the result is dropped.
     */
    private void deliverSuccess(String htag, String respone) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + mMethod);
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + mRequestUrl);
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (mRequestData != null ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + htag);
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (respone != null ? respone.toString() : ""));
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

        }
        if (mListener != null) {
            mListener.onResponse(respone);
        }
    }

    /**
     * Logs the same fields as deliverSuccess, with the error message in place of the body; a null
     * error logs an empty message and is still passed on to mErrorListener.
     */
    private void deliverError(String htag, VolleyError volleyError) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + mMethod);
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + mRequestUrl);
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (mRequestData != null ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + htag);
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (volleyError != null ? volleyError.getMessage() : ""));
            LogUtils.logv(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

        }
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(volleyError);
        }
    }

    public static class GETNetBuilder extends AbstractNetRequestBuilder<GETNetRequest, String> {

        public GETNetBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public GETNetRequest build() {
            // Only the URL is checked; listeners, body and method may be left unset.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decrypt(""));
            }
            return new GETNetRequest(this);
        }

    }

}
