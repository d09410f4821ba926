/*
 * Draws four short colored bars in a row along y = 10 and, below them at y = 20, an indicator
 * bitmap positioned by the current level, 1 to 4. setLevel turns a level name into that number and
 * requests a redraw; drawing reads only level and the fixed sizes. Only the constructor taking
 * attributes exists, as used by layout inflation.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obraren.sceneadsdk.adcore.utils.graphics.PxUtils;
import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * 预警颜色view显示，四段颜色条 <br>
 * 根据level等级，来显示指示箭头
 */
public class WarningColorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String colorLevel1 = StringDecoder.decode("");
    private final String colorLevel2 = StringDecoder.decode("");
    private final String colorLevel3 = StringDecoder.decode("");
    private final String colorLevel4 = StringDecoder.decode("");
    /**
     * 每一段的长度
     */
    private final int segmentWidth = PxUtils.dip2px(20);
    /**
     * 每一段之间都距离
     */
    private final int segmentGap = PxUtils.dip2px(5);
    private Bitmap indicatorBitmap;
    /**
     * Stays 1 until setLevel matches a name.
     */
    private int level = 1;

    public WarningColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 绘制四段颜色条
     */
    private void drawColorBars(Canvas canvas) {
        paint.setColor(Color.parseColor(colorLevel1));
        canvas.drawLine(segmentGap, 10, segmentGap + segmentWidth, 10, paint);
        paint.setColor(Color.parseColor(colorLevel2));
        canvas.drawLine(segmentWidth + segmentGap * 2, 10, segmentWidth * 2 + segmentGap * 2, 10, paint);
        paint.setColor(Color.parseColor(colorLevel3));
        canvas.drawLine(segmentWidth * 2 + segmentGap * 3, 10, segmentWidth * 3 + segmentGap * 3, 10, paint);
        paint.setColor(Color.parseColor(colorLevel4));
        canvas.drawLine(segmentWidth * 3 + segmentGap * 4, 10, segmentWidth * 4 + segmentGap * 4, 10, paint);
    }

    /**
     * 根据level等级计算偏移量，绘制指示图标
     */
    private void drawIndicator(Canvas canvas) {
        // 绘制图标
        if (level == 1) {
            // Level 1 puts the bitmap's left edge dip2px(3) before the middle of bar 1: with gap
            // 10 and width 40, x = 10 + 20 − dip2px(3).
            canvas.drawBitmap(indicatorBitmap, segmentGap * level + (segmentWidth / 2) * level - PxUtils.dip2px(3), 20, paint);
        } else {
            // Other levels put it dip2px(12) before the right end of that bar: level 3 with gap 10
            // and width 40 gives 150 − dip2px(12).
            canvas.drawBitmap(indicatorBitmap, segmentGap * level + segmentWidth * level - PxUtils.dip2px(12), 20, paint);
        }
    }

    private void init() {
        getResources();
        paint.setColor(Color.parseColor(StringDecoder.decode("")));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);

        // The resource must be a BitmapDrawable, otherwise the cast throws ClassCastException.
        indicatorBitmap = ((BitmapDrawable) ContextCompat.getDrawable(getContext(), R.drawable.ic_warning_level_indicator)).getBitmap();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制预警等级颜色view
        drawColorBars(canvas);
        // 绘制预警指示图标,计算偏移量
        drawIndicator(canvas);
    }

    /**
     * 根据预警等级名称设置等级并重绘，未知名称时保持原等级
     */
    public void setLevel(String level) {
        // Each case compares level.hashCode() to a fixed value and confirms with equals, so only
        // exact names change the level. A null name throws NullPointerException.
        switch (level.hashCode()) {
            case 1087797:
                if (level.equals(StringDecoder.decode(""))) {
                    this.level = 1;
                }
                break;
            case 1293358:
                if (level.equals(StringDecoder.decode(""))) {
                    this.level = 2;
                }
                break;
            case 877369:
                if (level.equals(StringDecoder.decode(""))) {
                    this.level = 3;
                }
                break;
            case 1038352:
                if (level.equals(StringDecoder.decode(""))) {
                    this.level = 4;
                }
                break;
            default:
                break;
        }
        invalidate();
    }
}
