/*
 * A LinearLayoutManager that estimates how far the list has scrolled vertically. It caches each
 * laid-out child's height by adapter position after every layout pass. getScrollOffset adds up the
 * cached heights above the first visible item. Items never laid out count as 0, so the result is
 * an estimate.
 */
package com.obraren.weather;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class NewsLinearLayoutManager extends LinearLayoutManager {

    /**
     * Keyed by adapter position, not child index, so heights survive view recycling. Entries are
     * replaced on later layouts and never removed.
     */
    private Map<Integer, Integer> childHeights = new HashMap<Integer, Integer>();


    public NewsLinearLayoutManager(Context context) {
        super(context);

    }

    // 已滚动距离：首个可见项之前各项的缓存高度之和，加上首个可见项移出顶部的部分
    public int getScrollOffset() {
        if (getChildCount() == 0) {
            return 0;
        }
        try {
            int firstPosition = findFirstVisibleItemPosition();
            if(firstPosition==-1)return 0;
            // The first visible child's Y is zero or negative when it is cut off at the top, so
            // negating it gives the hidden part. Example: Y = -30 with cached heights 100 and 120
            // for positions 0 and 1 gives 30 + 100 + 120 = 250.
            int offset = -(int) findViewByPosition(firstPosition).getY();
            for (int position = 0; position < findFirstVisibleItemPosition(); position++) 
                offset += childHeights.get(position) == null ? 0 : childHeights.get(position); 
            return offset;
        } catch (Exception e) {
        }
        return 0;

    }


    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // i is a child index, but the bound comes from the adapter's item count minus one.
        // getChildAt returns null past the attached children, and the null check skips those.
        for (int i = 0, cout = getItemCount() - 1; i < cout; i++) {
            View v = getChildAt(i);
            if (v != null) 
                childHeights.put(getPosition(v), v.getHeight());
         }
    }

}
