package com.quavafen.template.module.fuli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.quavafen.template.R;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The welfare page: the scene SDK's web fragment whose page reaches the app's JS interface through the bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildSceneWebFragmentTest {

    @Test
    public void welfarePageBridgesThePageToTheAppsJsInterface() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChildSceneWebFragment fragment = new ChildSceneWebFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        WebView webView = fragment.requireView().findViewById(R.id.sign_fuli_webview);
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        assertNotNull(bridge);
        // what the page's window._dsbridge.call(name, args) reaches
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        assertEquals(true, call.invoke(bridge, "launchCustomWebPage", "{\"url\":\"https://127.0.0.1/\"}"));
        assertEquals(false, call.invoke(bridge, "noSuchMethod", "{}"));
    }
}
