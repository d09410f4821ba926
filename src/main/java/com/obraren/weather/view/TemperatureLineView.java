/*
 * Draws one point of a temperature line: a dot for the current temperature, optional segments from
 * the left edge to the dot and from the dot to the right edge, and the value as text near the top
 * or bottom. Every vertical position uses one formula, height / tempSpan × (maxTemp − temp + 5)
 * plus a dip2px(15) offset, so warmer values sit higher and views of equal height given the same
 * max and min put equal temperatures at equal heights. setTemperatures must run before the first
 * draw, because onDraw divides by tempSpan. No setter requests a redraw.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.Size;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.DebugLog2;
import unnamed.StringDecoder;

/**
 * 常用温度折线视图
 * 绘制一段贝塞尔曲线
 */
public class TemperatureLineView extends View {
    private final int spacing;

    /**
     * 当前时刻的温度
     */
    private int currentTemp;

    /**
     * 绘制使用的画笔
     */
    private Paint paint;

    /**
     * 文字的区域
     */
    private Rect textBounds;

    /**
     * 温度跨度，用于计算纵坐标
     */
    private int tempSpan;

    /**
     * 线条的颜色
     */
    private int lineColor;

    /**
     * 是否绘制虚线
     */
    private boolean startLine;

    /**
     * 最大温度
     */
    private int maxTemp;

    /**
     * 文字大小
     */
    private int textSize;

    /**
     * 上一时刻和下一时刻的温度，不大于0时不绘制对应的连线
     */
    private int prevTemp;

    private int nextTemp;

    /**
     * 最小温度
     */
    private int minTemp;

    private boolean textAtBottom;

    public TemperatureLineView(Context context) {
        this(context, null);
    }

    public TemperatureLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TemperatureLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        spacing = 10;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        // 默认线条的颜色
        lineColor = Color.parseColor(StringDecoder.decode(""));
        textBounds = new Rect();

        Resources resources = getResources();
        textSize = resources.getDimensionPixelSize(R.dimen.cpt_14dp);
    }

    private int measureTextWidth(String text, Paint paint) {
        textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 当前点代表的坐标
        float currentX = getWidth() / 2;
        // Example: height 300, maxTemp 30 and minTemp 10 give tempSpan 30, so 10 px per degree;
        // currentTemp 25 gives 10 × (30 − 25 + 5) = 100, plus the dip2px(15) offset. The + 5 puts
        // maxTemp five steps below that offset rather than at it.
        float currentY = (float) getHeight() / tempSpan * (maxTemp - currentTemp + 5) + PxUtils.dip2px(15);
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + currentY);
        int pointRadis = 4;

        // 绘制当前点
        paint.setColor(lineColor);
        paint.setStrokeWidth(3);
        Path path = new Path();
        // Dashes are 8 px on and 8 px off with a phase of 8, and apply to both segments only.
        if (startLine) {
            paint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 8));
        } else {
            paint.setPathEffect(null);
        }

        // A prevTemp of zero or below skips the left segment. Both control points sit on the start
        // point, so the curve runs from the left edge at the previous temperature's height to the
        // dot.
        if (prevTemp > 0) {
            float startY = (float) getHeight() / tempSpan * (maxTemp - prevTemp + 5) + PxUtils.dip2px(15);
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + startY);
            path.moveTo(0, startY);
            path.cubicTo(0, startY, 0, startY, currentX, currentY);
            canvas.drawPath(path, paint);
        }

        // Same rule for nextTemp; the control points equal the end point, so the curve heads from
        // the dot to the right edge at the next temperature's height.
        if (nextTemp > 0) {
            float lineEndingY = (float) getHeight() / tempSpan * (maxTemp - nextTemp + 5) + PxUtils.dip2px(15);
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + lineEndingY);
            path.moveTo(currentX, currentY);
            path.cubicTo(getWidth(), lineEndingY, getWidth(), lineEndingY, getWidth(), lineEndingY);
            canvas.drawPath(path, paint);
        }

        paint.setPathEffect(null);

        // 当前点对应的位置
        paint.setStrokeWidth(PxUtils.dip2px(4));
        // The paint is still in STROKE style, so the dot is a ring of radius 4 px stroked
        // dip2px(4) wide.
        canvas.drawCircle(currentX, currentY, pointRadis, paint);
        // 绘制当前点对应的文字
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1);
        paint.setTextSize(textSize);
        String currentTemperature = String.valueOf(currentTemp);
        if (textAtBottom) {
            canvas.drawText(currentTemperature + StringDecoder.decode(""), currentX - (measureTextWidth(currentTemperature, paint) >> 1), getHeight() - textSize * 1.3f, paint);
        } else {
            canvas.drawText(currentTemperature + StringDecoder.decode(""), currentX - (measureTextWidth(currentTemperature, paint) >> 1), PxUtils.dip2px(20), paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * @param maxTemp     预计的高温
     * @param minTemp     预计的低温
     * @param prevTemp    上一时刻的温度
     * @param currentTemp 当前时刻的温度
     * @param nextTemp    下一时刻的温度
     */
    public void setTemperatures(int maxTemp, int minTemp, int prevTemp, int currentTemp, int nextTemp) {
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        // Examples: max 30 and min 15 give a range of 15, padded to 25; max 30 and min 25 give 5,
        // which becomes 20. A range of exactly 10 also gives 20, so after this call tempSpan is
        // never below 20 and onDraw never divides by zero.
        this.tempSpan = this.maxTemp - this.minTemp;
        if (tempSpan > 10) {
            // 加10个温度
            this.tempSpan += 10;
        } else {
            this.tempSpan = 20;
        }

        this.prevTemp = prevTemp;
        this.currentTemp = currentTemp;
        this.nextTemp = nextTemp;
    }

    public void enableBottomText() {
        textAtBottom = true;
    }

    public void setLineColor(@Size(min = 1L) String lineColor) {
        // Parsed at once, so an invalid color string throws here rather than while drawing.
        this.lineColor = Color.parseColor(lineColor);
    }

    public void setStartLine(boolean startLine) {
        this.startLine = startLine;
    }
}
