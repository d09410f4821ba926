/*
 * Clips this layout and everything drawn in it to its own bounds with rounded corners, using the
 * view outline so the corners are cut away rather than painted over.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 圆角的 ConstraintLayout：按圆角矩形裁剪内容
 */
public class RoundConstraintLayout extends ConstraintLayout {

    public RoundConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 dp is converted to pixels once, at construction; for example, density 3.0 gives a 36
        // px radius.
        final float radius = 12 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current width and height each time it is
                // asked for, so it follows resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this call the outline would only shape shadows and would not clip the children.
        setClipToOutline(true);
    }
}
