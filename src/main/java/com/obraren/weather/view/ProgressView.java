/*
 * Draws a timeline bar: six tick marks, five time labels along the bottom, an indicator bitmap
 * shifted horizontally by offsetX, and a play or stop button bitmap. An ObjectAnimator on this
 * view gets its range and a 10 second duration on every size change, and it restarts itself when
 * it ends. togglePlayback pauses or resumes it and swaps the button icon. setOffsetX moves the
 * indicator and redraws it. An ACTION_UP in the leftmost 30 dp calls the registered listener.
 * setCurrenTime fills the two variable labels.
 */
package com.obraren.weather.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.StringDecoder;

public class ProgressView extends View {
    /**
     * Strokes the tick lines and also serves as the paint for every bitmap drawn.
     */
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap stopBitmap;
    private Bitmap playBitmap;
    private Bitmap indicatorBitmap;
    private Drawable background;

    //起点X坐标
    private int startX = PxUtils.dip2px(20) + PxUtils.dip2px(30);
    //距离底部的高度
    private int bottomPadding = PxUtils.dip2px(5);
    //刻度图标距离
    private int tickSpacing = PxUtils.dip2px(53);
    //刻度图标高度
    private int tickHeight = PxUtils.dip2px(13);
    //位移距离
    private float offsetX = 0;
    //动画的起始值
    private float animStart = 0, animEnd = 0;

    /**
     * Built while animStart and animEnd are both 0; onSizeChanged sets the real range before
     * starting it.
     */
    private ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), animStart, animEnd);
    //播放状态
    private boolean isPlaying = true;

    /**
     * Empty until setCurrenTime sets them, so those two label slots draw nothing before that.
     */
    private String firstTimeLabel = "";
    private String secondTimeLabel = "";
    private ButtonClickListener clickListener;

    public ProgressView(Context context) {
        super(context);
        initResources();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    private void drawIndicator(Canvas canvas) {
        // Indicator top-left is at startX + offsetX horizontally and 0 vertically.
        canvas.drawBitmap(indicatorBitmap, startX + offsetX, 0, linePaint);
    }

    private void startAnimation() {
        animator.start();
        // Restarting on end makes the sweep loop from animStart until it is paused.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animator.start();
            }
        });
    }

    private String formatTime(Date date) {
        // The pattern is formatted with the default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return dateFormat.format(date);
    }

    private void drawTimeLabels(Canvas canvas) {
        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        // The five labels share a baseline bottomPadding above the bottom edge, at startX - 10 dp,
        // 1/3 width, 1/2 width, 2/3 width + 5 dp and width - 35 dp; the first, middle and last
        // labels are fixed strings.
        canvas.drawText(StringDecoder.decode(""), startX - PxUtils.dip2px(10), getMeasuredHeight() - bottomPadding, textPaint);
        canvas.drawText(firstTimeLabel, getMeasuredWidth() / 3, getMeasuredHeight() - bottomPadding, textPaint);
        canvas.drawText(StringDecoder.decode(""), getMeasuredWidth() / 2, getMeasuredHeight() - bottomPadding, textPaint);
        canvas.drawText(secondTimeLabel, getMeasuredWidth() * 2 / 3 + PxUtils.dip2px(5), getMeasuredHeight() - bottomPadding, textPaint);
        canvas.drawText(StringDecoder.decode(""), getMeasuredWidth() - PxUtils.dip2px(35), getMeasuredHeight() - bottomPadding, textPaint);
    }

    private void initResources() {
        getResources();
        linePaint.setColor(Color.parseColor(StringDecoder.decode("")));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(1);

        textPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        textPaint.setTextSize(PxUtils.dip2px(12));

        // These casts require the three drawables to be BitmapDrawable; any other type throws
        // ClassCastException.
        stopBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.progress_stop))
                .getBitmap();
        playBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.progress_play))
                .getBitmap();
        indicatorBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.icon_indicator))
                .getBitmap();
        background= ContextCompat.getDrawable(getContext(), R.drawable.corners_12_shadowcolor_1a000000_solid_ffffffff);
    }

    private void applyBackground() {
        setBackground(background);
    }

    private void drawTicks(Canvas canvas) {
        for (int i = 0; i < 6; i++) {
            // Tick i is at startX + i * tickSpacing, spanning y from 0 to tickHeight; the last one
            // (i = 5) is at 50 + 265 = 315 dp.
            canvas.drawLine(startX + i * tickSpacing, 0, startX + i * tickSpacing, tickHeight, linePaint);
        }
    }

    /**
     * Static accessor that gives outside code this instance's animator.
     */
    public static ObjectAnimator getAnimator(ProgressView instance) {
        return instance.animator;
    }

    private void drawPlayButton(Canvas canvas) {
        // While playing, the stop icon shows; when paused, the play icon shows. Both are drawn at
        // (5 dp, 10 dp).
        if (isPlaying) {
            canvas.drawBitmap(stopBitmap, PxUtils.dip2px(5), PxUtils.dip2px(10), linePaint);
        } else {
            canvas.drawBitmap(playBitmap, PxUtils.dip2px(5), PxUtils.dip2px(10), linePaint);
        }
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void togglePlayback() {
        if (animator == null) return;
        // pause keeps the animator's current value, so resume continues from where the indicator
        // stopped.
        isPlaying = !isPlaying;
        if (isPlaying) {
            animator.resume();
        } else {
            animator.pause();
        }
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        applyBackground();
        // Draw order sets stacking: ticks, then labels, then the indicator, with the button drawn
        // on top.
        drawTicks(canvas);
        drawTimeLabels(canvas);
        drawIndicator(canvas);
        drawPlayButton(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Takes the larger of padding plus suggested minimum and the spec size, whatever the mode,
        // so wrap_content fills the whole AT_MOST size.
        setMeasuredDimension(Math.max(getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth(),
                        MeasureSpec.getSize(widthMeasureSpec)),
                Math.max(getPaddingBottom() + getPaddingTop() + getSuggestedMinimumHeight(),
                        MeasureSpec.getSize(heightMeasureSpec)));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With startX = 50 dp this is width - 70 dp in pixels, e.g. 290 dp on a 360 dp wide view.
        animEnd = getMeasuredWidth() - startX * 2 + PxUtils.dip2px(30);
        animator.setFloatValues(animStart, animEnd);
        animator.setDuration(10 * 1000);
        startAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        int action = event.getActionMasked();
        // Only an ACTION_UP with x strictly between 0 and 30 dp counts as a button tap.
        if (action == MotionEvent.ACTION_UP) {
            if (x > 0 && x < PxUtils.dip2px(30)) {
                if (clickListener != null) {
                    clickListener.onClick();
                }
            }
        }

        // Returning true for every event, ACTION_DOWN included, keeps the gesture coming to this
        // view so its ACTION_UP arrives.
        return true;
    }

    public void setButtonOnclick(ButtonClickListener listener){
        clickListener = listener;
    }

    public void setCurrenTime(long time) {
        // The labels are 30 and 90 minutes after the given epoch milliseconds.
        firstTimeLabel = formatTime(new Date(time + 30 * 60 * 1000));
        secondTimeLabel = formatTime(new Date(time + 90 * 60 * 1000));
        invalidate();
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
        invalidate();
    }

    public interface ButtonClickListener {
        void onClick();
    }
}
