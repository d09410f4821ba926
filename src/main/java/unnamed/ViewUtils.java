/*
 * Finds the Activity behind a Context through ActivityUtils, and turns dp into pixels.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.ActivityUtils;

/** 视图工具：由 Context 找到所在的 Activity；按屏幕密度换算 dp */
public class ViewUtils {

    public static Activity findActivity(Context context) {
        return ActivityUtils.getActivityByContext(context);
    }

    public static int scale(int dp) {
        // Uses the system display density and rounds, e.g. 10 dp at density 2.75 gives 27.5,
        // rounded to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
