/*
 * Sends one JSON request to the server over a shared OkHttp client and reports the outcome through
 * Volley-style success and error listeners. request builds a signed header from the common
 * parameter JSON. It AES-encrypts an optional body and posts it, or sends a GET when there is no
 * body, then enqueues the call asynchronously. The reply is decrypted and parsed: a zero error
 * code delivers the data object to the success listener, and anything else becomes an error. Every
 * listener call is posted to the UI thread, where the request and result are also logged when
 * logging is enabled.
 */
package com.obraren.sceneadsdk.base.net.okhttp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.QuavafenServerError;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.encode.EncodeUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class OkhttpNetRequest {

    public static final String TAG = StringDecoder.decode("");

    /**
     * 全局唯一的OkHttpClient对象，整个应用中只能有一个
     */
    private static OkHttpClient sOkHttpClient;

    /**
     * 创建OkHttpClient对象
     */
    public static OkHttpClient newOkHttpClient() {
        // Created lazily on first use and then reused. Connects time out after 30 seconds, failed
        // connections are retried, and each call gets an event listener from
        // NetworkOkhttpListener's factory.
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(NetworkOkhttpListener.get())
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return sOkHttpClient;
    }

    private static void printError(@NonNull Call call, String hearerStr, JSONObject bodyJson, Exception e) {
        // Logs the failed call's method, URL, unencrypted body JSON, header string and exception
        // message; returns at once when logging is off.
        if (!LogUtils.isLogEnable()) {
            return;
        }
        String tag = TAG;
        LogUtils.logv(tag, StringDecoder.decode(""));
        LogUtils.logv(tag, StringDecoder.decode(""));
        Request request = call.request();
        LogUtils.logv(tag, StringDecoder.decode("") + request.method());
        LogUtils.logv(tag, StringDecoder.decode("") + request.url().toString());
        LogUtils.logv(tag, StringDecoder.decode("") + (bodyJson == null ? "" : bodyJson.toString()));
        LogUtils.logv(tag, StringDecoder.decode("") + hearerStr);
        LogUtils.logv(tag, StringDecoder.decode("") + e.getMessage());
        LogUtils.logv(tag, StringDecoder.decode(""));
    }

    private static void printSuccess(@NonNull Call call, String hearerStr, JSONObject bodyJson, JSONObject data) {
        // Same layout as printError, but logs the parsed response JSON in place of the exception;
        // it is also used for server replies with a nonzero error code.
        if (!LogUtils.isLogEnable()) {
            return;
        }
        String tag = TAG;
        LogUtils.logv(tag, StringDecoder.decode(""));
        LogUtils.logv(tag, StringDecoder.decode(""));
        Request request = call.request();
        LogUtils.logv(tag, StringDecoder.decode("") + request.method());
        LogUtils.logv(tag, StringDecoder.decode("") + request.url().toString());
        LogUtils.logv(tag, StringDecoder.decode("") + (bodyJson == null ? "" : bodyJson.toString()));
        LogUtils.logv(tag, StringDecoder.decode("") + hearerStr);
        LogUtils.logv(tag, StringDecoder.decode("") + data);
        LogUtils.logv(tag, StringDecoder.decode(""));
    }


    public static void request(Context context, String url, JSONObject bodyObject, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        // Common parameter JSON from NetSeverUtils; a timestamp and a signature are added to it
        // before it is sent as a single header.
        JSONObject pholdObj = NetSeverUtils.getPheadJson(context);
        try {
            // The timestamp goes in before generateSign runs, so the signature covers it, and the
            // signature is added last so it is not part of its own input. If put throws, the
            // header is still sent, lacking whichever fields were not yet added.
            pholdObj.put(StringDecoder.decode(""), System.currentTimeMillis());
            String sign = EncodeUtils.generateSign(pholdObj);
            pholdObj.put(StringDecoder.decode(""), sign);
        } catch (JSONException e) {
        }
        // header
        String hearerStr = pholdObj.toString();
        Headers.Builder headerBuilder = new Headers.Builder();
        // addUnsafeNonAscii lets the header value carry non-ASCII characters from the JSON, which
        // the plain add method would reject.
        headerBuilder.addUnsafeNonAscii(StringDecoder.decode(""), hearerStr);


        // Without a body the builder keeps OkHttp's default GET method.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headerBuilder.build());
        // body
        if (bodyObject != null) {
            // The caller's body is nested under a single key, and the whole wrapper is
            // AES-encrypted into the text that is posted.
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""), bodyObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String body = EncodeUtils.encryptAesBody(params.toString());
            RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode("")), body);
            builder.post(requestBody);
        }

        Request request = builder.build();
        OkHttpClient client = OkhttpNetRequest.newOkHttpClient();
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks below arrive off
        // the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // With a null errorListener, failures are neither reported nor logged.
                if (errorListener != null) {
                    ThreadUtils.runInUIThread(() -> {
                        printError(call, hearerStr, bodyObject, e);
                        errorListener.onErrorResponse(new VolleyError(e.getMessage()));
                    });
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull okhttp3.Response response) {
                try {
                    ResponseBody body = response.body();
                    if (body != null) {
                        JSONObject jsonObject;
                        //加密内容解密并进行解析
                        String jsonObjectStr = body.string();
                        jsonObjectStr = EncodeUtils.decryptAesBody(jsonObjectStr);
                        jsonObject = new JSONObject(jsonObjectStr);
                        // optInt yields 0 when the code field is missing or not numeric, so such a
                        // reply counts as success. Example: a reply with no code field but with a
                        // data object passes that object to listener.
                        int errCode = jsonObject.optInt(StringDecoder.decode(""));
                        if (errCode == 0) {
                            if (listener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, hearerStr, bodyObject, jsonObject);
                                    // optJSONObject returns null when the data field is missing or
                                    // is not an object, so the listener may receive null.
                                    listener.onResponse(jsonObject.optJSONObject(StringDecoder.decode("")));
                                });
                            }
                        } else {
                            // Server-side failure: the code and message are copied into a
                            // QuavafenServerError for the error listener.
                            String errMessage = jsonObject.optString(StringDecoder.decode(""));
                            QuavafenServerError error = new QuavafenServerError();
                            error.setErrorCode(errCode);
                            error.setMessage(errMessage);
                            // 日志
                            if (errorListener != null) {
                                ThreadUtils.runInUIThread(() -> {
                                    printSuccess(call, hearerStr, bodyObject, jsonObject);
                                    errorListener.onErrorResponse(error);
                                });
                            }
                        }
                    } else {
                        // A response without a body is reported as a ParseError wrapping a
                        // NullPointerException, with the stack trace copied so that logs point
                        // here.
                        NullPointerException exception = new NullPointerException(StringDecoder.decode(""));
                        ParseError error = new ParseError(exception);
                        error.setStackTrace(exception.getStackTrace());
                        if (errorListener != null) {
                            ThreadUtils.runInUIThread(() -> {
                                printError(call, hearerStr, bodyObject, exception);
                                errorListener.onErrorResponse(error);
                            });
                        }
                    }
                } catch (Exception e) {
                    // Only exceptions thrown while reading or parsing are caught here. Exceptions
                    // thrown inside the posted UI-thread tasks are not, since those tasks run
                    // after this method returns.
                    if (LogUtils.isLogEnable()) {
                        e.printStackTrace();
                    }
                    // The ParseError carries the original exception's stack trace, and printError
                    // logs that exception's message.
                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    if (errorListener != null) {
                        ThreadUtils.runInUIThread(() -> {
                            printError(call, hearerStr, bodyObject, e);
                            errorListener.onErrorResponse(error);

                        });
                    }
                }
            }
        });
    }

}
