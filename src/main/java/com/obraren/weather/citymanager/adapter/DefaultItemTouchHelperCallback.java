/*
 * ItemTouchHelper callback that turns the framework's drag and swipe events into calls on one
 * ItemTouchListener. Movement flags, the long-press and swipe switches and the move decision come
 * from the listener, so the adapter decides which rows move and what a move does. onMoved,
 * onSelectedChanged and clearView call the superclass first, keeping the framework's default
 * handling before the listener's.
 */
package com.obraren.weather.citymanager.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ItemTouchDefaults;

/**
 * Drag (and optional swipe) of the city list: hands each gesture to its ItemTouchListener.
 */
public class DefaultItemTouchHelperCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchListener {
        boolean isPositionMovable(int adapterPosition);

        boolean onMove(int srcPosition, int targetPosition);

        /**
         * These defaults hand the decision to ItemTouchDefaults with this listener, so
         * implementers override them only to change that behaviour.
         */
        default boolean isSwipeEnabled() {
            return ItemTouchDefaults.isSwipeEnabled(this);
        }

        default void onItemSwiped(int position) {
            ItemTouchDefaults.onItemSwiped(this, position);
        }

        default void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, int srcPosition, RecyclerView.ViewHolder targetHolder, int targetPosition, int x, int y) {
            ItemTouchDefaults.onItemMoved(this, recyclerView, srcHolder, srcPosition, targetHolder, targetPosition, x, y);
        }

        default boolean isDragEnabled() {
            return ItemTouchDefaults.isDragEnabled(this);
        }

        void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder holder);

        void onItemSelected(RecyclerView.ViewHolder holder, int actionState);
    }

    private final ItemTouchListener listener;

    public DefaultItemTouchHelperCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // A fixed row gets no drag or swipe flags, so it can't be picked up at all.
        if (!listener.isPositionMovable(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        // Drag is vertical only; swipe, when enabled, goes either way horizontally.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = listener.isSwipeEnabled() ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Checking the target too stops other rows from being dropped onto a fixed row's place.
        if (!listener.isPositionMovable(target.getAdapterPosition())) {
            return false;
        }
        // Returning true makes ItemTouchHelper call onMoved; false leaves the dragged row where it
        // was.
        return listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        listener.onItemMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the row's adapter position, not the swipe direction.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return listener.isDragEnabled();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return listener.isSwipeEnabled();
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // When the gesture ends, actionState is idle and the holder is null, so the listener must
        // allow for a null holder.
        listener.onItemSelected(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        listener.onItemClear(recyclerView, viewHolder);
    }
}
