/*
 * setItems builds a column of TextViews with offset blank rows at each end. It measures one row at
 * the selected text size to fix itemHeight, and onMeasure then sizes the view to exactly
 * 2*offset+1 rows. During scrolling, onScrollChanged maps scrollY to selectedIndex and restyles
 * the rows. After a finger lift, settleCheck polls until scrolling stops, then select snaps to the
 * nearest row and notifies the listener. setOffset and setTextPadding must be called before
 * setItems, because the rows and their padding are built there.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：竖直滚动的文字列表，停在中间一行即为选中项；上下各留 offset 个空行。
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int position, String item);
    }

    private final LinearLayout itemsLayout;
    private final List<String> items = new ArrayList<>();
    /**
     * With offset 1 the view shows three rows, and the middle one is the selection.
     */
    private int offset = 1;
    private int normalTextSize = 18;
    private int selectedTextSize = 22;
    private int normalTextColor = 0xFFCCCCCC;
    private int selectedTextColor = 0xFF333333;
    /**
     * Stored in pixels and applied only to rows created later.
     */
    private int textPadding;
    /**
     * Height of one row in pixels. It is 0 until setItems; while it is 0, onMeasure leaves the
     * height alone and scroll changes are ignored.
     */
    private int itemHeight;
    /**
     * An index into items, not into the child rows: the child row is selectedIndex + offset.
     */
    private int selectedIndex;
    private OnWheelViewListener listener;

    /**
     * Polls every 50 ms until two reads in a row give the same scrollY, meaning the fling has
     * stopped. For example, reads of 120, 180, 200 and 200 settle at 200.
     */
    private final Runnable settleCheck = new Runnable() {
        private int lastScrollY = -1;

        @Override
        public void run() {
            int y = getScrollY();
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            // Resetting to -1 makes the next gesture always take at least one more 50 ms poll.
            lastScrollY = -1;
            // Rounds to the nearest row: scrollY 200 with itemHeight 60 gives 3, and select clamps
            // that to the last item. The guard avoids dividing by zero before setItems.
            select(itemHeight == 0 ? 0 : Math.round((float) y / itemHeight), true);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
    }

    public void setTextSize(int normalSp, int selectedSp) {
        normalTextSize = normalSp;
        selectedTextSize = selectedSp;
    }

    public void setTextColor(int normalColor, int selectedColor) {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTextPadding(int paddingDp) {
        // Converts dp to pixels with the current display metrics.
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, getResources().getDisplayMetrics());
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> list) {
        items.clear();
        items.addAll(list);
        itemsLayout.removeAllViews();
        for (int i = 0; i < offset; i++) itemsLayout.addView(createItem(""));
        for (String item : items) itemsLayout.addView(createItem(item));
        for (int i = 0; i < offset; i++) itemsLayout.addView(createItem(""));
        // Child 0 is a blank row when offset > 0, otherwise the first item, so at least one child
        // must exist. Measuring it at the selected size gives a row height that fits the enlarged
        // text.
        TextView first = (TextView) itemsLayout.getChildAt(0);
        first.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
        // measure(0, 0) is UNSPECIFIED in both directions, which gives the text's natural height
        // before any layout.
        first.measure(0, 0);
        itemHeight = first.getMeasuredHeight();
        // Asks for a new layout so onMeasure applies the new row-count height.
        requestLayout();
        // Resets to the first item without scrolling and without notifying the listener.
        selectedIndex = 0;
        refreshItems();
    }

    public void setSelectedItem(String item) {
        // indexOf matches by equals and picks the first of any duplicates. Text that is not in the
        // list is ignored.
        int index = items.indexOf(item);
        if (index >= 0) {
            select(index, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            // Exactly 2*offset+1 rows; offset 1 and itemHeight 60 give 180 px. Then item i sits in
            // the middle row when scrollY = i*itemHeight.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // Uses the same rounding as settleCheck, clamped to valid indices. It calls no
            // listener, so rows restyle live while the wheel moves.
            selectedIndex = Math.min(Math.max(Math.round((float) t / itemHeight), 0), Math.max(items.size() - 1, 0));
            refreshItems();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the finger lift starts settling, since a fling keeps scrolling after it. Removing
        // the pending check first keeps a single poll running.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            removeCallbacks(settleCheck);
            postDelayed(settleCheck, 50);
        }
        return super.onTouchEvent(ev);
    }

    private void select(int index, boolean isUserScroll) {
        // With no items there is nothing to select or report.
        if (items.isEmpty()) return;
        selectedIndex = Math.min(Math.max(index, 0), items.size() - 1);
        final int y = selectedIndex * itemHeight;
        // Posted so the scroll runs on a later message-loop turn, after layout work already
        // queued.
        post(() -> smoothScrollTo(0, y));
        refreshItems();
        if (listener != null) {
            // Fires on every select, even when the index did not change. isUserScroll separates a
            // settle after touch from setSelectedItem.
            listener.onSelected(isUserScroll, selectedIndex, items.get(selectedIndex));
        }
    }

    private TextView createItem(String text) {
        TextView view = new TextView(getContext());
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setText(text);
        // Uses the textPadding value in effect when the row is created.
        view.setPadding(textPadding, textPadding, textPadding, textPadding);
        return view;
    }

    private void refreshItems() {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            TextView view = (TextView) itemsLayout.getChildAt(i);
            // Item rows are shifted by the blank rows: with offset 1, item 0 is child 1.
            boolean selected = i == selectedIndex + offset;
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? selectedTextSize : normalTextSize);
            view.setTextColor(selected ? selectedTextColor : normalTextColor);
            // A fixed height keeps every row at itemHeight even when its text size changes, so the
            // scrollY-to-index math stays exact.
            if (itemHeight > 0) view.setHeight(itemHeight);
        }
    }
}
