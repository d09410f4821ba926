/*
 * RecyclerView for nesting inside another scrolling container. On touch down it claims the gesture
 * from its parent. On each move it picks the dominant axis from the distance travelled since down.
 * It keeps the parent from intercepting only while it can still scroll in that direction. Up or
 * cancel hands interception back to the parent, and every event still goes on to the normal
 * dispatch.
 */
package com.obraren.listenweather.page.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NestRecyclerView extends RecyclerView {

    private int downX;
    private int downY;

    public NestRecyclerView(Context context) {
        this(context,null);
    }

    public NestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NestRecyclerView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Claiming on down stops the parent from taking the gesture before the first move
                // has been judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Equal horizontal and vertical distances are treated as vertical.
                if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {

                    // 左右滑动，判断是否可以左右滚动，如果不能，则父类容器继续拦截
                    if (canScrollHorizontally(downX - moveX)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {

                    // 上下滑动，判断是否可以垂直滚动，如果不能，则父类容器继续拦截
                    if (canScrollVertically(downY - moveY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);


    }
}
