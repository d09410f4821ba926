/*
 * Renders the header card of the weather list: current conditions, air quality, the next two
 * forecast days and a rotating warning banner. Taps on these areas become page navigations,
 * event-bus posts and analytics events. The constructor binds views, then attaches throttled click
 * streams, then prepares the handler that animates the broadcast icon. The owning adapter feeds
 * data through bindRealTime, bindForecast and bindWarnings. bindRealTime stores the city name, id
 * and forecast keypoint that the click handlers later pass as route extras, so taps made before it
 * runs send null values. Tapping the broadcast icon calls loadBroadcast, which starts a
 * self-repeating icon animation and requests text to speak, and the animation stops when speech
 * reports done.
 */
package com.obraren.weather.holder;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.tool.network.response.IResponse;
import com.obraren.weather.R;
import com.obraren.weather.adapter.BannerWarningAdapter;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.model.bean.RealTimeBean;
import com.obraren.weather.view.WeatherHeaderItemLayout;
import com.obraren.weather.view.shadow.ShadowRelativeLayout;
import com.youth.banner.Banner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.LiveDataHub;
import unnamed.WeatherApiClient;
import unnamed.Analytics;
import unnamed.WeatherDisplayUtils;
import unnamed.StringDecoder;
import unnamed.RouteNavigator;
import unnamed.TtsManager;
import unnamed.PositionEvent;
import com.jakewharton.rxbinding2.view.RxView;

public class WeatherHeaderHolder extends RecyclerView.ViewHolder {

    private BannerWarningAdapter warningAdapter;
    /**
     * Starts empty so the adapter built in bindViews gets a non-null list; bindWarnings replaces
     * this reference and hands the new list to the adapter through setData.
     */
    private List<EarlyWarningBean> warnings = new ArrayList<>();
    private FragmentManager fragmentManager;
    private LinearLayout weatherInfoLayout;
    private ShadowRelativeLayout shadowWeatherInfo;

    private Banner warningBanner;
    private TextView temperatureText;
    private TextView temperatureSymbol;
    private ImageView weatherIcon;
    private TextView weatherDescription;
    private TextView windDirectionText;
    private TextView windPowerText;
    private TextView humidityText;
    private TextView bulletinText;
    private TextView airQualityText;
    private LinearLayout airQualityLayout;
    private WeatherHeaderItemLayout todayItem;
    private WeatherHeaderItemLayout       tomorrowItem;
    private LinearLayout                  spareLayout;
    private ImageView                     sideIcon;
    private TextView                      spareText;
    private View                          airQualityView;
    /**
     * Copied from the real-time bean in bindRealTime, then shown in the bulletin text and passed
     * to the bulletin page; it stays null until real-time data has been bound.
     */
    private String                        forecastKeypoint;
    /**
     * Drives the broadcast icon animation: each message with broadcastWhat swaps the icon and
     * posts the next one broadcastDelay ms later, so the loop runs until those messages are
     * removed.
     */
    private Handler                       broadcastHandler;
    private View                          broadcastView;
    /**
     * Message code and frame interval in milliseconds for that loop; at 150 ms the icon changes
     * about six to seven times per second.
     */
    private final int broadcastWhat  = 102;
    private final int broadcastDelay = 150;


    /**
     * setupClicks subscribes to views that bindViews looks up, so that order is required; the
     * handler is created before any tap can reach loadBroadcast.
     */
    public WeatherHeaderHolder(View itemView, FragmentManager fragmentManager) {
        super(itemView);
        this.fragmentManager = fragmentManager;
        bindViews();
        setupClicks();
        initBroadcastHandler();
    }

    private void bindViews() {
        //天气信息layout
        shadowWeatherInfo = itemView.findViewById(R.id.rl_shadow_weather_info);
        weatherInfoLayout = itemView.findViewById(R.id.ll_weather_info);
        //预警banner
        warningBanner = itemView.findViewById(R.id.bannerwarning);
        // The adapter receives the list and fragment manager available at construction; later
        // warnings reach it only through setData in bindWarnings.
        warningAdapter = new BannerWarningAdapter(warnings, fragmentManager);
        warningBanner.setAdapter(warningAdapter);

        temperatureText = itemView.findViewById(R.id.tv_temperature);
        temperatureSymbol = itemView.findViewById(R.id.tv_temperature_symbol);
        weatherIcon = itemView.findViewById(R.id.iv_weather_icon);
        weatherDescription = itemView.findViewById(R.id.tv_weather_description);
        windDirectionText = itemView.findViewById(R.id.tv_wind_direction);
        windPowerText = itemView.findViewById(R.id.tv_wind_power);
        humidityText = itemView.findViewById(R.id.tv_humidity);
        bulletinText = itemView.findViewById(R.id.tv_Weather_bulletin);

        airQualityLayout = itemView.findViewById(R.id.ll_aq_layout);
        airQualityText = itemView.findViewById(R.id.tv_air_quality);
        airQualityView = itemView.findViewById(R.id.view_air_quality);

        todayItem = itemView.findViewById(R.id.whil_today);
        tomorrowItem = itemView.findViewById(R.id.whil_tomorrow);

        WeatherDisplayUtils.setMainTypeface(itemView.getContext(), temperatureText);
        WeatherDisplayUtils.setMainTypeface(itemView.getContext(), temperatureSymbol);
        // setLetterSpacing exists only from API 21, so older devices keep the default spacing; the
        // negative value tightens the temperature digits.
        if (Build.VERSION.SDK_INT >= 21) {
            temperatureText.setLetterSpacing(-0.05f);
        }

        broadcastView = itemView.findViewById(R.id.view_broadcast);
    }

    private void setupClicks() {
        // Every tap area uses throttleFirst over 2 seconds: the first click in a window is handled
        // and further clicks in the next 2 seconds are dropped, which stops double navigation or a
        // second speech request. Handlers are observed on the main thread because they touch views
        // and start pages.
        RxView.clicks(broadcastView).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadBroadcast();
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });
        RxView.clicks(weatherInfoLayout).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        navigateToWeather();
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });
        RxView.clicks(todayItem).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                     // The today item passes 1 and the tomorrow item passes 2, the same numbers as
                     // the forecast indices they are bound to in bindForecast.
                     postWarningEvent(1);
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });
        RxView.clicks(tomorrowItem).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                      postWarningEvent(2);
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });
        RxView.clicks(bulletinText).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        openBulletinPage(getAdapterPosition());
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });
        RxView.clicks(airQualityLayout).throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        navigateToWeatherDetail();
                        Analytics.trackEvent(StringDecoder.decode(""));
                    }
                });
    }

    /**
     * Maps the tapped forecast item to an event-bus position event (1 to 1001, 2 to 1002) and then
     * always navigates with 84. Any other value posts no event but still navigates. The event is
     * posted before navigation starts.
     */
    private void postWarningEvent(int warningType) {
        if (warningType == 1) {
            EventBus.getDefault().post(new PositionEvent(1001));
        }
        if (warningType == 2) {
            EventBus.getDefault().post(new PositionEvent(1002));
        }
        RouteNavigator.navigateWithInt(84);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the holder, so icon
     * swaps run on that thread; the anonymous subclass reaches this holder through broadcastView
     * and broadcastHandler.
     */
    @SuppressLint("HandlerLeak")
    private void initBroadcastHandler() {
        broadcastHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // A message with another code, or a missing icon view, ends the loop because no
                // follow-up message is posted.
                if (message.what == broadcastWhat && broadcastView != null) {
                    // nextInt(2) returns 0 or 1, so each frame picks either drawable with equal
                    // odds; the same drawable can repeat, which makes the flicker irregular.
                    if (new Random().nextInt(2) == 0) {
                        broadcastView.setBackgroundResource(com.obraren.weather.R.drawable.ic_broadcast_0);
                    } else {
                        broadcastView.setBackgroundResource(com.obraren.weather.R.drawable.ic_broadcast_1);
                    }
                    broadcastHandler.sendEmptyMessageDelayed(broadcastWhat, broadcastDelay);
                }
            }
        };
    }

    /**
     * Posts null to a shared LiveData first, so observers of that key receive null before the page
     * opens. The bulletin page then gets the city name, the city id and forecastKeypoint as string
     * extras.
     */
    private void openBulletinPage(int position) {
        LiveDataHub.getInstance().getLiveData(StringDecoder.decode("")).postValue(null);
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), cityId)
                .withString(StringDecoder.decode(""), forecastKeypoint)
                .navigation();
    }

    /**
     * Opens its route with only the city name and id as extras; both are null until bindRealTime
     * has run.
     */
    private void navigateToWeatherDetail() {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), cityId)
                .navigation();
    }


    /**
     * Same extras as navigateToWeatherDetail, but a different route.
     */
    private void navigateToWeather() {
        ARouter.getInstance().build(StringDecoder.decode(""))
                .withString(StringDecoder.decode(""), cityName)
                .withString(StringDecoder.decode(""), cityId)
                .navigation();
    }

    /**
     * 绑定预警
     *
     * @param warnings 预警
     */
    public void bindWarnings(FragmentManager fragmentManager, List<EarlyWarningBean> warnings) {
        // Null or empty input returns before any state changes, so a banner that already shows
        // warnings keeps them instead of being cleared.
        if (warnings == null || warnings.size() == 0) {
            return;
        }
        this.warnings = warnings;
        this.fragmentManager = fragmentManager;
        // Exposure is tracked every time non-empty warnings are bound; then the adapter gets the
        // new list and the banner is restarted.
        if (warningBanner != null) {
            //显示了就是显示曝光事件
            Analytics.trackEvent(StringDecoder.decode(""));
            warningAdapter.setData(warnings);
            warningBanner.start();
        }

    }

    public void bindForecast(List<Forecast15DayBean> forecast15DayBeans) {
        // Needs at least three entries because index 0 is skipped: the today item shows element 1
        // and the tomorrow item element 2. Example: a 15-day list binds elements 1 and 2, while a
        // list of two leaves both items unchanged.
        if (forecast15DayBeans != null && forecast15DayBeans.size() >= 3) {
            todayItem.bindForecast(StringDecoder.decode(""), forecast15DayBeans.get(1));
            tomorrowItem.bindForecast(StringDecoder.decode(""), forecast15DayBeans.get(2));
        }
    }

    private String cityName;
    private String   cityId;

    public void bindRealTime(RealTimeBean weatherRealTimeBean, String cityName, String cityId) {
        // City name and id are saved before the null check so navigation extras stay current even
        // when no real-time bean is available.
        this.cityName = cityName;
        this.cityId = cityId;
        if (weatherRealTimeBean == null) {
            return;
        }
        // A TextView runs its marquee only while selected, when the layout uses marquee
        // ellipsizing.
        weatherDescription.setSelected(true);
        bulletinText.setSelected(true);
        this.forecastKeypoint = weatherRealTimeBean.forecastKeypoint;
        // Concatenating with an empty string forces the CharSequence overload of setText; a bare
        // int would be treated as a string resource id.
        temperatureText.setText("" + weatherRealTimeBean.temperature);
        weatherDescription.setText(weatherRealTimeBean.skycon);
        windDirectionText.setText(weatherRealTimeBean.windDirection);
        windPowerText.setText(weatherRealTimeBean.windSpeed);
        humidityText.setText(weatherRealTimeBean.humidity);
        bulletinText.setText(forecastKeypoint);

        // Background, shadow and icon are all keyed by skyconType, so the three visuals stay
        // consistent for the same sky condition.
        WeatherDisplayUtils.setCardBackground(weatherInfoLayout, weatherRealTimeBean.skyconType);
        WeatherDisplayUtils.applyCardShadow(shadowWeatherInfo, weatherRealTimeBean.skyconType);
        WeatherDisplayUtils.setWeatherIcon(weatherIcon, weatherRealTimeBean.skyconType);

        List<RealTimeBean.AqiListBean> aqiList = weatherRealTimeBean.aqiList;
        // The AQI list only decides whether to update; the text and background come from the
        // single aqi value. With a null or empty list the previous AQI display stays on screen.
        if (aqiList != null && !aqiList.isEmpty()) {
            airQualityText.setText(WeatherDisplayUtils.getAqiLevelText(weatherRealTimeBean.aqi));
            WeatherDisplayUtils.setAqiBackground(airQualityView, weatherRealTimeBean.aqi, true);
        }
    }

    /**
     * 加载播报
     */
    public void loadBroadcast() {
        // When TtsManager reports a pending start, play() is called and the method returns without
        // starting the animation or a new text request.
        if (TtsManager.getInstance().isPendingStart()) {
            TtsManager.getInstance().play();
            return;
        }
        // Start the broadcast icon animation
        broadcastHandler.sendEmptyMessageDelayed(broadcastWhat, broadcastDelay);
        // onDone stops the icon loop by removing queued frames and resets the icon to the first
        // drawable; it is the only place the loop is stopped after it starts here.
        TtsManager.Callback2 playCallback = new TtsManager.Callback2() {
            @Override
            public void onDone() {
                broadcastHandler.removeMessages(broadcastWhat);
                broadcastView.setBackgroundResource(R.drawable.ic_broadcast_0);
            }
        };
        // Without a city id no text is requested, so onDone runs at once and cancels the frame
        // that was just queued, leaving the icon static.
        if (TextUtils.isEmpty(cityId)) {
            playCallback.onDone();
            return;
        }
        //获取播报文案
        WeatherApiClient.getInstance().getJsonString(cityId, null, null, new IResponse<String>() {
            @Override
            public void onFailure(String code, String message) {
                // On failure a fixed text followed by the app name is spoken in place of fetched
                // text.
                TtsManager.getInstance()
                        .speak(StringDecoder.decode("") + itemView.getContext().getResources().getString(R.string.app_name), playCallback);
            }

            @Override
            public void onSuccess(String text) {
                TtsManager.getInstance().speak(text, playCallback);
            }
        });
    }
}
