/*
 * Base for Volley requests set up through a fluent builder. The builder collects URL, method,
 * body, listeners, retry policy and success code, and the constructor copies them into public
 * fields. request() builds a signed JSON header string and picks a body. It then asks the
 * subclass's createRequest for the concrete Volley request and enqueues it. The type parameters
 * tie each builder to the request type it builds (T) and to the value its success listener
 * receives (U).
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.TimeCompat;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 网络请求
 */
public abstract class AbstractNetRequest<T extends AbstractNetRequest<T, U>, U> {

    public static final String TAG = StringDecoder.decrypt("");

    public RequestQueue mRequestQueue;
    public Context mContext;
    public JSONObject mRequestData;
    public JSONArray mRequestArray;
    /**
     * Marked non-null; the GET builder enforces this by refusing to build without a URL.
     */
    @NonNull
    public String mRequestUrl;
    public Response.Listener<U> mListener;
    public Response.ErrorListener mErrorListener;
    public DefaultRetryPolicy mDefaultRetryPolicy;
    /**
     * Volley method constant, POST unless the builder's Method() was called; a subclass may ignore
     * it, as the GET request does.
     */
    public int mMethod;
    public int mSuccessCode;

    public AbstractNetRequest(AbstractNetRequestBuilder<T, U> builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mListener;
        this.mErrorListener = builder.mErrorListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mDefaultRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
    }

    /**
     * Uses the regular, non-open sign. A JSONException while building the header only prints a
     * stack trace, so nothing is enqueued and neither listener is ever called.
     */
    public final void request() {
        try {
            Request<?> request = createRequest(transformHearer(false), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclasses decide how the header string and body are used; this class only prepares them.
     */
    public abstract Request<?> createRequest(String requestHead, JSONObject requestBody);

    /**
     * Starts from the common header JSON for the context and adds the current time before the sign
     * is computed, so the sign is generated from a header that already holds the timestamp. The
     * open or regular variant is chosen by isOpenSign, and the sign is stored back into the
     * header. The header then goes to SecureVerifier before it is serialized.
     */
    public String transformHearer(boolean isOpenSign) throws JSONException {
        JSONObject headerJson = NetSeverUtils.getPheadJson(mContext);
        headerJson.put(StringDecoder.decrypt(""), TimeCompat.currentTimeMillis());
        String sign;
        if (isOpenSign) {
            sign = EncodeUtils.generateOpenSign(headerJson);
        } else {
            sign = EncodeUtils.generateSign(headerJson);
        }
        headerJson.put(StringDecoder.decrypt(""), sign);
        SecureVerifier.SecureVerifyAdHead(headerJson);
        return headerJson.toString();
    }

    /**
     * A non-empty array takes precedence; a null or empty array falls back to mRequestData, which
     * may itself be null.
     */
    public JSONObject transformJson() {
        if (mRequestArray != null && mRequestArray.length() > 0) {
            return NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            return NetSeverUtils.getParamJsonObject(mRequestData);
        }
    }

    /**
     * Setters return this base builder type, so a chain ends with the concrete subclass's build().
     */
    public abstract static class AbstractNetRequestBuilder<T extends AbstractNetRequest<T, U>, U> {

        public int mMethod = Request.Method.POST;
        public String mRequestUrl;
        public Response.Listener<U> mListener;
        public Response.ErrorListener mErrorListener;
        public Context mContext;
        public RequestQueue mRequestQueue;
        public JSONObject mRequestData;
        public JSONArray mRequestArray;
        public DefaultRetryPolicy mDefaultRetryPolicy;
        public int mSuccessCode;

        /**
         * Context and queue are required up front; every other field is optional and set by
         * chaining.
         */
        public AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            mContext = context;
            mRequestQueue = requestQueue;
        }

        public abstract T build();

        public AbstractNetRequestBuilder<T, U> Url(String requestUrl) {
            mRequestUrl = requestUrl;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Method(int method) {
            mMethod = method;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Json(JSONObject requestData) {
            mRequestData = requestData;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> JsonArray(JSONArray requestArray) {
            mRequestArray = requestArray;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> SuccessCode(int successCode) {
            mSuccessCode = successCode;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Success(Response.Listener<U> listener) {
            mListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> Fail(Response.ErrorListener errorListener) {
            mErrorListener = errorListener;
            return this;
        }

        public AbstractNetRequestBuilder<T, U> retryPolicy(DefaultRetryPolicy defaultRetryPolicy) {
            mDefaultRetryPolicy = defaultRetryPolicy;
            return this;
        }

    }

}
