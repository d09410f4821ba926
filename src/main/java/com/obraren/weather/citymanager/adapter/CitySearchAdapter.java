/*
 * Renders search results with one text line per CityInfo, joining name, district and province with
 * a decoded separator. A tapped row reports its position and its province to
 * OnSearchClickListener. setData swaps in a new list and redraws every row.
 */
package com.obraren.weather.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecoder;

public class CitySearchAdapter extends RecyclerView.Adapter<CitySearchAdapter.SearchViewHolder> {
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private List<CityInfo> cities = new ArrayList<>();

    private SearchViewHolder holder;

    private OnSearchClickListener clickListener;


    public void setClickListener(OnSearchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, final int position) {
        final CityInfo city = cities.get(position);
        // Built by string concatenation, so a null name, district or province appears as the text
        // "null".
        holder.nameView.setText(city.getName__cn() + StringDecoder.decode("HA==") + city.getDistrict_cn() + StringDecoder.decode("HA==") + city.getProvince());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes only the province, not the name shown first in the row.
                    clickListener.onSearchItemClick(position, city.getProvince());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_city_prov, parent, false);
        return new SearchViewHolder(view);
    }

    /**
     * 设置数据
     */
    public void setData(List<CityInfo> cityList) {
        // Assigns the caller's list without copying it, then rebinds every row.
        cities = cityList;
        notifyDataSetChanged();
    }

    /**
     * Holds the single TextView of the item_search_city_prov layout.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        /**
         * 城市名称
         */
        private TextView nameView;

        public SearchViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_cityName);
        }
    }

    /**
     * s is the province of the clicked entry.
     */
    public interface OnSearchClickListener {
        void onSearchItemClick(int position, String s);
    }
}
