package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.NetRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder5 {

    public final NetRequest.NetRequestBuilder requestBuilder;
    public Map<String, String> params;

    private RequestBuilder5(Context context) {
        requestBuilder = NetRequest.requestBuilder(context);
    }

    public static RequestBuilder5 create(Context context) {
        return new RequestBuilder5(context);
    }

    public RequestBuilder5 setFailListener(Response.ErrorListener errorListener) {
        this.requestBuilder.Fail(errorListener);
        return this;
    }

    public OkHttpJsonRequest build() {
        return new OkHttpJsonRequest(this);
    }

    public RequestBuilder5 setSuccessCode(int successCode) {
        requestBuilder.SuccessCode(successCode);
        return this;
    }

    public RequestBuilder5 setJson(JSONObject jsonObject) {
        requestBuilder.Json(jsonObject);
        return this;
    }

    public RequestBuilder5 addParam(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    public RequestBuilder5 setUrl(String url) {
        requestBuilder.Url(url);
        return this;
    }

    public RequestBuilder5 setJsonArray(JSONArray jsonArray) {
        requestBuilder.JsonArray(jsonArray);
        return this;
    }

    public RequestBuilder5 setSuccessListener(Response.Listener<JSONObject> successListener) {
        requestBuilder.Success(successListener);
        return this;
    }

    public RequestBuilder5 setMethod(int method) {
        requestBuilder.Method(method);
        return this;
    }

    public RequestBuilder5 setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        requestBuilder.retryPolicy(retryPolicy);
        return this;
    }

}
