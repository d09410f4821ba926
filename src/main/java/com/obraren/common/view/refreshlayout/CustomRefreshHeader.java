/*
 * Plain pull-to-refresh header: a centered LinearLayout wrapping an inflated layout with a text
 * view and an arrow image. onStateChanged sets the text for each state and, on Refreshing, starts
 * an endless arrow rotation. onFinish cancels that rotation and returns 500. The movement, color
 * and initialization callbacks are empty, so the pull distance changes nothing inside the header.
 */
package com.obraren.common.view.refreshlayout;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.obraren.weather.R;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import unnamed.RefreshAnimator;
import unnamed.RefreshController;
import unnamed.StringDecoder;
import unnamed.SwipeHolder;

/**
 * 自定义刷新头
 * <p>
 * 状态流转：
 * 下拉：PullDownToRefresh —> ReleaseToRefresh —> Refreshing
 */

public class CustomRefreshHeader extends LinearLayout implements SwipeHolder {
    private TextView refreshText;
    private ImageView arrowView;
    /**
     * Built anew on each entry to Refreshing and null until the first one.
     */
    private ObjectAnimator rotateAnimator;


    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        setGravity(Gravity.CENTER);
        // The layout is inflated with no parent, so its root layout_* attributes are dropped and
        // addView gives it default LinearLayout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_refresh_header, null);
        refreshText = view.findViewById(R.id.tv_refresh_text);
        arrowView = view.findViewById(R.id.iv_arrow);

        addView(view);

        // 60dp is converted to pixels so the header keeps at least that height whatever the
        // inflated content measures.
        setMinimumHeight(PxUtils.dip2px(60f));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate style moves the header with the pull rather than stretching it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void oo0o0000(RefreshController refreshLayout, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void ooooO00(@NonNull RefreshController refreshLayout, int contentPain, int footerPain) {

    }

    @Override
    public void onInitialized(RefreshAnimator refreshLayout, int headHeight, int maxDragHeight) {

    }


    @Override
    public void onStateChanged(RefreshController refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            // None shares the pull-down text, so a reset shows the same prompt as the start of a
            // pull.
            case None:
            case PullDownToRefresh:
                refreshText.setText(StringDecoder.decode(""));
                break;
            case ReleaseToRefresh:
                refreshText.setText(StringDecoder.decode(""));
                break;
            // Every entry to Refreshing creates and starts a new animator in place of the field's
            // previous one.
            case Refreshing:
                refreshText.setText(StringDecoder.decode(""));
                startRotateAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshController refreshLayout, boolean success) {
        // This requires that Refreshing was reached before the finish, since rotateAnimator is
        // only assigned in startRotateAnimation.
        rotateAnimator.cancel();
        return 500;
    }


    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is reported as unsupported, and onHorizontalDrag below does nothing.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    private void startRotateAnimation() {
        // The property named by the decoded string goes from 0 to 360 over 1000 ms. With infinite
        // repeats in REVERSE mode, the arrow turns one way for a second, then back, without end.
        rotateAnimator = ObjectAnimator.ofFloat(arrowView, StringDecoder.decode(""), 0f, 360f);
        rotateAnimator.setDuration(1000);
        rotateAnimator.setRepeatCount(-1);
        rotateAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rotateAnimator.start();
    }
}
