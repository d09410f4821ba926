/*
 * Draws an arc sized to fit the view and places an icon on it at a fraction of the arc's length,
 * so the icon can travel from the left end, over the top, to the right end. onSizeChanged derives
 * the circle's radius and bounds, and onDraw rebuilds the arc and positions the icon from ratio.
 * setProgressByTime turns rise, set and current times into that fraction. startRiseAnimation then
 * moves ratio toward targetRatio through the ValueAnimator, whose updates return through
 * onAnimationUpdate into setRatio, so setProgressByTime has to run first to leave a gap to
 * animate.
 */
package com.obraren.listenweather.page.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.math.MathUtils;

import com.quavafen.template.R;
import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;

import java.util.concurrent.TimeUnit;

import unnamed.StringDecoder;

/**
 * 图标沿弧线升起的视图
 */
public class RiseView extends View implements ValueAnimator.AnimatorUpdateListener {

    @ColorInt
    private int lineColor;

    @ColorInt
    private int gradientStartColor;

    @ColorInt
    private int gradientEndColor;

    @ColorInt
    private int shadowColor;

    private final Paint arcPaint;
    private final Paint fillPaint;
    private final PathMeasure pathMeasure;
    private final Path arcPath;
    private final RectF arcBounds;
    private final float[] positionXY;

    /**
     * Pixel size from attribute index 3; iconHalfSize insets the arc from the view's edges so the
     * whole icon fits at both ends and at the top.
     */
    private final int iconSize;
    private final float iconHalfSize;
    /**
     * Radius of the circle the arc belongs to, computed in onSizeChanged and read by onDraw.
     */
    private int arcRadius;

    /**
     * Position along the arc from 0 (left end) to 1 (right end); targetRatio is where
     * setProgressByTime says the icon belongs.
     */
    private float ratio = 0f;
    private float targetRatio = 0f;
    /**
     * hasProgress false hides the icon while the arc is still drawn; once animating is set, no
     * second animation starts and the init flag no longer resets ratio to 0.
     */
    private boolean hasProgress = false;
    private boolean animating = false;

    private Drawable iconDrawable;
    private final ValueAnimator animator;

    public RiseView(Context context) {
        this(context, null);
    }

    public void initColors() {
        lineColor = Color.parseColor(StringDecoder.decode(""));
        // Alpha 76 of 255 is about 30% opacity; gradientEndColor keeps the start color's RGB with
        // alpha 0.
        shadowColor = ColorUtils.setAlphaComponent(lineColor, 76);

        gradientStartColor = Color.parseColor(StringDecoder.decode(""));
        gradientStartColor = ColorUtils.setAlphaComponent(gradientStartColor, 76);
        gradientEndColor = ColorUtils.setAlphaComponent(gradientStartColor, 0);
    }

    @Nullable
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        setRatio((Float) animation.getAnimatedValue());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // Height at which the arc's two ends should sit, half an icon above the bottom edge.
        float y = getHeight() - iconHalfSize;

        arcPath.reset();

        float l = arcRadius;
        // asin is the angle of the end points above the horizontal diameter; starting at 180 +
        // asin and sweeping 180 - 2*asin makes the arc symmetric about 270 degrees, the top.
        // Example: radius 100 and y 99.5 give asin about 0.29, so the start is 180.29 and the
        // sweep 179.43.
        float asin = (float) Math.toDegrees(Math.asin((l - y) / l));
        arcPath.arcTo(arcBounds, 180f + asin, (90f - asin) * 2);
        canvas.drawPath(arcPath, arcPaint);

        //画完弧线就可以设置Path来测量距离
        pathMeasure.setPath(arcPath, false);
        arcPath.close();

        if (!hasProgress) {
            //不应该展示进度
            canvas.restore();
            return;
        }

        // Example: an arc length of 300 and ratio 0.5 give distance 150, the top of the arc. If
        // getPosTan returns false, no icon is drawn for this frame.
        float distance = pathMeasure.getLength() * ratio;
        resetPosition();
        if (iconDrawable != null && pathMeasure.getPosTan(distance, positionXY, null)) {
            float x = positionXY[0];
            float pityOffset = iconHalfSize;
            y = positionXY[1];

            // A square with side 2*iconHalfSize, centred on the measured point.
            iconDrawable.setBounds(
                    (int) (x - pityOffset),
                    (int) (y - pityOffset),
                    (int) (x + pityOffset),
                    (int) (y + pityOffset));
            iconDrawable.draw(canvas);
        }

        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // centerX is half the horizontal gap between the arc's ends and sub the drop from the top
        // to the ends; solving r² = centerX² + (r - sub)² gives r = (centerX² + sub²) / (2*sub).
        // Example: w 220, h 110 and iconSize 20 give iconHalfSize 10.5, centerX 100, sub 99.5,
        // radius 100, and bounds 10.5, 10.5, 210.5, 210.5.
        float centerX = (w - iconSize) / 2f;
        float sub = h - iconHalfSize;
        float sum = centerX * centerX + sub * sub;
        int radius = (int) (sum / (sub * 2f));
        arcRadius = radius;
        arcBounds.top = iconHalfSize;
        arcBounds.left = centerX - radius + iconHalfSize;
        arcBounds.right = centerX + radius + iconHalfSize;
        arcBounds.bottom = radius * 2 + iconHalfSize;
    }

    /**
     * 设置图标升起的进度
     *
     * @param sunriseTime          升起的时间 毫秒
     * @param sunsetTime           落下的时间 毫秒
     * @param nowTime              现在的时间 毫秒
     * @param isRiseWithInitAnimed 是否在初始化的时候不直接到target位置，而是从起点开始
     */
    public void setProgressByTime(long sunriseTime, long sunsetTime, long nowTime,
                                  boolean isRiseWithInitAnimed) {
        // New times are ignored while the animator runs, so a rise in progress is not overwritten.
        if (animator.isRunning()) {
            //动画还没运行结束
            return;
        }

        //升起到落下的时间（以分钟来作为刻度）
        long sunriseMinute = TimeUnit.MILLISECONDS.toMinutes(sunriseTime);
        long sunsetMinute = TimeUnit.MILLISECONDS.toMinutes(sunsetTime);
        long nowMinute = TimeUnit.MILLISECONDS.toMinutes(nowTime);

        if (nowMinute < sunriseMinute || nowMinute > sunsetMinute) {
            //如果当前时间不在升起和降下之间就不应该展示
            hasProgress = false;
            // This branch returns without invalidate, so the icon disappears only at the next
            // redraw.
            return;
        }

        hasProgress = true;

        // Minutes are truncated before dividing. Example: rise 360, set 1080 and now 720 give (720
        // - 360) / (1080 - 360) = 0.5. The range check above keeps the result within 0..1.
        float progress = 1f * (nowMinute - sunriseMinute) / (sunsetMinute - sunriseMinute);
        targetRatio = progress;

        // With the init flag, the icon starts at the left end so that startRiseAnimation can move
        // it up; otherwise it jumps straight to progress.
        if (isRiseWithInitAnimed && !animating) {
            //触发了升起初始化动画
            ratio = 0f;
        } else {
            ratio = progress;
        }

        invalidate();
    }

    /**
     * 开始图标升起动画
     */
    public void startRiseAnimation() {
        // Only forward movement is animated, and the duration scales with the gap, 2500 ms for the
        // whole arc. Example: ratio 0 and target 0.5 give 1250 ms.
        float diff = targetRatio - ratio;
        if (diff > 0 && !animating) {
            animating = true;
            animator.setDuration((long) (2500 * diff));
            animator.setFloatValues(ratio, targetRatio);
            animator.start();
        }
    }

    /**
     * Clears the reused array so coordinates from the previous frame do not carry over.
     */
    private void resetPosition() {
        positionXY[0] = 0;
        positionXY[1] = 0;
    }

    /**
     * The callback lets the drawable invalidate this view when it changes, and verifyDrawable
     * accepts that drawable.
     */
    public void setIconDrawable(@Nullable Drawable drawable) {
        iconDrawable = drawable;
        if (iconDrawable != null) {
            iconDrawable.setCallback(this);
        }
        invalidate();
    }

    public void setIconResource(@DrawableRes int drawableResId) {
        iconDrawable = ContextCompat.getDrawable(getContext(), drawableResId);
        invalidate();
    }

    public void setRatio(float ratio) {
        // Clamps both animator values and outside calls to 0..1 before redrawing.
        this.ratio = MathUtils.clamp(ratio, 0f, 1f);
        invalidate();
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        return super.verifyDrawable(who) || who == iconDrawable;
    }

    public RiseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initColors();

        // Attributes are read by index: line size, line shadow size, icon drawable and icon size,
        // with defaults of 4, 4 and 3 dp.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RiseView);
        int lineSize = array.getDimensionPixelOffset(0, PxUtils.dip2px(4f));
        int lineShadowSize = array.getDimensionPixelOffset(1, PxUtils.dip2px(4f));
        iconDrawable = array.getDrawable(2);
        iconSize = array.getDimensionPixelOffset(3, PxUtils.dip2px(3f));
        array.recycle();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        pathMeasure = new PathMeasure();
        arcPath = new Path();
        arcBounds = new RectF();
        positionXY = new float[2];

        arcPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        arcPaint.setStrokeWidth(PxUtils.dip2px(1f));
        arcPaint.setStyle(Paint.Style.STROKE);

        // Example: an icon of 20 px gives 10.5.
        iconHalfSize = (iconSize + 1) * 0.5f;

        // Each animated value is routed into setRatio, and the interpolator eases the start and
        // end of the rise.
        animator = new ValueAnimator();
        animator.addUpdateListener(this);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }
}
