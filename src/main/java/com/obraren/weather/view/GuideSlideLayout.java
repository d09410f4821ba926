/*
 * Shows a guide overlay that plays a looping Lottie animation in a child view and tells a
 * registered SlideCallback when the layout becomes GONE. playLottie needs the children to be
 * inflated already, since it looks the Lottie view up by id. setCallback can be called at any
 * time, because the callback is only read when visibility changes.
 */
package com.obraren.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class GuideSlideLayout extends RelativeLayout {

    private AnimationDrawable animationDrawable;
    private LottieAnimationView lottieView;
    private SlideCallback callback;

    public GuideSlideLayout(Context context) {
        this(context, null);
    }

    public GuideSlideLayout(Context context, AttributeSet attrs) {
        this(context, null, 0);
    }

    public GuideSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationDrawable != null) {
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes, so changedView may
        // be another view. Only a change to GONE notifies the callback; INVISIBLE does not.
        if (View.GONE == visibility) {
            if (callback != null) {
                callback.onHidden();
            }
        }
    }

    public void playLottie() {
        // The view is looked up on every call rather than cached at inflation, so this must run
        // after the child with this id exists, or lottieView is null and the next line throws.
        lottieView = findViewById(R.id.ltav_uptouch);

        lottieView.setAnimation(String.format(StringDecoder.decode(""), StringDecoder.decode("")));
        // Load failures are printed as a stack trace instead of going to Lottie's default failure
        // handling.
        lottieView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                result.printStackTrace();
            }
        });
        lottieView.setAdjustViewBounds(true);
        lottieView.setScaleType(ImageView.ScaleType.FIT_XY);
        // INFINITE removes the repeat limit, so playback loops after playAnimation.
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        lottieView.playAnimation();
    }

    public void setCallback(SlideCallback callback) {
        this.callback = callback;
    }

    public interface SlideCallback {
        void onHidden();
    }
}
