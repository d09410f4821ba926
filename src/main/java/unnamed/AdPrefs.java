/*
 * Stores city, location, push, cached weather, widget, interface and ad settings in one private
 * SharedPreferences file, each under its own key constant. Strings and primitives are written
 * directly; CityInfo, LocationModel and the two push beans are turned into JSON with fastjson and
 * parsed back on read. Every write uses apply, so the new value is in memory at once and reaches
 * disk later. Many public methods are aliases that read or write the same key as another method.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.model.bean.PushSwitchBean;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

/**
 * 应用偏好设置（SharedPreferences，对象以 JSON 存储）
 */
public class AdPrefs {

    /**
     * Every key below lives in this one file; renaming it would leave the values already stored
     * unreachable.
     */
    private static final String PREFS_NAME = "ad_prefs";

    /**
     * Writers and readers are linked only by these constants; two aliases stay in step only
     * because they use the same constant.
     */
    private static final String KEY_CITY_CODE = "city_code";
    private static final String KEY_CITY_NAME = "city_name";
    private static final String KEY_CITY_INFO_JSON = "city_info_json";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_LOCATION_JSON = "location_model_json";
    private static final String KEY_LAST_LOCATION = "last_location";
    private static final String KEY_LOCATION_FLAG = "location_flag";
    private static final String KEY_LOCATION_REPORTED = "location_reported";
    private static final String KEY_LOCATION_LOG = "location_log";
    /**
     * This is a prefix, not a full key: putString and getString append the name they are given, so
     * each name gets its own entry; for example, the name "east" uses the key "sub_name_east".
     */
    private static final String KEY_SUB_NAME_PREFIX = "sub_name_";

    private static final String KEY_PUSH_SWITCH_JSON = "push_switch_json";
    private static final String KEY_WEATHER_PUSH_JSON = "time_weather_push_json";
    private static final String KEY_LAST_PUSH_INFO = "last_push_info";
    private static final String KEY_WARNING_PUSH = "warning_push_enabled";
    private static final String KEY_RAINFALL_PUSH = "rainfall_push_enabled";
    private static final String KEY_STATUS_BAR_NOTIFY = "status_bar_notification_enabled";
    private static final String KEY_NOTIFY_PUSH_SWITCH_SHOWN = "notify_push_switch_shown";

    private static final String KEY_LAST_UPDATE_TIME = "last_update_time";
    private static final String KEY_REAL_TIME_JSON = "real_time_json";
    private static final String KEY_FORECAST_JSON = "forecast_json";
    private static final String KEY_STATUS_WEATHER_JSON = "status_weather_json";
    private static final String KEY_SUNSET_HOUR = "sunset_hour";
    private static final String KEY_SUNSET_MINUTE = "sunset_minute";
    private static final String KEY_SUNRISE_HOUR = "sunrise_hour";
    private static final String KEY_SUNRISE_MINUTE = "sunrise_minute";

    private static final String KEY_WIDGET_ENABLED = "widget_enabled";
    private static final String KEY_PIN_COUNT = "widget_pin_count";
    private static final String KEY_LOCK_SWITCH = "lock_switch";
    private static final String KEY_LOADING_VISIBLE = "loading_visible";
    private static final String KEY_BOTTOM_TITLE_HIDDEN = "bottom_title_hidden";
    private static final String KEY_WEATHER_GUIDE_SHOWN = "weather_guide_shown";
    private static final String KEY_SLIDE_UP_GUIDE_SHOWN = "slide_up_guide_shown";
    private static final String KEY_FIRST_CITY_REMIND = "first_city_remind";
    private static final String KEY_NEW_YEAR_URL = "new_year_url";
    private static final String KEY_GUIDE_ANIMATION_URL = "guide_animation_url";

    private static final String KEY_REFRESH_INTERVAL = "ad_refresh_interval";
    private static final String KEY_LAST_SHOW_TIME = "ad_last_show_time";
    private static final String KEY_AD_FLAG = "ad_flag";
    private static final String KEY_PHONE_MONEY_DIALOG_TIME = "phone_money_dialog_time";

    /**
     * MODE_PRIVATE keeps the file to this app's user id, and the framework caches the
     * SharedPreferences instance, so repeated lookups are cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // 无 Context 的调用使用全局 Application
    private static SharedPreferences prefs() {
        // Used by saveLocationLog and the four sunrise and sunset setters, which write to the same
        // file as the methods that take a Context.
        return prefs(Utils.getApp());
    }

    // ---------------- 当前城市 ----------------

    public static void setCityCode(Context context, String cityCode) {
        // apply queues the disk write, but a getCityCode call right afterwards already sees the
        // new value from memory.
        prefs(context).edit().putString(KEY_CITY_CODE, cityCode).apply();
    }

    public static void saveCityCode(Context context, String cityCode) {
        // saveCityCode is a plain alias, so both names write KEY_CITY_CODE.
        setCityCode(context, cityCode);
    }

    public static String getCityCode(Context context) {
        // Returns an empty string when nothing was saved, which hasCachedCity treats as no city.
        return prefs(context).getString(KEY_CITY_CODE, "");
    }

    /**
     * getCityId, getLocationId, getCurrentAdCode, getDefaultCityCode and getDefaultCityId all
     * return the stored city code unchanged.
     */
    public static String getCityId(Context context) {
        return getCityCode(context);
    }

    public static String getLocationId(Context context) {
        return getCityCode(context);
    }

    public static String getCurrentAdCode(Context context) {
        return getCityCode(context);
    }

    public static String getDefaultCityCode(Context context) {
        return getCityCode(context);
    }

    public static String getDefaultCityId(Context context) {
        return getCityCode(context);
    }

    public static void setCityName(Context context, String cityName) {
        // The name is stored apart from the code, and nothing here keeps the two in step, so
        // callers set both.
        prefs(context).edit().putString(KEY_CITY_NAME, cityName).apply();
    }

    public static void saveCityName(Context context, String cityName) {
        setCityName(context, cityName);
    }

    public static String getCityName(Context context) {
        return prefs(context).getString(KEY_CITY_NAME, "");
    }

    /**
     * getCurrentCityName and getDefaultCityName both return the same stored name.
     */
    public static String getCurrentCityName(Context context) {
        return getCityName(context);
    }

    public static String getDefaultCityName(Context context) {
        return getCityName(context);
    }

    // 是否已保存过城市（首次定位时需要向服务端校验）
    public static boolean hasCachedCity(Context context) {
        // True once any non-empty code has been saved; saving an empty code makes it false again.
        return !TextUtils.isEmpty(getCityCode(context));
    }

    /**
     * isCityCached, isFlagChecked and isInitialized repeat hasCachedCity; those that return
     * Boolean autobox the result and are never null.
     */
    public static Boolean isCityCached(Context context) {
        return hasCachedCity(context);
    }

    public static boolean isFlagChecked(Context context) {
        return hasCachedCity(context);
    }

    public static Boolean isInitialized(Context context) {
        return hasCachedCity(context);
    }

    public static void setCityInfo(Context context, CityInfo cityInfo) {
        // A null CityInfo removes the key, so getCityInfo then returns null.
        if (cityInfo == null) {
            prefs(context).edit().remove(KEY_CITY_INFO_JSON).apply();
            return;
        }
        // fastjson writes out the bean's properties, and getCityInfo parses them back into a new
        // object.
        prefs(context).edit().putString(KEY_CITY_INFO_JSON, JSON.toJSONString(cityInfo)).apply();
    }

    public static CityInfo getCityInfo(Context context) {
        String json = prefs(context).getString(KEY_CITY_INFO_JSON, "");
        // An empty or missing entry gives null; text that fastjson cannot parse throws out of this
        // method.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, CityInfo.class);
    }

    // ---------------- 区县 / 按名称存储的附加名 ----------------

    public static void saveDistrict(Context context, String district) {
        // KEY_DISTRICT holds a single district, separate from the per-name entries below.
        prefs(context).edit().putString(KEY_DISTRICT, district).apply();
    }

    public static String getDistrictName(Context context) {
        // This one-argument overload reads KEY_DISTRICT; the overload that takes a name reads a
        // prefixed entry instead.
        return prefs(context).getString(KEY_DISTRICT, "");
    }

    // 以名称（区县/城市）为键保存附加名（如道路名）
    public static void putString(Context context, String name, String value) {
        // For example, putString(ctx, "east", "Main Rd") writes the key "sub_name_east", and
        // getString(ctx, "east") reads it back; a null name becomes the key "sub_name_null".
        prefs(context).edit().putString(KEY_SUB_NAME_PREFIX + name, value).apply();
    }

    public static String getString(Context context, String name) {
        return prefs(context).getString(KEY_SUB_NAME_PREFIX + name, "");
    }

    /**
     * resetPreferenceEntry and saveRoad overwrite the entry exactly as putString does.
     */
    public static void resetPreferenceEntry(Context context, String name, String value) {
        putString(context, name, value);
    }

    public static void saveRoad(Context context, String name, String road) {
        putString(context, name, road);
    }

    public static String getRoad(Context context, String name) {
        return getString(context, name);
    }

    /**
     * findCityCode, getRoad and the eight getters after this one all read the same prefixed entry
     * as getString, so for the same name they return the same text.
     */
    public static String findCityCode(Context context, String name) {
        return getString(context, name);
    }

    public static String getDistrictName(Context context, String name) {
        return getString(context, name);
    }

    public static String getSubCityName(Context context, String name) {
        return getString(context, name);
    }

    public static String getAreaName(Context context, String name) {
        return getString(context, name);
    }

    public static String getTitleSuffix(Context context, String name) {
        return getString(context, name);
    }

    public static String getLocationSuffix(Context context, String name) {
        return getString(context, name);
    }

    public static String getCityDisplaySuffix(Context context, String name) {
        return getString(context, name);
    }

    public static String getCityAddress(Context context, String name) {
        return getString(context, name);
    }

    public static String getCityLevel(Context context, String name) {
        return getString(context, name);
    }

    // ---------------- 定位 ----------------

    public static void setLocationModel(Context context, LocationModel locationModel) {
        // Follows the same rule as setCityInfo: null clears the stored location.
        if (locationModel == null) {
            prefs(context).edit().remove(KEY_LOCATION_JSON).apply();
            return;
        }
        prefs(context).edit().putString(KEY_LOCATION_JSON, JSON.toJSONString(locationModel)).apply();
    }

    public static LocationModel getLocationModel(Context context) {
        String json = prefs(context).getString(KEY_LOCATION_JSON, "");
        // Returns a freshly parsed object on each call; changing it does not change what is
        // stored.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, LocationModel.class);
    }

    public static void saveLastLocation(Context context, String location) {
        // Kept as raw text in whatever form the caller passes.
        prefs(context).edit().putString(KEY_LAST_LOCATION, location).apply();
    }

    public static String getLastLocation(Context context) {
        return prefs(context).getString(KEY_LAST_LOCATION, "");
    }

    public static void setLocationFlag(Context context, Boolean flag) {
        // Boolean.TRUE.equals turns a null flag into false instead of failing on unboxing.
        prefs(context).edit().putBoolean(KEY_LOCATION_FLAG, Boolean.TRUE.equals(flag)).apply();
    }

    /**
     * Defaults to false, so before any write the location counts as not reported.
     */
    public static boolean isLocationReported(Context context) {
        return prefs(context).getBoolean(KEY_LOCATION_REPORTED, false);
    }

    public static void setLocationReported(Context context, boolean reported) {
        prefs(context).edit().putBoolean(KEY_LOCATION_REPORTED, reported).apply();
    }

    // 保存最近一条定位日志
    public static void saveLocationLog(String log) {
        // Each call replaces the previous log; only the latest log is kept.
        prefs().edit().putString(KEY_LOCATION_LOG, log).apply();
    }

    // ---------------- 推送 ----------------

    public static void setPushSwitchBean(Context context, PushSwitchBean pushSwitchBean) {
        // Unlike the city and location setters, this does not treat null specially: the bean goes
        // to toJSONString and the key is not removed.
        prefs(context).edit().putString(KEY_PUSH_SWITCH_JSON, JSON.toJSONString(pushSwitchBean)).apply();
    }

    public static PushSwitchBean getPushSwitchBean(Context context) {
        String json = prefs(context).getString(KEY_PUSH_SWITCH_JSON, "");
        // When nothing is stored, returns a new default PushSwitchBean instead of null, so callers
        // can read it without a null check.
        return TextUtils.isEmpty(json) ? new PushSwitchBean() : JSON.parseObject(json, PushSwitchBean.class);
    }

    public static void setTimeWeatherPushBean(Context context, TimeWeatherPushBean timeWeatherPushBean) {
        prefs(context).edit().putString(KEY_WEATHER_PUSH_JSON, JSON.toJSONString(timeWeatherPushBean)).apply();
    }

    public static TimeWeatherPushBean getTimeWeatherPushBean(Context context) {
        String json = prefs(context).getString(KEY_WEATHER_PUSH_JSON, "");
        // Unlike getPushSwitchBean, an empty entry gives null here.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, TimeWeatherPushBean.class);
    }

    public static void saveLastPushInfo(Context context, String json) {
        // Kept as the caller's JSON text; it is not parsed on save or on read.
        prefs(context).edit().putString(KEY_LAST_PUSH_INFO, json).apply();
    }

    public static String getLastPushInfo(Context context) {
        return prefs(context).getString(KEY_LAST_PUSH_INFO, "");
    }

    public static boolean isWarningPushEnabled(Context context) {
        // The warning, rainfall and status-bar switches default to true, so each one reads as on
        // until false is stored under its key.
        return prefs(context).getBoolean(KEY_WARNING_PUSH, true);
    }

    public static boolean isRainfallPushEnabled(Context context) {
        return prefs(context).getBoolean(KEY_RAINFALL_PUSH, true);
    }

    public static boolean isStatusBarNotificationEnabled(Context context) {
        return prefs(context).getBoolean(KEY_STATUS_BAR_NOTIFY, true);
    }

    public static void setNotifyPushSwitchShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_NOTIFY_PUSH_SWITCH_SHOWN, shown).apply();
    }

    // ---------------- 天气数据缓存 ----------------

    public static void setLastUpdateTimeNow(Context context) {
        // Stores wall-clock milliseconds, so changing the device clock shifts any age worked out
        // from getLastUpdateTime.
        prefs(context).edit().putLong(KEY_LAST_UPDATE_TIME, System.currentTimeMillis()).apply();
    }

    public static long getLastUpdateTime(Context context) {
        // 0 means never updated; an age check of now - 0 then makes the cache look very old.
        return prefs(context).getLong(KEY_LAST_UPDATE_TIME, 0L);
    }

    public static void saveRealTimeJson(Context context, String json) {
        // getCachedWeather and getWidgetCache both read this same key.
        prefs(context).edit().putString(KEY_REAL_TIME_JSON, json).apply();
    }

    // 实时天气缓存（通知栏使用）
    public static String getCachedWeather(Context context) {
        return prefs(context).getString(KEY_REAL_TIME_JSON, "");
    }

    // 实时天气缓存（桌面小部件使用）
    public static String getWidgetCache(Context context) {
        // Returns the same stored text as getCachedWeather.
        return prefs(context).getString(KEY_REAL_TIME_JSON, "");
    }

    public static void saveForecastJson(Context context, String json) {
        // Each save replaces the previous forecast text held under this one key.
        prefs(context).edit().putString(KEY_FORECAST_JSON, json).apply();
    }

    public static void saveStatusJson(Context context, String json) {
        prefs(context).edit().putString(KEY_STATUS_WEATHER_JSON, json).apply();
    }

    public static void saveStatusWeather(Context context, String json) {
        // saveStatusWeather forwards to saveStatusJson, so both write KEY_STATUS_WEATHER_JSON.
        saveStatusJson(context, json);
    }

    public static String getStatusWeatherJson(Context context) {
        return prefs(context).getString(KEY_STATUS_WEATHER_JSON, "");
    }

    // 日落小时
    public static void setGlobalIntValue(int sunsetHour) {
        // Hour and minute are kept as separate int keys; for example, 18:45 is stored as 18 here
        // and as 45 through setSunsetMinute.
        prefs().edit().putInt(KEY_SUNSET_HOUR, sunsetHour).apply();
    }

    public static void setSunsetMinute(int sunsetMinute) {
        prefs().edit().putInt(KEY_SUNSET_MINUTE, sunsetMinute).apply();
    }

    public static void setSunriseHour(int sunriseHour) {
        // Sunrise is split the same way, with the hour and the minute under keys of their own.
        prefs().edit().putInt(KEY_SUNRISE_HOUR, sunriseHour).apply();
    }

    public static void setSunriseMinute(int sunriseMinute) {
        prefs().edit().putInt(KEY_SUNRISE_MINUTE, sunriseMinute).apply();
    }

    // ---------------- 小部件 ----------------

    public static void setWidgetEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_WIDGET_ENABLED, enabled).apply();
    }

    public static boolean isWidgetEnabled(Context context) {
        // Reads as off until setWidgetEnabled(true) has been called.
        return prefs(context).getBoolean(KEY_WIDGET_ENABLED, false);
    }

    public static int getPinCount(Context context) {
        // Returns 0 when no count has been stored.
        return prefs(context).getInt(KEY_PIN_COUNT, 0);
    }

    // ---------------- 界面 ----------------

    public static void setLockSwitchState(Context context, boolean on) {
        prefs(context).edit().putBoolean(KEY_LOCK_SWITCH, on).apply();
    }

    public static boolean getLockSwitchState(Context context) {
        // Defaults to off when nothing has been stored.
        return prefs(context).getBoolean(KEY_LOCK_SWITCH, false);
    }

    public static void setLoadingVisible(Context context, boolean visible) {
        // Persists the flag, so it survives restarts.
        prefs(context).edit().putBoolean(KEY_LOADING_VISIBLE, visible).apply();
    }

    public static boolean isBottomTitleHidden(Context context) {
        // False by default, so the bottom title shows until true is stored.
        return prefs(context).getBoolean(KEY_BOTTOM_TITLE_HIDDEN, false);
    }

    public static void setWeatherGuideShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_WEATHER_GUIDE_SHOWN, shown).apply();
    }

    public static boolean isWeatherGuideShown(Context context) {
        // The guide flags default to false, meaning not shown yet; storing true stops the guide
        // from being treated as new.
        return prefs(context).getBoolean(KEY_WEATHER_GUIDE_SHOWN, false);
    }

    public static boolean isSlideUpGuideShown(Context context) {
        return prefs(context).getBoolean(KEY_SLIDE_UP_GUIDE_SHOWN, false);
    }

    public static void setSlideUpGuideShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean(KEY_SLIDE_UP_GUIDE_SHOWN, shown).apply();
    }

    public static void setFirstCityRemind(Context context, boolean remind) {
        prefs(context).edit().putBoolean(KEY_FIRST_CITY_REMIND, remind).apply();
    }

    public static String getNewYearUrl(Context context) {
        // Returns an empty string when no address has been stored, and callers treat that as no
        // link.
        return prefs(context).getString(KEY_NEW_YEAR_URL, "");
    }

    public static String getGuideAnimationUrl(Context context) {
        return prefs(context).getString(KEY_GUIDE_ANIMATION_URL, "");
    }

    // ---------------- 广告 ----------------

    // 悬浮广告刷新间隔（毫秒）
    public static long getRefreshInterval(Context context) {
        // When no interval has been saved, the default is 60 * 1000 = 60000 ms, which is one
        // minute.
        return prefs(context).getLong(KEY_REFRESH_INTERVAL, 60 * 1000L);
    }

    public static void putLastShowTime(Context context, long time) {
        // The time is stored exactly as given, with no conversion.
        prefs(context).edit().putLong(KEY_LAST_SHOW_TIME, time).apply();
    }

    public static void putAdFlag(Context context, boolean flag) {
        prefs(context).edit().putBoolean(KEY_AD_FLAG, flag).apply();
    }

    public static void setPhoneMoneyDialogTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_PHONE_MONEY_DIALOG_TIME, time).apply();
    }
}
