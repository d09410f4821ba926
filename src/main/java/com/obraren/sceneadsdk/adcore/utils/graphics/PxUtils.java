/*
 * Converts dp to pixels using the system display density.
 */
package com.obraren.sceneadsdk.adcore.utils.graphics;

import android.content.res.Resources;

/**
 * dp与px的换算
 */
public class PxUtils {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
