/*
 * Converts dp lengths to pixels by multiplying by the display density.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixels with the screen's density.
 */
public class DensityUtils {

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float toPx(float dp) {
        return dpToPx(dp);
    }

    public static int dp2px(float dp, Context context) {
        // Adding 0.5 before the cast rounds positive results: 10dp at density 2.75 gives 27.5,
        // which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
