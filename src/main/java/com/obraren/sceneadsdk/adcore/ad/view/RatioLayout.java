/*
 * setRatio stores the ratio and asks for a new layout. onMeasure then replaces the height spec
 * with an exact one derived from the width it is offered.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 按宽高比定高的 FrameLayout：ratio = 宽 / 高，大于 0 时高度取 宽 / ratio；否则照常测量。
 */
public class RatioLayout extends FrameLayout {

    private float ratio;

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0f) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Example: a width of 300 px and a ratio of 1.5 give an exact height of 200 px; the
            // cast drops any fraction.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / ratio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
