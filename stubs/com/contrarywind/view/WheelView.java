// Stand-in for the wheelview library's WheelView (com.contrarywind:wheelview, not served): a View, so that
// layouts (layout_timepick) can hold it, with the scroll state its message handler (unnamed.WheelMessageHandler)
// and fling task (unnamed.WheelScrollTask) work on, and the divider kinds. It draws no items: the pickers'
// wheels are android.widget.NumberPicker in unnamed.WheelTimeController.
package com.contrarywind.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import unnamed.WheelMessageHandler;

public class WheelView extends View {
    public enum ACTION {
        CLICK, FLING, DAGGLE
    }

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    /** Items shown at once, two of them off the visible arc, as in the library. */
    private static final int ITEMS_VISIBLE = 11;

    private final Handler handler = new WheelMessageHandler(this);
    private float totalScrollY;
    private int initPosition;
    private int itemsCount;
    private boolean loop;
    private int selectedItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /** Drops the scroll steps still queued. */
    public void cancelFuture() {
        handler.removeMessages(WheelMessageHandler.MSG_FLING);
        handler.removeMessages(WheelMessageHandler.MSG_INVALIDATE);
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return loop;
    }

    /** The wheel's height is the diameter of the arc its items lie on. */
    public float getItemHeight() {
        return (float) (getHeight() * Math.PI / (2 * (ITEMS_VISIBLE - 1)));
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    /** Settles on the nearest item, then reports the selection. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        float itemHeight = getItemHeight();
        if (itemHeight > 0) {
            totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        }
        invalidate();
        handler.sendEmptyMessage(WheelMessageHandler.MSG_CHECK_POSITION);
    }

    /** The item under the centre line becomes the selected one. */
    public void o0oOoooo() {
        float itemHeight = getItemHeight();
        int moved = itemHeight > 0 ? Math.round(totalScrollY / itemHeight) : 0;
        int position = initPosition + moved;
        if (itemsCount > 0) {
            position = loop ? ((position % itemsCount) + itemsCount) % itemsCount
                    : Math.max(0, Math.min(itemsCount - 1, position));
        }
        selectedItem = position;
    }
}
