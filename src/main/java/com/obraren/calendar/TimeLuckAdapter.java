/*
 * Shows a list of strings in a RecyclerView, one TextView per row, and tints the row whose text
 * equals the current time stem joined with the time branch from DateValue. setData replaces the
 * whole list and redraws every row. Each bind recomputes the current value, so the highlight
 * follows the clock only when rows are rebound.
 */
package com.obraren.calendar;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DateValue;

/**
 * desc   : 时辰吉凶
 */

public class TimeLuckAdapter extends RecyclerView.Adapter<TimeLuckAdapter.TimeLuckViewHolder> {


    /**
     * Starts empty, so binding before setData shows no rows; setData may later replace it with
     * null, which getItemCount maps to zero.
     */
    private List<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        if(items == null || items.size()<=0) {
            return 0;
        }
        return items.size();
    }

    @NonNull
    @Override
    public TimeLuckAdapter.TimeLuckViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_time_luck, viewGroup,false);
        return new TimeLuckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLuckAdapter.TimeLuckViewHolder viewHolder, int i) {
        String item = items.get(i);
        viewHolder.getTextView().setText(item);
        // Computed on every bind from the system clock, not cached between rows.
        DateValue dateValue = DateValue.fromDate(new Date(System.currentTimeMillis()));
        String times = dateValue.getTimeStem() + dateValue.getTimeBranch();
        if (times.equals(item)) {
            viewHolder.getTextView().setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(),R.color.blue_tone_color));
        } else {
            // Restores the color captured when the holder was built; a recycled holder would
            // otherwise keep the highlight from an earlier row.
            viewHolder.getTextView().setTextColor(viewHolder.defaultColors);
        }
    }

    public class TimeLuckViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        private ColorStateList defaultColors;

        public TimeLuckViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_timeluck);
            // Captured once from the inflated layout, before any highlight can be applied.
            defaultColors = textView.getTextColors();

        }

        public TextView getTextView() {
            return textView;
        }
    }

    public void setData(List<String> strings) {
        items = strings;
        notifyDataSetChanged();
    }
}
