/*
 * Draws one column of a temperature trend line: a dot at the height of the current value, centred
 * horizontally, plus curves that reach it from the left edge and leave it toward the right edge.
 * Each edge ends halfway in height toward the neighbouring value, so adjacent views appear to
 * join. configure supplies the range, the three values, the colour, the trend mode and the dot
 * image. onDraw maps values to y through valueToY on every pass, so results follow the current
 * size.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class FifTemperatureView extends View {

    /**
     * 当前值
     */
    private int currentValue;
    /**
     * 当前温度对应画布y的值
     */
    private int currentY;
    /**
     * 最大值
     */
    private int maxValue;
    /**
     * 最小值
     */
    private int minValue;
    /**
     * 右边值
     */
    private int rightValue;
    /**
     * 左边值
     */
    private int leftValue;
    /**
     * 1表示左边部分变成虚线,0表示右边部分变成虚线
     */
    private int trendMode;
    /**
     * 底部预留空间
     */
    private int bottomPadding;
    /**
     * 顶部预留空间
     */
    private int topPadding;

    private int labelOffset;
    /**
     * 是否允许虚线
     */
    private boolean dashEnabled = true;


    private Paint bitmapPaint;

    private Paint linePaint;

    private Paint shadowPaint;

    private Bitmap dotBitmap;


    public FifTemperatureView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is dropped here and the call goes to the two-argument constructor.
        this(context, attrs);
    }

    public FifTemperatureView(Context context) {
        this(context, null);
    }

    public FifTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //默认蓝色点
        dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_blue);

        // A range of 0 to 1 keeps valueToY's divisor non-zero until configure is called.
        minValue = 0;
        maxValue = 1;

        bottomPadding = PxUtils.dip2px(4);
        topPadding = PxUtils.dip2px(10);
        labelOffset = PxUtils.dip2px(5);

        bitmapPaint = new Paint();
        linePaint = new Paint();
        shadowPaint = new Paint();

        shadowPaint.setStrokeWidth(PxUtils.dip2px(2));
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.STROKE);

        linePaint.setStrokeWidth(PxUtils.dip2px(1));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        bitmapPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //当前温度对应画布y的值
        currentY = valueToY(currentValue);
        //左部线条的绘制
        if (leftValue != 888) {
            // With trendMode 1 and dashing enabled, the left side uses 8 px dashes at about half
            // alpha, while any other mode restores a solid, opaque line; with trendMode 1 and
            // dashing off, the paint keeps its current effect and alpha.
            if (trendMode == 1) {
                if (dashEnabled) {
                    linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
                    linePaint.setAlpha(125);
                }
            } else {
                linePaint.setAlpha(255);
                linePaint.setPathEffect(null);
            }
            // The left edge point is halfway between the neighbour's y and the current y; with 40
            // and 80 it is 60.
            int leftLineTopY = (valueToY(leftValue) + currentY) / 2;
            int centerX = getWidth() / 2;
            int centerY = currentY;
            if (currentValue != leftValue) {

                Path path = new Path();
                path.moveTo(0, leftLineTopY);
                // The quadratic control point sits at a quarter of the width and at the current
                // height, so the curve arrives at the centre level.
                path.quadTo((0 + centerX) / 2, centerY, centerX, centerY);
                canvas.drawPath(path, linePaint);

                if (trendMode != 1) {
                    path.moveTo(0, leftLineTopY + 8);
                    path.quadTo((0 + centerX) / 2, centerY + 8, centerX, centerY + 8);
                }
            } else {
                // With equal values both ends share the current y, so this is a flat line.
                canvas.drawLine(0, leftLineTopY, centerX, centerY, linePaint);
            }
        }
        //右部线条的绘制
        if (rightValue != 888) {
            if (trendMode == 0) {
                if (dashEnabled) {
                    // Phase 8 shifts the 8/8 pattern by one dash length, so the right side begins
                    // in a gap; alpha is not changed here.
                    linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 8));
                }

            } else {
                linePaint.setAlpha(255);
                linePaint.setPathEffect(null);
            }
            int centerX = getWidth() / 2;
            int centerY = currentY;
            int rightPointX = getWidth();
            int rightPointY = (valueToY(rightValue) + currentY) / 2;
            if (currentValue != rightValue) {
                Path path = new Path();
                path.moveTo(centerX, centerY);
                // The control point sits at width - centerX/2, about three quarters across (75 of
                // 100), at the current height, so the curve leaves the dot flat.
                path.quadTo(rightPointX - centerX / 2, centerY, rightPointX, rightPointY);

                canvas.drawPath(path, linePaint);

                if (trendMode != 0) {
                    path.moveTo(centerX, centerY + 8);
                    path.quadTo(rightPointX - centerX / 2, centerY + 8, rightPointX, rightPointY + 8);
                }
            } else {
                canvas.drawLine(centerX, centerY, rightPointX, rightPointY, linePaint);
            }
        }
        currentY = valueToY(currentValue);
        //中心点的绘制
        float centerX = getWidth() / 2;
        float topPointY = currentY;
        // The dot is faded to alpha 100 only when the right side is dashed and dashing is enabled.
        if (trendMode == 0 && dashEnabled) {
            bitmapPaint.setAlpha(100);

        } else {
            bitmapPaint.setAlpha(255);
        }
        // Half the bitmap's width and height are subtracted, with integer division, so the image
        // is centred on (centerX, currentY).
        canvas.drawBitmap(dotBitmap, centerX - dotBitmap.getWidth() / 2, topPointY - dotBitmap.getHeight() / 2, bitmapPaint);

    }

    private int valueToY(int value) {
        try {
            // Maps the range from min to max between bottomPadding and topPadding, then lifts the
            // result by labelOffset using integer arithmetic. With height 200, paddings 12 and 30,
            // offset 15, range 0 to 10 and value 5, y is 200 - 12 - 158*5/10 - 15 = 94. Equal max
            // and min divide by zero, and the catch then returns 0.
            return getHeight() - bottomPadding - (getHeight() - topPadding - bottomPadding) * (value - minValue) / (maxValue - minValue) - labelOffset;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * @param color     十六进制颜色
     * @param isDayTime true使用红色圆点,false使用蓝色圆点
     */
    public final void configure(String color, int maxValue, int minValue, int leftValue, int currentValue, int rightValue, int trendMode, boolean isDayTime) {
        this.leftValue = leftValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.currentValue = currentValue;
        this.rightValue = rightValue;
        this.trendMode = trendMode;
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
        // happens before the dot image is replaced.
        bitmapPaint.setColor(Color.parseColor(color));
        linePaint.setColor(Color.parseColor(color));
        shadowPaint.setColor(Color.parseColor(color));
        // Alpha is set after setColor because setColor overwrites the paint's alpha.
        shadowPaint.setAlpha(10);
        if (isDayTime) {
            // The dot bitmap is decoded again from resources on every call.
            dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_red);
        } else {
            dotBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_blue);
        }
        invalidate();
    }

    /**
     * 关闭虚线效果
     */
    public void disableDash() {
        // There is no invalidate here, so the change shows on the next draw.
        dashEnabled = false;
    }
}
