/*
 * A non-cancelable question dialog with title, content, cancel and confirm texts, a close icon, a
 * Lottie animation and an ad slot. Each of the three buttons first calls its method on the
 * optional AskDialogListener, then dismisses, then reports the click to Sensors analytics. So,
 * unlike AdAlertDialog, the listener runs before dismiss. setTexts fills all four texts at once,
 * and hideAnimation removes the animation from the layout.
 */
package com.quavafen.wallpaper.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.AskDialogListener;

public class AdAskDialog extends AppCompatDialog {

    private final TextView titleView;
    private final TextView contentView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final ImageView closeView;
    /**
     * Lottie view found once in the constructor; hideAnimation stops it and hides it.
     */
    private LottieAnimationView animationView;
    private AskDialogListener listener;

    public AdAskDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ask);
        setCancelable(false);

        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        closeView = findViewById(R.id.iv_close);
        animationView = findViewById(R.id.lottie_view);

        closeView.setOnClickListener(this::onCloseClicked);
        cancelView.setOnClickListener(this::onCancelClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        // The listener is notified before dismiss, so it runs while the dialog is still showing.
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    public void setAdView(ViewGroup view) {
        ViewParent parent = view.getParent();
        // Only a FrameLayout parent is detached; a view held in any other parent type makes
        // addView below throw.
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(view);
        }

        FrameLayout container = getAdContainer();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * One listener receives close, cancel and confirm; calling this again replaces it, and null
     * makes the buttons only dismiss.
     */
    public void setListener(AskDialogListener onCloseListener) {
        this.listener = onCloseListener;
    }

    /**
     * Arguments go in order to title, content, cancel button and confirm button.
     */
    public void setTexts(String title, String content, String cancel, String confirm) {
        titleView.setText(title);
        contentView.setText(content);
        cancelView.setText(cancel);
        confirmView.setText(confirm);
    }

    public void hideAnimation() {
        // cancelAnimation stops playback, and GONE also frees the space the animation took.
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
