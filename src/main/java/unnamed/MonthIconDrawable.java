/*
 * Supplies one reused, colour-tinted text drawable that shows today's month number and fades in as
 * progress rises.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import org.joda.time.LocalDate;

public class MonthIconDrawable implements DrawableProvider {
    private TextWatermarkDrawable drawable;
    private int alpha;

    public MonthIconDrawable(float d, int color, int alpha) {
        this.alpha = alpha;
        drawable = new TextWatermarkDrawable(d);
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public Drawable getDrawable(LocalDate today, int current, int totalProgress) {
        // The alpha scales linearly with integer division: alpha 255, current 3, total 6 gives
        // 765/6 = 127; a total of zero throws ArithmeticException.
        drawable.setAlpha(alpha * current / totalProgress);
        drawable.setText(String.valueOf(today.getMonthOfYear()));
        return drawable;
    }
}
