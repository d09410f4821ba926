/*
 * Shows current conditions for one city. onCreate inflates the layout, looks up and styles the
 * views, then requests real-time data for the injected cityId. A loading dialog stays up during
 * the request. On success the dialog closes and the RealTimeBean's values are written into the
 * text views and icon; on failure a toast is shown and the dialog closes. The views must be found
 * before the callback arrives, because binding writes straight into those fields.
 */
package com.obraren.weather;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.model.bean.RealTimeBean;

import unnamed.AdPrefs;
import unnamed.StringDecoder;
import unnamed.TimeHelper;
import unnamed.WeatherApiClient;
import unnamed.WeatherDisplayUtils;

@Route(path = "/weather/WeatherRealTimeActivity")
public class WeatherRealTimeActivity extends BaseLoadingActivity {

    /**
     * Static entry that the success callback uses; it forwards the bean to the private
     * bindRealTime of the given activity.
     */
    public static void updateFromBean(WeatherRealTimeActivity target, RealTimeBean realTimeBean) {
        target.bindRealTime(realTimeBean);
    }

    @Autowired
    public String cityId;
    @Autowired
    public String cityName;
    private CommonActionBar actionBar;
    private TextView weatherTimeText;
    private TextView temperatureText;
    private TextView weatherDescriptionText;
    private TextView travelAdviceText;
    private TextView sensibleTemperatureText;
    private TextView uvText;
    private TextView humidityText;
    private TextView pressureText;
    private TextView windInfoText;
    private TextView visibilityText;
    private TextView sunriseText;
    private TextView sunsetText;

    private ImageView weatherIcon;

    /**
     * Besides caching the views, this styles the action bar and sets the back listener. It must
     * therefore run after setContentView and before any data is bound.
     */
    private void findViews() {
        actionBar = (CommonActionBar) findViewById(R.id.actionbar);
        weatherTimeText = (TextView) findViewById(R.id.tv_weather_time);
        temperatureText = (TextView) findViewById(R.id.tv_temperature);

        weatherIcon = (ImageView) findViewById(R.id.iv_weather_icon);
        weatherDescriptionText = (TextView) findViewById(R.id.tv_weather_description);
        travelAdviceText = (TextView) findViewById(R.id.tv_travel_advice);

        sensibleTemperatureText = (TextView) findViewById(R.id.tv_sensible_temperature);
        uvText = (TextView) findViewById(R.id.tv_uv);
        humidityText = (TextView) findViewById(R.id.tv_humidity);

        pressureText = (TextView) findViewById(R.id.tv_kpa);
        windInfoText = (TextView) findViewById(R.id.tv_wind_info);
        visibilityText = (TextView) findViewById(R.id.tv_visibility);

        sunriseText = (TextView) findViewById(R.id.tv_sunrise);
        sunsetText = (TextView) findViewById(R.id.tv_sunset);

        setupActionBar();
        setListeners();
    }

    /**
     * Finishes first, then reports the click to the Sensors Data auto-track helper so the tap is
     * recorded.
     */
    @SensorsDataInstrumented
    private void onBackClick(View v) {
        this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Several numeric values are joined with a decoded suffix or prefix before display. The icon
     * is chosen from skyconType, and the custom typeface is applied only to the temperature text.
     */
    private void bindRealTime(RealTimeBean realTime) {
        temperatureText.setText(realTime.temperature + StringDecoder.decode(""));
        weatherDescriptionText.setText(realTime.skycon);
        travelAdviceText.setText(realTime.forecastKeypoint);

        sensibleTemperatureText.setText(realTime.apparentTemperature + StringDecoder.decode(""));
        uvText.setText(realTime.ultravioletDesc);
        humidityText.setText(realTime.humidity);

        pressureText.setText(realTime.pressure);
        windInfoText.setText(realTime.windDirection + realTime.windSpeed);
        visibilityText.setText(realTime.visibility + StringDecoder.decode(""));

        sunriseText.setText(StringDecoder.decode("") + realTime.sunriseTime);
        sunsetText.setText(StringDecoder.decode("") + realTime.sunsetTime);

        // The shown time comes from TimeHelper's current time, formatted by the decoded pattern,
        // so it marks when the data was bound and not a time carried in the bean.
        weatherTimeText.setText(String.format(StringDecoder.decode(""), TimeHelper.getCurrentTime()));

        WeatherDisplayUtils.setWeatherIcon(weatherIcon, realTime.skyconType);
        WeatherDisplayUtils.setMainTypeface(this, temperatureText);

    }

    private void loadRealTimeData() {
        showLoadingDialog();
        // cityId may still be null here, because this activity, unlike the fifteen-day one, does
        // not fill it from the default city.
        WeatherApiClient.getInstance().getRealTime(cityId, null, null, new IResponse<RealTimeBean>() {
            @Override
            public void onFailure(String s, String s1) {
                ToastUtils.showSingleToast(WeatherRealTimeActivity.this, StringDecoder.decode(""));
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(RealTimeBean response) {
                // The dialog is hidden before binding, so it closes even if binding throws.
                hideLoadingDialog();
                updateFromBean(WeatherRealTimeActivity.this, response);
            }
        });
    }

    private void setupActionBar() {
        actionBar.initStyle();
        actionBar.setTitle(cityName);

        // The title starts as cityName and becomes "cityName address" only when a non-empty stored
        // address exists for that city.
        String address = AdPrefs.getCityAddress(this, cityName);
        if (!TextUtils.isEmpty(address)) {
            actionBar.setTitle(cityName + " " + address);
        } else {
            actionBar.setTitle(cityName);
        }
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setTitleColor(StringDecoder.decode(""));
        actionBar.setActionBarBackgroundColor(StringDecoder.decode(""));
        actionBar.setActionBarBackgroundResource(R.drawable.bg_blue_weather_info);
        ImageView backButton = actionBar.getBackButton();
        backButton.setPadding(0, 0, 0, 0);
        backButton.setImageResource(R.drawable.ic_arrow_white);
        // The cast requires the back button to sit in a RelativeLayout. The margins are raw
        // pixels, so 10 means 10 px at every screen density.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.leftMargin = 10;
        layoutParams.bottomMargin = 10;
        backButton.setLayoutParams(layoutParams);
    }

    private void setListeners() {
        actionBar.setBackButtonOnClickListener(v -> onBackClick(v));
    }

    /**
     * setContentView must come before findViews so the lookups find the views, and loading comes
     * last so the views exist when the response is bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_info_activity);
        findViews();
        setListeners();
        loadRealTimeData();
    }
}
