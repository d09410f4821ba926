package unnamed;

import android.content.res.Resources;

/** Converts dp to pixels on this device's screen. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
