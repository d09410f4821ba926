/*
 * Draws one dashed line through the middle of the view, either horizontally or vertically. Gap,
 * dash length, thickness, colour and orientation come from the DividerView styleable attributes,
 * read once during construction. setBgColor changes only the line colour and then redraws.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.weather.R;

public class DashLineView extends View {
    /**
     * Compared against the integer orientation attribute; HORIZONTAL is also the fallback when
     * that attribute is not set.
     */
    public static int HORIZONTAL = 0;
    public static int VERTICAL = 1;
    private Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int orientation;

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are resolved through the theme with no default style attribute or resource,
        // so only attrs and the theme supply values.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs, R.styleable.DividerView, 0, 0);
        // 虚线的间距
        int dashGap;
        // 虚线的长度
        int dashLength;
        // 虚线的粗细
        int dashThickness;
        // 虚线的颜色
        int dashColor;

        try {
            // The fallbacks are raw pixel counts rather than dp: a 5 px gap, a 5 px dash, 3 px
            // thickness and opaque black.
            dashGap = a.getDimensionPixelSize(R.styleable.DividerView_dashGap,
                    5);
            dashLength = a.getDimensionPixelSize(
                    R.styleable.DividerView_dashLength, 5);
            dashThickness = a.getDimensionPixelSize(
                    R.styleable.DividerView_dashThickness, 3);
            dashColor = a.getColor(R.styleable.DividerView_divider_line_color,
                    0xff000000);
            orientation = a.getInt(R.styleable.DividerView_divider_orientation,
                    HORIZONTAL);
        } finally {
            // The TypedArray is recycled in finally, so it is released even if a read throws.
            a.recycle();
        }

        dashPaint = new Paint();
        dashPaint.setAntiAlias(true);
        dashPaint.setColor(dashColor);
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(dashThickness);
        // DashPathEffect intervals alternate drawn and blank starting with drawn, so the drawn
        // length comes from dashGap and the blank length from dashLength; with both defaults at 5
        // px this makes no difference.
        dashPaint.setPathEffect(new DashPathEffect(new float[]{dashGap,
                dashLength}, 0));
    }

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public DashLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context,attrs,defStyleAttr);
    }


    @Override
    public void onDraw(Canvas canvas) {

        // Any orientation value other than HORIZONTAL draws the vertical line.
        if (this.orientation == HORIZONTAL) {
            float centerVertical = this.getHeight() * .5f;
            canvas.drawLine(0, centerVertical, this.getWidth(),
                    centerVertical, this.dashPaint);
        } else {
            float centerHorizontal = this.getWidth() * .5f;
            canvas.drawLine(centerHorizontal, 0, centerHorizontal,
                    this.getHeight(), this.dashPaint);
        }
    }

    /**
     * 设置画笔颜色
     */
    public void setBgColor(@NonNull int color) {
        // Only the paint changes, so invalidate is needed to show the new colour.
        dashPaint.setColor(color);
        invalidate();
    }


}
