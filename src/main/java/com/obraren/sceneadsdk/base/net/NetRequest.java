/*
 * Volley request type for plain JSON. requestBuilder returns a NetRequestBuilder bound to the
 * shared NetWorker queue, build turns its settings into a NetRequest, and createRequest produces
 * the JsonObjectRequest with the header text nested in the body under phead.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/** 不加密的 JSON 请求：公共头放在请求体的 phead 里 */
public class NetRequest extends AbstractNetRequest<NetRequest, JSONObject> {

    public NetRequest(AbstractNetRequestBuilder<NetRequest, JSONObject> builder) {
        super(builder);
    }

    public static NetRequestBuilder requestBuilder(Context context) {
        return new NetRequestBuilder(context, NetWorker.getRequestQueue(context));
    }

    @Override
    public Request<?> createRequest(String requestHead, JSONObject requestBody) {
        try {
            // requestHead must be JSON object text. If it fails to parse, the error is only
            // printed and the body is sent without phead.
            requestBody.put("phead", new JSONObject(requestHead));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(mMethod, mRequestUrl, requestBody, mListener, mErrorListener);
        // Without a custom policy, the first timeout is 30 s with at most one retry. A multiplier
        // of 1.0 makes Volley double the timeout, so the retry waits 60 s.
        request.setRetryPolicy(mDefaultRetryPolicy != null ? mDefaultRetryPolicy : new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        return request;
    }

    public static class NetRequestBuilder extends AbstractNetRequestBuilder<NetRequest, JSONObject> {

        public NetRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public NetRequest build() {
            // An empty body is used when no data was set, so createRequest always has an object to
            // add phead to.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }
            return new NetRequest(this);
        }
    }
}
