/*
 * Draws one day's slice of a temperature line chart: a dot and a label at the horizontal center
 * for the current day, a curve from the left edge to the center for the previous day, and a curve
 * from the center to the right edge for the next day. setData stores the temperatures and the
 * min/max range, recolors the paints and asks for a redraw. onDraw turns each temperature into a y
 * through mapTemperature, which depends on the view's current height. Both halves share linePaint,
 * lineOutterPaint and the colors array, so what the left half sets on them can carry over into the
 * right half.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public class FifTemperatureViewNew extends View {
    private Paint bitmapPaint;
    private Paint lineTemperaturePaint;
    private Paint lineOutterPaint;

    /**
     * Field initializers run after the View superclass constructor, so getResources() already
     * works here. setData swaps this bitmap for the red or blue icon, and onDraw centers it on the
     * current day's point.
     */
    private Bitmap circlePointBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_blue);
    private Paint linePaint;

    private Paint gridPaint;
    //最高气温
    private int maxTemperature = 1;
    //最低气温
    private int minTemperature = 0;
    //当前温度
    private int currentTemperature = 0;
    //后一天温度
    private int afterTemperature = 0;
    //前一天温度
    private int beforeTemperature = 0;

    //线条风格 1:左半部分虚线 0:右半部分虚线
    private int lineStyle = 0;
    /**
     * A reused two-entry gradient array: index 0 holds the color of a segment's start temperature
     * and index 1 the color of its end. setColors overwrites it before each half is drawn.
     */
    private int[] colors = new int[2];
    /**
     * Every constructor ends in the three-argument one, which overwrites springPadding, topPadding
     * and offset with pixel values of 4, 10 and 5 dp. These literals therefore never reach
     * mapTemperature.
     */
    private int springPadding = 8;
    private int topPadding = 20;
    private int offset = 5;
    /**
     * The y of the current temperature, recomputed on each draw. Both halves' curves end at it at
     * the view's center.
     */
    private int py;

    public FifTemperatureViewNew(Context context) {
        this(context, null);
    }

    public FifTemperatureViewNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Fills the shared colors array in place and returns that same array, so later calls overwrite
     * earlier results.
     */
    private int[] setColors(int startTemperature, int stopTemperature) {
        colors[0] = tempColor(startTemperature);
        colors[1] = tempColor(stopTemperature);
        return colors;
    }

    /**
     * Picks one of six colors by the first upper bound the value falls below: 5, 15, 20, 25 and
     * 28, with everything at 28 or above sharing the last color. For example, 22 fails the first
     * three tests and takes the fourth band, while negative values take the first.
     */
    public static int tempColor(int temperature) {
        if (temperature < 5) {
            return Color.parseColor(StringDecoder.decode(""));
        } else if (temperature < 15) {
            return Color.parseColor(StringDecoder.decode(""));
        } else if (temperature < 20) {
            return Color.parseColor(StringDecoder.decode(""));
        } else if (temperature < 25) {
            return Color.parseColor(StringDecoder.decode(""));
        } else if (temperature < 28) {
            return Color.parseColor(StringDecoder.decode(""));
        }else {
            return Color.parseColor(StringDecoder.decode(""));
        }

    }

    /**
     * Maps a temperature to a y pixel in which higher values sit higher on screen. minTemperature
     * lands at totalHeight - offset + 60, and maxTemperature lands topPadding pixels above that.
     * Example with height 200, springPadding 8, topPadding 20 and offset 10, for n=20 in a range
     * of 10..30: 192 - 172*10/20 - 10 + 60 = 156. When max equals min, the integer division throws
     * ArithmeticException, which is caught and returns 0.
     */
    private int mapTemperature(int n) {
        try {
            int totalHeight = getHeight() - springPadding;
            int valueHeight = getHeight() - topPadding - springPadding;
            // The multiplication is done before the integer division, so the fraction is not
            // truncated to 0 or 1 first.
            return totalHeight - valueHeight * (n - minTemperature) / (maxTemperature - minTemperature) - offset + 60;
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Stroke widths and text size are converted from dp with PxUtils, so they scale with screen
     * density. lineOutterPaint is the wide 5 dp stroke used for the two shadow passes under each
     * line.
     */
    public FifTemperatureViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        //初始化画笔
        springPadding = PxUtils.dip2px(4);
        topPadding = PxUtils.dip2px(10);
        offset = PxUtils.dip2px(5);

        bitmapPaint = new Paint();
        linePaint = new Paint();
        lineOutterPaint = new Paint();
        lineTemperaturePaint = new Paint();
        gridPaint = new Paint();
        gridPaint.setStrokeWidth(PxUtils.dip2px(2));
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);

        linePaint.setStrokeWidth(PxUtils.dip2px(2));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        lineOutterPaint.setStrokeWidth(PxUtils.dip2px(5));
        lineOutterPaint.setAntiAlias(true);
        lineOutterPaint.setStyle(Paint.Style.STROKE);

        lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));

        bitmapPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        bitmapPaint.setStyle(Paint.Style.FILL);
        bitmapPaint.setAntiAlias(true);

        lineTemperaturePaint.setTextSize(PxUtils.dip2px(14));
        lineTemperaturePaint.setColor(Color.parseColor(StringDecoder.decode("")));
        lineTemperaturePaint.setStyle(Paint.Style.FILL);
        lineTemperaturePaint.setAntiAlias(true);
    }

    /**
     * Must be called before the chart shows real values, because the defaults give a 0..1 range.
     * The dot, the line and the grid paint all take the current temperature's band color. The grid
     * alpha of 10 is out of 255 and is applied after setColor, since setColor would otherwise
     * replace it.
     */
    public final void setData(String title, int maxTemperature, int minTemperature, int beforeTemperature, int currentTemperature, int afterTemperature, int lineStyle, boolean isToday) {
        this.beforeTemperature = beforeTemperature;
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
        this.currentTemperature = currentTemperature;
        this.afterTemperature = afterTemperature;
        this.lineStyle = lineStyle;
        bitmapPaint.setColor(tempColor(currentTemperature));
        linePaint.setColor(tempColor(this.currentTemperature));
        gridPaint.setColor(tempColor(this.currentTemperature));
        gridPaint.setAlpha(10);
        if (isToday) {
            //今天高亮
            circlePointBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_red);
        } else {
            circlePointBitMap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_circle_blue);
        }

        // Schedules onDraw, which reads every field set above.
        invalidate();

    }

    /**
     * disableDashEffect sets this to false, and nothing in this class sets it back to true.
     */
    private boolean isEnableDash = true;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // onDraw requires a laid-out height, because mapTemperature reads getHeight() on every
        // call.
        py = mapTemperature(currentTemperature);

        // 绘制温度折线
        if (beforeTemperature != 888) {
            //绘制前面的线条（左半部分）
            int height = 8;
            // This half is drawn only when beforeTemperature is not 888. lineStyle 1 dashes it at
            // 8 px on and 8 px off with alpha 125, and any other style makes it solid at full
            // alpha.
            if (lineStyle == 1) {
                if (isEnableDash) {
                    //绘制虚线
                    linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
                    linePaint.setAlpha(125);
                }
            } else {
                //绘制实线
                linePaint.setAlpha(255);
                linePaint.setPathEffect(null);
            }
            //绘制前面的线条
            PointF startPoint = new PointF(0f, (mapTemperature(beforeTemperature) + py) / 2);
            PointF midPoint = new PointF(getWidth() / 2, py);
            // Holds the quadratic control point. It is set below to (width/4, py), which makes the
            // curve arrive at the center horizontally.
            PointF endPoint = new PointF(0, 0);

            setColors(beforeTemperature, currentTemperature);

            if (currentTemperature != beforeTemperature) {
                //温度不相等
                Path path = new Path();

                // For a width of 400: start x 0, mid x 200, so cx = 100.
                int cx = (int) (startPoint.x + midPoint.x) / 2;
                int cy = (int) midPoint.y;
                endPoint.set(cx, cy);

                //绘制阴影
                path.reset();
                // The two shadow passes sit 14 px and 10 px below the line and are drawn first, so
                // the main stroke paints over them.
                path.moveTo(startPoint.x, startPoint.y + 14);
                path.quadTo(endPoint.x, endPoint.y + 14, midPoint.x, midPoint.y + 14);
                lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawPath(path, lineOutterPaint);

                lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                path.reset();
                path.moveTo(startPoint.x, startPoint.y + 10);
                path.quadTo(endPoint.x, endPoint.y + 10, midPoint.x, midPoint.y + 10);
                canvas.drawPath(path, lineOutterPaint);

                path.reset();
                path.moveTo(startPoint.x, startPoint.y);
                path.quadTo(endPoint.x, endPoint.y, midPoint.x, midPoint.y);

                // The gradient runs along the straight chord from the start point to the center,
                // fading from the previous day's color to the current day's color.
                LinearGradient mShader = new LinearGradient(startPoint.x, startPoint.y,
                        midPoint.x, midPoint.y, colors[0], colors[1], Shader.TileMode.CLAMP);
                linePaint.setShader(mShader);
                canvas.drawPath(path, linePaint);

                if (lineStyle != 1) {
                    startPoint.y += height;
                    midPoint.y += height;
                    path.moveTo(startPoint.x, startPoint.y);
                    path.quadTo(endPoint.x, midPoint.y, midPoint.x, midPoint.y);
                }
            } else {
                //线段
                PointF startPointLine = new PointF(0f, py);
                // When the temperatures are equal, a straight horizontal segment at py replaces
                // the curve, with the same two shadow offsets and gradient.
                PointF endPointLine = new PointF(getWidth() / 2, py);

                lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawLine(startPointLine.x, startPointLine.y + 14, endPointLine.x, endPointLine.y + 14, lineOutterPaint);
                lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawLine(startPointLine.x, startPointLine.y + 10, endPointLine.x, endPointLine.y + 10, lineOutterPaint);

                LinearGradient mShader = new LinearGradient(startPointLine.x, startPointLine.y,
                        endPointLine.x, endPointLine.y, colors[0], colors[1], Shader.TileMode.CLAMP);
                linePaint.setShader(mShader);
                canvas.drawLine(startPointLine.x, startPointLine.y, endPointLine.x, endPointLine.y, linePaint);
            }

        }
        // The right half is skipped when afterTemperature is 888.
        if (afterTemperature != 888) {
            //绘制后面的线条（右半部分）
            int height = 8;

            // lineStyle 0 dashes the right half with dash phase 8. Alpha is not touched on this
            // path, so the value left by the left half or by setData still applies.
            if (lineStyle == 0) {
                if (isEnableDash) {
                    linePaint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 8));
                }
            } else {
                linePaint.setAlpha(255);
                linePaint.setPathEffect(null);
            }
            // For a width of 400: start (200, py), end (400, average of the next day's y and py),
            // and control point (400 - 100, py) = (300, py), so the curve leaves the center
            // horizontally.
            PointF startPoint = new PointF(getWidth() / 2, py);
            PointF midPoint = new PointF(getWidth(), (mapTemperature(afterTemperature) + py) / 2);
            PointF endPoint = new PointF((getWidth() - (int) startPoint.x / 2), py);

            // This overwrites the left half's colors with current-to-next.
            setColors(currentTemperature, afterTemperature);

            if (currentTemperature != afterTemperature) {
                //绘制阴影
                Path path = new Path();
                path.reset();
                path.moveTo(startPoint.x, startPoint.y + 14);
                path.quadTo(endPoint.x, endPoint.y + 14, midPoint.x, midPoint.y + 14);
                lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawPath(path, lineOutterPaint);

                path.reset();
                path.moveTo(startPoint.x, startPoint.y + 10);
                path.quadTo(endPoint.x, endPoint.y + 10, midPoint.x, midPoint.y + 10);
                lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawPath(path, lineOutterPaint);

                path.reset();
                path.moveTo(startPoint.x, startPoint.y);
                path.quadTo(endPoint.x, endPoint.y, midPoint.x, midPoint.y);

                // Under lineStyle 0, the dashed right curve uses the flat color of the current
                // temperature with no shader.
                if (lineStyle == 0) {
                    linePaint.setColor(tempColor(currentTemperature));
                    linePaint.setShader(null);
                }
                canvas.drawPath(path, linePaint);
                if (lineStyle != 0) {
                    midPoint.y += height;
                    startPoint.y += height;
                    path.moveTo(startPoint.x, startPoint.y);
                    path.quadTo(endPoint.x, startPoint.y, midPoint.x, midPoint.y);
                }
            } else {

                // When the temperatures are equal, a horizontal segment runs from the center to
                // the right edge at py.
                PointF startPointLine = new PointF(getWidth() / 2, py);
                PointF endPointLine = new PointF(getWidth(), py);

                lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawLine(startPointLine.x, startPointLine.y + 14, endPointLine.x, endPointLine.y + 14, lineOutterPaint);
                lineOutterPaint.setColor(Color.parseColor(StringDecoder.decode("")));
                canvas.drawLine(startPointLine.x, startPointLine.y + 10, endPointLine.x, endPointLine.y + 10, lineOutterPaint);

                LinearGradient mShader = new LinearGradient(startPointLine.x, startPointLine.y,
                        endPointLine.x, endPointLine.y, colors[0], colors[1], Shader.TileMode.CLAMP);
                linePaint.setShader(mShader);
                canvas.drawLine(startPointLine.x, startPointLine.y, endPointLine.x, endPointLine.y, linePaint);
            }
        }
        py = mapTemperature(currentTemperature);
        //设置文字、点位样式
        int px = getWidth() / 2;
        // The dot is drawn at alpha 100 only when dashing is enabled and lineStyle is 0; otherwise
        // it is drawn fully opaque.
        if (lineStyle == 0 && isEnableDash) {
            bitmapPaint.setAlpha(100);
        } else {
            bitmapPaint.setAlpha(255);
        }

        // The bitmap's top-left corner is offset by half its size, so its center lands on
        // (width/2, py).
        canvas.drawBitmap(circlePointBitMap, px - circlePointBitMap.getWidth() / 2, py - circlePointBitMap.getHeight() / 2, bitmapPaint);
        // The label starts at the bitmap's left edge, with its baseline 24 px above the point.
        canvas.drawText(currentTemperature + StringDecoder.decode(""), px - circlePointBitMap.getWidth() / 2, py - 24, lineTemperaturePaint);
    }

    /**
     * Dashing is turned off only for later draws. Before the first draw, linePaint has no path
     * effect, so lines stay solid. Called later, it leaves whatever effect the paint already
     * holds.
     */
    public void disableDashEffect() {
        isEnableDash = false;
    }

}
