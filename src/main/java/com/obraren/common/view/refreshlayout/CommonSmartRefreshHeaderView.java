/*
 * Pull-to-refresh header for the SmartRefresh layout that drives a Lottie animation from the pull
 * and shows a status TextView per refresh state. While the pull percent is below 1, onMoving
 * scrubs the animation frame by hand. Once the percent reaches 1, the clip plays freely.
 * animationStarted records which of the two phases is active across onMoving calls. onFinish
 * clears the text, cancels playback and resets animationStarted, so the next pull starts in the
 * scrubbing phase again.
 */
package com.obraren.common.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.obraren.weather.R;

import unnamed.RefreshController;
import unnamed.StringDecoder;
import unnamed.SwipeHolder;

/**
 * 刷新 header，使用 lottie 动画呈现
 */
public class CommonSmartRefreshHeaderView extends InternalAbstract implements SwipeHolder {
    private LottieAnimationView animationView;
    private TextView statusText;
    /**
     * True only after the percent has reached 1. It makes the clip load and start once per pull,
     * and be cancelled and reloaded only when leaving that phase.
     */
    private boolean animationStarted = false;

    public CommonSmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.bussiness_swipe_to_refresh_heard_layout, this);
        animationView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        statusText = findViewById(R.id.tv_status);
        // Load failures go to printStackTrace through this listener instead of Lottie's default
        // failure handling.
        animationView.setFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                result.printStackTrace();
            }
        });
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);

        // Below 1 the frame follows the finger; for example, percent 0.4 shows the frame 40% into
        // the clip. Coming back under 1 after free play first cancels playback and reloads the
        // clip.
        if (percent < 1f) {
            if (animationStarted) {
                animationView.cancelAnimation();
                animationView.setAnimation(StringDecoder.decode(""));
            }
            animationStarted = false;
            animationView.setProgress(percent);
        } else {
            // Loading and playing happen only on the first call at or above 1, so further moves
            // past the threshold don't restart the clip.
            if (animationStarted == false) {
                animationView.setAnimation(StringDecoder.decode(""));
                animationView.playAnimation();
            }
            animationStarted = true;
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshController refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // None leaves the text as it was, and states not listed fall through the switch without
        // effect.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                statusText.setText(StringDecoder.decode(""));
                break;
            case ReleaseToRefresh:
                statusText.setText(StringDecoder.decode(""));
                break;
            case Refreshing:
                statusText.setText(StringDecoder.decode(""));
                break;

        }
    }

    @Override
    public int onFinish(@NonNull RefreshController refreshLayout, boolean success) {
        statusText.setText("");
        animationView.cancelAnimation();
        animationView.setAnimation(StringDecoder.decode(""));
        animationStarted = false;
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void ooooO00(@NonNull RefreshController refreshLayout, int height, int maxDragHeight) {
        super.ooooO00(refreshLayout, height, maxDragHeight);
    }
}
