package com.obraren.weather.citymanager.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets the first row (the located city) apart from the saved cities below it.
 */
public class ClassifyItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap = (int) (12 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 1) {
            outRect.top = gap;
        }
    }
}
