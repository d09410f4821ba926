/*
 * Static WebView utilities. setupWebView configures settings and registers the view in a static
 * list of weak references, which setBlockNetworkImages later walks. Both methods hold the class
 * lock while reading the list and pruning cleared entries. Other helpers evaluate boolean scripts,
 * post JSON, run DWebView scripts, fill script placeholders, open external URLs, destroy views and
 * post EventBus messages.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewHelper {

    /**
     * Created lazily by registerWebView; weak references let views be collected without
     * unregistering, and cleared entries are pruned on the next register or setBlockNetworkImages
     * call.
     */
    private static ArrayList<WeakReference<WebView>> webViewRefs;

    /**
     * 在旧版本系统上移除高危的 javascript interface
     */
    public static void removeJsInterfaces(WebView view) {
        // Acts only below API 17, removing interfaces by decoded names; newer versions leave the
        // view untouched.
        if (view != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            view.removeJavascriptInterface(StringDecoder.decode(""));
            view.removeJavascriptInterface(StringDecoder.decode(""));
            view.removeJavascriptInterface(StringDecoder.decode(""));
        }
    }


    public static void evaluateBoolean(WebView view, String script, ValueCallback<Boolean> callback) {
        // An empty script reports false only when a callback exists; with a null callback it falls
        // through, and the catch below absorbs any resulting failure.
        if (TextUtils.isEmpty(script) && callback != null) {
            callback.onReceiveValue(Boolean.FALSE);
            return;
        }
        // Devices below API 19, and exceptions thrown while preparing or evaluating, report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                script = script.replaceAll(StringDecoder.decode(""), "");
                script = script.replaceAll(StringDecoder.decode(""), "");
                String js = String.format(StringDecoder.decode(""), script, script);

                view.evaluateJavascript(js, value -> {
                    if (callback != null) {
                        // True only when the returned string equals a decoded constant; any other
                        // value is false.
                        boolean result = TextUtils.equals(StringDecoder.decode(""), value);
                        callback.onReceiveValue(result);
                    }

                });
            } catch (Exception e) {
                if (callback != null) {
                    callback.onReceiveValue(Boolean.TRUE);
                }
            }
        } else {
            if (callback != null) {
                callback.onReceiveValue(Boolean.TRUE);
            }
        }

    }

    /**
     * post json数据
     */
    public static void postJsonData(WebView webView, String url, JSONObject posData) {
        // Two decoded keys get 0 and a third gets posData; a failing put is printed and the partly
        // built object is still posted.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), 0);
            jsonObject.put(StringDecoder.decode(""), 0);
            jsonObject.put(StringDecoder.decode(""), posData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] postData = jsonObject.toString().getBytes();
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, postData);
    }

    /**
     * 判断url是否需要屏蔽
     *
     * @return true 需要屏蔽, false 不需要屏蔽
     */
    private static boolean isBlockedUrl(String url) {

        // Null counts as blocked; otherwise a URL is blocked when it starts with any of four
        // decoded prefixes.
        if (url == null) return true;

        if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(""))) {
            return true;
        }

        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setupWebView(Context context, WebView view, boolean openDebuge) {
        if (view == null || context == null) {
            return;
        }

        Context appContext = context.getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This setting is static, so it applies to every WebView in the process.
            view.setWebContentsDebuggingEnabled(openDebuge);
        }

        WebChromeClient webChromeClient = new WebChromeClient();

        view.setWebChromeClient(webChromeClient);

        WebSettings settings = view.getSettings();
        // With null settings the view keeps its chrome client but is neither registered nor
        // stripped of JS interfaces.
        if (settings == null) {
            return;
        }

        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        // 设置文件全屏显示
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true); //设置缩放
        settings.setBuiltInZoomControls(true); //支持缩放
        settings.setDisplayZoomControls(false); //设置是否显示缩放按钮
        settings.setAllowFileAccess(true);   //设置可以对文件进行访问
        settings.setLoadsImagesAutomatically(true); //设置自动加载图片
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存的使用
        settings.setSupportMultipleWindows(false); //多窗口
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if needed, and its path becomes the database path.
        settings.setDatabasePath(appContext.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        registerWebView(view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Available from API 21; compatibility mode lets secure pages load some insecure
            // content.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //移除高危的jsi
        removeJsInterfaces(view);
    }

    public static void runJavascript(DWebView dWebView, String action) {
        try {
            // Null, empty or whitespace-only actions are ignored; evaluation errors are printed,
            // not rethrown.
            if (dWebView == null || action == null || TextUtils.isEmpty(action.trim())) {
                return;
            }

            dWebView.evaluateJavascript(action);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for two decoded prefixes so the WebView keeps them; every other URL returns
     * true, whether blocked, opened by intent or failing to open. A null url throws at the first
     * startsWith.
     */
    public static boolean openExternalUrl(Context context, String url) {
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            return false;
        }

        //屏蔽黑名单url scheme
        if (WebViewHelper.isBlockedUrl(url)) {
            return true;
        }
        try {
            Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // A failed start, such as no activity found, still returns true, so the URL counts as
            // handled.
            return true;
        }
    }


    /**
     * Inserts the params right after the character at the first decoded marker's index: with the
     * marker at index 3 of a 10-char script, the result is chars 0 to 3, the joined params, then
     * chars 4 to 9.
     */
    public static String fillPlaceholders(String script, Object... params) {
        if (script == null || TextUtils.isEmpty(script.trim()) || params == null) {
            return script;
        }

        int start = script.indexOf(StringDecoder.decode(""));
        if (start == -1) {
            return script;
        }

        StringBuffer newScript = new StringBuffer();
        newScript.append(script.substring(0, start + 1));
        int i = 0;
        for (Object obj : params) {
            // Skipped nulls add no separator because i counts only appended params.
            if (obj == null) {
                continue;
            }

            Object param = obj;

            if (obj instanceof String) {
                param = StringDecoder.decode("") + obj + StringDecoder.decode("");
            }

            if (i == 0) {
                newScript.append(param);
            } else {
                newScript.append(StringDecoder.decode(""));
                newScript.append(param);
            }
            i++;
        }

        newScript.append(script.substring(start + 1, script.length()));
        return newScript.toString();
    }

    public static void destroyWebView(WebView view) {
        if (view == null) {
            return;
        }

        // Detaches from the parent only on API 15 and above; the weak registry entry is pruned
        // after the view is collected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        view.removeAllViews();
        view.destroy();
    }

    /**
     * Single-value form of fillPlaceholders with the same insertion point; String values get
     * decoded wrappers.
     */
    public static String fillPlaceholder(String script, Object params) {
        if (script == null || TextUtils.isEmpty(script.trim()) || params == null) {
            return script;
        }

        int start = script.indexOf(StringDecoder.decode(""));
        if (start == -1) {
            return script;
        }

        Object param = params;
        if (params instanceof String) {
            param = StringDecoder.decode("") + params + StringDecoder.decode("");
        }
        String beforeWord = script.substring(0, start + 1);
        String afterWord = script.substring(start + 1, script.length());
        return beforeWord + param + afterWord;
    }

    /**
     * If a live reference to the same instance already exists it returns early without pruning;
     * otherwise cleared or null entries are removed and a new reference is appended.
     */
    public static void registerWebView(WebView dWebView) {
        if (dWebView == null) {
            return;
        }

        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                webViewRefs = new ArrayList<>();
            }
            ArrayList<WeakReference<WebView>> waitRemoveRefs = new ArrayList<>();
            for (WeakReference<WebView> webViewRef : webViewRefs) {
                if (webViewRef == null) {
                    waitRemoveRefs.add(webViewRef);
                } else {
                    if (webViewRef.get() == null) {
                        waitRemoveRefs.add(webViewRef);
                    } else {
                        if (webViewRef.get() == dWebView) {
                            return;
                        }
                    }
                }
            }
            webViewRefs.removeAll(waitRemoveRefs);
            webViewRefs.add(new WeakReference<>(dWebView));
        }
    }

    public static void postEvent(int eventKey, String param) {
        if (param == null) {
            return;
        }
        MessageEvent messageEvent = new MessageEvent(eventKey, param);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * Applies only to views currently registered and alive; views registered later do not get the
     * flag.
     */
    public static void setBlockNetworkImages(boolean flag) {
        synchronized (WebViewHelper.class) {
            if (webViewRefs == null) {
                return;
            }
            ArrayList<WeakReference<WebView>> waitRemoveRefs = new ArrayList<>();
            for (WeakReference<WebView> webViewRef : webViewRefs) {
                if (webViewRef == null) {
                    waitRemoveRefs.add(webViewRef);
                } else {
                    WebView webView = webViewRef.get();
                    if (webView == null) {
                        waitRemoveRefs.add(webViewRef);
                    } else {
                        WebSettings webSettings = webView.getSettings();
                        if (webSettings != null) {
                            webSettings.setBlockNetworkImage(flag);
                        }
                    }
                }
            }
            webViewRefs.removeAll(waitRemoveRefs);
        }
    }
}
