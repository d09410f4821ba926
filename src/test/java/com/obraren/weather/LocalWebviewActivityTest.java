/*
 * Checks the in-app web page under Robolectric. The URL passed as an intent extra must be loaded
 * into the WebView with JavaScript enabled. The chrome client must copy the page title into the
 * title bar, and the back icon must finish the activity. Geolocation must be granted only to the
 * opened page's origin and never retained, and an https page must refuse plain-http content. The
 * open helper builds a fully set-up activity for a given URL and is shared by the later tests.
 */
package com.obraren.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalWebviewActivityTest {

    @Test
    public void webPageLoadsItsUrlShowsThePageTitleAndClosesOnBack() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocalWebviewActivity.class)
                .putExtra("", "http://127.0.0.1:8/help.html");
        LocalWebviewActivity activity = Robolectric.buildActivity(LocalWebviewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webview);
        // The shadow records the last URL handed to the WebView, so this proves the extra reached
        // it unchanged.
        assertEquals("http://127.0.0.1:8/help.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // Robolectric renders no real page, so the test calls the registered WebChromeClient
        // itself, as the engine would once a title arrives.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Help");
        // The title and back views come from the com.obraren.tool module's R, not this package's
        // R.
        assertEquals("Help", ((TextView) activity.findViewById(com.obraren.tool.R.id.title)).getText().toString());

        activity.findViewById(com.obraren.tool.R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void locationGoesOnlyToTheOpenedPagesOriginAndIsNotRemembered() {
        LocalWebviewActivity activity = open("http://127.0.0.1:8/help.html");
        WebView webView = activity.findViewById(R.id.webview);
        StringBuilder answers = new StringBuilder();
        // Each answer is recorded as allow, then retain, then a space, so two prompts produce two
        // tokens in call order.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.append(allow).append(retain).append(' ');
        // This origin matches the opened URL's scheme, host and port, so it is expected to be
        // answered true/false: allowed, not retained.
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1:8/", callback);
        // A different host is expected to be answered false/false, which gives the combined string
        // "truefalse falsefalse ".
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://other.test/", callback);
        assertEquals("truefalse falsefalse ", answers.toString());
    }

    @Test
    public void secureWebPageLoadsNoPlainHttpContent() {
        WebView webView = open("https://127.0.0.1:8/help.html").findViewById(R.id.webview);
        // MIXED_CONTENT_NEVER_ALLOW means the secure page will not load any http subresources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
    }

    /**
     * Uses the same extra key as the first test, so every page opens the way the app's callers
     * open it.
     */
    private static LocalWebviewActivity open(String url) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocalWebviewActivity.class)
                .putExtra("", url);
        return Robolectric.buildActivity(LocalWebviewActivity.class, intent).setup().get();
    }
}
