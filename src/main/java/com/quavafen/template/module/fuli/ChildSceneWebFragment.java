/*
 * Web fragment that, once the base scene web setup has run, attaches a CustomWebInterface
 * JavaScript bridge to the web view in its layout.
 */
package com.quavafen.template.module.fuli;

import com.quavafen.template.R;
import com.obraren.sceneadsdk.adcore.web.SceneSdkWebView;
import com.obraren.sceneadsdk.adcore.web.SceneWebFragment;
import com.obraren.tools.web.handle.CustomWebInterface;

/**
 * 福利页
 */
public class ChildSceneWebFragment extends SceneWebFragment {

    @Override
    public void initData() {

        super.initData();
        SceneSdkWebView webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        // The lookup returns null when the layout has no sign_fuli_webview; the bridge is then
        // simply not added.
        if (webView != null) {
            webView.addJavascriptInterface(new CustomWebInterface());
        }
    }
}
