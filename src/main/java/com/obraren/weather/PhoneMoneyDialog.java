/*
 * A centred dialog offering the user a choice between giving up and taking, with a banner ad
 * loaded into a container below. onCreate fixes the window, blocks outside-touch and back
 * cancellation, then fills the views. initViews also creates the SceneAdPath and reports a page
 * show to StatisticsManager. The ad request depends on that adPath, so initViews must run before
 * loadDefaultAd. The give-up and take buttons notify the listener, record the current time in
 * AdPrefs, dismiss the dialog and log a screen event. The close icon only dismisses.
 */
package com.obraren.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import unnamed.Analytics;
import unnamed.StringDecoder;
import unnamed.AdGate;
import unnamed.BaseDialog;
import unnamed.AppContextHolder;
import unnamed.AdPrefs;

public class PhoneMoneyDialog extends BaseDialog {

    private Button giveUpButton;
    private Button takeButton;
    private FrameLayout adContainer;
    private DialogListener listener;
    private SceneAdPath adPath;
    private AdWorker adWorker;
    private Activity activity;
    private ImageView iconImage;
    private ImageView closeButton;
    private TextView tipsText;

    /**
     * The activity is kept separately from the dialog's context because AdWorker.show needs an
     * Activity once the ad has loaded.
     */
    public PhoneMoneyDialog(Activity context, DialogListener listener) {
        super(context, R.layout.phone_money_dialog);
        this.listener = listener;
        this.activity = context;
    }

    private void initViews() {
        giveUpButton = findViewById(R.id.bt_give_up);
        takeButton = findViewById(R.id.bt_take);
        adContainer = findViewById(R.id.fl_ad_container);
        iconImage = findViewById(R.id.iv_icon);
        closeButton = findViewById(R.id.iv_close);
        tipsText = findViewById(R.id.tv_tips);
        giveUpButton.setText(StringDecoder.decode(""));
        takeButton.setText(StringDecoder.decode(""));
        iconImage.setImageResource(R.drawable.dialog_weather);
        tipsText.setText(StringDecoder.decode(""));

        adPath = new SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""));
        StatisticsManager.getIns(getContext()).uploadActivityShow(adPath.getActivityEntrance(), adPath.getActivitySource());
    }

    private void loadAd(ViewGroup container, String adPosition) {
        // With no activity the ad could not be shown later, so no request is made and the
        // container keeps its layout visibility.
        if (activity == null) {
            return;
        }
        AdWorkerParams adWorkerParams = new AdWorkerParams();
        adWorkerParams.setBannerContainer(container);
        SceneAdRequest scenePositionAdRequest = new SceneAdRequest(adPosition, adPath);
        adWorker = new AdWorker(getContext(), scenePositionAdRequest, adWorkerParams);

        // Only onAdLoaded changes anything. Load or show failures leave the container as it was,
        // so the dialog still works without an ad.
        adWorker.setAdListener(new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
                // The container becomes visible only after the ad has loaded, just before the
                // worker is asked to show it in the stored activity.
                adWorker.show(activity);
            }

            @Override
            public void onAdShowFailed() {
            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
            }

            @Override
            public void onAdClicked() {
            }
        });
        adWorker.load();
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Unlike the two buttons, this path neither calls the listener nor stores the
                // dialog time in AdPrefs.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        giveUpButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The listener is optional. The timestamp and dismissal happen whether or not one
                // was given.
                if (listener != null) listener.dismiss();
                AdPrefs.setPhoneMoneyDialogTime(AppContextHolder.getInstance().getContext(), System.currentTimeMillis());
                dismiss();
                Analytics.trackScreen(StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        takeButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onTake();
                AdPrefs.setPhoneMoneyDialogTime(AppContextHolder.getInstance().getContext(), System.currentTimeMillis());
                dismiss();
                Analytics.trackScreen(StringDecoder.decode(""));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void loadDefaultAd() {
        String adPosition;
        // The ad position string depends on AdGate.isEnabled() at the moment the dialog is
        // created.
        if (AdGate.isEnabled()) {

            adPosition = StringDecoder.decode("");

        } else {
            adPosition = StringDecoder.decode("");
        }
        loadAd(adContainer, adPosition);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setAttributes(window.getAttributes());
        setCanceledOnTouchOutside(false);
        // With both cancel paths disabled, the dialog closes only through the close icon or one of
        // the two buttons, or an explicit dismiss call.
        setCancelable(false);
        initViews();
        bindClickListeners();
        loadDefaultAd();
    }

    /**
     * Callbacks for the user's choice. dismiss fires on the give-up button and onTake on the take
     * button. Neither fires when the close icon is used.
     */
    public interface DialogListener {
        void dismiss();

        void onTake();
    }

}
