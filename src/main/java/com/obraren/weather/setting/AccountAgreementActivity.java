/*
 * Shows the user authorisation page under a styled action bar whose back button finishes the
 * activity and reports the click.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * 用户授权
 */
@Route(path = "/setting/AccountAgreementActivity")
public class AccountAgreementActivity extends BaseLoadingActivity {

    private CommonActionBar mActionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_agreement_activity);
        initViews();
        bindListeners();
    }


    private void initViews() {
        mActionBar = findViewById(R.id.actionbar);
        mActionBar.applyDefaultStyle();
        mActionBar.setTitle(StringDecoder.decode(""));
        mActionBar.setUnderLineVisibility(View.GONE);
        // bindListeners runs here and again from onCreate; the second call sets the same back
        // listener over the first, so one click still finishes once.
        bindListeners();
    }

    private void bindListeners() {
        mActionBar.setBackButtonOnClickListener(view -> onBackClick(view));
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // finish is called before tracking, so the click is still reported while the activity
        // closes.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
