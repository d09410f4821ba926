/*
 * Switches a TextView between medium and regular weight through font families, or fakes bold by
 * stroking the paint.
 */
package com.obraren.sceneadsdk.base.utils;

import android.graphics.Typeface;
import android.widget.TextView;

/** 文字字重 */
public class TextViewUtils {

    public static void setTextMedium(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public static void setTextRegular(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    public static void setFakeBoldText(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
        // Changing the paint does not redraw the view by itself, so the view is invalidated to
        // show the bold text.
        textView.invalidate();
    }
}
