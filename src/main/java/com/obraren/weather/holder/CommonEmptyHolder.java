package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for an item type the adapter shows nothing for.
 */
public class CommonEmptyHolder extends RecyclerView.ViewHolder {
    public CommonEmptyHolder(@NonNull View itemView) {
        super(itemView);
    }
}
