/*
 * A layout that shows an animation loaded from a URL stored in AdPrefs and reports whether the
 * user closed it or tapped it. setupListeners must run after the child views exist, because it
 * looks them up by id. It wires the close icon to dismiss and the click area to confirm, then
 * starts loading the animation. Each click hides the layout before notifying Callback2 and also
 * records the click with the analytics helper. A missing URL or a failed load hides the layout and
 * reports a dismiss.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.weather.R;

import unnamed.AdPrefs;
import unnamed.LoadCallback;
import unnamed.MediaLoader;

public class GuideNewYearPopLayout extends RelativeLayout {
    private Callback2 callback;

    public GuideNewYearPopLayout(Context context) {
        this(context,null);
    }

    public GuideNewYearPopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideNewYearPopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setupListeners() {
        // A clickable layout consumes taps itself, so taps on empty parts of it do not reach views
        // underneath.
        this.setClickable(true);
        RelativeLayout rlOnclick = (RelativeLayout) findViewById(R.id.rl_guide_click);
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(R.id.lottie_slide);
        //关闭
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The view is hidden before the callback runs, so the callback sees it already
                // GONE.
                setVisibility(View.GONE);
                if(callback != null){
                    callback.onDismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rlOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                setVisibility(View.GONE);
                if(callback != null){
                    callback.onConfirm();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Set the callback before calling this. With no URL, onDismiss fires synchronously inside
        // this call.
        this.loadSlideAnimation(lottieAnimationView);
    }

    /**
     * 加载json动画
     */
    private void loadSlideAnimation(LottieAnimationView lottieAnimationView) {
        String url = AdPrefs.getNewYearUrl(getContext());
        // The isEmpty check alone would already cover null, because TextUtils.isEmpty treats null
        // as empty.
        if (url == null || TextUtils.isEmpty(url)) {
            //没有动画地址，直接关闭
            this.setVisibility(View.GONE);
            if (callback != null) {
                callback.onDismiss();
            }
            return;
        }
        // A successful load changes nothing here; only an error closes the layout.
        MediaLoader.loadMediaWithCallback(lottieAnimationView, url, new LoadCallback() {
            @Override
            public void success() {

            }

            @Override
            public void error() {
                GuideNewYearPopLayout.this.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onDismiss();
                }
            }
        });
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * onDismiss covers the close button, a missing URL and a failed load. onConfirm covers a tap
     * on the click area only.
     */
    public interface Callback2 {
        void onDismiss();
        void onConfirm();
    }
}
