/*
 * Shows the account and security page with a cancellation row whose target depends on AdGate. A
 * tap on the row records an event, then, when AdGate.isEnabled is true, records another and opens
 * the feedback screen; otherwise it records a different event and navigates to a routed page. The
 * back button finishes the activity, and clicks are reported through SensorsDataAutoTrackHelper.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.AdGate;
import unnamed.Analytics;
import unnamed.FeedbackLauncher;
import unnamed.RouteNavigator;
import unnamed.StringDecoder;

/**
 * 账户与安全
 */
@Route(path = "/setting/AccountSecurityActivity")
public class AccountSecurityActivity extends BaseLoadingActivity {

    private CommonActionBar mActionBar;
    private RelativeLayout logoutLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_security_activity);
        initViews();
        bindListeners();
    }


    private void initViews() {
        mActionBar = findViewById(R.id.actionbar);
        logoutLayout = findViewById(R.id.rl_account_logout_layout);
        mActionBar.applyDefaultStyle();
        mActionBar.setTitle(StringDecoder.decode(""));
        mActionBar.setUnderLineVisibility(View.GONE);
        // bindListeners runs here and again from onCreate, so the page event from
        // trackEvent(title) is recorded twice per creation while the listeners are just replaced.
        bindListeners();
    }

    private void bindListeners() {
        mActionBar.setBackButtonOnClickListener(view -> onBackClick(view));
        String title = StringDecoder.decode("");
        Analytics.trackEvent(title);
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Analytics.trackEvent(StringDecoder.decode(""));
                // Checked on every tap rather than once, so the branch follows AdGate's state at
                // the moment of the click.
                if (AdGate.isEnabled()) {
                    Analytics.trackEvent(StringDecoder.decode(""));
                    FeedbackLauncher.openFeedback(AccountSecurityActivity.this);
                } else {
                    Analytics.trackEvent(StringDecoder.decode(""));
                    RouteNavigator.navigate(StringDecoder.decode(""), AccountSecurityActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
