/*
 * Hosts a fifteen-day forecast fragment for one city, using city, day and activity parameters
 * injected from the route. onCreate replaces an empty city id or name with the stored default
 * city, logs both values, then builds the fragment and adds it to the container. The fragment's
 * back callback finishes the activity.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.fragment.Weather15DayFragment;

import unnamed.AdPrefs;
import kotlin.Unit;
import unnamed.DebugLog2;
import unnamed.StringDecoder;

@Route(path = "/weather/Weather15DayActivity")
public class Weather15DayActivity extends BaseLoadingActivity {

    /**
     * cityId
     */
    @Autowired
    public String cityId;

    /**
     * 城市名
     */
    @Autowired
    public String cityName;

    /**
     * Left at 0 when not passed. initFragment hands the fragment dayIndex + 1, so 0 becomes 1 and
     * 2 becomes 3.
     */
    @Autowired
    public int dayIndex;

    /**
     * 活动ID
     */
    @Autowired(name = "activityId")
    public String activityId;

    /**
     * 活动入口
     */
    @Autowired(name = "activityEntrance")
    public String activityEntrance;

    private static final String LOG_TAG = StringDecoder.decode("");

    private void initFragment() {
        Weather15DayFragment weather15DayFragment = Weather15DayFragment.newInstance(
                cityName, cityId, activityId, activityEntrance, true, dayIndex + 1);
        addFragment(weather15DayFragment);
        weather15DayFragment.setOnBackClickListener(this::closeActivity);
    }

    private Unit closeActivity() {
        finish();
        return null;
    }

    /**
     * The isAdded check stops an attached fragment from being added a second time, and the class
     * name serves as the tag. commitAllowingStateLoss lets the commit run even after state has
     * been saved, but the transaction can then be lost when the activity is restored.
     */
    private void addFragment(Fragment fragment) {
        if (fragment.isAdded()) {
            return;
        }
        String tag = fragment.getClass().getName();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_15day_activity);

        // Each value is filled on its own, so an intent that passes an id but no name gets only
        // the default name.
        if (cityId == null || TextUtils.isEmpty(cityId)) {
            cityId = AdPrefs.getDefaultCityId(this);
        }

        if (cityName == null || TextUtils.isEmpty(cityName)) {
            cityName = AdPrefs.getDefaultCityName(this);
        }
        DebugLog2.log(LOG_TAG, getClass().getSimpleName() + StringDecoder.decode("") + cityId + StringDecoder.decode("") + cityName);
        initFragment();
    }
}
