/*
 * Backs the list of saved cities. Each row shows a city name, plus its temperature range and
 * weather icon while editMode is true; while it is false the row shows delete, select and
 * set-reminder controls instead. Row 0 is treated as the located city, and its name, district and
 * city code are overwritten from the stored location before display. Delete removes the city in
 * the database asynchronously by its Chinese name, and on success posts a CityDeletedEvent and
 * drops the row locally. Set-reminder marks only the tapped row as the reminder city and tells
 * OnRemindListener. setEditMode and setData each redraw the whole list.
 */
package com.obraren.weather.citymanager.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdPrefs;
import unnamed.AppContextHolder;
import unnamed.CityDatabase;
import unnamed.CityDeletedEvent;
import unnamed.StringDecoder;
import unnamed.WeatherDisplayUtils;

public class CityManagerAdapter extends RecyclerView.Adapter<CityManagerAdapter.ManagerViewHolder> {
    /**
     * Starts empty. setData assigns the caller's list itself, so the setRemind, setName__cn and
     * remove calls below change that same list.
     */
    private List<CityInfo> cities = new ArrayList<>();
    /**
     * When true, rows show temperature and weather and row clicks reach the item listener. When
     * false, rows show the delete, select and reminder controls.
     */
    private Boolean editMode = true;
    /**
     * Only ever set to true, when a set-reminder button is clicked. Nothing here sets it back to
     * false.
     */
    private Boolean selectMode = false;

    private OnRemindListener remindListener;

    public void setRemindListener(OnRemindListener remindListener) {
        this.remindListener = remindListener;
    }

    public Boolean isSelectMode() {
        return selectMode;
    }

    /**
     * Item点击事件
     */
    private OnItemSelectListener itemClickListener;

    /**
     * Set once, to the holder passed to the first onBindViewHolder call.
     */
    private ManagerViewHolder fView;

    @Override
    public int getItemCount() {
        return cities.size();
    }

    @NonNull
    @Override
    public ManagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_citys_manager, parent, false);
        return new ManagerViewHolder(view);
    }

    public void setItemClickListener(OnItemSelectListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Every row's controls depend on this flag, so every row is rebound after the change.
     */
    public void setEditMode(boolean b) {
        editMode = b;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ManagerViewHolder holder, final int position) {
        if (fView == null) {
            fView = holder;
        }
        final CityInfo info = cities.get(position);
        // For row 0 the shown name is the first non-empty value of POI name, then street, then
        // district. For example, an empty POI name and a street "X Road" gives "X Road". The
        // values are written into the CityInfo held in the list, not just into the views.
        if (position == 0) {
            LocationModel model = AdPrefs.getLocationModel(AppContextHolder.getInstance().getContext());
            // With no stored location, row 0 keeps the name and district already in its CityInfo.
            if (model != null) {
                info.setName__cn(TextUtils.isEmpty(model.getPoiName()) ? (TextUtils.isEmpty(model.getStreet()) ? model.getDistrict() : model.getStreet()) : model.getPoiName());
                info.setDistrict_cn(model.getDistrict());
                info.setCityCode(model.getAdCode());
            }
            holder.addressView.setText(info.getName__cn());
            holder.areaView.setText(info.getDistrict_cn());
            holder.locationIcon.setVisibility(View.VISIBLE);
            holder.areaView.setVisibility(View.VISIBLE);
        } else {
            // Rows other than 0 always hide the area text, the reminded label and the location
            // icon.
            holder.addressView.setText(info.getName__cn());
            holder.areaView.setVisibility(View.GONE);
            holder.remindView.setVisibility(View.GONE);
            holder.locationIcon.setVisibility(View.GONE);
        }
        // Both branches set the temperature, weather, delete, set-reminder and select views, so a
        // recycled holder does not keep the other mode's state.
        if (editMode) { // 非编辑状态，显示当前天气和气温
            holder.temperatureView.setVisibility(View.VISIBLE);
            holder.weatherIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
            holder.setRemindView.setVisibility(View.GONE);
            holder.selectIcon.setVisibility(View.GONE);
        } else { // 编辑状态，显示删除按钮
            // Row 0 keeps the set-reminder button. Its delete and select icons are made INVISIBLE
            // rather than GONE, so they still take up layout space.
            if (position == 0) {
                holder.remindView.setVisibility(View.VISIBLE);
                holder.temperatureView.setVisibility(View.GONE);
                holder.weatherIcon.setVisibility(View.GONE);
                holder.remindView.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.INVISIBLE);
                holder.selectIcon.setVisibility(View.INVISIBLE);
                holder.setRemindView.setVisibility(View.VISIBLE);
            } else {
                holder.remindView.setVisibility(View.GONE);
                holder.temperatureView.setVisibility(View.GONE);
                holder.weatherIcon.setVisibility(View.GONE);
                holder.deleteIcon.setVisibility(View.VISIBLE);
                holder.setRemindView.setVisibility(View.VISIBLE);
                holder.selectIcon.setVisibility(View.VISIBLE);
            }
        }
        // Temperature and icon are filled only when min, max and weather are all non-null.
        // Otherwise both are hidden, even while editMode would show them.
        if (info.getMixTemperature() != null && info.getMaxTemperature() != null && info.getWeather() != null){
            // The format string receives the min temperature first and then the max.
            holder.temperatureView.setText(String.format(StringDecoder.decode(""), info.getMixTemperature(), info.getMaxTemperature()));
            // The icon resource comes from WeatherDisplayUtils with 0 as its second argument and
            // is loaded through Glide using the application context.
            int resId = WeatherDisplayUtils.getWeatherIconRes(info.getWeather(), 0);
            Glide.with(AppContextHolder.getInstance().getContext()).load(resId).into(holder.weatherIcon);
        }else {
            holder.temperatureView.setVisibility(View.GONE);
            holder.weatherIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Row clicks reach the listener only while editMode is true.
                if (itemClickListener != null && editMode) {
                    itemClickListener.onClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passes the city's Chinese name as the key to deleteCityByCodeAsync.
                CityDatabase.getInstance(AppContextHolder.getInstance().getContext())
                        .deleteCityByCodeAsync(info.getName__cn(), new CityDatabase.CityCallback() {
                            @Override
                            public void onCityLoaded(CityInfo city) {
                                //发布事件
                                EventBus.getDefault().post(new CityDeletedEvent());
                                // Uses the position captured at bind time. The full redraw that
                                // follows rebinds the remaining rows with their new positions.
                                cities.remove(position);
                                notifyDataSetChanged();
                            }

                            // Errors are ignored: the row stays in the list and no event is
                            // posted.
                            @Override
                            public void onError3(String errorMsg) {
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder.setRemindView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // isSelectMode reports true from the first reminder click onward.
                selectMode = true;
                // Leaves exactly one city with remind set, the clicked one, and clears every
                // other. For example, clicking row 2 of four cities sets remind only on index 2
                // and calls the listener with 2.
                for (int i = 0; i < cities.size(); i++) {
                    if (i == position) {
                        cities.get(i).setRemind(true);
                        if (remindListener != null) {
                            remindListener.onClick(i);
                        }
                    } else {
                        cities.get(i).setRemind(false);
                    }
                    notifyDataSetChanged();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Runs after the mode block, so it decides the reminded label's final visibility. The
        // reminded row's button becomes non-clickable, shows the set text and a grey-toned
        // background, and shows the label only while editMode is true. Other rows get a clickable
        // button, the unset text and the other gradient.
        if (info.isRemind()) {
            holder.setRemindView.setClickable(false);
            if (editMode) {
                holder.remindView.setVisibility(View.VISIBLE);
            }
            holder.setRemindView.setText(R.string.text_has_setremind_tip);
            holder.setRemindView.setBackgroundResource(R.drawable.corner_16_gradient_ffbdbdbd_ffcccccc);

        } else {
            holder.setRemindView.setClickable(true);
            holder.remindView.setVisibility(View.GONE);
            holder.setRemindView.setText(R.string.text_setremind_tip);
            holder.setRemindView.setBackgroundResource(R.drawable.corner_16_gradient_ff218aff_ff17b8ff);
        }
    }

    /**
     * 获取非空城市列表
     *
     * @return 列表为空时返回null
     */
    public List<CityInfo> getNonEmptyCities() {
        return cities.size() > 0 ? cities : null;
    }

    /**
     * Looks up the nine child views once per inflated row.
     */
    public class ManagerViewHolder extends RecyclerView.ViewHolder {
        /**
         * 城市地址
         */
        public TextView addressView;
        /**
         * 地区
         */
        private TextView areaView;
        /**
         * 已设提醒
         */
        private TextView remindView;

        /**
         * 设置提醒
         */
        private TextView setRemindView;
        /**
         * 定位图标
         */
        private ImageView locationIcon;
        /**
         * 天气图标
         */
        private ImageView weatherIcon;

        /**
         * 删除图标
         */
        private ImageView deleteIcon;

        /**
         * 选择图标
         */
        private ImageView selectIcon;

        /**
         * 气温
         */
        private TextView temperatureView;

        public ManagerViewHolder(View itemView) {
            super(itemView);
            addressView = itemView.findViewById(R.id.tv_address);
            areaView = itemView.findViewById(R.id.tv_area);
            remindView = itemView.findViewById(R.id.tv_remind);
            setRemindView = itemView.findViewById(R.id.tv_setremind);
            locationIcon = itemView.findViewById(R.id.iv_location);
            weatherIcon = itemView.findViewById(R.id.iv_weather);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            selectIcon = itemView.findViewById(R.id.iv_select);
            temperatureView = itemView.findViewById(R.id.tv_temperature);
        }
    }

    /**
     * 设置数据
     */
    public void setData(List<CityInfo> cityList) {
        cities = cityList;
        notifyDataSetChanged();
    }

    /**
     * Called with the clicked row's position, only while editMode is true.
     */
    public interface OnItemSelectListener {
        void onClick(int position);
    }

    /**
     * Called with the index of the row just marked as the reminder city.
     */
    public interface OnRemindListener {
        void onClick(int position);
    }
}
