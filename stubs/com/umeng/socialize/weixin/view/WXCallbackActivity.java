package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for Umeng share's WeChat callback activity (com.umeng.umsdk:share-wx, not served).
 * The real one hands the WeChat SDK's result intent to Umeng's WeChat handler and closes; with no
 * WeChat SDK here there is no handler, so it only closes.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
