/*
 * Full-screen launch activity, reachable through an ARouter route, that hosts a StartupView and
 * finishes itself when that view reports its ad layer closed. onCreate sets the layout, records
 * analytics events, wires the close callback and starts the view, then resets the shared
 * AdCounter.count to zero. afterInject applies notch compatibility and the fullscreen window flag.
 * When NetworkFlags is enabled, a toast appears both on creation and on destroy.
 */
package com.quavafen.template.module.launch;

import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.template.R;
import com.quavafen.template.module.launch.widgets.StartupView;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.AdCloseCallback;
import unnamed.AdCounter;
import unnamed.Analytics;
import unnamed.AppContextHolder;
import unnamed.EventTracker;
import unnamed.NetworkFlags;
import unnamed.NotchScreenUtil;
import unnamed.StringDecoder;

@Route(path = "/main/main/" + "AdPageActivity")
public class AdPageActivity extends BaseLoadingActivity {

    private StartupView startupView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        // 初始化StartupView
        initStartupView();
        // Shared counter that InterctionLayout increments on each loaded ad; it starts again from
        // zero for every launch page created.
        AdCounter.count = 0;
    }

    private void initStartupView() {
        if (NetworkFlags.isEnabled()) {
            ToastUtils.showSingleToast(
                    AppContextHolder.getInstance().getContext(),
                    StringDecoder.DecodeWithDESForUrl4("")
            );
        }

        Analytics.trackEvent(StringDecoder.DecodeWithDESForUrl4(""));

        Analytics.trackEvent(StringDecoder.DecodeWithDESForUrl4(""));

        EventTracker.trackEventWithProps(StringDecoder.DecodeWithDESForUrl4(""),
                StringDecoder.DecodeWithDESForUrl4(""),
                StringDecoder.DecodeWithDESForUrl4(""));

        // Must come after setContentView in onCreate; before it, findViewById returns null and
        // setFinishCallback below would throw.
        startupView = (StartupView) this.findViewById(R.id.startupview);

        // 广告层回调，用于关闭loading页
        startupView.setFinishCallback(new AdCloseCallback() {
            @Override
            public void onClose() {
                // The close callback is the only place this class ends the launch page.
                finish();
            }
        });
        startupView.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (NetworkFlags.isEnabled()) {
            ToastUtils.showSingleToast(
                    AppContextHolder.getInstance().getContext(),
                    StringDecoder.DecodeWithDESForUrl4("")
            );
        }
    }

    @Override
    public void afterInject() {
        super.afterInject();
        NotchScreenUtil.applyNotchCompat(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
