/*
 * A full-screen prompt that asks the user to turn on app notifications. onCreate builds the view,
 * saves in AdPrefs that the prompt has been shown, and logs a display event. Clicks on the close
 * icon, the open button and the container each log an event. The close icon also finishes the
 * screen, and the open button sends the user to the system notification settings. Each time the
 * screen resumes, including on return from those settings, it checks whether notifications are now
 * enabled. If they are, it logs this and finishes after one second. Otherwise it logs and stays
 * open.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.Analytics;
import unnamed.ThreadUtils;
import unnamed.StringDecoder;
import unnamed.EventTracker;
import unnamed.NotificationPermissionUtils;
import unnamed.AppContextHolder;
import unnamed.AdPrefs;

@Route(path = "/weather/NotifyPushSwitchActivity")
public class NotifyPushSwitchActivity extends BaseLoadingActivity implements View.OnClickListener {
    private TextView openButton;
    private ImageView closeButton;
    private int switchStatus = 0;
    private LinearLayout containerLayout;

    private void initViews() {
        this.openButton = (TextView)this.findViewById(R.id.tv_open);
        this.closeButton = (ImageView)this.findViewById(R.id.iv_close);
        this.containerLayout = (LinearLayout)this.findViewById(R.id.ll_container);
        this.openButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.containerLayout.setOnClickListener(this);
    }

    private void closeActivity() {
        this.finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            Analytics.trackScreen(StringDecoder.decode(""));
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            this.finish();
        } else if (view.getId() == R.id.tv_open) {
            Analytics.trackScreen(StringDecoder.decode(""));
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            NotificationPermissionUtils.openNotificationSettings(this);

        } else if (view.getId() == R.id.ll_container) {
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialogfragment_app_notifypush_switch);
        this.initViews();
        // The shown flag is written on every creation, before the user acts on the prompt.
        AdPrefs.setNotifyPushSwitchShown(AppContextHolder.getInstance().getContext(), true);
        Analytics.trackSimpleEvent(StringDecoder.decode(""));
        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果打开了通知的权限则关闭
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (enabled) {
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            // The close is posted to the main thread with a 1000 ms delay rather than done at
            // once. The runnable holds this activity until it runs.
            ThreadUtils.postMainDelayed(new Runnable() {
                public void run() {
                    NotifyPushSwitchActivity.this.closeActivity();
                }
            }, 1000L);

        } else { // 一直在弹窗
            EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

}
