/*
 * Draws a white background and one line of text centered in its bounds. The text must be set
 * before the first draw, and setText does not invalidate, so callers must trigger the redraw
 * themselves.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextWatermarkDrawable extends Drawable {

    private Paint textPaint;

    private String text;

    public TextWatermarkDrawable(float textSize) {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float getBaselineY(float centerY) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Moves from the vertical center to the baseline: with top -30, bottom 8 and center 100,
        // the result is 100 - 19 + 30 = 111.
        return centerY - (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.top;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        // Fills the whole clip, not just the bounds; the alpha and color filter set below affect
        // only the text.
        canvas.drawColor(Color.WHITE);
        float y = getBaselineY(rect.centerY());
        canvas.drawText(text, rect.centerX(), y, textPaint);
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
