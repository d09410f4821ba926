/*
 * WebView with JavaScript enabled that exposes one bridge object to pages under the name
 * _dsbridge. Objects registered through addJavascriptInterface(Object) are kept in a list. Each
 * call from a page scans them in registration order for a public method with the given name, the
 * @JavascriptInterface annotation and exactly two parameters. It invokes the first match with the
 * parsed JSONObject and a new CompletionHandler and returns true, or returns false when nothing
 * matches.
 */
package com.obraren.sceneadsdk.adcore.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import wendu.dsbridge.CompletionHandler;

/**
 * 场景 SDK 的 WebView：页面通过 window._dsbridge.call(方法名, 参数 JSON) 调用注册对象上的
 * (JSONObject, CompletionHandler) 方法
 */
public class SceneSdkWebView extends WebView {

    private final List<Object> javascriptObjects = new ArrayList<>();

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public boolean call(String methodName, String args) throws Exception {
                // A null or empty args string becomes an empty JSON object. Malformed text throws
                // JSONException back through the bridge.
                JSONObject data = new JSONObject(args == null || args.isEmpty() ? "{}" : args);
                for (Object target : javascriptObjects) {
                    for (Method method : target.getClass().getMethods()) {
                        if (method.getName().equals(methodName) && method.isAnnotationPresent(JavascriptInterface.class)
                                && method.getParameterTypes().length == 2) {
                            method.invoke(target, data, new CompletionHandler<Object>() {
                            });
                            return true;
                        }
                    }
                }
                return false;
            }
        }, "_dsbridge");
    }

    /**
     * Only adds the object to the lookup list. Unlike the WebView overload that takes a name, it
     * exposes nothing to JavaScript directly.
     */
    public void addJavascriptInterface(Object object) {
        javascriptObjects.add(object);
    }
}
