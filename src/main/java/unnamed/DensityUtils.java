package unnamed;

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
}
