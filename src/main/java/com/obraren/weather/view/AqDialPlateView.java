/*
 * Custom view that draws an air-quality dial: a 300° arc with six evenly spaced ticks and labels,
 * a white indicator arc whose length follows the value, and a number, status text and icon in the
 * middle. setValues maps a value to a target angle and a status text, paints the icon into a small
 * bitmap, and starts two 800 ms animators. Those animators move sweepAngle and displayValue and
 * trigger redraws. onSizeChanged must run before any drawing, because it sets the radius, the arc
 * rectangle and the label positions that the onDraw helpers read.
 */
package com.obraren.weather.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.obraren.weather.R;

import unnamed.StringDecoder;

public class AqDialPlateView extends View {

    private RectF arcRect;
    private Paint tickPaint;
    private Paint labelPaint;
    private Paint centerTextPaint;

    private Paint arcPaint;
    private Paint gradientPaint;

    private Rect textBounds;
    private int defaultSize;
    private int width, height;
    private float radius;
    private int value;
    /**
     * Angle in degrees, from 0 to 300, that the indicator animates toward; setValues sets it and
     * startAnimations reads it.
     */
    private float targetAngle;
    private String statusText;
    /**
     * Current indicator length in degrees, written only by the sweep animator, so a new animation
     * starts from wherever the old one has reached.
     */
    private float sweepAngle;
    /**
     * Number shown in the centre; it counts from its current value to value over 800 ms.
     */
    private int displayValue;
    private Typeface typeface;
    private int color;
    private String[] tickUnits;
    private String[] tickLabels;
    /**
     * Six {x, y} anchors for the tick labels, filled in by onSizeChanged.
     */
    private float[][] tickPoints;
    private int iconSize;
    private int drawableRes;
    private Bitmap iconBitmap;
    private Canvas bitmapCanvas;
    private PaintFlagsDrawFilter drawFilter;

    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AqDialPlateView(Context context) {
        super(context);
        initPaints();
    }

    public AqDialPlateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public AqDialPlateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        typeface = Typeface.createFromAsset(getContext().getResources().getAssets(),
                StringDecoder.decode(""));

        color = Color.parseColor(StringDecoder.decode(""));
        defaultSize = dpToPx(300);

        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setColor(color);
        tickPaint.setStrokeWidth(3);
        tickPaint.setStyle(Paint.Style.STROKE);

        // 表盘圆弧paint
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(6);
        arcPaint.setColor(color);

        // 圆弧渐变paint
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_ATOP keeps the gradient only where pixels are already drawn, so the colours tint
        // existing strokes instead of painting new areas.
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        int[] colors = new int[]{Color.GREEN, Color.YELLOW, Color.RED};
        float[] pos = new float[]{0, .35f, .93f};

        SweepGradient sweepGradient = new SweepGradient(width >> 1, radius, colors, pos);
        Matrix matrix = new Matrix();
        // Rotating the gradient by -5° shifts where the green-to-red colour stops fall around the
        // circle.
        matrix.setRotate(-5, 0, 0);
        sweepGradient.setLocalMatrix(matrix);

        gradientPaint.setShader(sweepGradient);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        gradientPaint.setStyle(Paint.Style.STROKE);

        tickUnits = new String[]{StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")};

        tickLabels = new String[]{StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")};
        tickPoints = new float[6][];

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(color);
        labelPaint.setTextSize(dpToPx(13));

        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        textBounds = new Rect();

        statusText = StringDecoder.decode("");

        iconSize = dpToPx(20);
        // The icon is drawn once into this 20dp bitmap by setDrawable and then copied on each
        // frame, so the drawable is not redrawn in onDraw.
        iconBitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_4444);
        bitmapCanvas = new Canvas(iconBitmap);

        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setColor(Color.WHITE);
    }

    /**
     * AT_MOST caps the default at the spec size, EXACTLY uses the spec size, and UNSPECIFIED keeps
     * the default (300dp here).
     */
    public int measureSize(int measureSpec, int defaultSize) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                defaultSize = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                defaultSize = specSize;
                break;
        }
        return defaultSize;
    }

    /**
     * Only value and targetAngle are cleared, so the shown number and arc stay until the next
     * setValues. That call then animates from where they are, and it will not return early even if
     * it passes the previous value.
     */
    public void reset() {
        value = 0;
        targetAngle = 0f;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSize(widthMeasureSpec, defaultSize),
                measureSize(heightMeasureSpec, defaultSize));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // For example, a 900 px wide view gives a radius of 297 px, which leaves room outside the
        // arc for the labels.
        radius = width * 0.33f;

        // Pulling the rect in by half the stroke width keeps the stroke inside the radius. The
        // rect is centred on the origin because drawProgressArc translates the canvas to the view
        // centre first.
        float size = radius - gradientPaint.getStrokeWidth() * 0.5f;
        arcRect = new RectF(-size, -size, size, size);

        // 计算各刻度标签的位置
        int cx = width >> 1;
        int cy = height >> 1;
        float cr = radius + 30;

        // Labels sit 30 px outside the radius at 60°, 120°, …, 360°. Screen y points down, so i =
        // 0 lands below and to the right at (cx + 0.5·cr, cy + 0.866·cr), and i = 5 lands directly
        // right of the centre.
        for (int i = 0; i < 6; i++) {
            tickPoints[i] = new float[]{
                    (float) (cx + cr * Math.cos(Math.toRadians(60 * (i + 1)))),
                    (float) (cy + cr * Math.sin(Math.toRadians(60 * (i + 1))))
            };
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);

        // 绘制表盘刻度线
        drawTicks(canvas);

        // 绘制进度圆环
        drawProgressArc(canvas);

        // 绘制中间文字和图标
        drawCenterText(canvas);

        // 绘制刻度挡位信息
        drawTickLabels(canvas);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 绘制表盘上的一圈刻度
     */
    private void drawTicks(Canvas canvas) {
        float cx = width >> 1;
        float cy = height >> 1;
        for (int i = 0; i < 6; i++) {
            canvas.save();
            // Moving to the top-left of the dial's square makes (radius, radius) its centre. Each
            // tick is then rotated by i·60° around that point and drawn inward from just outside
            // the right edge.
            canvas.translate(cx - radius, cy - radius);
            canvas.rotate(-i * -60, radius, radius);
            canvas.drawLine(radius * 2 + 2, radius, radius * 2 - dpToPx(8), radius, tickPaint);
            canvas.restore();
        }
    }

    /**
     * 表盘上的详情数据
     */
    private void drawTickLabels(Canvas canvas) {
        for (int i = 0; i < 6; i++) {

            String tk = tickLabels[i];

            // Labels i = 1 to 3 sit on the left half of the dial, so they are shifted left by
            // their own width to end at the anchor; the others start at it.
            float x = tickPoints[i][0] - (i > 0 && i < 4 ? labelPaint.measureText(tk) : 0);
            float y = tickPoints[i][1] - (i > 1 ? dpToPx(10) : 0);
            canvas.drawText(tk, x, y, labelPaint);

            String tu = tickUnits[i];
            // The unit line is centred under its label by offsetting it by half the width
            // difference, and it is placed 16dp lower.
            canvas.drawText(tu, x + (labelPaint.measureText(tk) - labelPaint.measureText(tu)) * 0.5f, y + dpToPx(16), labelPaint);
        }
    }

    /**
     * 绘制空气指数进度圆弧
     */
    private void drawProgressArc(Canvas canvas) {
        canvas.save();
        canvas.translate(width >> 1, height >> 1);
        // Rotating by 120° starts the 300° background arc at the lower left and runs it clockwise
        // to the lower right, leaving the 60° gap at the bottom.
        canvas.rotate(120);
        canvas.drawArc(arcRect, 0, 300, false, arcPaint);

        indicatorPaint.setStrokeWidth(15);
        canvas.drawArc(arcRect, 0, sweepAngle, false, indicatorPaint);
        // A 0.5° arc at the tip, drawn with a thicker round-capped stroke, forms a knob. It is
        // skipped at 0, where there is no arc, and at 300 or more, where the arc is full.
        if (value > 0 && value < 300) {
            indicatorPaint.setStrokeWidth(26);
            canvas.drawArc(arcRect, sweepAngle - 0.5f, -0.5f, false, indicatorPaint);
        }
        canvas.restore();
    }

    /**
     * 绘制圆弧中心的文字和图标
     */
    private void drawCenterText(Canvas canvas) {
        canvas.save();
        //reset origin
        canvas.translate((width >> 1) - radius, (height >> 1) - radius);

        centerTextPaint.setColor(Color.WHITE);
        centerTextPaint.setTextSize(dpToPx(64));
        centerTextPaint.setStyle(Paint.Style.FILL);
        canvas.drawText(String.valueOf(displayValue), radius, radius, centerTextPaint);

        centerTextPaint.setTextSize(dpToPx(16));
        centerTextPaint.setTypeface(typeface);
        // The status text is centred half an icon width plus 5 px right of centre. Its left edge
        // therefore sits 5 px right of the icon, which is placed just left of half the text width.
        canvas.drawText(statusText, radius + (iconSize >> 1) + 5, radius + dpToPx(30), centerTextPaint);

        centerTextPaint.getTextBounds(statusText, 0, statusText.length(), textBounds);
        canvas.drawBitmap(iconBitmap, radius - centerTextPaint.measureText(statusText) * 0.5f - (iconSize >> 1),
                radius + dpToPx(30) - (iconSize >> 1) - (textBounds.height() >> 1) + 5, null);
        canvas.restore();
    }

    public void setValues(int value) {

        // Passing the current value again does nothing: no new status, no drawable reload, no
        // animation.
        if (this.value == value) return;

        this.value = value;
        if (this.value <= 0) {
            targetAngle = 0f;
            statusText = StringDecoder.decode("");
        } else if (this.value <= 50) {
            // Up to 200, every band works out to 1.2° per unit minus 2, so 75 gives 120 · 0.75 − 2
            // = 88°.
            targetAngle = 60 * (value / 50f) - 2;
            statusText = StringDecoder.decode("");
        } else if (this.value <= 100) {
            statusText = StringDecoder.decode("");
            targetAngle = 120 * (value / 100f) - 2;
        } else if (this.value <= 150) {
            targetAngle = 180 * (value / 150f) - 2;
            statusText = StringDecoder.decode("");
        } else if (this.value <= 200) {
            targetAngle = 240 * (value / 200f) - 2;
            statusText = StringDecoder.decode("");
        } else {
            if (this.value >= 300) {
                targetAngle = 300;
            } else {
                // Above 200 the scale halves to 0.6° per unit, so 250 gives 240 + 30 − 2 = 268°;
                // 300 or more pins the arc at the full 300°.
                targetAngle = 240 + 60 * ((value - 200) / 100f) - 2;
            }
            statusText = StringDecoder.decode("");
        }
        setDrawable(R.drawable.icon_airic);
        startAnimations();
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics());
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    private void startAnimations() {
        // The arc eases in and out while the number climbs linearly. Both animators start from the
        // currently displayed state and last 800 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(sweepAngle, targetAngle);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                // postInvalidate is used so each frame schedules a redraw through the view's
                // invalidation queue.
                postInvalidate();
            }
        });
        animator.start();

        ValueAnimator animator2 = ValueAnimator.ofInt(displayValue, value);
        animator2.setDuration(800);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                displayValue = (int) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        animator2.start();
    }

    private void setDrawable(@DrawableRes int drawable) {
        // drawableRes starts at 0, so the first call always draws. Repeat calls with the same
        // resource skip repainting the bitmap.
        if (drawableRes == drawable) {
            return;
        }
        drawableRes = drawable;
        Drawable d = getResources().getDrawable(drawable);
        // The drawable is scaled to fill the whole iconSize square of the backing bitmap.
        d.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
        d.draw(bitmapCanvas);
    }

}
