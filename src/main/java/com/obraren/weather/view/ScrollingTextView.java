/*
 * Always reports itself as focused and passes only focus gains to the superclass, for both view
 * and window focus. Focus-dependent TextView behavior, such as a marquee, then keeps running after
 * focus moves away.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 能自动滚动的TextView
 */
public class ScrollingTextView extends AppCompatTextView {
    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(final Context context) {
        super(context);
    }

    @Override
    public boolean isFocused() {
        // Returns true whatever the real focus state is.
        return true;
    }
    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus losses are dropped, so the superclass never sees the view lose focus.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }
    @Override
    public void onWindowFocusChanged(boolean focused) {
        // Window focus losses are dropped in the same way.
        if(focused) {
            super.onWindowFocusChanged(focused);
        }
    }
}
