/*
 * Declares methods that web page JavaScript can call through dsbridge. Each takes a JSON argument
 * and a CompletionHandler. @Keep stops the shrinker from renaming or removing them, since the
 * bridge finds them by name.
 */
package com.obraren.tools.web.handle;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

import wendu.dsbridge.CompletionHandler;

/**
 * 和js交互的接口
 *
 */
@Keep
public class CustomWebInterface {

    private static final String TAG = StringDecoder.decode("");

    @JavascriptInterface
    public void jumpLogin(JSONObject object, CompletionHandler completionHandler) throws JSONException{

    }

    @JavascriptInterface
    public void getWechatMsg(JSONObject object, CompletionHandler completionHandler) throws JSONException{

    }

    @JavascriptInterface
    public void launchCustomWebPage(JSONObject object, CompletionHandler completionHandler) throws JSONException{

    }
}
