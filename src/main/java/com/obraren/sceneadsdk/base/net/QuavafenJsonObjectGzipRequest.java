/*
 * Sends the same JSON request as its parent, but gzip-compresses the serialized body before Volley
 * writes it and adds one extra header to the parent's headers. Both constructors only forward to
 * the parent, so the listeners, the success code and the header string behave exactly as they do
 * there.
 */
package com.obraren.sceneadsdk.base.net;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.utils.FileUtil;

import java.util.Map;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * gzip 压缩
 */
public class QuavafenJsonObjectGzipRequest extends QuavafenJsonObjectRequest {

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, headerStr, listener, errorListener);
    }

    public QuavafenJsonObjectGzipRequest(int method, String url, JSONObject jsonRequest, String headerStr, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, headerStr, listener, errorListener, successCode);
    }

    @Override
    public byte[] getBody() {
        // Compression wraps the bytes the parent has already produced, so any body logic in the
        // parent still runs first.
        byte[] body = super.getBody();
        return FileUtil.getGZIPBytes(body);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The map returned by the parent is changed in place and handed back, so the extra header
        // is added to whatever headers the parent supplies.
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return headers;
    }
}
