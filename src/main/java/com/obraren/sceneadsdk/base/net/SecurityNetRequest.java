/*
 * Builds Volley requests whose JSON body is AES-encrypted before it is sent and whose response
 * body is decrypted and then unwrapped from an envelope object before it reaches the caller. The
 * builder fills in an empty JSON object when no data was set and rejects a missing URL.
 * createRequest wraps the caller's listeners so that each result or error is logged, when logging
 * is on, with method, URL, request data and tag before it is forwarded. In the inner request,
 * parseNetworkResponse decrypts first. deliverResponse then compares the envelope's code with the
 * success code and either passes one string field on, parsed back into a JSONObject, or delivers a
 * server error.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public final class SecurityNetRequest extends AbstractNetRequest<SecurityNetRequest, JSONObject> {

    public SecurityNetRequest(AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> builder) {
        super(builder);
        // Set to 0 here, so the inner request treats only an envelope code of 0 as success.
        mSuccessCode = 0;
    }

    private void notifySuccess(String tag, JSONObject response) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // A null listener means the result is only logged.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    private void notifyError(String tag, VolleyError error) {
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // A null error listener means the error is only logged.
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }

    public static AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> requestBuilder(Context context) {
        return new SecurityBuilder(context, NetWorker.getRequestQueue(context));
    }

    @Override
    public Request<?> createRequest(final String tag, JSONObject jsonRequest) {
        // Both callbacks capture the tag, so the log lines for a response can be matched to the
        // request that sent it.
        Response.Listener<JSONObject> success = response -> notifySuccess(tag, response);

        Response.ErrorListener error = e -> notifyError(tag, e);
        // The tag is passed in as the header string; the inner constructor removes one key from it
        // when it parses as a JSON object.
        SecurityJsonObjectRequest jsonRequester = new SecurityJsonObjectRequest(mMethod, mRequestUrl, jsonRequest, tag, success, error, mSuccessCode);

        if (mDefaultRetryPolicy != null) {
            jsonRequester.setRetryPolicy(mDefaultRetryPolicy);
        } else {
            // Used when the builder supplied no policy: a 30 000 ms timeout, one retry, and a
            // backoff multiplier of 1.0, so the retry uses the same timeout.
            jsonRequester.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        }
        if (LogUtils.isLogEnable()) {
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mMethod);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestUrl);
            // When array data is present, it is logged in place of the object data.
            if (mRequestArray != null) {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + mRequestArray.toString());
            } else {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + (mRequestData != null ? mRequestData.toString() : ""));
            }
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return jsonRequester;
    }

    /**
     * Typed as JsonRequest<String> so the decrypted text can be unwrapped before it is parsed; the
     * wrapped listener turns the delivered string back into a JSONObject.
     */
    public static class SecurityJsonObjectRequest extends JsonRequest<String> {
        private String mHeaderStr;
        /**
         * 返回成功
         */
        public static final int STATUS_SUCCESS = 0;
        private int mSuccessCode = STATUS_SUCCESS;


        public SecurityJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
            // The body given to Volley is the encrypted form of the JSON text. If the delivered
            // string fails to parse as JSON, it is reported through errorListener as a
            // VolleyError.
            super(method, url, EncodeUtils.encryptAesBody(jsonRequest.toString()), response -> {
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONObject(response));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
            }, errorListener);
            if (LogUtils.isLogEnable()) {
                LogUtils.logv(StringDecoder.decode(""), StringDecoder.decode("") + EncodeUtils.encryptAesBody(jsonRequest.toString()));
            }

            this.mSuccessCode = successCode;

            this.mHeaderStr = headerStr;
            // When headerStr parses as a JSON object containing one specific key, that key is
            // removed and the re-serialized JSON replaces it. A string that does not parse as JSON
            // is kept unchanged.
            try {
                JSONObject headerJson = new JSONObject(headerStr);
                if (headerJson.has(StringDecoder.decode(""))) {
                    headerJson.remove(StringDecoder.decode(""));
                    mHeaderStr = headerJson.toString();
                }
            } catch (JSONException ignored) {
            }

        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty header string becomes the only value of a single header, replacing
            // rather than merging with the default headers; an empty one falls back to super.
            if (!TextUtils.isEmpty(mHeaderStr)) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecoder.decode(""), mHeaderStr);
                return headerMap;
            }
            return super.getHeaders();
        }


        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {

            try {
                // The bytes are decoded with the platform default charset and then decrypted. Any
                // exception, including a decryption failure, becomes a ParseError, which Volley
                // hands to the error listener.
                String jsonString = new String(response.data);
                jsonString = EncodeUtils.decryptAesBody(jsonString);
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }

        }

        @Override
        public void deliverResponse(String response) {
            LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + response);
            try {
                JSONObject tempJsonObject = new JSONObject(response);
                // optInt gives 0 when the code field is missing or not numeric, so with a success
                // code of 0 a response without that field counts as success.
                int errorCode = tempJsonObject.optInt(StringDecoder.decode(""));
                if (errorCode == mSuccessCode) {
                    // Only one envelope field reaches the listener, as a string. optString gives
                    // "" when the field is absent, which the wrapped listener then fails to parse
                    // and reports as an error.
                    super.deliverResponse(tempJsonObject.optString(StringDecoder.decode("")));
                } else {
                    String errorMessage = tempJsonObject.optString(StringDecoder.decode(""));
                    // A code that does not match is turned into a QuavafenServerError carrying the
                    // code and the envelope's message, and it goes to the error listener instead
                    // of the success path.
                    QuavafenServerError serverError = new QuavafenServerError();
                    serverError.setErrorCode(errorCode);
                    serverError.setMessage(errorMessage);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                if (LogUtils.isLogEnable()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                // Copying the stack trace makes the ParseError point at where the original failure
                // happened rather than at this catch block.
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
        }

    }

    public static class SecurityBuilder extends AbstractNetRequestBuilder<SecurityNetRequest, JSONObject> {

        public SecurityBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public SecurityNetRequest build() {
            // Missing data becomes an empty object, so createRequest never serializes null.
            if (mRequestData == null) {
                mRequestData = new JSONObject();
            }

            // A missing URL fails when the request is built rather than when it is sent.
            if (mRequestUrl == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            return new SecurityNetRequest(this);
        }
    }

}
