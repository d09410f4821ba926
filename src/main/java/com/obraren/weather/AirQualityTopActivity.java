/*
 * Shows a ranking of cities by AQI, highlights the user's located city, and lets the user flip the
 * sort direction. onCreate looks up the views, wires the click handlers, then starts one network
 * request for the rank list. A successful response goes through bindData. bindData sorts the list
 * in place, numbers each entry, marks the located city and records its index. It then fills the
 * two summary rows, hands the list to the adapter and scrolls near the located city. The sort
 * button flips isSortDescending and runs the same bindData on the adapter's current items. No
 * second request is made.
 */
package com.obraren.weather;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.adapter.AirQualityTopAdapter;
import com.obraren.weather.model.bean.AqiRankBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.WeatherApiClient;
import unnamed.StringDecoder;
import unnamed.TimeHelper;

@Route(path = "/weather/AirQualityTopActivity")
public class AirQualityTopActivity extends BaseLoadingActivity {
    @Autowired
    public String cityName;
    @Autowired
    public String locationCityCode;
    private CommonActionBar actionbar;
    private TextView tvMaxCityName;
    private TextView tvMaxCityAqi;
    private TextView tvMinCityName;
    private TextView tvMinCityAqi;
    private RecyclerView contentRecyclerView;
    private ImageView ivSort;
    private AirQualityTopAdapter adapter;

    /**
     * 定位城市在排行中的位置
     */
    private int locationCityPosition = 0;

    /**
     * 是否按 AQI 降序
     */
    private boolean isSortDescending = false;
    private TextView menuView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_air_quality_top_activity);
        initView();
        addEvent();
        loadPageData();
    }

    private void addEvent() {
        actionbar.setBackButtonOnClickListener(this::onBackClick);
        ivSort.setOnClickListener(this::onSortClick);
    }

    private void initView() {
        actionbar = findViewById(R.id.actionbar);
        tvMaxCityName = findViewById(R.id.tv_max_city_name);
        tvMaxCityAqi = findViewById(R.id.tv_max_city_aqi);
        tvMinCityName = findViewById(R.id.tv_min_city_name);
        tvMinCityAqi = findViewById(R.id.tv_min_city_aqi);
        ivSort = findViewById(R.id.iv_sort);
        contentRecyclerView = findViewById(R.id.content_recycler_view);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AirQualityTopAdapter();
        contentRecyclerView.setAdapter(adapter);
        initActionBar();
    }

    private void loadPageData() {
        showLoadingDialog();
        // The callback reads the isSortDescending field when the response arrives. A sort toggle
        // pressed while loading therefore decides the first ordering.
        WeatherApiClient.getInstance().getAqiRank(new IResponse<List<AqiRankBean>>() {
            @Override
            public void onSuccess(List<AqiRankBean> aqiRankBeans) {
                hideLoadingDialog();
                bindData(aqiRankBeans, isSortDescending);
            }

            @Override
            public void onFailure(String s, String s1) {
                // On failure only the loading dialog is removed. The summary rows and the list
                // stay unfilled, and nothing retries.
                hideLoadingDialog();
            }
        });
    }

    private void initActionBar() {
        actionbar.applyDefaultStyle();
        actionbar.setTitle(StringDecoder.decode(""));
        actionbar.setUnderLineVisibility(View.GONE);
        menuView = actionbar.getMenu();
        menuView.setVisibility(View.VISIBLE);
        menuView.setTextColor(Color.parseColor(StringDecoder.decode("")));
        menuView.setText(String.format(StringDecoder.decode(""), TimeHelper.getCurrentTimeText()));
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    private void bindData(List<AqiRankBean> aqiRankBeans, boolean isSortDescending) {
        // An empty or missing list leaves every view untouched. A sort click before data arrives
        // only flips the flag and rotates the icon.
        if (aqiRankBeans == null || aqiRankBeans.isEmpty()) {
            return;
        }

        sortRanking(aqiRankBeans, isSortDescending);
        updateExtremeCities(aqiRankBeans, isSortDescending);
        adapter.setData(aqiRankBeans);
        // 滚动到定位城市的上一行
        contentRecyclerView.scrollToPosition(locationCityPosition > 1 ? locationCityPosition - 1 : 0);
    }

    private void sortRanking(List<AqiRankBean> aqiRankBeans, boolean isSortDescending) {
        Collections.sort(aqiRankBeans, new Comparator<AqiRankBean>() {
            @Override
            public int compare(AqiRankBean o1, AqiRankBean o2) {
                // Sorting is stable, so cities with equal AQI keep their relative order within
                // each direction.
                return isSortDescending ? o2.aqi - o1.aqi : o1.aqi - o2.aqi;
            }
        });

        int length = aqiRankBeans.size();
        for (int i = 0; i < length; i++) {
            AqiRankBean item = aqiRankBeans.get(i);
            // 降序时排名从大到小，升序时排名从小到大
            item.sort = isSortDescending ? length - i : i + 1;
            //当前的城市
            if (item.cityCode.equals(locationCityCode)) {
                item.isLocationCity = true;
                //排名的位置
                locationCityPosition = i;
            } else {
                item.isLocationCity = false;
            }
        }
    }

    /**
     * In descending order index size-1 holds the lowest AQI, and in ascending order index 0 does.
     * So the tvMaxCity views receive the lowest-AQI entry and the tvMinCity views the highest-AQI
     * entry in both directions. The list must be non-empty, which bindData ensures.
     */
    private void updateExtremeCities(List<AqiRankBean> aqiRankBeans, boolean isSortDescending) {
        AqiRankBean maxAqiBean = aqiRankBeans.get(isSortDescending ? aqiRankBeans.size() - 1 : 0);
        tvMaxCityName.setText(maxAqiBean.city);
        tvMaxCityAqi.setText(String.format(StringDecoder.decode(""), maxAqiBean .aqi));
        AqiRankBean minAqiBean = aqiRankBeans.get(isSortDescending ? 0 : aqiRankBeans.size() - 1);
        tvMinCityName.setText(minAqiBean.city);
        tvMinCityAqi.setText(String.format(StringDecoder.decode(""), minAqiBean.aqi));
    }

    @SensorsDataInstrumented
    private void onSortClick(View view) {
        isSortDescending = !isSortDescending;
        // The icon turns 180 degrees for descending and back to 0 for ascending, animating from
        // its current rotation.
        ivSort.animate().rotation(isSortDescending ? 180 : 0).start();
        bindData(adapter.getItems(), isSortDescending);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
