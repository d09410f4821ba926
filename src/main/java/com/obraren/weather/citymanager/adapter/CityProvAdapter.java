/*
 * Lists CityInfo entries as name chips. Each chip is labelled with the first non-null value of the
 * Chinese name, the district or the province. Selected entries get the outlined background and all
 * others the solid one. A click passes that same first non-null value and the row position to
 * OnProvClickListener. For a district or province value, an analytics event is also recorded
 * through EventTracker first. setData swaps in a new list and redraws every row.
 */
package com.obraren.weather.citymanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventTracker;
import unnamed.StringDecoder;

public class CityProvAdapter extends RecyclerView.Adapter<CityProvAdapter.ProvViewHolder> {
    /**
     * Starts empty. setData swaps in the caller's list reference as is.
     */
    private List<CityInfo> cities = new ArrayList<>();

    private Boolean selectedFlag = false;
    private OnProvClickListener clickListener;


    public void setClickListener(OnProvClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProvViewHolder holder, final int position) {
        final CityInfo city = cities.get(position);
        // Both branches set the background, so a recycled row does not keep a previous selection
        // look.
        if (city.isSeleted()) {
            holder.rootLayout.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
        } else {
            holder.rootLayout.setBackgroundResource(R.drawable.corner_18_solid_ffeeeeee);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a listener a click is only tracked, and no EventTracker event is
                // recorded either.
                if (clickListener != null) {
                    // Uses the same order as the label set below, so the value passed matches what
                    // the chip shows. For example, a null name with a district set shows the
                    // district, records an event and passes the district.
                    if (city.getName__cn() != null) {
                        clickListener.onProvItemClick(position, city.getName__cn());
                    } else if (city.getDistrict_cn() != null) {
                        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), city.getDistrict_cn());
                        clickListener.onProvItemClick(position, city.getDistrict_cn());
                    } else if (city.getProvince() != null) {
                        EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), city.getProvince());
                        clickListener.onProvItemClick(position, city.getProvince());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // When all three values are null, the label text is not set by this bind.
        if (city.getName__cn() != null) {
            holder.nameView.setText(city.getName__cn());
        } else if (city.getDistrict_cn() != null) {
            holder.nameView.setText(city.getDistrict_cn());
        } else if (city.getProvince() != null) {
            holder.nameView.setText(city.getProvince());
        }
    }

    @NonNull
    @Override
    public ProvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cityname, parent, false);
        return new ProvViewHolder(view);
    }

    /**
     * 设置数据
     */
    public void setData(List<CityInfo> cityList) {
        cities = cityList;
        notifyDataSetChanged();
    }

    /**
     * Inflates the same item_cityname layout as the hot-city chips.
     */
    public class ProvViewHolder extends RecyclerView.ViewHolder {
        /**
         * 城市名称
         */
        public TextView nameView;

        /**
         * 定位图像
         */
        private ImageView locationIcon;

        /**
         * 布局
         */
        private LinearLayout rootLayout;

        public ProvViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_cityName);
            locationIcon = itemView.findViewById(R.id.iv_location);
            rootLayout = itemView.findViewById(R.id.item_root);
        }
    }

    /**
     * Receives the row position and the string chosen for that entry by the name, district,
     * province order.
     */
    public interface OnProvClickListener {
        void onProvItemClick(int position, String city);
    }
}
