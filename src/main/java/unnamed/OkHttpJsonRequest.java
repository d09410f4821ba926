/*
 * Sends a JSON POST through OkHttp, using the URL, body, header and success code set up in
 * NetRequest. execute builds the request, and OkHttp runs the callbacks on its own thread. Those
 * callbacks go through the static handle methods into parseResponse or deliverError, which call
 * the Volley-style listeners. cancel stops the call and clears both listeners, so any later
 * callback finds them null and reports nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.obraren.content.ContentLog;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.net.okhttp.OkhttpNetRequest;
import com.obraren.sceneadsdk.base.utils.FileUtil;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpJsonRequest extends NetRequest {

    /**
     * Set by execute and cleared by cancel, so cancel has something to stop.
     */
    private Call call;
    private OkHttpJsonRequestBuilder params;

    public OkHttpJsonRequest(OkHttpJsonRequestBuilder params) {
        super(params.requestBuilder);
        this.params = params;
    }

    /**
     * SdkErrors may return no VolleyError for an exception; then nothing is reported.
     */
    private void deliverError(Exception e) {
        if (mErrorListener != null) {
            VolleyError volleyError = SdkErrors.convertException(e);
            if (volleyError != null) {
                mErrorListener.onErrorResponse(volleyError);
            }
        }
    }

    /**
     * Expects an envelope with "code", "data" and "msg". Example: {"code":X,"data":{...}} with X
     * equal to mSuccessCode sends the data object to mListener. Any other code becomes a
     * QuavafenServerError that carries that code and msg.
     */
    private void parseResponse(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            deliverError(new NullPointerException(""));
            return;
        }
        // The body bytes are passed through getUnZipString before parsing.
        String json = FileUtil.getUnZipString(body.bytes());
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when "code" is missing, so a success code of 0 would treat that as
            // success.
            int code = jsonObject.optInt("code");
            if(code == mSuccessCode){
                JSONObject data = jsonObject.optJSONObject("data");
                if(mListener != null){
                    mListener.onResponse(data);
                }
            }else {
                String msg = jsonObject.optString("msg");
                QuavafenServerError error = new QuavafenServerError();
                error.setErrorCode(code);
                error.setMessage(msg);
                deliverError(error);
            }
        } catch (JSONException e) {
            deliverError(e);
        }
    }

    /**
     * Sends the whole header JSON string as a single Authorization value. A JSON failure is logged
     * and sends no headers, as does a null or empty header.
     */
    private Headers buildHeaders() {
        String header = null;
        try {
            header = transformHearer(false);
        } catch (JSONException e) {
            ContentLog.e("NetRequest_OkHttp", e);
        }
        if (header == null || header.isEmpty()) {
            return Headers.of();
        }

        return new Headers.Builder().add("Authorization", header).build();
    }

    private RequestBody buildBody() {
        return RequestBody.create(MediaType.parse("application/json"), transformJson().toString());
    }

    private Request buildRequest() {
        return new Request.Builder()
                .url(mRequestUrl)
                .post(buildBody())
                .headers(buildHeaders())
                .build();
    }


    /**
     * Each call creates a new OkHttp call, and field call keeps only the latest one.
     */
    public final void execute() {
        call = OkhttpNetRequest.newOkHttpClient().newCall(buildRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handleFailure(OkHttpJsonRequest.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Responses that come after cancel are ignored rather than parsed.
                if (call.isCanceled()) {
                    return;
                }
                handleResponse(OkHttpJsonRequest.this, response);
            }
        });
    }

    /**
     * Static entry points so the anonymous callback routes into the instance's private handlers.
     */
    public static void handleFailure(OkHttpJsonRequest request, Exception e) {
        request.deliverError(e);
    }

    public static void handleResponse(OkHttpJsonRequest request, Response response) throws IOException {
        request.parseResponse(response);
    }

    public void setListener(com.android.volley.Response.Listener<JSONObject> listener) {
        mListener = listener;
    }

    public void setErrorListener(com.android.volley.Response.ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    public final void cancel(){
        // call is nulled only when it was live, and the listeners are always cleared.
        if(call != null && !call.isCanceled()){
            call.cancel();
            call = null;
        }
        mErrorListener = null;
        mListener = null;
    }

    /**
     * Merges builder params into the parent's header JSON without overwriting. Example: header
     * {"a":"1"} with params {a:"2", b:"3"} gives {"a":"1","b":"3"}. An empty parent header or null
     * params returns the parent header unchanged.
     */
    @Override
    public String transformHearer(boolean divide) throws JSONException {
        String header = super.transformHearer(divide);
        Map<String, String> headerParams = params.params;
        if (!TextUtils.isEmpty(header) && headerParams != null) {
            JSONObject headerJson = new JSONObject(header);
            Set<String> keys = headerParams.keySet();
            for (String key : keys) {
                if (headerJson.has(key)) {
                    continue;
                }
                headerJson.put(key, headerParams.get(key));
            }

            header = headerJson.toString();
        }
        return header;
    }

    @Override
    public JSONObject transformJson() {
        return super.transformJson();
    }
}
