/*
 * The ad layer's page loading view: a frame that the layout fills with its own animation.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonPageLoading extends FrameLayout {

    public CommonPageLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
