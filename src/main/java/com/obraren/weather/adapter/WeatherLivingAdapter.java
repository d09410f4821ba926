/*
 * Shows life-index entries as RecyclerView rows. setData swaps in a list and records its size,
 * which the adapter then reports as its item count. Each bound row shows an icon, a value and a
 * title. The icon is loaded with Glide from a URL or picked locally by type and level. Tapping a
 * row records analytics events keyed on the entry's index text. It then either routes to the
 * entry's link, with a path built from the city name and code appended, or opens a dialog for the
 * entry.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStackManager;
import unnamed.AdPathAppender;
import unnamed.AppContextHolder;
import unnamed.Analytics;
import unnamed.EventTracker;
import unnamed.LifeIndexDialog;
import unnamed.RouteNavigator;
import unnamed.StringDecoder;
import unnamed.WeatherDisplayUtils;

public class WeatherLivingAdapter extends RecyclerView.Adapter<WeatherLivingAdapter.LifeIndexViewHolder> {
    /**
     * Replaced by setData. Starts empty and itemCount starts at zero, so no row is bound before
     * data arrives.
     */
    private List<LifeIndicesBean> items = new ArrayList<>();
    /**
     * Size of items, captured only in setData and returned by getItemCount. Changing the list
     * afterwards does not change the count until setData is called again.
     */
    private int itemCount;
    /**
     * The entry most recently tapped, written just before it is routed to or shown in a dialog.
     */
    private LifeIndicesBean selectedBean;
    private String cityName;
    private String cityCode;

    /**
     * Both values are kept so each row tap can build a SceneAdPath for the link it opens.
     */
    public WeatherLivingAdapter(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @NonNull
    @Override
    public LifeIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LifeIndexViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_living_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LifeIndexViewHolder holder, final int position) {
        holder.bind(items.get(position));
        holder.updatePosition(itemCount, position);
        // A fresh listener is attached on every bind and replaces the one from the holder's
        // previous binding. It captures the position given to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Map<String, Object> param = new HashMap<>();
                param.put(StringDecoder.decode(""), items.get(position).index);
                // The event is chosen by whether the 15-day weather screen is the top activity on
                // the stack.
                if (ActivityStackManager.getInstance().getTopActivity() instanceof Weather15DayActivity) {
                    Analytics.trackEventWithProps(StringDecoder.decode(""), param);
                } else {
                    Analytics.trackEventWithProps(StringDecoder.decode(""), param);
                }

                EventTracker.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), items.get(position).index);

                SceneAdPath path = new SceneAdPath(cityName, cityCode);
                // A lifeType of -1 marks an entry that carries its own link and icon URL. A tap on
                // it routes to the link, and a null link makes the tap do nothing beyond tracking.
                // Every other lifeType opens the detail dialog.
                if (items.get(position).lifeType == -1) {
                    selectedBean = items.get(position);
                    if (selectedBean.link != null) {
                        String link = selectedBean.link;
                        // The city path is appended before routing, so the opened page receives
                        // this adapter's city name and code.
                        String linkWithPath = AdPathAppender.appendAdPath(link, path);
                        LogUtils.i(StringDecoder.decode(""),
                                StringDecoder.decode("") + link + StringDecoder.decode("") + linkWithPath);
                        RouteNavigator.navigate(linkWithPath, AppContextHolder.getInstance().getContext());
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    selectedBean = items.get(position);
                    // The cast requires the row to be inflated with an Activity context, because
                    // the dialog is built on that activity.
                    Activity activity = (Activity) holder.itemView.getContext();
                    LifeIndexDialog lifeIndexDialog = new LifeIndexDialog(activity, selectedBean);
                    lifeIndexDialog.show();
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                // Reports the click to the Sensors auto-tracker after either branch has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    /**
     * A null list is ignored, leaving the previous rows and count in place. The list reference
     * itself is stored.
     */
    public void setData(List<LifeIndicesBean> data) {
        if (data == null) return;
        this.items = data;
        itemCount = data.size();

        // The whole list is replaced, so every row is refreshed.
        notifyDataSetChanged();
    }


    /**
     * Looks up a row's views once at construction and reuses them across binds.
     */
    public static class LifeIndexViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView infoView;
        private TextView titleView;
        private Bitmap iconBitmap;

        public LifeIndexViewHolder(View itemView) {
            super(itemView);
            initViews();
            setupListeners();
        }

        private void initViews() {
            iconView = itemView.findViewById(R.id.iv_icon);
            infoView = itemView.findViewById(R.id.tv_info);
            titleView = itemView.findViewById(R.id.tv_title);
            // Applied once per holder, since the view is recycled for other entries.
            WeatherDisplayUtils.setMainTypeface(itemView.getContext(), infoView);
        }

        public void bind(LifeIndicesBean bean) {
            // Rows with lifeType -1 load bean.url through Glide with the application context.
            // Other rows get a local icon chosen from lifeType and level.
            if (bean.lifeType == -1) {
                Glide.with(AppContextHolder.getInstance().getContext()).load(bean.url).into(iconView);
            } else {
                WeatherDisplayUtils.setLifeIcon(iconView, bean.lifeType, bean.level);
            }
            infoView.setText(bean.value);
            titleView.setText(bean.index);
        }

        private void setupListeners() {
        }

        public void updatePosition(int totalItems, int currentPosition) {
        }

    }

}
