/*
 * Shows CityInfo entries as name chips in a RecyclerView. The first entry gets a location icon and
 * an outlined background, and any selected entry gets the same outline. setData swaps in a new
 * list and redraws every row. Binding wires each chip's click: a city that is already selected
 * shows a toast, while any other city passes its position and Chinese name to the registered
 * OnCityClickListener. Each click is then passed to the Sensors Data auto-track helper.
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
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.StringDecoder;

public class CityHotAdapter extends RecyclerView.Adapter<CityHotAdapter.HotViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setData is called. setData assigns the
     * caller's list reference, not a copy.
     */
    private List<CityInfo> cities = new ArrayList<>();

    private Boolean selectedFlag = false;

    private OnCityClickListener clickListener;


    /**
     * Optional. When it is null, a click on an unselected city does nothing beyond tracking.
     */
    public void setClickListener(OnCityClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, final int position) {
        final CityInfo city = cities.get(position);
        holder.cityNameView.setText(city.getName__cn());
        // Position 0 gets the location icon and the outlined background, and every other row gets
        // the solid background. Both branches set icon visibility and background so a recycled
        // holder does not keep another row's look.
        if (position == 0) {
            holder.locationIcon.setVisibility(View.VISIBLE);
            holder.rootLayout.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
        } else {
            holder.locationIcon.setVisibility(View.GONE);
            holder.rootLayout.setBackgroundResource(R.drawable.corner_18_solid_ffeeeeee);
        }
        // Runs after the position rule, so a selected city always ends up outlined whatever its
        // position.
        if (city.isSeleted()) {
            holder.rootLayout.setBackgroundResource(R.drawable.corner_18_stroke_141ea2ff);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A selected city cannot be picked again, so the listener is only reached for
                // unselected cities.
                if (city.isSeleted()) {
                    ToastUtils.showSingleToast(AppContextHolder.getInstance().getContext(), StringDecoder.decode(""));
                } else {
                    if (clickListener != null) {
                        // position is the value captured when this holder was bound, not a fresh
                        // lookup at click time.
                        clickListener.onCityClick(position, city.getName__cn());
                    }
                }
                // Runs on both paths, after the click has been handled.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cityname, parent, false);
        return new HotViewHolder(view);
    }

    /**
     * 设置数据
     */
    public void setData(List<CityInfo> cityList) {
        // There is no diffing; every visible row is rebound.
        cities = cityList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three child views once per inflated row, so binding only sets text, visibility
     * and background.
     */
    public class HotViewHolder extends RecyclerView.ViewHolder {
        /**
         * 城市名称
         */
        public TextView cityNameView;

        /**
         * 定位图像
         */
        private ImageView locationIcon;

        /**
         * 布局
         */
        private LinearLayout rootLayout;

        public HotViewHolder(View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.tv_cityName);
            locationIcon = itemView.findViewById(R.id.iv_location);
            rootLayout = itemView.findViewById(R.id.item_root);
        }
    }

    /**
     * Receives the clicked row's position in the current list and that city's Chinese name.
     */
    public interface OnCityClickListener {
        void onCityClick(int position, String city);
    }
}
