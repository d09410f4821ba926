/*
 * Shows the account cancellation page, where a check icon acts as a consent toggle that also dims
 * or lights the cancel button. The agreed flag starts false to match the hidden check and dimmed
 * button set up in initViews, and toggleAgreement changes all three together. Pressing the button
 * shows a single toast only after consent, the agreement text opens a routed page, and every click
 * is reported.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.tools.view.textview.RegularTextView;
import com.obraren.weather.R;

import unnamed.RouteNavigator;
import unnamed.StringDecoder;

/**
 * 注销账户
 */
@Route(path = "/setting/AccountLogoutActivity")
public class AccountLogoutActivity extends BaseLoadingActivity {

    private CommonActionBar mActionBar;
    private TextView agreementText;
    private ImageView checkIcon;
    private RegularTextView logoutButton;
    /**
     * Consent state; must stay in step with the check icon's alpha and the button background's
     * alpha.
     */
    private boolean agreed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_logout_activity);
        initViews();
        bindListeners();
    }

    private void initViews() {
        mActionBar = findViewById(R.id.actionbar);
        checkIcon = findViewById(R.id.iv_check);
        agreementText = findViewById(R.id.tv_agreement);
        logoutButton = findViewById(R.id.tv_btn);
        mActionBar.applyDefaultStyle();
        mActionBar.setTitle(StringDecoder.decode(""));
        mActionBar.setUnderLineVisibility(View.GONE);
        // Alpha 0 hides the check mark while the icon stays clickable.
        checkIcon.setImageAlpha(0);
        // 115 of 255 is about 45 percent opacity, which marks the button as not yet usable.
        logoutButton.getBackground().setAlpha(115);
        // onCreate calls bindListeners again, so each listener is set twice and the second
        // replaces the first.
        bindListeners();
    }

    private void bindListeners() {
        mActionBar.setBackButtonOnClickListener(view -> onBackClick(view));
        agreementText.setOnClickListener(view -> openAgreement(view));
        checkIcon.setOnClickListener(view -> toggleAgreement(view));
        logoutButton.setOnClickListener(view -> onLogoutClick(view));
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openAgreement(View view) {
        RouteNavigator.navigate(StringDecoder.decode(""), this);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void toggleAgreement(View view) {
        // The first tap makes agreed true, the icon alpha 255 and the button fully opaque; a
        // second tap returns them to false, 0 and 115.
        agreed = !agreed;
        checkIcon.setImageAlpha(agreed ? 255 : 0);
        logoutButton.getBackground().setAlpha(agreed ? 255 : 115);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLogoutClick(View view) {
        // Without consent the tap does nothing except the click tracking below.
        if (agreed) {
            ToastUtils.showSingleToast(this, StringDecoder.decode(""));
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
