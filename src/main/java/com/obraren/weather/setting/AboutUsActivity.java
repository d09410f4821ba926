/*
 * Shows the about page with a title, a version line made of a prefix string plus the installed
 * app's version name, and the app icon as a logo. Taps on the logo count toward opening
 * TestDebugActivity, the two text links open the service agreement and privacy policy pages, and
 * the back button closes the page; every click is also reported through
 * SensorsDataAutoTrackHelper.
 */
package com.obraren.weather.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.support.functions.FunctionEntrance;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.tools.debug.TestDebugActivity;
import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * 关于我们
 */
@Route(path = "/setting/AboutUsActivity")
public class AboutUsActivity extends BaseLoadingActivity {

    private CommonActionBar mActionBar;
    private TextView mVersionTv;
    private TextView agreementText;
    private TextView policyText;
    /**
     * Logo taps counted since the page opened or since the debug page last opened; there is no
     * time window, so slow taps count too.
     */
    private int tapCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);
        initViews();
        bindListeners();
    }

    private void initViews() {
        mActionBar = findViewById(R.id.actionbar);
        mVersionTv = findViewById(R.id.tv_version_number);
        agreementText = findViewById(R.id.tv_service_agreement);
        policyText = findViewById(R.id.tv_privacy_policy);
        mActionBar.applyDefaultStyle();
        mActionBar.setTitle(StringDecoder.decode(""));
        mActionBar.setUnderLineVisibility(View.GONE);
        mVersionTv.setText(StringDecoder.decode("") + AppUtils.getAppVersionName(getPackageName()));
        ImageView iv = findViewById(R.id.iv_logo);
        iv.setImageDrawable(AppUtils.getAppIcon());
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 连续点击图标超过10次打开调试页
                tapCount++;
                // The test is greater than 10, so taps 1 to 10 do nothing, tap 11 resets the count
                // to 0 and opens the debug page, and each later opening needs 11 more taps.
                if (tapCount > 10) {
                    tapCount = 0;

                    startActivity(new Intent(AboutUsActivity.this, TestDebugActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void bindListeners() {
        // Each lambda forwards to a private handler that runs its action and then reports the
        // click.
        mActionBar.setBackButtonOnClickListener(view -> onBackClick(view));
        agreementText.setOnClickListener(view -> openServiceAgreement(view));
        policyText.setOnClickListener(view -> openPrivacyPolicy(view));
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openServiceAgreement(View view) {
        FunctionEntrance.launchAgreementPage(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openPrivacyPolicy(View view) {
        FunctionEntrance.launchPolicyPage(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static accessors let outside code read and write the tap counter directly; the setter
     * returns the value it stored.
     */
    public static int getTapCount(AboutUsActivity activity) {
        return activity.tapCount;
    }

    public static int setTapCount(AboutUsActivity activity, int tapCount) {
        activity.tapCount = tapCount;
        return tapCount;
    }
}
