/*
 * Draws seven evenly spaced, vertically centered labels from weekDays across the padded area of a
 * TextView, on top of whatever the TextView itself draws. A firstDayOfWeek attribute value of 301
 * shifts every label one place so the row starts from the second entry. Entries equal to the first
 * or last array element are painted in the blue tone color, all others in a fixed parsed color.
 */
package com.obraren.calendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * 日历头部
 */

public class WeekBar extends AppCompatTextView {

    public String[] weekDays = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
    private int firstDayOfWeek;
    private TextPaint paint;

    public WeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //init 属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        // Defaults to 300 when the attribute is absent; only 301 changes drawing.
        firstDayOfWeek = typedArray.getInt(R.styleable.NCalendar_firstDayOfWeek, 300);
        typedArray.recycle();
        paint = getPaint();
        // Center alignment makes drawText treat its x argument as the middle of the text, so each
        // cell's centerX is passed.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        int paddingStart = getPaddingLeft();
        int paddingEnd = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        width = width - paddingEnd - paddingStart;
        height = height - paddingTop - paddingBottom;

        for (int i = 0; i < weekDays.length; i++) {
            //0-----1-----2-----3-----4-----5-----6-----7-----
            Rect targetRect = new Rect(width * i / weekDays.length + paddingStart, paddingTop, width * (i + 1) / weekDays.length + paddingStart, paddingTop + height);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // Centers the glyph box vertically: top is negative, so with centerY 50, top -30 and
            // bottom 8 the baseline is 50 + 15 - 4 = 61.
            int baseLineY = (int) (targetRect.centerY() - top / 2 - bottom / 2);
            String text = weekDays[i];
            if (firstDayOfWeek == 301) {
                //7日显示为周日
                text = weekDays[(i + 1) > weekDays.length - 1 ? 0 : i + 1];
            }
            // Compared by text rather than by position, so the two highlighted entries keep their
            // color wherever the shift places them.
            if (!text.equals(weekDays[0]) && !text.equals(weekDays[weekDays.length - 1])) {
                paint.setColor(Color.parseColor(StringDecoder.decode("")));

            } else {
                paint.setColor(ContextCompat.getColor(getContext(), R.color.blue_tone_color));
            }
            canvas.drawText(text, targetRect.centerX(), baseLineY, paint);

        }


    }
}
