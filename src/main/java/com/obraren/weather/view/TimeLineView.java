/*
 * Draws a bold time string centred both across and down the view. setTime and setTimeTextColor
 * only store strings and request no redraw; the color is parsed by Color.parseColor inside onDraw,
 * so an unparseable color string throws during drawing, not when it is set.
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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * 居中绘制时间文字的视图
 */
public class TimeLineView extends View {

    /**
     * 绘制使用的画笔
     */
    private Paint paint;

    private Paint dashPaint;

    private Path path;

    private Rect textBounds;

    private String time = "";
    private String timeTextColor;
    private int textSize;

    public TimeLineView(Context context) {
        this(context, null);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));

        path = new Path();

        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(PxUtils.dip2px(0.5f));
        dashPaint.setPathEffect(new DashPathEffect(new float[]{6, 6}, 0));


        paint.setFakeBoldText(true);
        timeTextColor = StringDecoder.decode("");
        textBounds = new Rect();

        Resources resources = getResources();
        textSize = resources.getDimensionPixelSize(R.dimen.cpt_14dp);

    }

    /**
     * Reuses the single textBounds Rect, so each result must be read before the next call
     * overwrites it.
     */
    private int measureTextWidth(String text, Paint paint) {
        paint.getTextBounds(text, 0, text.length(), textBounds);
        return textBounds.width();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() >> 1;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1f);
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor(timeTextColor));

        String text = time;
        // The baseline is the vertical centre minus the midpoint of the font's top and bottom,
        // which centres the glyphs. Example: height 60, top −20 and bottom 5 give 30 − (−15 / 2) =
        // 37.5.
        canvas.drawText(text, centerX - (measureTextWidth(text, paint) >> 1),
                getHeight() / 2 - (paint.getFontMetrics().bottom + paint.getFontMetrics().top) / 2, paint);

        // Rebuilds path as a line along the top edge and leaves paint as a 1dp stroke; the next
        // draw sets style, width and color back before drawing text.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), 0);
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(PxUtils.dip2px(1));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setTime(String time) {
        // Null or empty input is stored as an empty string, so onDraw never measures null.
        this.time = TextUtils.isEmpty(time) ? "" : time;
    }

    public void setTimeTextColor(String timeTextColor) {
        this.timeTextColor = timeTextColor;
    }
}
