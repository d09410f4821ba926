/*
 * Plots a list of values as a smoothed line over a light horizontal grid, with text labels below
 * it and to its left. setData copies the values, then computeScale sets the value range, the tick
 * count and pixelsPerValue before computePoints turns each value into a canvas point.
 * onSizeChanged reruns those two steps in the same order, because computePoints reads chartHeight,
 * chartWidth and pixelsPerValue. onMeasure records the chart size from the measure specs, and
 * onDraw paints the grid and labels first, then the curve built from the shared points list.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class CurveChartView extends View {

    public CurveChartView(Context context) {
        this(context, null);
    }

    private int backgroundColor = 0xffffffff;
    private int textColor = 0xff000000;

    private float textSize;

    private int lineColor = 0xff1281fd;
    private int gridColor = 0xffeeeeee;
    private float strokeWidth;


    private Paint linePaint;
    private Paint gridPaint;

    private Paint textPaint;
    private Paint labelPaint;
    private Paint axisPaint;

    private Path curvePath;
    private Paint fillPaint;


    private int areaColor = 0x66000000;
    private Path tmpPath;

    private Paint dotPaint;

    private float labelTextSize;

    /**
     * 图表区域的宽度
     */
    private int chartWidth;
    /**
     * 图表区域的高度
     */
    private int chartHeight;



    /**
     * 数据的最大值
     */
    private float maxValue;
    /**
     * 数据的最小值
     */
    private float minValue;
    /**
     * y 轴刻度的个数，会根据数据情况自动计算
     */
    private int yTickCount;
    /**
     * 每个数据单位对应 y 轴上的像素值
     */
    private float pixelsPerValue;

    private int paddingLeft;
    private int bottomMargin;


    private int minHeight;


    private static final int yAxisSegments = 4;
    private List<Double> values = new ArrayList<>();


    private List<PointF> points = new ArrayList<>();

    private int screenWidth;
    private int screenHeight;


    public CurveChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        textSize = PxUtils.dip2px(11);
        strokeWidth = PxUtils.dip2px(2.5f);

        setBackgroundColor(backgroundColor);

        paddingLeft = PxUtils.dip2px(22);
        bottomMargin = PxUtils.dip2px(2);

        // Seven bottom margins, about 14dp; onMeasure recomputes this because onSizeChanged
        // refreshes bottomMargin.
        minHeight = bottomMargin * 7;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(PxUtils.dip2px(1));
        linePaint.setStyle(Paint.Style.STROKE);

        gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(PxUtils.dip2px(0.5f));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(backgroundColor);
        labelPaint.setTextAlign(Paint.Align.LEFT);

        axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gridPaint.setStrokeWidth(PxUtils.dip2px(0.5f));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(areaColor);

        curvePath = new Path();
    }

    /**
     * 绘制曲线
     * @param canvas
     */
    private void drawCurve(Canvas canvas) {
        // With no points there is nothing to connect, and the loop below would read get(0).
        if (points.isEmpty()) {
            return;
        }
        canvas.save();
        // curvePath is shared with getCurveAndAliasPath, so it must be cleared before each
        // rebuild.
        curvePath.reset();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                curvePath.moveTo(points.get(i).x, points.get(i).y);
            }
            // Each segment is a cubic Bézier whose two control points sit at the horizontal
            // midpoint of the two neighbours, the first at the left point's height and the second
            // at the right point's height, so the line leaves and enters every point flat; from
            // (0,50) to (40,10) the controls are (20,50) and (20,10). A single point only gets a
            // moveTo and draws nothing.
            if (i != points.size() - 1) {
                //贝塞尔曲线连接 （如果想直线连接，直接 lineTo 到下一个点）
                curvePath.cubicTo(
                        (points.get(i).x + points.get(i + 1).x) / 2,
                        points.get(i).y,
                        (points.get(i).x + points.get(i + 1).x) / 2,
                        points.get(i + 1).y,
                        points.get(i + 1).x,
                        points.get(i + 1).y);
            }

        }
        canvas.drawPath(curvePath, linePaint);
        canvas.restore();
    }

    /**
     * 重置绘图路径，并采用贝塞尔曲线连接所有的点，再闭合到底部
     */
    private Path getCurveAndAliasPath() {
        // Builds the same curve as drawCurve, but after the last point it drops to the baseline
        // chartHeight - bottomMargin, runs back to the first point's x and closes, giving a
        // fillable area under the curve; with no points the path is just left empty.
        curvePath.reset();
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                curvePath.moveTo(points.get(i).x, points.get(i).y);
            }
            if (i != points.size() - 1) {
                //贝塞尔曲线连接 （如果想直线连接，直接 lineTo 到下一个点）
                curvePath.cubicTo(
                        (points.get(i).x + points.get(i + 1).x) / 2,
                        points.get(i).y,
                        (points.get(i).x + points.get(i + 1).x) / 2,
                        points.get(i + 1).y,
                        points.get(i + 1).x,
                        points.get(i + 1).y);
            } else {
                curvePath.lineTo(points.get(i).x, chartHeight - bottomMargin);
                curvePath.lineTo(points.get(0).x, chartHeight - bottomMargin);
                curvePath.close();
            }
        }
        return curvePath;
    }



    /**
     * 绘制网格和标签
     * @param canvas
     */
    private void drawGridAndLabels(Canvas canvas) {
        canvas.save();
        //绘制网格线
        for (int i = 0; i < 3; i++) {
            // Three lines paddingLeft apart, rising from chartHeight - paddingLeft and spanning
            // paddingLeft to chartWidth - paddingLeft; with chartHeight 300 and paddingLeft 60
            // they land at y 240, 180 and 120.
            canvas.drawLine(paddingLeft,
                    chartHeight - paddingLeft - i * paddingLeft,
                    chartWidth - paddingLeft,
                    chartHeight - paddingLeft - i * paddingLeft,
                    gridPaint);
        }


        //绘制底部标签
            float yy = chartHeight - paddingLeft + PxUtils.dip2px(15);
            // The bottom labels centre on 15dp below the lowest grid line: ascent is negative, so
            // subtracting half of ascent plus descent moves the baseline so the text is vertically
            // centred on yy.
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(StringDecoder.decode(""),
                    paddingLeft,
                    yy - (fm.ascent + fm.descent) / 2,
                    textPaint);
            canvas.drawText(StringDecoder.decode(""),
                    chartWidth / 2,
                    yy - (fm.ascent + fm.descent) / 2,
                    textPaint);

            canvas.drawText(StringDecoder.decode(""),
                    chartWidth - StringDecoder.decode("").length() - paddingLeft,
                    yy - (fm.ascent + fm.descent) / 2,
                    textPaint);


        //绘制左侧标签
            canvas.drawText(StringDecoder.decode(""),
                    paddingLeft - PxUtils.dip2px(15),
                    chartHeight - (paddingLeft + paddingLeft*0),
                    textPaint);

            // Left labels are centred 15dp left of the grid start, and each baseline is
            // chartHeight - (paddingLeft + paddingLeft*i), the same y as grid line i.
            canvas.drawText(StringDecoder.decode(""),
                    paddingLeft - PxUtils.dip2px(15),
                    chartHeight - (paddingLeft + paddingLeft*1),
                    textPaint);

            canvas.drawText(StringDecoder.decode(""),
                    paddingLeft - PxUtils.dip2px(15),
                    chartHeight - (paddingLeft + paddingLeft*2),
                    textPaint);

        canvas.restore();
    }

    /**
     * 计算出每个点在画布上的坐标
     */
    private void computePoints() {

        // Cleared first so that coordinates from earlier data never mix with the new values.
        points.clear();

        for (int i = 0; i < values.size(); i++) {
            // y = chartHeight - paddingLeft - paddingLeft * pixelsPerValue * value, so 0 sits on
            // the lowest grid line; with chartHeight 300, paddingLeft 60, pixelsPerValue 0.5 and
            // value 4, y is 120. x steps by (chartWidth - 2*paddingLeft)/n in integer division
            // from paddingLeft; with width 1000 and 5 values the step is 176, so x runs 60, 236,
            // 412, 588 and 764.
            float value = values.get(i).floatValue();

            //y坐标，预留了paddingLeft的留白区
            float y = (chartHeight - paddingLeft - paddingLeft * pixelsPerValue * value);
            //x坐标
            float x = paddingLeft + ((chartWidth - paddingLeft * 2) / values.size()) * i;

            points.add(new PointF(x, y));
        }
    }
    /**
     * 计算最大值和最小值，以及y轴刻度个数和每个单位对应的像素值
     */
    private void computeScale() {
        //没有数据，直接退出
        if (values.isEmpty()) {
            // Returning here leaves the previous range, scale and chartHeight untouched.
            return;
        }

        // maxValue and minValue are set only when a value beats these starting bounds, so with
        // every value at -1 or below maxValue keeps its previous value.
        float min = 99999;
        float max = -1;

        //找出最大值和最小值
        for (Double val : values) {
            float value = val.floatValue();
            if (value > max) {
                max = value;
                maxValue = max;
            }
            if (value < min) {
                min = value;
                minValue = min;
            }
            //y 轴的刻度个数
            yTickCount = (int) Math.ceil(maxValue / yAxisSegments);
        }
        //像素值
        pixelsPerValue = (float) bottomMargin / yTickCount;
        // This fixes chartHeight at 100dp; because onSizeChanged calls this after onMeasure, it
        // replaces the measured height whenever there is data.
        chartHeight = PxUtils.dip2px(100);
    }

    /**
     * 绘制曲线下方的填充区域
     *
     * @param canvas
     */
    private void drawFill(Canvas canvas) {
        if (points.isEmpty()) {
            return;
        }
        canvas.save();

        // Finds the topmost point, which is the one with the smallest y because canvas y grows
        // downward, to start the gradient there.
        PointF minPoint = points.get(0);
        for (PointF point : points) {
            if (point.y < minPoint.y) {
                minPoint = point;
            }
        }

        //设置渐变
        fillPaint.setAntiAlias(true);
        // The gradient runs from that top point to the first point's x at the baseline, with its
        // three colours spaced evenly because positions is null; CLAMP repeats the end colours
        // beyond the two ends.
        LinearGradient shader = new LinearGradient(minPoint.x, minPoint.y, points.get(0).x, (chartHeight - bottomMargin), new int[]{0xffe1f1ff, 0xffeff7ff, 0xfffafcff}, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);

        canvas.drawPath(getCurveAndAliasPath(), fillPaint);

        canvas.restore();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The grid goes first so that the curve is painted over it.
        drawGridAndLabels(canvas);

        drawCurve(canvas);

    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure still sets the view's measured size; the lines below only record the
        // chart area.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMeasure = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasure = MeasureSpec.getSize(widthMeasureSpec);

        minHeight = bottomMargin * 7;
        // An exact height is raised to at least minHeight, while AT_MOST and UNSPECIFIED both use
        // minHeight.
        if (heightMode == MeasureSpec.EXACTLY) {
            chartHeight = Math.max(heightMeasure, minHeight);
        } else {
            chartHeight = minHeight;
        }
        // Width is taken only in EXACTLY mode; otherwise chartWidth keeps its previous value,
        // which starts at 0.
        if (widthMode == MeasureSpec.EXACTLY) {
            chartWidth = widthMeasure;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        paddingLeft = PxUtils.dip2px(22);
        bottomMargin = PxUtils.dip2px(2);
        // The scale must be computed before the points, which depend on pixelsPerValue.
        computeScale();

        computePoints();

    }


    public void setData(List<Double> values) {
        // A null list is ignored and the current chart stays as it is.
        if (values == null) {
            return;
        }
        this.values.clear();
        points.clear();
        // Elements are copied into the view's own list, so later changes to the caller's list do
        // not affect the chart.
        this.values.addAll(values);
        //计算刻度
        computeScale();
        //计算画点
        computePoints();

        invalidate();
    }

}
