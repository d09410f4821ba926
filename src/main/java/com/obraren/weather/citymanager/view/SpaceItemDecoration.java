/*
 * Spreads a gap of space pixels over a grid of spanCount columns so each cell loses the same
 * width. Rows after the first also get space above them.
 */
package com.obraren.weather.citymanager.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount columns.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Multiplying before dividing keeps the pixel split even. The left of column c plus the
        // right of column c-1 always adds up to space. For example, space 30 and spanCount 3 give
        // left/right of 0/20, 10/10 and 20/0, so every cell is 20 narrower.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only the first row, positions 0 to spanCount-1, has no top gap.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
