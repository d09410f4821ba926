/*
 * Wraps the ad SDK's NetRequest builder in a fluent builder made through create(context). Each
 * setter passes its value straight to the wrapped requestBuilder and returns this, so calls can be
 * chained in any order. Query parameters are the one exception: addParam keeps them in this
 * object's own params map. build() hands the whole builder, with requestBuilder and params, to
 * OkHttpJsonRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OkHttpJsonRequestBuilder {

    public final NetRequest.NetRequestBuilder requestBuilder;
    /**
     * Stays null until the first addParam call. A later put with the same key replaces the earlier
     * value.
     */
    public Map<String, String> params;

    /**
     * Private, so instances come only from create; the wrapped NetRequest builder is made from the
     * given context.
     */
    private OkHttpJsonRequestBuilder(Context context) {
        requestBuilder = NetRequest.requestBuilder(context);
    }

    public static OkHttpJsonRequestBuilder create(Context context) {
        return new OkHttpJsonRequestBuilder(context);
    }

    public OkHttpJsonRequestBuilder setFailListener(Response.ErrorListener errorListener) {
        this.requestBuilder.Fail(errorListener);
        return this;
    }

    public OkHttpJsonRequest build() {
        return new OkHttpJsonRequest(this);
    }

    public OkHttpJsonRequestBuilder setSuccessCode(int successCode) {
        requestBuilder.SuccessCode(successCode);
        return this;
    }

    public OkHttpJsonRequestBuilder setJson(JSONObject jsonObject) {
        requestBuilder.Json(jsonObject);
        return this;
    }

    /**
     * Creates the map lazily on first use; the key and value are stored exactly as given.
     */
    public OkHttpJsonRequestBuilder addParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public OkHttpJsonRequestBuilder setUrl(String url) {
        requestBuilder.Url(url);
        return this;
    }

    public OkHttpJsonRequestBuilder setJsonArray(JSONArray jsonArray) {
        requestBuilder.JsonArray(jsonArray);
        return this;
    }

    public OkHttpJsonRequestBuilder setSuccessListener(Response.Listener<JSONObject> successListener) {
        requestBuilder.Success(successListener);
        return this;
    }

    public OkHttpJsonRequestBuilder setMethod(int method) {
        requestBuilder.Method(method);
        return this;
    }

    public OkHttpJsonRequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        requestBuilder.retryPolicy(retryPolicy);
        return this;
    }

}
