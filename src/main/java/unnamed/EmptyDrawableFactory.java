/*
 * Supplies a placeholder drawable for any date and page: each call returns a new Drawable that
 * paints opaque white, ignoring date, todayPage and position, as well as any alpha or colour
 * filter set on it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.joda.time.LocalDate;

public class EmptyDrawableFactory implements DrawableProvider {
    @Override
    public Drawable getDrawable(LocalDate date, int todayPage, int position) {
        return new Drawable() {

            @Override
            public void draw(@NonNull Canvas canvas) {
                // 0xFFFFFFFF is fully opaque white and fills the whole clip, not just the
                // drawable's bounds.
                canvas.drawColor(0xFFFFFFFF);
            }

            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public int getOpacity() {
                // 0 is PixelFormat.UNKNOWN rather than one of the opacity constants, hence the
                // lint suppression.
                return 0;
            }
        };
    }
}
