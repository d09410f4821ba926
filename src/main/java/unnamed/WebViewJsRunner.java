/*
 * When run, hands the captured WebView and the owner's jsScript to the tracker's WebView utility.
 */
package unnamed;

import android.webkit.WebView;

import com.bytedance.applog.tracker.WebViewJsUtil;

public class WebViewJsRunner implements Runnable {
    public final JsOwner owner;
    public final WebView webView;

    public WebViewJsRunner(JsOwner owner, WebView webView) {
        this.owner = owner;
        this.webView = webView;
    }

    @Override
    public void run() {
        WebViewJsUtil.oo0oooO(webView, owner.jsScript);
    }
}
