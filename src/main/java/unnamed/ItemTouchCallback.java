/*
 * Callbacks a RecyclerView item touch handler calls on swipe, selection, release and drawing of a
 * dragged or swiped item.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchCallback {
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);

    void onItemClear(RecyclerView.ViewHolder viewHolder, int position);

    void onChildDraw(Canvas c, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);

}
