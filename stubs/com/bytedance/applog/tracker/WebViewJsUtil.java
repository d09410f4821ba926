// Stand-in for ByteDance AppLog's tracker helper (AppLog SDK, not served): runs a tracking script in a web page.
package com.bytedance.applog.tracker;

import android.webkit.WebView;

public class WebViewJsUtil {
    public static void oo0oooO(WebView webView, String script) {
        if (webView != null && script != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}
