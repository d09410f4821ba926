/*
 * Draws a horizontally scrollable chart with one column per CurvePoint: an icon, an upper curve
 * with value text, a lower curve with value text, a label at the top and a type string at the
 * bottom. animateIn normalizes the data and runs two counters from 0 to their maxima over one
 * second, and every point's height is scaled by them, so both curves grow in. dispatchTouchEvent
 * decides when the parent may take the gesture, and onTouchEvent drags scrollOffset or starts a
 * FlingRunnable that slows down step by step. Both keep scrollOffset within [-getMoveLength(), 0],
 * which depends on the itemWidth set in onMeasure.
 */
package com.obraren.weather.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;

import java.util.ArrayList;

import unnamed.StringDecoder;

public class MyCurveView extends View {

    // 动画状态
    private boolean animating = false;

    // 动画进度
    private int topProgress = 0;
    /**
     * Counters set by the animators in animateIn; topProgress runs 0..topMax and bottomProgress
     * 0..bottomMax, and each multiplies the normalized ratios into pixel heights.
     */
    private int bottomProgress = 0;

    // 最后一次 Move Event 或 Touch Down Event 的 X 坐标
    private float lastTouchX = 0;

    // 控件宽度
    private float width = 0;
    // 控件高度
    private float height;
    // MoveX 当前的偏移量
    private float scrollOffset = 0;

    // 是否正在 Fling
    private boolean flinging = false;

    // Fling 的 Runnable
    private FlingRunnable flingRunnable;

    // 上一次触摸点坐标，用于判断滑动方向
    private float lastDownX = 0;
    /**
     * Coordinates of the previous dispatched event, compared with the current one on ACTION_MOVE.
     */
    private float lastDownY = 0;

    /**
     * Column spacing, width / 4.5 from onMeasure, so four and a half columns fit in the view.
     */
    private float itemWidth;

    // 计算 MoveX Velocity 用的
    private VelocityTracker velocityTracker = null;

    private ArrayList<CurvePoint> items = new ArrayList<>();
    /**
     * Multiplier from an animated height to a vertical pixel offset for the points and curves.
     */
    private float heightScale;
    /**
     * Baselines for value text: the upper text shows minValue plus the height, the lower text
     * maxValue minus it.
     */
    private int minValue;
    private int maxValue;

    private Paint labelPaint;
    private Paint textPaint;
    private Paint curvePaint;
    private Paint pointPaint;
    public final float density;
    public final float scaledDensity;
    private int labelTextSize;
    private int labelColor;
    private int valueTextSize;
    private int valueTextColor;
    private int curveColor;
    private int pointColor;

    public MyCurveView(Context context) {
        this(context, null);
    }

    public MyCurveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The sizes and colors must be set before initPaints, which copies them into the paints.
     */
    public MyCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getContext().getResources().getDisplayMetrics().density;
        scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        labelTextSize = PxUtils.dip2px(16);
        labelColor = Color.parseColor(StringDecoder.decode(""));
        valueTextSize = PxUtils.dip2px(15);
        valueTextColor = Color.parseColor(StringDecoder.decode(""));
        curveColor = Color.parseColor(StringDecoder.decode(""));
        pointColor = Color.parseColor(StringDecoder.decode(""));
        heightScale = 3f;
        initPaints();
    }

    /**
     * Fling step posted to the view's queue: each run moves scrollOffset by velocity / 15, divides
     * velocity by 1.1 and reposts itself after 5 ms.
     */
    public class FlingRunnable implements Runnable {

        // 当前的 Velocity X
        private float velocity;

        public FlingRunnable(float velocity) {
            this.velocity = velocity;
        }

        @Override
        public void run() {
            // Stops once speed drops under 60; an ACTION_UP velocity of 1500 px/s gives 300 here
            // and stops after 17 moves, because 300 / 1.1^17 ≈ 59.4.
            if (Math.abs(velocity) < 60) {
                flinging = false;
                return;
            } else {
                flinging = true;
            }
            scrollOffset += velocity / 15;
            velocity /= 1.1f;
            // Only the edge in the direction of motion is checked: moving right stops at 0, moving
            // left stops at -getMoveLength().
            if (velocity > 0) {
                if (scrollOffset > 0) {
                    scrollOffset = 0;
                }
            } else {
                if (-scrollOffset > getMoveLength()) {
                    scrollOffset = -getMoveLength();
                }
            }
            // Reposting keeps the fling going and each step is redrawn; onTouchEvent cancels it
            // with removeCallbacks on the next ACTION_DOWN.
            postDelayed(this, 5);
            invalidate();
        }

    }

    private void initPaints() {
        labelPaint = new Paint();
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(labelColor);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setDither(true);
        labelPaint.setAntiAlias(true);
        labelPaint.setStrokeWidth(1f);

        textPaint = new Paint();
        textPaint.setTextSize(valueTextSize);
        textPaint.setColor(valueTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setDither(true);
        textPaint.setStrokeWidth(1f);

        curvePaint = new Paint();
        curvePaint.setAntiAlias(true);
        curvePaint.setColor(curveColor);
        curvePaint.setStrokeWidth(1.5f);
        curvePaint.setStyle(Paint.Style.STROKE);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(pointColor);
        pointPaint.setDither(true);

        // The two paths are reused for every curve segment and reset after each draw.
        bitmapPath = new Path();
        valuePath = new Path();
    }

    /**
     * Converts a size in scaled units to pixels by multiplying by scaledDensity.
     */
    private float scaleToDensity(float baseSize) {
        return baseSize * scaledDensity;
    }

    /**
     * Furthest distance content can scroll left, e.g. width 900 gives itemWidth 200 and 10 items
     * give 2000 − 900 = 1100; it is negative when all items fit.
     */
    private float getMoveLength() {
        return itemWidth * items.size() - width;
    }

    private float getTextAscent(Paint paint) {
        return -paint.getFontMetrics().ascent;
    }

    private float getTextDescent(Paint paint) {
        return paint.getFontMetrics().descent;
    }

    private void drawValueText(Canvas canvas, String value, float x, float y) {
        canvas.drawText(value, x, y, textPaint);
    }

    /**
     * The list holds the caller's CurvePoint objects, so the setters below change those objects in
     * place, replacing their raw values with fractions of the given maxima.
     */
    private void setData(ArrayList<CurvePoint> items, int bottomMax, int topMax, int minValue,
                         int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.items.clear();
        this.items.addAll(items);
        for (int i = 0; i < items.size(); i++) {
            // bottomRatio becomes (value − minValue) / bottomMax, e.g. (25 − 10) / 30 = 0.5.
            this.items.get(i).setBottomRatio(
                    (items.get(i).getBottomRatio() - minValue) / (bottomMax + 0f));
            // topRatio is measured down from maxValue: (maxValue − value) / topMax.
            this.items.get(i)
                    .setTopRatio((maxValue - items.get(i).getTopRatio()) / (float) topMax);
        }
    }

    /**
     * Upper-curve height for a column; with ratio 0.5 and topProgress at its end value 30 it gives
     * 15, so the text reads 10 + 15 = 25 and the point sits at 160 − 3 × 15 = 115.
     */
    private float getUpperBarHeight(int position) {
        return topProgress * this.items.get(position).getBottomRatio();
    }

    /**
     * Lower-curve height, maxValue − value once bottomProgress reaches its end value, so maxValue
     * minus it shows the original value.
     */
    private float getLowerBarHeight(int position) {
        return bottomProgress * this.items.get(position).getTopRatio();
    }

    /**
     * Keeps horizontal drags inside this view and lets the parent intercept vertical drags or
     * drags that push past either scroll edge.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float absMx = x - lastDownX;
                float absMy = y - lastDownY;
                // A move that is more vertical than horizontal goes to the parent.
                if (Math.abs(absMy) - Math.abs(absMx) > 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // The exact comparisons hold because the scroll code assigns exactly 0 or
                // -getMoveLength() when it clamps.
                if (x - lastDownX > 0 && scrollOffset == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (x - lastDownX < 0 && scrollOffset == -getMoveLength()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;

            case MotionEvent.ACTION_DOWN:
                // Claims the gesture at touch-down; later move events may release it.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastDownX = getX();
                lastDownY = getY();
                break;
            default:
                break;
        }

        // Stored for the next event's direction check.
        lastDownX = x;
        lastDownY = y;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Fills the data and starts the grow-in animation. Touches are ignored until it ends, since
     * onTouchEvent returns early while animating is set.
     */
    public void animateIn(int minValue, int maxValue, int bottomMax, int topMax,
                          ArrayList<CurvePoint> items) {
        // setData's third and fourth parameters take topMax and bottomMax in that order, so the
        // upper ratio is divided by topMax and reaches full height when topProgress reaches
        // topMax; the lower one works the same way with bottomMax.
        setData(items, topMax, bottomMax, minValue, maxValue);
        ValueAnimator topAnimator = ValueAnimator.ofInt(0, topMax);
        topAnimator.setDuration(1000);
        topAnimator.setInterpolator(new AccelerateInterpolator());
        topAnimator
                .addUpdateListener(animation -> updateTopProgress(animation));
        ValueAnimator bottomAnimator = ValueAnimator.ofInt(0, bottomMax);
        bottomAnimator.setDuration(1000);
        bottomAnimator.setInterpolator(new AccelerateInterpolator());
        bottomAnimator
                .addUpdateListener(animation -> updateBottomProgress(animation));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(topAnimator, bottomAnimator);
        // Only start and end matter: the flag blocks touch scrolling for the length of the
        // animation.
        animatorSet.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

        });

        animatorSet.start();
    }

    private void updateTopProgress(ValueAnimator animator) {
        this.topProgress = (Integer) animator.getAnimatedValue();
        invalidate();
    }

    /**
     * No invalidate here; the top animator's listener redraws, and both animators run together for
     * the same duration.
     */
    private void updateBottomProgress(ValueAnimator animator) {
        this.bottomProgress = (Integer) animator.getAnimatedValue();
    }

    /**
     * Drawing scratch state: each path and its control points are overwritten for every curve
     * segment in onDraw.
     */
    public Path bitmapPath;
    public float bitmapCtrlX1;
    public float bitmapCtrlY1;
    public float bitmapCtrlX2;
    public float bitmapCtrlY2;
    public Path valuePath;
    public float valueCtrlX1;
    public float valueCtrlY1;
    public float valueCtrlX2;
    public float valueCtrlY2;

    private void drawLabelText(Canvas canvas, String label, float x, float y) {
        canvas.drawText(label, x, y, labelPaint);
    }

    /**
     * Paints each column at x = scrollOffset + itemWidth / 2 + i × itemWidth. Each column draws
     * its points and text, plus the curve segment from itself to the next column, so the last
     * column draws no segment.
     */
    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.items.size() <= 0) {
            drawEmptyHint(canvas);
        } else {
            float x = scrollOffset + itemWidth / 2;
            for (int i = 0; i < this.items
                    .size(); i++, x += itemWidth) {
                // Icon drawn scaled into a 60×60 box centered on x, at fixed y 300 to 360.
                RectF barRect = new RectF(x - 30, 300, x + 30, 360);
                canvas.drawBitmap(this.items.get(i).getBitmap(), null, barRect, curvePaint);
                float upperValueTextWidth = textPaint.measureText(
                        (int) (minValue + topProgress * this.items.get(i).getBottomRatio()) + "");

                // Value text sits 20 px above its point (140 vs 160), both moving up by
                // heightScale times the height.
                drawValueText(canvas, (int) (minValue + getUpperBarHeight(i)) + "",
                        x - upperValueTextWidth / 2,
                        140 - heightScale * getUpperBarHeight(i));
                canvas.drawCircle(x, 160 - heightScale * getUpperBarHeight(i), 5, pointPaint);

                //画线
                if (i == 0 && this.items.size() > 2) {
                    // First segment when there are more than two points: its start tangent is
                    // flat, and its end control point is offset by a quarter of the rise from
                    // point i to point i + 2.
                    bitmapPath.moveTo(x, 160 - heightScale * getUpperBarHeight(i));
                    bitmapCtrlX1 = x + itemWidth / 4;
                    bitmapCtrlY1 = 160 - heightScale * getUpperBarHeight(i);

                    bitmapCtrlX2 = x + itemWidth / 4 * 3;
                    bitmapCtrlY2 = 160 - heightScale * getUpperBarHeight(i + 1) - (
                            (160 - heightScale * getUpperBarHeight(i + 2)) - (160
                                    - heightScale * getUpperBarHeight(i))) / 4;

                    bitmapPath.cubicTo(bitmapCtrlX1, bitmapCtrlY1, bitmapCtrlX2, bitmapCtrlY2, x
                            + itemWidth, 160 - heightScale * getUpperBarHeight(i + 1));
                    canvas.drawPath(bitmapPath, curvePaint);
                    // Reset so the next segment does not redraw this one.
                    bitmapPath.reset();
                }

                // Middle segments, from point i to i + 1: each control point is shifted by a
                // quarter of the difference between that end's two neighbors, so neighboring
                // segments share a tangent and the curve stays smooth.
                if (i != 0 && i < this.items.size() - 2) {
                    bitmapPath.moveTo(x, 160 - heightScale * getUpperBarHeight(i));
                    bitmapCtrlX1 = x + itemWidth / 4;
                    bitmapCtrlY1 =
                            160 - heightScale * getUpperBarHeight(i) + (
                                    (160 - heightScale * getUpperBarHeight(i + 1)) - (160
                                            - heightScale * getUpperBarHeight(i - 1))) / 4;
                    bitmapCtrlX2 = x + itemWidth / 4 * 3;
                    bitmapCtrlY2 = 160 - heightScale * getUpperBarHeight(i + 1) - (
                            (160 - heightScale * getUpperBarHeight(i + 2)) - (160
                                    - heightScale * getUpperBarHeight(i))) / 4;
                    bitmapPath.cubicTo(bitmapCtrlX1, bitmapCtrlY1, bitmapCtrlX2, bitmapCtrlY2, x
                            + itemWidth, 160 - heightScale * getUpperBarHeight(i + 1));
                    canvas.drawPath(bitmapPath, curvePaint);
                    bitmapPath.reset();
                }

                // Last segment, with a flat end tangent. With only two points it is also the
                // first, and Math.max keeps the previous index at 0.
                if (i == this.items.size() - 2) {
                    bitmapPath.moveTo(x, 160 - heightScale * getUpperBarHeight(i));
                    bitmapCtrlX1 = x + itemWidth / 4;
                    bitmapCtrlY1 =
                            160 - heightScale * getUpperBarHeight(i) + (
                                    (160 - heightScale * getUpperBarHeight(i + 1)) - (160
                                            - heightScale * getUpperBarHeight(Math.max(i - 1, 0)))) / 4;
                    bitmapCtrlX2 = x + itemWidth / 4 * 3;
                    bitmapCtrlY2 = 160 - heightScale * getUpperBarHeight(i + 1);
                    bitmapPath.cubicTo(bitmapCtrlX1, bitmapCtrlY1, bitmapCtrlX2, bitmapCtrlY2, x
                            + itemWidth, 160 - heightScale * getUpperBarHeight(i + 1));
                    canvas.drawPath(bitmapPath, curvePaint);
                    bitmapPath.reset();
                }

                //画值
                float belowValueTextWidth = textPaint.measureText((int) (maxValue
                        + bottomProgress * this.items.get(i).getTopRatio()) + "");
                // Lower text starts 250 px down and moves by the unscaled height, while the point
                // moves by heightScale times it from y 210.
                drawValueText(canvas, (int) (maxValue - getLowerBarHeight(i)) + "",
                        x - belowValueTextWidth / 2,
                        250 + getLowerBarHeight(i));
                canvas.drawCircle(x, 210 + heightScale * getLowerBarHeight(i), 5, pointPaint);
                //画线
                if (i == 0 && this.items.size() > 2) {
                    // The lower curve repeats the three segment cases of the upper curve, using
                    // valuePath and adding the heights instead of subtracting them.
                    valuePath.moveTo(x, 210 + heightScale * getLowerBarHeight(i));
                    valueCtrlX1 = x + itemWidth / 4;
                    valueCtrlY1 = 210 + heightScale * getLowerBarHeight(i);
                    valueCtrlX2 = x + itemWidth / 4 * 3;
                    valueCtrlY2 = 210 + heightScale * getLowerBarHeight(i + 1) - (
                            (210 + heightScale * getLowerBarHeight(i + 2)) - (210
                                    + heightScale * getLowerBarHeight(i))) / 4;
                    valuePath.cubicTo(valueCtrlX1, valueCtrlY1, valueCtrlX2, valueCtrlY2, x
                            + itemWidth, 210 + heightScale * getLowerBarHeight(i + 1));
                    canvas.drawPath(valuePath, curvePaint);
                    valuePath.reset();
                }

                if (i != 0 && i < this.items.size() - 2) {
                    valuePath.moveTo(x, 210 + heightScale * getLowerBarHeight(i));
                    valueCtrlX1 = x + itemWidth / 4;
                    valueCtrlY1 =
                            210 + heightScale * getLowerBarHeight(i) + (
                                    (210 + heightScale * getLowerBarHeight(i + 1)) - (210
                                            + heightScale * getLowerBarHeight(i - 1))) / 4;
                    valueCtrlX2 = x + itemWidth / 4 * 3;
                    valueCtrlY2 = 210 + heightScale * getLowerBarHeight(i + 1) - (
                            (210 + heightScale * getLowerBarHeight(i + 2)) - (210
                                    + heightScale * getLowerBarHeight(i))) / 4;
                    valuePath.cubicTo(valueCtrlX1, valueCtrlY1, valueCtrlX2, valueCtrlY2, x
                            + itemWidth, 210 + heightScale * getLowerBarHeight(i + 1));
                    canvas.drawPath(valuePath, curvePaint);
                    valuePath.reset();
                }

                if (i == this.items.size() - 2) {
                    valuePath.moveTo(x, 210 + heightScale * getLowerBarHeight(i));
                    valueCtrlX1 = x + itemWidth / 4;
                    valueCtrlY1 =
                            210 + heightScale * getLowerBarHeight(i) + (
                                    (210 + heightScale * getLowerBarHeight(i + 1)) - (210
                                            + heightScale * getLowerBarHeight(Math.max(i - 1, 0)))) / 4;
                    valueCtrlX2 = x + itemWidth / 4 * 3;
                    valueCtrlY2 = 210 + heightScale * getLowerBarHeight(i + 1);
                    valuePath.cubicTo(valueCtrlX1, valueCtrlY1, valueCtrlX2, valueCtrlY2, x
                            + itemWidth, 210 + heightScale * getLowerBarHeight(i + 1));
                    canvas.drawPath(valuePath, curvePaint);
                    valuePath.reset();
                }

                //画label
                float topLeft = labelPaint
                        .measureText(this.items.get(i).getLabel() + StringDecoder.decode(""));
                // The label's top sits 40 px below the view's top, since adding the ascent turns
                // that top into a baseline.
                drawLabelText(canvas, this.items.get(i).getLabel() + StringDecoder.decode(""), x - topLeft / 2,
                        40 + getTextAscent(labelPaint));
                //画type
                float bottomLeft = labelPaint.measureText(this.items.get(i).getType());
                // Subtracting the descent puts the type text's bottom 40 px above the view's
                // bottom.
                drawLabelText(canvas, this.items.get(i).getType(), x - bottomLeft / 2,
                        height - 40 - getTextDescent(labelPaint));
            }
        }
    }

    /**
     * Centered horizontally, with the baseline 10 px above the middle.
     */
    private void drawEmptyHint(Canvas canvas) {
        final String EMPTY_HINT_TEXT = StringDecoder.decode("");
        float textLength = labelPaint.measureText(EMPTY_HINT_TEXT);
        canvas.drawText(EMPTY_HINT_TEXT, width / 2 - textLength / 2, height / 2 - 10,
                labelPaint);
    }

    /**
     * Uses the spec sizes whatever their mode, then derives itemWidth from the width.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        width = widthSize;
        height = heightSize;
        itemWidth = width / 4.5f;
        setMeasuredDimension(widthSize, heightSize);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the grow-in runs, every touch is consumed and does nothing.
        if (animating) {
            return true;
        }
        // Created on first touch and fed every event, so ACTION_UP can read the drag speed.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // A new touch stops a running fling at once.
                if (flinging) {
                    removeCallbacks(flingRunnable);
                    flinging = false;
                }
                break;

            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                // A fling needs more than 100 px/s, no fling already running, and content wider
                // than the view.
                if (Math.abs(velocityTracker.getXVelocity()) > 100 && !flinging
                        && width < itemWidth
                        * items.size()) {
                    // The velocity is divided by 5 first; FlingRunnable divides it by 15 again for
                    // each step.
                    flingRunnable = new FlingRunnable(velocityTracker
                            .getXVelocity() / 5f);
                    post(flingRunnable);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                // Adds the finger's movement to the offset, then clamps it at the edge it is
                // moving toward.
                scrollOffset += currentX - lastTouchX;
                if (currentX - lastTouchX > 0) {
                    if (scrollOffset > 0) {
                        scrollOffset = 0;
                    }
                } else {
                    if (-scrollOffset > getMoveLength()) {
                        scrollOffset = -getMoveLength();
                    }
                }
                // Redraws only when the content is wider than the view.
                if (width < items.size() * itemWidth) {
                    invalidate();
                }
                lastTouchX = currentX;
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * One chart column. topRatio and bottomRatio hold raw values at construction; setData replaces
     * them with normalized fractions, topRatio for the lower curve and bottomRatio for the upper
     * one.
     */
    public static class CurvePoint {
        private float topRatio;
        private float bottomRatio;
        private int label;
        private String type;
        private Bitmap bitmap;

        public CurvePoint(float topRatio, float bottomRatio,
                          int label, String type, Bitmap b) {
            super();
            this.topRatio = topRatio;
            this.bottomRatio = bottomRatio;
            this.label = label;
            this.type = type;
            this.bitmap = b;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getType() {
            return type;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setTopRatio(float topRatio) {
            this.topRatio = topRatio;
        }

        public void setBottomRatio(float bottomRatio) {
            this.bottomRatio = bottomRatio;
        }

        public void setType(String type) {
            this.type = type;
        }

        public float getBottomRatio() {
            return bottomRatio;
        }

        public void setLabel(int label) {
            this.label = label;
        }

        public int getLabel() {
            return label;
        }

        public float getTopRatio() {
            return topRatio;
        }

    }

}
