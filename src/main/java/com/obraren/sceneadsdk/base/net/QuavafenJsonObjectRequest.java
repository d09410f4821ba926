/*
 * Volley request that sends a JSON body, adds an optional header string, parses the reply as a
 * JSONObject and checks a status code before delivering it. parseNetworkResponse runs on Volley's
 * worker thread. deliverResponse then reads an int code from the reply and passes a matching reply
 * to the listener. Any other code becomes a QuavafenServerError carrying that code and a message,
 * which goes to the error listener.
 */
package com.obraren.sceneadsdk.base.net;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 不加密的 JSON 请求：公共头放在请求头里，回答里的状态码等于成功码时交出回答
 */
public class QuavafenJsonObjectRequest extends JsonRequest<JSONObject> {

    private final String mHeaderStr;
    private final int mSuccessCode;

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // With no explicit success code, 0 counts as success.
        this(method, url, jsonRequest, headerStr, listener, errorListener, 0);
    }

    public QuavafenJsonObjectRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
        mHeaderStr = headerStr;
        mSuccessCode = successCode;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // super's headers are copied into a new map so the extra header can be added without
        // changing the map super returned. A null or empty header string adds nothing.
        Map<String, String> headers = new HashMap<>(super.getHeaders());
        if (!TextUtils.isEmpty(mHeaderStr)) {
            headers.put(StringDecoder.decode(""), mHeaderStr);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset from Content-Type, falling back to PROTOCOL_CHARSET. A body
            // that is not a JSON object becomes a ParseError.
            JSONObject json = new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET)));
            return Response.success(json, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // A reply without the code field, or with a non-numeric one, falls back to mSuccessCode
        // and counts as success. For example, with success code 0, a reply code of 5 is delivered
        // as an error with errorCode 5.
        int code = response.optInt(StringDecoder.decode(""), mSuccessCode);
        if (code == mSuccessCode) {
            super.deliverResponse(response);
        } else {
            QuavafenServerError error = new QuavafenServerError();
            error.setErrorCode(code);
            error.setMessage(response.optString(StringDecoder.decode("")));
            deliverError(error);
        }
    }
}
