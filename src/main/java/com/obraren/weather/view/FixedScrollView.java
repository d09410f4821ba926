/*
 * A ScrollView that decides, from the gesture direction and its scroll position, whether to take a
 * touch stream away from its children, and that forwards each scroll change to an optional
 * listener. onLayout records contentHeight as the summed measured height of the visible children.
 * onInterceptTouchEvent compares getScrollY() against that value, so the vertical check depends on
 * a layout pass having run first.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import unnamed.StringDecoder;

public class FixedScrollView extends ScrollView {

    private int moveY;
    private int moveX;

    private int downX;
    private int downY;
    private int childHeight;
    private int childCount;
    private int contentHeight;
    private int pendingScroll;
    private int scrollOffset;
    private float threshold = 150;
    private OnScrollListener scrollListener;

    /**
     * Receives the new vertical scroll offset from onScrollChanged.
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public FixedScrollView(Context context) {
        super(context);
    }

    public FixedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // The down position is the origin for every later move comparison in the same gesture.
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getX();
                moveY = (int) ev.getY();
                int difX = moveX - downX;
                int difY = moveY - downY;
                int offset = getScrollY();
                // Moves that are mostly horizontal, including ties and zero movement, stay with
                // the children. For example, difX 30 and difY -20 returns false.
                if (Math.abs(difX) >= Math.abs(difY)) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    return false;
                } else if (offset >= contentHeight) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    return true;
                } else {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    return false;
                }
            // The release is always intercepted. Any other action, such as cancel, falls through
            // to false.
            case MotionEvent.ACTION_UP:
                return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        childCount = getChildCount();
        int leftposition = 0;
        // GONE children are skipped, but INVISIBLE ones still add their measured height.
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                childHeight = child.getMeasuredHeight();
                leftposition = leftposition + childHeight;
            }
        }
        contentHeight = leftposition;
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + leftposition);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Passes the new top offset t, not the change in offset.
            scrollListener.onScroll(t);
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

}
