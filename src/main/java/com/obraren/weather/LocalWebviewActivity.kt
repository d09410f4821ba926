/*
 * Shows a web page, whose URL comes from an intent extra, in a WebView with JavaScript on, zoom
 * off and mixed content blocked. A WebViewClient hides the loading animation when a page finishes,
 * cancels loading on SSL errors and passes URLs that contain a decoded marker to another activity.
 * A WebChromeClient copies page titles into the title bar and answers geolocation prompts. Back
 * presses, from the device or from the title bar, first step back through the WebView history, and
 * onDestroy detaches and destroys the WebView.
 */
package com.obraren.weather

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.obraren.tool.ui.CommonTitleBar
import unnamed.StringDecoder

class LocalWebviewActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; onBackPressed and destroyWebView both check it for null.
     */
    private var webView: WebView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_webview)
        // Null when the extra is missing; both the page load and the geolocation check read it
        // through orEmpty().
        val url = intent.getStringExtra(StringDecoder.decode(""))
        webView = findViewById(R.id.webview)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        webView?.settings?.setSupportZoom(false)
        webView?.settings?.loadsImagesAutomatically = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs after every finished page load, including later navigations inside the
                // WebView.
                findViewById<LottieAnimationView>(R.id.lottie_fan)!!.visibility = View.GONE
            }

            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?,
                error: SslError?
            ) {
                // 证书校验失败时不继续加载
                handler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + request?.url)
                // A null request or a null URL falls back to the default handling.
                if (request == null || request != null && request.url == null) {
                    return super.shouldOverrideUrlLoading(
                        view,
                        request
                    )
                }
                // Matching URLs are opened through an Intent with a decoded action, and returning
                // true stops the WebView from loading them itself.
                if (request!!.url.toString()
                        .contains(StringDecoder.decode(""))
                ) {
                    val intent = Intent(
                        StringDecoder.decode(""), Uri.parse(request!!.url.toString())
                    )
                    startActivity(intent)
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                val from = Uri.parse(origin)
                val page = Uri.parse(url.orEmpty())
                // Grants access only when the requesting origin matches the loaded URL on scheme
                // and host, ignoring case, and on port; the false argument means the answer is not
                // retained. Uri.getPort gives -1 when no port is written, so an origin that states
                // its port does not match a page URL that leaves it out.
                callback.invoke(origin, from.scheme.equals(page.scheme, true) && from.host.equals(page.host, true) && from.port == page.port, false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Null or empty titles leave the bar unchanged.
                if (!TextUtils.isEmpty(title)) {
                    val titleBar =
                        findViewById<CommonTitleBar>(R.id.title_bar)
                    if (titleBar != null) {
                        titleBar.setBarTitle(title)
                    }
                }
            }
        }
        webView?.loadUrl(url.orEmpty())
        // Routes the title bar's back button through onBackPressed so that it also walks the
        // history first.
        findViewById<CommonTitleBar>(R.id.title_bar)!!
            .setOnBackClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        if (webView != null) {
            if (webView!!.canGoBack()) {
                webView!!.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        destroyWebView(webView)
        super.onDestroy()
    }

    /**
     * webView销毁处理
     */
    fun destroyWebView(webView: WebView?) {
        if (null == webView) {
            return
        }
        // Loads a blank page and stops loading first, then removes the WebView from its parent and
        // clears it. destroy is called last, once the view is detached.
        webView.loadDataWithBaseURL(null, "", StringDecoder.decode(""), StringDecoder.decode(""), null)
        webView.stopLoading()
        val parent = webView.parent as ViewGroup
        parent.removeView(webView)
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }
}
