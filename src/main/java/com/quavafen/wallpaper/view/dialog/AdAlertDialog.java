/*
 * A non-cancelable dialog with a title, a content text, a close icon and an ad slot. Since back
 * and outside taps cannot dismiss it, the close icon is its only exit. Tapping the icon dismisses
 * the dialog, then notifies the optional close listener, then reports the click to Sensors
 * analytics.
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.wallpaper.R;

import org.jetbrains.annotations.NotNull;

public class AdAlertDialog extends AppCompatDialog {

    private final TextView titleView;
    private final TextView contentView;
    private final ImageView closeView;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClose();
    }

    public AdAlertDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        // Back presses and outside taps are ignored, so the close listener fires only through the
        // close icon.
        setCancelable(false);

        // The fields are final, so they have to be looked up here, after setContentView has
        // inflated the layout.
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        closeView = findViewById(R.id.iv_close);

        closeView.setOnClickListener(this::onCloseClicked);
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        // Dismiss is requested before the listener runs, so the listener can open another dialog
        // without this one still in the way.
        dismiss();
        if(listener != null) {
            listener.onClose();
        }
        // Reports the click to Sensors analytics, together with the @SensorsDataInstrumented mark
        // on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    public void setAdView(ViewGroup view) {
        // A view can have only one parent, and addView throws if it already has one. Only a
        // FrameLayout parent is detached here, so the caller must pass a view that is unattached
        // or held in a FrameLayout.
        ViewParent parent = view.getParent();
        if(parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(view);
        }

        FrameLayout container = getAdContainer();
        // The container is looked up on each call and made visible only once an ad is added.
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    public void setTitleAndContent(String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.listener = onCloseListener;
    }
}
