/*
 * Centres a drawable's intrinsic size on a point.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 以某点为中心放置图片的范围
 */
public class BoundsUtils {

    public static Rect computeBounds(int centerX, int centerY, Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // The halves use integer division, so an odd size loses a pixel: width 5 centred at x 10
        // gives left 8 and right 12.
        return new Rect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
    }
}
