package com.obraren.weather.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the gap (spacing) row between sections.
 */
public class GapHolder extends RecyclerView.ViewHolder {
    public GapHolder(@NonNull View itemView) {
        super(itemView);
    }
}
