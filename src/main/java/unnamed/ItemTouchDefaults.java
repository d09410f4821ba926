/*
 * Default behaviour for an ItemTouchListener. Each static method takes the listener and answers
 * for it: swipe is turned off, drag is turned on, and swipe and move events are ignored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.citymanager.adapter.DefaultItemTouchHelperCallback;

/**
 * What an ItemTouchListener does where it says nothing itself: drag on, swipe off.
 */
public class ItemTouchDefaults {
    /**
     * Returns false whatever listener is passed, so a row cannot be swiped by default.
     */
    public static boolean isSwipeEnabled(DefaultItemTouchHelperCallback.ItemTouchListener listener) {
        return false;
    }

    public static void onItemSwiped(DefaultItemTouchHelperCallback.ItemTouchListener listener, int position) {
    }

    public static void onItemMoved(DefaultItemTouchHelperCallback.ItemTouchListener listener, RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, int srcPosition, RecyclerView.ViewHolder targetHolder, int targetPosition, int x, int y) {
    }

    public static boolean isDragEnabled(DefaultItemTouchHelperCallback.ItemTouchListener listener) {
        return true;
    }
}
