/*
 * Builds a Volley JSON-object request from a JsonRequestBuilder on top of NetRequest. The builder
 * forwards the method, URL, body, success code, retry policy and error listener to NetRequest's
 * builder, but keeps the success and cache listeners itself. createRequest makes a
 * QuavafenJsonObjectGzipRequest whose callbacks log the request and then call mListener or
 * mErrorListener. mListener, set in the constructor, first hands the cache listener the JSON last
 * returned by transformJson, then gives the success listener the live response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.QuavafenJsonObjectGzipRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JsonObjectRequest封装
 */
public final class JsonObjectNetRequest extends NetRequest {

    private final Response.Listener<JSONObject> successListener;
    private final Response.Listener<JSONObject> cacheListener;
    /**
     * Holds the result of the latest transformJson call and is what the cache listener receives;
     * it is null until transformJson runs.
     */
    private JSONObject cachedResponse;

    public JsonObjectNetRequest(JsonRequestBuilder builder) {

        // The super call must come first, so the two listeners are read from the builder only
        // after NetRequest is built from the wrapped builder.
        super(JsonRequestBuilder.getRequestBuilder(builder));

        successListener = JsonRequestBuilder.getSuccessListener(builder);
        cacheListener = JsonRequestBuilder.getCacheListener(builder);


        // mListener is the NetRequest field that logResponse calls, and here it fans one response
        // out to both stored listeners.
        mListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The cache listener runs first and gets cachedResponse, not the network response,
                // so it may receive null.
                if (cacheListener != null) {
                    cacheListener.onResponse(cachedResponse);
                }
                if (successListener != null) {
                    successListener.onResponse(response);
                }
            }
        };
    }


    /**
     * Fluent builder: each setter returns this so calls can chain, and build() hands the whole
     * builder to the outer constructor.
     */
    public static class JsonRequestBuilder {
        private final NetRequest.NetRequestBuilder requestBuilder;
        private Response.Listener<JSONObject> successListener;
        private Response.Listener<JSONObject> cacheListener;

        /**
         * These static accessors let the outer class read the private fields; they return raw
         * Listener types that the constructor assigns to typed fields.
         */
        public static Response.Listener getCacheListener(JsonRequestBuilder builder) {
            return builder.cacheListener;
        }

        public static Response.Listener getSuccessListener(JsonRequestBuilder builder) {
            return builder.successListener;
        }

        public static NetRequest.NetRequestBuilder getRequestBuilder(JsonRequestBuilder builder) {
            return builder.requestBuilder;
        }


        public JsonRequestBuilder(Context context) {
            // requestBuilder(context) is a static method reached through the enclosing class,
            // whose result collects all the shared request settings.
            requestBuilder = requestBuilder(context);
        }

        public JsonRequestBuilder setRetryPolicy(DefaultRetryPolicy val) {
            requestBuilder.retryPolicy(val);
            return this;
        }

        /**
         * 请求方式
         *
         * @see Request.Method#GET
         * @see Request.Method#POST
         * @see Request.Method#HEAD
         * @see Request.Method#DELETE
         * @see Request.Method#PATCH
         * @see Request.Method#DEPRECATED_GET_OR_POST
         */
        public JsonRequestBuilder setMethod(int val) {
            requestBuilder.Method(val);
            return this;
        }

        /**
         * 请求地址
         */
        public JsonRequestBuilder setUrl(String val) {
            requestBuilder.Url(val);
            return this;
        }

        /**
         * Listeners that are left unset stay null and are skipped when a response arrives.
         */
        public JsonRequestBuilder setCacheListener(Response.Listener<JSONObject> val) {
            cacheListener = val;
            return this;
        }

        public JsonRequestBuilder setSuccessCode(int val) {
            requestBuilder.SuccessCode(val);
            return this;
        }

        /**
         * 请求body数据,Json
         *
         * @param val Json
         */
        public JsonRequestBuilder setJson(JSONObject val) {
            requestBuilder.Json(val);
            return this;
        }

        public JsonRequestBuilder setSuccessListener(Response.Listener<JSONObject> val) {
            successListener = val;
            return this;
        }

        /**
         * Unlike the success and cache listeners, the error listener goes into NetRequest's
         * builder; logError later calls mErrorListener.
         */
        public JsonRequestBuilder setErrorListener(Response.ErrorListener val) {
            requestBuilder.Fail(val);
            return this;
        }

        /**
         * 请求body数据 JsonArray数组
         */
        public JsonRequestBuilder setJsonArray(JSONArray val) {
            requestBuilder.JsonArray(val);
            return this;
        }

        public JsonObjectNetRequest build() {
            return new JsonObjectNetRequest(this);
        }
    }


    /**
     * log返回
     */
    private void logResponse(String TAG, JSONObject response) {
        // Logs the method, URL, body, tag and response through LogUtils.logv, writing a null body
        // or response as an empty string, then delivers the response.
        LogUtils.logv(StringDecoder.decode(""),
                StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + TAG);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
        LogUtils.logv(StringDecoder.decode(""),
                StringDecoder.decode(""));

        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * log异常
     */
    private void logError(String TAG, VolleyError error) {


        // Logs the same request details plus the error message, writing a null error as empty,
        // then passes the error on if an error listener exists.
        LogUtils.logv(StringDecoder.decode(""),
                StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + TAG);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        LogUtils.logv(StringDecoder.decode(""),
                StringDecoder.decode(""));


        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    @Override
    public Request<?> createRequest(String TAG, JSONObject body) {

        // The lambdas capture TAG, so each log line matches the reply to its request; mSuccessCode
        // goes to the request unchanged.
        Request<JSONObject> mRequest = new QuavafenJsonObjectGzipRequest(mMethod, mRequestUrl, body, TAG,
                response -> {
                    /** log返回*/
                    logResponse(TAG, response);
                }, error -> {
            logError(TAG, error);
        }, mSuccessCode);
        // With zero retries, the 1.0f backoff multiplier in the fallback policy never takes
        // effect.
        if (mDefaultRetryPolicy != null) {
            //重连
            mRequest.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            //默认30秒超时 不重试
            mRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }

        LogUtils.logv(StringDecoder.decode(""),
                StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
        // When a JSON array body is present, it is logged in place of the object body.
        if (mRequestArray != null) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestArray.toString());
        } else {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
        }
        LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + TAG);
        LogUtils.logv(StringDecoder.decode(""),
                StringDecoder.decode(""));


        // The request is only built and returned here; this method does not enqueue it.
        return mRequest;
    }

    @Override
    public JSONObject transformJson() {
        // Storing the parsed body here is what the cache listener later receives through
        // mListener.
        cachedResponse = super.transformJson();
        return cachedResponse;
    }
}
