/*
 * Measures and draws text by the tight glyph bounds of its whole text instead of the font's ascent
 * and descent, so the view is only as tall as the ink. onMeasure lets the superclass build its
 * Layout first. It then copies the text size and color into a private TextPaint, records the
 * bounds of the full text, and splits the text into the Layout's lines. From these it computes the
 * size. onDraw then stacks those cached lines using the same bounds, so it depends on an earlier
 * onMeasure that found a non-null Layout.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StringDecoder;

/**
 * @Description 去掉未使用高度
 */
public class NoPaddingTextView extends AppCompatTextView {
    private final String TAG = NoPaddingTextView.class.getSimpleName();
    private TextPaint textPaint;
    /**
     * Tight bounds of the whole text relative to the baseline: top is negative (ink above the
     * baseline), bottom is positive or zero.
     */
    private Rect textBounds;
    // 按布局行分解显示内容，缓存每行文本
    private String[] lines;
    /**
     * Stays -1 until cacheLayoutWidth stores the first Layout width it sees.
     */
    private int layoutWidth = -1;
    /**
     * The gap between lines is lineSpacingExtra * lineSpacingMultiplier, both here and in
     * measurement.
     */
    private float lineSpacingExtra = 0;
    private float lineSpacingMultiplier = 1f;

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        textPaint = new TextPaint();
        textBounds = new Rect();
        // Read once at construction; measuring and drawing use these copies.
        lineSpacingExtra = getLineSpacingExtra();
        lineSpacingMultiplier = getLineSpacingMultiplier();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Ink height of one line, e.g. top -30 and bottom 8 give 38 px.
        int totalHeight = -textBounds.top + textBounds.bottom;

        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            Log.e(TAG, StringDecoder.decode("") + (i + 1) + StringDecoder.decode("") + line);
            // The baseline of line i is i * (ink height + gap) plus -top, and x is always 0; with
            // height 38, gap 4 and top -30, the second line (i = 1) sits at 42 + 30 = 72.
            canvas.drawText(line, 0, (totalHeight + lineSpacingExtra * lineSpacingMultiplier) * i + (-textBounds.top), textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first so getLayout reflects the current width and wrapping.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout != null) {
            String text = TextUtils.isEmpty(getText()) ? "" : getText().toString();
            textPaint.setTextSize(getTextSize());
            // The bounds cover the whole text, so every line is given the height of the tallest
            // and deepest glyphs anywhere in it.
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textPaint.setColor(getCurrentTextColor());
            splitLines(layout);
            final int singleLineHeight = -textBounds.top + textBounds.bottom;
            cacheLayoutWidth(layout);

            // Content width is the cached layout width plus 20 px of slack.
            int[] sizes = measureDimensions(widthMeasureSpec, heightMeasureSpec, layoutWidth + 20, layout.getLineCount(), singleLineHeight);
            setMeasuredDimension(sizes[0], sizes[1]);
        }
    }

    private int[] measureDimensions(int widthMeasureSpec, int heightMeasureSpec, int layoutWidth, int lineCount, int singleLineHeight) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = 0;
        int height = 0;
        // Only EXACTLY takes the spec size; AT_MOST and UNSPECIFIED both use the content width,
        // ignoring the limit.
        if (wMode == MeasureSpec.EXACTLY) {
            width = wSize;
        } else {
            width = layoutWidth - textBounds.left;
        }
        if (hMode == MeasureSpec.EXACTLY) {
            height = hSize;
        } else {
            // n lines plus n - 1 gaps, e.g. 3 lines of 38 with a gap of 4 give 114 + 8 = 122; a
            // single line gets no gap, and zero lines give height 0.
            if (lineCount > 1) {
                height = lineCount * singleLineHeight + (int) ((lineCount - 1) * (lineSpacingExtra * lineSpacingMultiplier));
            } else {
                height = singleLineHeight * lineCount;
            }
        }

        return new int[]{width, height};
    }

    /**
     * One string per Layout line, cut from getText at that line's start and end offsets, so the
     * breaks follow the superclass's wrapping.
     */
    private void splitLines(Layout layout) {
        int lineCount = layout.getLineCount();
        lines = new String[lineCount];
        for (int i = 0; i < layout.getLineCount(); i++) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);

            lines[i] = getText().subSequence(start, end).toString();
        }
    }

    private void cacheLayoutWidth(Layout layout) {
        int tmpLayWidth = layout.getWidth();
        // Only the first call writes, so later width changes keep the first width.
        if (layoutWidth < 0) {
            layoutWidth = tmpLayWidth;
        }
    }
}
