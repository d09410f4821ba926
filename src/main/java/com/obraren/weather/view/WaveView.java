/*
 * Draws a wave of quadratic curves around the view's vertical centre, either stroked as a line or
 * filled down to the bottom edge, and can slide it sideways in a loop. onSizeChanged creates the
 * path and sets the geometry, so onDraw needs it to have run first; startAnimation reads
 * waveLength, which stays 0 until then, and stopAnimation needs startAnimation to have created the
 * animator. Color, cycle time and line mode come from XML attributes.
 */
package com.obraren.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.obraren.weather.R;

/**
 * 波浪
 */
public class WaveView extends View {

    private Paint paint;
    private Path wavePath;

    private int height;
    private int width;
    private int centerY;

    /**
     * wave quad length
     */
    private int waveLength;
    /**
     * wave quad horizontal offset
     */
    private int waveOffset;
    private int waveCount;
    private ValueAnimator animator;

    private Canvas lastCanvas;

    /**
     * 波纹颜色
     */
    private int waveColor;
    /**
     * 波纹每次动画时间
     */
    private int waveTime;
    /**
     * 是否为波浪线
     */
    private boolean waveLine;

    public WaveView(Context context) {
        this(context, null, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveViewStyle);
        // Missing attributes keep the field defaults: 0 ms, color 0 and a filled wave.
        waveTime = typedArray.getInteger(R.styleable.WaveViewStyle_mWaveTime, waveTime);
        waveColor = typedArray.getColor(R.styleable.WaveViewStyle_mWaveColor, waveColor);
        waveLine = typedArray.getBoolean(R.styleable.WaveViewStyle_isWaveLine, waveLine);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaint();
    }

    private void initPaint() {
        if (waveLine) {
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        paint.setStrokeWidth(8);
        paint.setColor(waveColor);
    }

    public void startAnimation() {
        // The offset runs linearly from 0 to one waveLength over waveTime ms and repeats forever;
        // each update triggers a redraw.
        animator = ValueAnimator.ofInt(0, waveLength);
        animator.setDuration(waveTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveOffset = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        wavePath.reset();
        wavePath.moveTo(-waveLength * 3 / 4, centerY);
        for (int i = 0; i < waveCount; i++) {
            // Each pass adds one wavelength: a half-wave bending toward centerY + 70, then one
            // bending toward centerY − 70. Example: waveLength 800, offset 0 and i = 0 give
            // control (−600, c+70) to (−400, c), then control (−200, c−70) to (0, c).
            wavePath.quadTo((-waveLength * 3 / 4) + (i * waveLength) + waveOffset, centerY + 70,
                    (-waveLength / 2) + (i * waveLength) + waveOffset, centerY);
            wavePath.quadTo((-waveLength / 4) + (i * waveLength) + waveOffset, centerY - 70,
                    (i * waveLength) + waveOffset, centerY);
        }
        if (!waveLine) {
            // Fill mode closes the shape through the bottom-right and bottom-left corners, so the
            // area under the wave is filled.
            wavePath.lineTo(width, height);
            wavePath.lineTo(0, height);
            wavePath.close();
        }
        canvas.drawPath(wavePath, paint);
        lastCanvas = canvas;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        wavePath = new Path();
        height = h;
        width = w;
        centerY = height / 2;
        waveLength = 800;
        // width / waveLength is integer division: width 1080 gives 1 + 1.5 = 2.5, rounded to 3
        // passes, so the last pass ends at x = 1600 + offset, past the right edge.
        waveCount = (int) Math.round(width / waveLength + 1.5);
    }

    public void stopAnimation() {
        if (animator.isRunning()) {
            animator.cancel();
        }
    }
}
