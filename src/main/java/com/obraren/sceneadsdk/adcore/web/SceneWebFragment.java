/*
 * Fragment that inflates scene_web_fragment and, once its view exists, loads the URL from its
 * arguments into the view with id sign_fuli_webview. onViewCreated calls initData, which only
 * works after onCreateView has returned, because findViewById goes through getView and gets null
 * before then.
 */
package com.obraren.sceneadsdk.adcore.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obraren.sceneadsdk.R;

/**
 * 场景 SDK 的网页 Fragment：页面装在 SceneSdkWebView 里，视图建好后 initData 打开参数里的网址（{@link #KEY_URL}）
 */
public class SceneWebFragment extends Fragment {

    /** 参数：要打开的网址 */
    public static final String KEY_URL = "url";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scene_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    public void initData() {
        // The cast is to plain WebView, so the layout may hold SceneSdkWebView or any other
        // WebView subclass under this id.
        WebView webView = (WebView) findViewById(R.id.sign_fuli_webview);
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        // A missing view, missing arguments or missing url key each skip loading without any
        // error.
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    public View findViewById(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }
}
