/*
 * Keeps the app's settings and small cached values in Android SharedPreferences, with one static
 * accessor per value. Most accessors take a Context and open a named store on each call:
 * PREFS_MAIN for most values, plus the secondary, tertiary, temp, alert and reward_video stores.
 * The accessors without a Context get theirs from AppContextHolder. Writes use apply, except a few
 * flags and the device id, which use commit; beans such as CityInfo, LocationModel, PushSwitchBean
 * and TimeWeatherPushBean are stored as fastjson text and parsed back on read. The lower part
 * reaches four more stores through the nested PrefsStore wrapper, and checkAndResetDaily uses them
 * to record the first launch and, once per local calendar day, restore a set of flags and counters
 * to their getter defaults.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.model.bean.PushSwitchBean;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

/**
 * All members are static, and apart from the name constants no field holds state, so the stored
 * files are the only state callers share. Mode 0 passed to getSharedPreferences is
 * Context.MODE_PRIVATE. A value must be read through the same store and key it was written with:
 * setFirstLaunch(Context, boolean) writes PREFS_MAIN under KEY_FIRST_LAUNCH, while
 * setFirstLaunch(boolean) writes through the PrefsStore named SHARED_STORE under
 * FIRST_LAUNCH_FLAG.
 */
public class AppPrefs {

    // 通用SharedPreferences文件名与键
    private static final String PREFS_SECONDARY = StringDecoder.decode("");
    /**
     * Store for one scratch entry at a time: resetPreferenceEntry empties it before each write,
     * and getTempByKey reads it back.
     */
    private static final String PREFS_TEMP = StringDecoder.decode("");
    /**
     * The KEY_SECONDARY_* keys are read and written against PREFS_SECONDARY, not PREFS_MAIN.
     */
    private static final String KEY_SECONDARY_NAME = StringDecoder.decode("");
    private static final String KEY_SECONDARY_VALUE = StringDecoder.decode("");
    private static final String KEY_SECONDARY_EXTRA = StringDecoder.decode("");
    private static final String KEY_SECONDARY_ENABLED = StringDecoder.decode("");
    private static final String KEY_SECONDARY_SWITCH = StringDecoder.decode("");
    private static final String KEY_SECONDARY_LABEL = StringDecoder.decode("");

    // 三级偏好设置
    private static final String PREFS_TERTIARY = StringDecoder.decode("");
    /**
     * The two tertiary keys are used with PREFS_TERTIARY, through
     * getTertiaryEnabled/setTertiaryEnabled and getTertiaryFlag/setTertiaryFlag.
     */
    private static final String KEY_TERTIARY_ENABLED = StringDecoder.decode("");
    private static final String KEY_TERTIARY_FLAG = StringDecoder.decode("");

    /**
     * Store behind most accessors in the upper half, including the no-Context ones that take the
     * context from AppContextHolder.
     */
    private static final String PREFS_MAIN = StringDecoder.decode("");
    /**
     * Store that holds the message log; appendMessageLog clears the whole store on every append,
     * so any other key put here is lost at the next append.
     */
    private static final String PREFS_ALERT = StringDecoder.decode("");

    /**
     * Each key below is computed once by StringDecoder.decode when the class is initialized; a
     * getter and its setter must name the same constant for a value to round-trip.
     */
    private static final String KEY_ACTIVE_FLAG = StringDecoder.decode("");
    private static final String KEY_PENDING_FLAG = StringDecoder.decode("");
    private static final String KEY_LAST_ONLINE_TIME = StringDecoder.decode("");
    private static final String KEY_CONFIG_JSON = StringDecoder.decode("");
    private static final String KEY_LOCATION_LABEL = StringDecoder.decode("");
    private static final String KEY_INTERVAL_MS = StringDecoder.decode("");
    private static final String KEY_ENABLE_SWITCH = StringDecoder.decode("");
    /**
     * Public keys can also be passed to the generic helpers such as setIntByKey or getStringByKey,
     * which work on PREFS_MAIN under the key given.
     */
    public static final String KEY_PUSH_TOGGLE_A = StringDecoder.decode("");
    public static final String KEY_PUSH_TOGGLE_B = StringDecoder.decode("");
    public static final String KEY_COUNTER = StringDecoder.decode("");
    public static final String KEY_INT_ID = StringDecoder.decode("");
    private static final String KEY_TIMEOUT_MS = StringDecoder.decode("");
    private static final String KEY_DISPLAY_FLAG = StringDecoder.decode("");
    private static final String KEY_ENABLED_TOGGLE = StringDecoder.decode("");
    private static final String KEY_REPORT_URL = StringDecoder.decode("");
    private static final String KEY_RETRY_COUNT = StringDecoder.decode("");
    private static final String KEY_SLOT_INDEX = StringDecoder.decode("");
    private static final String KEY_STATE_CODE = StringDecoder.decode("");
    private static final String KEY_PAGE_MODE = StringDecoder.decode("");
    private static final String KEY_REQUEST_COUNT = StringDecoder.decode("");
    private static final String KEY_START_PAGE = StringDecoder.decode("");
    public static final String KEY_INDEX_SAVED = StringDecoder.decode("");

    private static final String KEY_CACHE_ID = StringDecoder.decode("");

    public static final String KEY_MAX_RETRY = StringDecoder.decode("");
    public static final String KEY_ALERT_ENABLED = StringDecoder.decode("");
    public static final String KEY_SYNC_FLAG = StringDecoder.decode("");
    public static final String KEY_MAX_AGE_MS = StringDecoder.decode("");
    public static final String KEY_SCAN_INTERVAL = StringDecoder.decode("");
    public static final String KEY_CHECKED_AT = StringDecoder.decode("");
    public static final String KEY_LAST_ACTIVE_TIME = StringDecoder.decode("");
    public static final String KEY_LAST_SEARCH = StringDecoder.decode("");
    public static final String KEY_SEARCH_TERM = StringDecoder.decode("");
    public static final String KEY_PLAYER_STATE = StringDecoder.decode("");
    public static final String KEY_SESSION_TOKEN = StringDecoder.decode("");
    public static final String KEY_HISTORY = StringDecoder.decode("");
    public static final String KEY_ADDRESS = StringDecoder.decode("");
    public static final String KEY_REGION = StringDecoder.decode("");
    public static final String KEY_WEATHER_CACHE = StringDecoder.decode("");
    public static final String KEY_NOTE = StringDecoder.decode("");
    public static final String KEY_TITLE = StringDecoder.decode("");
    public static final String KEY_ALARM_ENABLED = StringDecoder.decode("");
    public static final String KEY_UPDATE_INTERVAL = StringDecoder.decode("");
    public static final String KEY_LAST_UPDATE = StringDecoder.decode("");
    /**
     * Although it is declared among the main-store keys, setSecondaryId and getSecondaryId use
     * this key with PREFS_SECONDARY.
     */
    public static final String KEY_SECONDARY_ID = StringDecoder.decode("");
    public static final String KEY_OVERLAY_ENABLED = StringDecoder.decode("");
    public static final String KEY_USER_ID = StringDecoder.decode("");
    public static final String KEY_THEME = StringDecoder.decode("");
    public static final String KEY_DEFAULT_LOCATION = StringDecoder.decode("");
    public static final String KEY_NICKNAME = StringDecoder.decode("");

    public static final String KEY_ENABLED_PUSH = StringDecoder.decode("");
    private static final String KEY_SHOW_HINT = StringDecoder.decode("");
    private static final String KEY_RETRY_LIMIT = StringDecoder.decode("");
    private static final String KEY_LAST_SYNC_TIME = StringDecoder.decode("");
    private static final String KEY_LAST_SEND_TIME = StringDecoder.decode("");
    private static final String KEY_ONCE_FLAG = StringDecoder.decode("");
    private static final String KEY_CHANNEL_ID = StringDecoder.decode("");
    private static final String KEY_LANGUAGE = StringDecoder.decode("");
    private static final String KEY_NIGHT_MODE = StringDecoder.decode("");
    private static final String KEY_SOUND_ENABLED = StringDecoder.decode("");
    private static final String KEY_VERSION_TAG = StringDecoder.decode("");
    private static final String KEY_PUSH_INTERVAL = StringDecoder.decode("");
    private static final String KEY_LOCK_FLAG = StringDecoder.decode("");
    private static final String KEY_WIDGET_FLAG = StringDecoder.decode("");
    private static final String KEY_AUTO_REFRESH = StringDecoder.decode("");
    private static final String KEY_MESSAGE_LOG = StringDecoder.decode("");
    public static final String KEY_LAST_VERSION = StringDecoder.decode("");
    public static final String KEY_SYNC_INTERVAL = StringDecoder.decode("");
    public static final String KEY_WEATHER_TIMEOUT = StringDecoder.decode("");
    private static final String KEY_FETCH_INTERVAL = StringDecoder.decode("");
    private static final String KEY_FAIL_COUNT = StringDecoder.decode("");
    private static final String KEY_FIRST_LAUNCH = StringDecoder.decode("");
    private static final String KEY_SHOW_TUTORIAL = StringDecoder.decode("");
    private static final String KEY_ACCEPTED_TERMS = StringDecoder.decode("");
    private static final String KEY_ENABLED_SOUND = StringDecoder.decode("");
    private static final String KEY_INSTALL_TIME = StringDecoder.decode("");
    private static final String KEY_CURRENT_PAGE = StringDecoder.decode("");
    private static final String KEY_RUN_COUNT = StringDecoder.decode("");
    private static final String KEY_LAST_ID_INT = StringDecoder.decode("");
    private static final String KEY_SAVED_INDEX = StringDecoder.decode("");
    private static final String KEY_SORT_ORDER = StringDecoder.decode("");
    private static final String KEY_LAST_SHOW_MS = StringDecoder.decode("");
    private static final String KEY_FIRST_RUN_DONE = StringDecoder.decode("");
    private static final String KEY_LAST_CITY_NAME = StringDecoder.decode("");
    private static final String KEY_DEFAULT_LOCATION_KEY = StringDecoder.decode("");
    private static final String KEY_OFFLINE_MODE = StringDecoder.decode("");
    private static final String KEY_BADGE_FLAG = StringDecoder.decode("");
    private static final String KEY_TIP_SHOWN = StringDecoder.decode("");
    private static final String KEY_PROMPT = StringDecoder.decode("");
    private static final String KEY_PREFERRED_CITY = StringDecoder.decode("");
    private static final String KEY_DAILY_TIME = StringDecoder.decode("");
    private static final String KEY_REMIND_TIME = StringDecoder.decode("");
    private static final String KEY_DEVICE_ID = StringDecoder.decode("");
    /**
     * Holds LocationModel as fastjson text; setLocationModel(null) removes this entry instead of
     * writing it.
     */
    private static final String KEY_LOCATION_JSON = StringDecoder.decode("");
    private static final String KEY_ACCOUNT = StringDecoder.decode("");
    private static final String KEY_STATUS = StringDecoder.decode("");
    private static final String KEY_CHARGING = StringDecoder.decode("");
    /**
     * Holds PushSwitchBean as fastjson text; a missing entry reads back as a fresh bean, not null.
     */
    private static final String KEY_PUSH_SWITCH_JSON = StringDecoder.decode("");
    private static final String KEY_TODAY_FLAG = StringDecoder.decode("");
    private static final String KEY_BOOT_FLAG = StringDecoder.decode("");
    /**
     * Holds CityInfo as fastjson text; getCityInfo returns null while the entry is missing or
     * empty.
     */
    private static final String KEY_CITY_JSON = StringDecoder.decode("");
    /**
     * Holds TimeWeatherPushBean as fastjson text, which getTimeWeatherPushBean parses back.
     */
    private static final String KEY_WEATHER_PUSH_JSON = StringDecoder.decode("");
    private static final String KEY_BACKGROUND = StringDecoder.decode("");
    private static final String KEY_WIFI_ONLY = StringDecoder.decode("");


    // 获取今日标识值
    public static Boolean getTodayFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Reads the secondary store, not PREFS_MAIN. The primitive result is boxed, so the
        // returned Boolean is never null, and it is false until setTodayFlag writes it.
        return prefs.getBoolean(KEY_TODAY_FLAG, false);
    }

    // 获取上次活动时间（单位：毫秒）
    public static Long getLastActiveTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // 0 means no time has been stored; setLastUpdateTimeNow writes System.currentTimeMillis()
        // under this same key.
        return prefs.getLong(KEY_LAST_ACTIVE_TIME, 0L);
    }

    // 设置是否首次启动
    public static void setFirstLaunch(Context context, boolean firstLaunch) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Pairs with isFirstLaunch(Context), whose default is true, so the app reads as on its
        // first launch until this stores false.
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, firstLaunch).apply();
    }

    // 获取 key 加固定后缀对应的字符串值
    public static String getPreferenceValue(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // The key gets a fixed decoded suffix, so this reads the entry that setPreferenceByKey
        // writes for the same key. getStringByKey and setPreference use the key unchanged. An
        // unset entry reads as "".
        return prefs.getString(key + StringDecoder.decode(""), "");
    }

    // 获取每日时间标记
    public static String getDailyTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns the text that setDailyTimeNow stored from TimeHelper.getCurrentTimeString(), or
        // "" before the first call; the format is whatever that helper produces.
        return prefs.getString(KEY_DAILY_TIME, "");
    }

    // 获取开始页索引
    public static int getStartPage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset start page reads as 1, not 0.
        return prefs.getInt(KEY_START_PAGE, 1);
    }

    // 判断是否夜间模式
    public static boolean isNightMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Night mode reads as on (true) until setNightMode stores a value.
        return prefs.getBoolean(KEY_NIGHT_MODE, true);
    }

    // 获取时间 + 天气推送信息
    public static TimeWeatherPushBean getTimeWeatherPushBean(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        String json = prefs.getString(KEY_WEATHER_PUSH_JSON, "");
        // TextUtils.isEmpty covers both a missing entry and "", so callers get null and must check
        // for it. Any non-empty text goes to fastjson, which throws on text it cannot parse.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, TimeWeatherPushBean.class);
    }

    // 设置次级ID
    public static void setSecondaryId(Context context, String id) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Written to PREFS_SECONDARY; getSecondaryId reads it from the same store with default "".
        prefs.edit().putString(KEY_SECONDARY_ID, id).apply();
    }

    // 设置每日时间
    public static void setDailyTimeNow(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Stores the current time as the text from TimeHelper.getCurrentTimeString(); getDailyTime
        // returns it unchanged.
        prefs.edit().putString(KEY_DAILY_TIME, TimeHelper.getCurrentTimeString()).apply();
    }

    // 获取开机启动标志
    public static Boolean getBootFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Reads false while unset; setBootFlag writes this entry with commit.
        return prefs.getBoolean(KEY_BOOT_FLAG, false);
    }

    // 设置最后验证时间
    public static void setCheckedAt(Context context, long checkedAt) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getCheckedAt reads this back and returns 0 while nothing has been stored.
        prefs.edit().putLong(KEY_CHECKED_AT, checkedAt).apply();
    }

    // 获取次级启用状态
    public static Boolean getSecondaryEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Reads false while unset; setSecondaryEnabled writes it.
        return prefs.getBoolean(KEY_SECONDARY_ENABLED, false);
    }

    // 是否首次启动
    public static boolean isFirstLaunch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Defaults to true, so a fresh install reads as a first launch until
        // setFirstLaunch(context, false) runs. The no-Context isFirstLaunch() uses another store
        // and key.
        return prefs.getBoolean(KEY_FIRST_LAUNCH, true);
    }

    // 设置次级附加字段
    public static void setSecondaryExtra(Context context, String extra) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        prefs.edit().putString(KEY_SECONDARY_EXTRA, extra).apply();
    }

    // 获取昵称
    public static String getNickname(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_NICKNAME, "");
    }

    // 设置版本标记
    public static void setVersionTag(Context context, int tag) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getVersionTag reads this as 0 while it is unset.
        prefs.edit().putInt(KEY_VERSION_TAG, tag).apply();
    }

    // 获取语言设置
    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_LANGUAGE, "");
    }

    // 设置最后发送时间
    public static void setLastSendTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getLastSendTime returns 0 while nothing is stored.
        prefs.edit().putLong(KEY_LAST_SEND_TIME, time).apply();
    }

    // 获取保存位置索引
    public static int getSavedIndex(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Uses KEY_INDEX_SAVED, while getSavedIndexGlobal and setSavedIndexGlobal use the
        // KEY_SAVED_INDEX constant, so each getter must be paired with its own setter.
        return prefs.getInt(KEY_INDEX_SAVED, 0);
    }

    // 设置语言
    public static void setLanguage(Context context, String lang) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_LANGUAGE, lang).apply();
    }

    // 设置配置 JSON 字符串
    public static void setConfigJson(Context context, String json) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // The text is stored as given without being parsed; getConfigJson returns it unchanged, or
        // "" if it is unset.
        prefs.edit().putString(KEY_CONFIG_JSON, json).apply();
    }

    // 设置请求次数
    public static void setRequestCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getRequestCount reads this with a default of 1, so an unset count and a stored 1 look
        // the same.
        prefs.edit().putInt(KEY_REQUEST_COUNT, count).apply();
    }

    // 获取缓存ID
    public static String getCacheId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_CACHE_ID, "");
    }

    // 获取天气请求超时时间
    public static long getWeatherTimeout(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset timeout reads as 120000 ms, which is two minutes.
        return prefs.getLong(KEY_WEATHER_TIMEOUT, 120000L);
    }

    // 设置是否显示引导页
    public static void setShowTutorial(Context context, boolean show) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putBoolean(KEY_SHOW_TUTORIAL, show).apply();
    }

    // 设置天气缓存字符串
    public static void setWeatherCache(Context context, String cache) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Stored raw; getWeatherCache returns "" until something is written.
        prefs.edit().putString(KEY_WEATHER_CACHE, cache).apply();
    }

    // 设置是否启用声音
    public static void setEnabledSound(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // KEY_ENABLED_SOUND pairs with isEnabledSound; setSoundEnabled and isSoundEnabled use
        // KEY_SOUND_ENABLED instead.
        prefs.edit().putBoolean(KEY_ENABLED_SOUND, enabled).apply();
    }

    // 设置是否自动刷新
    public static void setAutoRefresh(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Pairs with getAutoRefresh(Context), which defaults to true; the no-Context
        // setAutoRefresh writes AUTO_REFRESH_KEY through the shared PrefsStore instead.
        prefs.edit().putBoolean(KEY_AUTO_REFRESH, enabled).apply();
    }

    // 设置时间 + 天气推送信息对象（JSON 存储）
    public static void setTimeWeatherPushBean(Context context, TimeWeatherPushBean timeWeatherPushBean) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // fastjson writes the bean's properties as text, and getTimeWeatherPushBean parses that
        // text into a new object.
        prefs.edit().putString(KEY_WEATHER_PUSH_JSON, JSON.toJSONString(timeWeatherPushBean)).apply();
    }

    // 是否显示提示框
    public static boolean isTipShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads false until setTipShown stores true.
        return prefs.getBoolean(KEY_TIP_SHOWN, false);
    }

    // 获取次级值
    public static String getSecondaryValue(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        return prefs.getString(KEY_SECONDARY_VALUE, "");
    }

    // 设置默认位置
    public static void setDefaultLocation(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Pairs with getDefaultLocation; the no-Context getDefaultLocationKey and
        // setDefaultLocationKeyValue use KEY_DEFAULT_LOCATION_KEY.
        prefs.edit().putString(KEY_DEFAULT_LOCATION, key).apply();
    }

    // 设置是否只执行一次
    public static void setOnceFlag(Context context, boolean once) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isOnceFlag reads this as false while it is unset.
        prefs.edit().putBoolean(KEY_ONCE_FLAG, once).apply();
    }

    // 设置反馈 URL
    public static void setReportUrl(Context context, String url) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_REPORT_URL, url).apply();
    }

    // 设置同步间隔(ms)
    public static void setSyncInterval(Context context, long interval) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Stored as a long in PREFS_MAIN, and getSyncInterval(Context) reads it with a 120000 ms
        // default. The no-argument getSyncInterval/setSyncInterval keep an int in the PrefsStore
        // named PREFS_STORE.
        prefs.edit().putLong(KEY_SYNC_INTERVAL, interval).apply();
    }

    // 获取上一次城市名称（从全局上下文读取）
    public static String getLastCityName() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // There is no Context parameter: the store comes from AppContextHolder's context, which
        // must be set before this runs. Returns "" while no city name is stored.
        return prefs.getString(KEY_LAST_CITY_NAME, "");
    }

    // 设置计数器
    public static void setCounter(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getCounter reads this with default 0.
        prefs.edit().putInt(KEY_COUNTER, count).apply();
    }

    // 获取地区信息
    public static String getRegion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_REGION, "");
    }

    // 设置标题
    public static void setTitle(Context context, String title) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_TITLE, title).apply();
    }

    // 获取配置 JSON 字符串
    public static String getConfigJson(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns the text stored by setConfigJson, or "" if none.
        return prefs.getString(KEY_CONFIG_JSON, "");
    }

    // 获取次级开关状态
    public static Boolean getSecondarySwitch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Secondary store; reads false while unset.
        return prefs.getBoolean(KEY_SECONDARY_SWITCH, false);
    }

    // 获取播放器状态
    public static String getPlayerState(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_PLAYER_STATE, "");
    }

    // 设置备注
    public static void setNote(Context context, String note) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getNote returns "" until this stores a value.
        prefs.edit().putString(KEY_NOTE, note).apply();
    }

    // 获取应用运行次数（全局上下文）
    public static int getRunCount() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Reads the run count through the holder's context, 0 while unset. The caller does any
        // increment, for example setRunCount(getRunCount() + 1) turns 3 into 4.
        return prefs.getInt(KEY_RUN_COUNT, 0);
    }

    // 设置今日标识
    public static void setTodayFlag(Context context, Boolean todayFlag) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // commit writes to disk before returning and blocks the calling thread meanwhile. The
        // Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
        prefs.edit().putBoolean(KEY_TODAY_FLAG, todayFlag).commit(); // 注意：此处用 commit 保证写入完成
    }

    // 是否后台运行
    public static boolean isBackground(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Background reads as true until setBackground stores a value.
        return prefs.getBoolean(KEY_BACKGROUND, true);
    }

    // 获取上一次搜索记录
    public static String getLastSearch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // When nothing is stored, the fallback is a decoded constant rather than a literal.
        return prefs.getString(KEY_LAST_SEARCH, StringDecoder.decode(""));
    }

    // 获取默认位置
    public static String getDefaultLocation(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_DEFAULT_LOCATION, "");
    }

    // 设置地址
    public static void setAddress(Context context, String address) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_ADDRESS, address).apply();
    }

    // 获取用户ID
    public static String getUserId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // The user id is "" until setUserId stores one.
        return prefs.getString(KEY_USER_ID, "");
    }

    // 设置最大重试次数
    public static void setMaxRetry(Context context, int retry) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getMaxRetry reads this with default 1.
        prefs.edit().putInt(KEY_MAX_RETRY, retry).apply();
    }

    // 获取上次默认位置的 key（从全局上下文）
    public static String getDefaultLocationKey() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Reads through the holder's context; returns "" while setDefaultLocationKeyValue has
        // stored nothing.
        return prefs.getString(KEY_DEFAULT_LOCATION_KEY, "");
    }

    // 清空并设置某个偏好项（通常用于临时变量）
    public static void resetPreferenceEntry(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_TEMP, 0);
        // Wipes every entry in the temp store. This clear is applied in memory before the put
        // below, so afterwards the store holds only key → value. For example, after calls with
        // ("a", "1") then ("b", "2"), getTempByKey(ctx, "a") returns "".
        prefs.edit().clear().apply();
        // A second editor writes the new entry after the clear has already taken effect.
        prefs.edit().putString(key, value).apply();
    }

    // 上次更新时间
    public static Long getLastUpdate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // 0 means never set. setLastUpdate writes this key; setLastUpdateTimeNow writes
        // KEY_LAST_ACTIVE_TIME, which getLastActiveTime reads, not this one.
        return prefs.getLong(KEY_LAST_UPDATE, 0L);
    }

    // 是否启用推送
    public static Boolean getEnabledPush(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Push reads as enabled (true) until setEnabledPush stores false.
        return prefs.getBoolean(KEY_ENABLED_PUSH, true);
    }

    // 设置搜索词
    public static void setSearchTerm(Context context, String term) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_SEARCH_TERM, term).apply();
    }

    // 设置次级值
    public static void setSecondaryValue(Context context, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Secondary store; getSecondaryValue returns "" while unset.
        prefs.edit().putString(KEY_SECONDARY_VALUE, value).apply();
    }

    // 上次在线时间
    public static long getLastOnlineTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns 0 while setLastOnlineTime has stored nothing.
        return prefs.getLong(KEY_LAST_ONLINE_TIME, 0L);
    }

    // 设置最近搜索记录
    public static void setLastSearch(Context context, String search) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getLastSearch reads this back; its fallback when unset is a decoded constant.
        prefs.edit().putString(KEY_LAST_SEARCH, search).apply();
    }

    // 是否启用同步标志
    public static boolean isSyncFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads false while unset.
        return prefs.getBoolean(KEY_SYNC_FLAG, false);
    }

    // 获取等待标志
    public static Boolean getPendingFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads false while unset; the result is a boxed primitive and never null.
        return prefs.getBoolean(KEY_PENDING_FLAG, false);
    }

    // 设置上次 idInt（从全局上下文）
    public static void setLastIdInt(int id) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Stored through the holder's context; getLastIdInt reads it with default 0.
        prefs.edit().putInt(KEY_LAST_ID_INT, id).apply();
    }

    // 设置超时时长(ms)
    public static void setTimeoutMs(Context context, int ms) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Stored as an int; getTimeoutMs reads it back with default 60000.
        prefs.edit().putInt(KEY_TIMEOUT_MS, ms).apply();
    }

    // 设置会话 token
    public static void setSessionToken(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getSessionToken returns this string, or "" while unset.
        prefs.edit().putString(KEY_SESSION_TOKEN, token).apply();
    }

    // 设置扫描间隔(ms)
    public static void setScanInterval(Context context, long interval) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Stored as a long in PREFS_MAIN; getScanInterval returns 0 while unset.
        prefs.edit().putLong(KEY_SCAN_INTERVAL, interval).apply();
    }

    // 设置是否启用开关
    public static void setEnableSwitch(Context context, boolean enable) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isEnableSwitch reads this with default true.
        prefs.edit().putBoolean(KEY_ENABLE_SWITCH, enable).apply();
    }

    // 获取推送开关配置
    public static PushSwitchBean getPushSwitch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        String json = prefs.getString(KEY_PUSH_SWITCH_JSON, "");
        // Unlike the other JSON getters, a missing or empty entry yields a new PushSwitchBean, so
        // callers get the bean's default values instead of null. Non-empty text is parsed by
        // fastjson.
        return TextUtils.isEmpty(json) ? new PushSwitchBean() : JSON.parseObject(json, PushSwitchBean.class);
    }

    // 获取版本标记
    public static int getVersionTag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getInt(KEY_VERSION_TAG, 0);
    }

    // 获取上次版本号
    public static String getLastVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Falls back to a decoded constant when setLastVersion has stored no version.
        return prefs.getString(KEY_LAST_VERSION, StringDecoder.decode(""));
    }

    // 设置城市信息（JSON 存储）
    public static void setCityInfo(Context context, CityInfo cityInfo) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getCityInfo parses this text back into a new CityInfo.
        prefs.edit().putString(KEY_CITY_JSON, JSON.toJSONString(cityInfo)).apply();
    }

    // 获取当前页码（全局上下文）
    public static int getCurrentPage() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Read through the holder's context; 0 while unset.
        return prefs.getInt(KEY_CURRENT_PAGE, 0);
    }

    // 设置用户ID
    public static void setUserId(Context context, String userId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_USER_ID, userId).apply();
    }

    // 设置是否启用声音
    public static void setSoundEnabled(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isSoundEnabled reads this with default true.
        prefs.edit().putBoolean(KEY_SOUND_ENABLED, enabled).apply();
    }

    // 设置运行次数（全局上下文）
    public static void setRunCount(int count) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Written through the holder's context; pairs with getRunCount.
        prefs.edit().putInt(KEY_RUN_COUNT, count).apply();
    }

    // 设置 idInt
    public static void setIntId(Context context, int id) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getIntId reads this with default 0.
        prefs.edit().putInt(KEY_INT_ID, id).apply();
    }

    // 获取 LocationModel（JSON 反序列化）
    public static LocationModel getLocationModel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // null is the fallback here, unlike the "" used by the other JSON getters;
        // TextUtils.isEmpty below catches both.
        String json = prefs.getString(KEY_LOCATION_JSON, null);
        // Logs the raw stored text. When the entry is absent, string concatenation renders the
        // null reference as the text null.
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + json);

        // Missing or empty text gives null, and setLocationModel(null) removes the entry, so after
        // that call this returns null.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, LocationModel.class);
    }

    // 设置设备ID（使用 commit 以确保同步写入）
    public static void setDeviceId(Context context, String deviceId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // commit writes synchronously, so the id is on disk when this returns; getDeviceId returns
        // "" until then.
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).commit();
    }

    // 是否显示标识
    public static boolean isDisplayFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getBoolean(KEY_DISPLAY_FLAG, false);
    }

    // 设置显示标识
    public static void setDisplayFlag(Context context, boolean displayFlag) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isDisplayFlag reads this as false while it is unset.
        prefs.edit().putBoolean(KEY_DISPLAY_FLAG, displayFlag).apply();
    }

    // 设置活跃状态标志
    public static void setActiveFlag(Context context, Boolean active) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // The Boolean is unboxed for putBoolean, so null throws NullPointerException;
        // getActiveFlag reads false while unset.
        prefs.edit().putBoolean(KEY_ACTIVE_FLAG, active).apply();
    }

    // 获取请求次数
    public static int getRequestCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset count reads as 1.
        return prefs.getInt(KEY_REQUEST_COUNT, 1);
    }

    // 设置次级名称
    public static void setSecondaryName(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Secondary store; getSecondaryName returns "" while unset.
        prefs.edit().putString(KEY_SECONDARY_NAME, name).apply();
    }

    // 获取次级标签
    public static String getSecondaryLabel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        return prefs.getString(KEY_SECONDARY_LABEL, "");
    }

    // 获取保存 idInt
    public static int getIntId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getInt(KEY_INT_ID, 0);
    }

    // 设置页面模式
    public static void setPageMode(Context context, int mode) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getPageMode reads this with default 2.
        prefs.edit().putInt(KEY_PAGE_MODE, mode).apply();
    }

    // 获取备注
    public static String getNote(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_NOTE, "");
    }

    // 获取状态码
    public static int getStateCode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset state code reads as 2.
        return prefs.getInt(KEY_STATE_CODE, 2);
    }

    // 设置最近显示时间戳
    public static void setLastShowMs(Context context, long ms) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getLastShowMs reads this with default 60000 when nothing is stored.
        prefs.edit().putLong(KEY_LAST_SHOW_MS, ms).apply();
    }

    // 设置小部件标志
    public static void setWidgetFlag(Context context, boolean flag) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getWidgetFlag reads this with default true.
        prefs.edit().putBoolean(KEY_WIDGET_FLAG, flag).apply();
    }

    // 设置上一次城市名称（全局上下文）
    public static void setLastCityName(String cityName) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Written through the holder's context; getLastCityName reads it.
        prefs.edit().putString(KEY_LAST_CITY_NAME, cityName).apply();
    }

    // 推送间隔
    public static int getPushInterval(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns 0 while setPushInterval has stored nothing.
        return prefs.getInt(KEY_PUSH_INTERVAL, 0);
    }

    // 获取激活标志
    public static Boolean getActiveFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getBoolean(KEY_ACTIVE_FLAG, false);
    }

    // 设置推送间隔
    public static void setPushInterval(Context context, int minutes) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putInt(KEY_PUSH_INTERVAL, minutes).apply();
    }

    // 获取首选城市
    public static String getPreferredCity(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_PREFERRED_CITY, "");
    }

    // 获取提示状态
    public static int getShowHint(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads 1 while unset; setShowHint stores any int.
        return prefs.getInt(KEY_SHOW_HINT, 1);
    }

    // 设置是否启用 WiFi 专用模式
    public static void setWifiOnly(Context context, boolean wifiOnly) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // commit blocks until the flag is written; isWifiOnly reads true while unset.
        prefs.edit().putBoolean(KEY_WIFI_ONLY, wifiOnly).commit(); // 使用 commit 保证写入完成
    }

    // 设置次级开关状态
    public static void setSecondarySwitch(Context context, Boolean on) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Secondary store; a null Boolean throws NullPointerException on unboxing.
        prefs.edit().putBoolean(KEY_SECONDARY_SWITCH, on).apply();
    }

    // 获取失败计数
    public static int getFailCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns 0 while unset.
        return prefs.getInt(KEY_FAIL_COUNT, 0);
    }

    // 设置上一次版本号
    public static void setLastVersion(Context context, String version) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_LAST_VERSION, version).apply();
    }

    // 设置开机启动标志
    public static void setBootFlag(Context context, Boolean flag) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Written to the secondary store with commit, so it is on disk when this returns; a null
        // Boolean throws NullPointerException on unboxing.
        prefs.edit().putBoolean(KEY_BOOT_FLAG, flag).commit();
    }

    // 获取提醒时间
    public static String getRemindTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns "" until setRemindTime stores a value; the text format is the caller's.
        return prefs.getString(KEY_REMIND_TIME, "");
    }

    // 设置排序顺序标志（全局上下文）
    public static void setSortOrder(boolean sort) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Written through the holder's context; getSortOrder reads false while unset.
        prefs.edit().putBoolean(KEY_SORT_ORDER, sort).apply();
    }

    // 获取会话 token
    public static String getSessionToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_SESSION_TOKEN, "");
    }

    // 获取刷新间隔
    public static Long getUpdateInterval(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset interval reads as 300000 ms (five minutes), boxed into a Long.
        return prefs.getLong(KEY_UPDATE_INTERVAL, 300000L);
    }

    // 设置失败计数
    public static void setFailCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putInt(KEY_FAIL_COUNT, count).apply();
    }

    // 获取消息日志
    public static String getMessageLog() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_ALERT, 0);
        // Returns the text that appendMessageLog has built up, with entries joined by "\n", or ""
        // before any append.
        return prefs.getString(KEY_MESSAGE_LOG, "");
    }

    // 设置提醒时间
    public static void setRemindTime(Context context, String time) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_REMIND_TIME, time).apply();
    }

    // 获取计数器
    public static int getCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getInt(KEY_COUNTER, 0);
    }

    // 获取三级标志
    public static Boolean getTertiaryFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_TERTIARY, 0);
        // Tertiary store; reads false while unset.
        return prefs.getBoolean(KEY_TERTIARY_FLAG, false);
    }

    // 设置充电状态
    public static void setCharging(Context context, boolean charging) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isCharging reads this as false while it is unset.
        prefs.edit().putBoolean(KEY_CHARGING, charging).apply();
    }

    // 获取上次 idInt（全局上下文）
    public static int getLastIdInt() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Read through the holder's context; 0 while unset.
        return prefs.getInt(KEY_LAST_ID_INT, 0);
    }

    // 设置缓存 ID
    public static void setCacheId(Context context, String cacheId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getCacheId returns this, or "" while unset.
        prefs.edit().putString(KEY_CACHE_ID, cacheId).apply();
    }

    // 设置次级启用状态
    public static void setSecondaryEnabled(Context context, Boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Secondary store; a null Boolean throws NullPointerException on unboxing.
        prefs.edit().putBoolean(KEY_SECONDARY_ENABLED, enabled).apply();
    }

    // 获取位置标签
    public static String getLocationLabel(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns "" until setLocationLabel stores a value.
        return prefs.getString(KEY_LOCATION_LABEL, "");
    }

    // 获取次级名称
    public static String getSecondaryName(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        return prefs.getString(KEY_SECONDARY_NAME, "");
    }

    // 获取自动刷新
    public static Boolean getAutoRefresh(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads KEY_AUTO_REFRESH in PREFS_MAIN with default true. isAutoRefresh() reads
        // AUTO_REFRESH_KEY through the shared PrefsStore instead, and resetDefaults changes
        // neither.
        return prefs.getBoolean(KEY_AUTO_REFRESH, true);
    }

    // 设置提示
    public static void setPrompt(Context context, String prompt) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_PROMPT, prompt).apply();
    }

    // 设置任意 key 的 int 值
    public static void setIntByKey(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Writes any caller-chosen key in PREFS_MAIN, so a key equal to one of the constants above
        // overwrites that setting.
        prefs.edit().putInt(key, value).apply();
    }

    // 获取城市信息（JSON 解析）
    public static CityInfo getCityInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        String json = prefs.getString(KEY_CITY_JSON, "");
        // Returns null while the entry is missing or empty; non-empty text goes to fastjson.
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, CityInfo.class);
    }

    // 首次运行完成标记
    public static void setFirstRunDone(Context context, boolean done) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isFirstRunDone reads this as false while it is unset.
        prefs.edit().putBoolean(KEY_FIRST_RUN_DONE, done).apply();
    }

    // 获取地址
    public static String getAddress(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_ADDRESS, "");
    }

    // 设置任意 key 的 int 值
    public static void setIntPreference(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Same store and effect as setIntByKey; getIntByKey or getIntByKeyDefault can read either
        // one back.
        prefs.edit().putInt(key, value).apply();
    }

    // 设置推送开关 A
    public static void setPushToggleA(Context context, boolean toggle) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isPushToggleA reads this with default true.
        prefs.edit().putBoolean(KEY_PUSH_TOGGLE_A, toggle).apply();
    }

    // 设置槽位索引
    public static void setSlotIndex(Context context, int index) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putInt(KEY_SLOT_INDEX, index).apply();
    }

    // 设置离线模式
    public static void setOfflineMode(String mode) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Written through the holder's context; getOfflineMode returns "" while unset.
        prefs.edit().putString(KEY_OFFLINE_MODE, mode).apply();
    }

    // 获取间隔毫秒数
    public static int getIntervalMs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset interval reads as 3000.
        return prefs.getInt(KEY_INTERVAL_MS, 3000);
    }

    // 设置推送开关 B
    public static void setPushToggleB(Context context, boolean toggle) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isPushToggleB reads this with default false.
        prefs.edit().putBoolean(KEY_PUSH_TOGGLE_B, toggle).apply();
    }

    // 设置数据最大有效期
    public static void setMaxAgeMs(Context context, long ms) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getMaxAgeMs reads this with default 120000.
        prefs.edit().putLong(KEY_MAX_AGE_MS, ms).apply();
    }

    // 设置上次在线时间
    public static void setLastOnlineTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putLong(KEY_LAST_ONLINE_TIME, time).apply();
    }

    // 设置闹钟启用状态
    public static void setAlarmEnabled(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isAlarmEnabled reads false while unset.
        prefs.edit().putBoolean(KEY_ALARM_ENABLED, enabled).apply();
    }

    // 设置保存的索引
    public static void setSavedIndex(Context context, int index) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Uses KEY_INDEX_SAVED, the key getSavedIndex reads.
        prefs.edit().putInt(KEY_INDEX_SAVED, index).apply();
    }

    // 设置当前页码（全局上下文）
    public static void setCurrentPage(int page) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Written through the holder's context; getCurrentPage reads 0 while unset.
        prefs.edit().putInt(KEY_CURRENT_PAGE, page).apply();
    }

    // 设置位置标签
    public static void setLocationLabel(Context context, String label) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_LOCATION_LABEL, label).apply();
    }

    // 获取最近同步时间
    public static long getLastSyncTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns 0 while unset. The no-Context getLastSyncTime() reads another store and defaults
        // to the current time instead.
        return prefs.getLong(KEY_LAST_SYNC_TIME, 0L);
    }

    // 设置提示状态
    public static void setShowHint(Context context, int hint) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putInt(KEY_SHOW_HINT, hint).apply();
    }

    // 充电状态
    public static boolean isCharging(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getBoolean(KEY_CHARGING, false);
    }

    // 使用推送开关 A
    public static boolean isPushToggleA(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Toggle A reads true when unset, while toggle B reads false.
        return prefs.getBoolean(KEY_PUSH_TOGGLE_A, true);
    }

    // 最近展示时间
    public static long getLastShowMs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset value reads as 60000, not 0.
        return prefs.getLong(KEY_LAST_SHOW_MS, 60000L);
    }

    // 获取锁定标志
    public static Boolean getLockFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // The lock flag reads true while unset.
        return prefs.getBoolean(KEY_LOCK_FLAG, true);
    }

    // 设置播放器状态
    public static void setPlayerState(Context context, String state) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_PLAYER_STATE, state).apply();
    }

    // 获取页面模式
    public static int getPageMode(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset page mode reads as 2.
        return prefs.getInt(KEY_PAGE_MODE, 2);
    }

    // 设置角标标志
    public static void setBadgeFlag(Context context, boolean badge) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isBadgeFlag reads false while unset.
        prefs.edit().putBoolean(KEY_BADGE_FLAG, badge).apply();
    }

    // 获取最大重试次数
    public static int getMaxRetry(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset maximum reads as 1.
        return prefs.getInt(KEY_MAX_RETRY, 1);
    }

    // 是否只执行一次
    public static boolean isOnceFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getBoolean(KEY_ONCE_FLAG, false);
    }

    // 最近发送时间
    public static long getLastSendTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns 0 while setLastSendTime has stored nothing.
        return prefs.getLong(KEY_LAST_SEND_TIME, 0L);
    }

    // 获取渠道ID
    public static String getChannelId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns "" while unset.
        return prefs.getString(KEY_CHANNEL_ID, "");
    }

    // 设置渠道ID
    public static void setChannelId(Context context, String channelId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_CHANNEL_ID, channelId).apply();
    }

    // 获取叠加启用状态
    public static Boolean getOverlayEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads false while unset.
        return prefs.getBoolean(KEY_OVERLAY_ENABLED, false);
    }

    // 设置推送开关配置
    public static void setPushSwitch(Context context, PushSwitchBean pushSwitchBean) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getPushSwitch parses this text back; once something is stored, its fresh-bean fallback
        // no longer applies.
        prefs.edit().putString(KEY_PUSH_SWITCH_JSON, JSON.toJSONString(pushSwitchBean)).apply();
    }

    // 设置夜间模式
    public static void setNightMode(Context context, boolean night) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isNightMode reads true while unset.
        prefs.edit().putBoolean(KEY_NIGHT_MODE, night).apply();
    }

    // 设置安装时间
    public static void setInstallTime(Context context, int installTime) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Stored as an int; getInstallTime reads it back with default 1.
        prefs.edit().putInt(KEY_INSTALL_TIME, installTime).apply();
    }

    // 设置 key 加固定后缀对应的字符串值
    public static void setPreferenceByKey(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Appends the same decoded suffix as getPreferenceValue, so that method reads back what
        // this writes for the same key.
        prefs.edit().putString(key + StringDecoder.decode(""), value).apply();
    }

    // 是否启用声音
    public static boolean isSoundEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads true while unset. isEnabledSound keeps a separate flag under KEY_ENABLED_SOUND.
        return prefs.getBoolean(KEY_SOUND_ENABLED, true);
    }

    // 是否显示引导页
    public static boolean isShowTutorial(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // The tutorial reads as to be shown (true) until setShowTutorial stores false.
        return prefs.getBoolean(KEY_SHOW_TUTORIAL, true);
    }

    // 设置间隔毫秒数
    public static void setIntervalMs(Context context, int intervalMs) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getIntervalMs reads this with default 3000.
        prefs.edit().putInt(KEY_INTERVAL_MS, intervalMs).apply();
    }

    // 设置昵称
    public static void setNickname(Context context, String nickname) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_NICKNAME, nickname).apply();
    }

    // 获取主题
    public static String getTheme(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns "" while setTheme has stored nothing.
        return prefs.getString(KEY_THEME, "");
    }

    // 是否仅Wi-Fi
    public static boolean isWifiOnly(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads true while unset; setWifiOnly writes with commit.
        return prefs.getBoolean(KEY_WIFI_ONLY, true);
    }

    // 设置最近同步时间
    public static void setLastSyncTime(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // This Context version writes PREFS_MAIN; setLastSyncTime(long) writes LAST_SYNC_KEY
        // through the shared PrefsStore instead.
        prefs.edit().putLong(KEY_LAST_SYNC_TIME, time).apply();
    }

    // 获取标题
    public static String getTitle(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_TITLE, "");
    }

    // 设置推送启用状态
    public static void setEnabledPush(Context context, Boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // A null Boolean throws NullPointerException on unboxing; getEnabledPush reads true while
        // unset.
        prefs.edit().putBoolean(KEY_ENABLED_PUSH, enabled).apply();
    }

    // 获取三级启用状态
    public static Boolean getTertiaryEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_TERTIARY, 0);
        // Tertiary store; reads true while unset, unlike the tertiary flag, which defaults to
        // false.
        return prefs.getBoolean(KEY_TERTIARY_ENABLED, true);
    }

    // 设置提醒启用状态
    public static void setAlertEnabled(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isAlertEnabled reads false while unset.
        prefs.edit().putBoolean(KEY_ALERT_ENABLED, enabled).apply();
    }

    // 设置通用首选项
    public static void setPreference(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Stores under the key exactly as given, with no suffix; getStringByKey reads it back.
        prefs.edit().putString(key, value).apply();
    }

    // 获取缓存字符串
    public static String getWeatherCache(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns "" while unset.
        return prefs.getString(KEY_WEATHER_CACHE, "");
    }

    // 设置默认位置Key（全局上下文）
    public static void setDefaultLocationKeyValue(String key) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Written through the holder's context; getDefaultLocationKey reads it back.
        prefs.edit().putString(KEY_DEFAULT_LOCATION_KEY, key).apply();
    }

    // 设置最近更新时间
    public static void setLastUpdate(Context context, long time) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Pairs with getLastUpdate, which returns 0 while this is unset.
        prefs.edit().putLong(KEY_LAST_UPDATE, time).apply();
    }

    // 使用推送开关 B
    public static boolean isPushToggleB(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads false while unset.
        return prefs.getBoolean(KEY_PUSH_TOGGLE_B, false);
    }

    // 设置区域
    public static void setRegion(Context context, String region) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_REGION, region).apply();
    }

    // 设置保存的索引（全局上下文）
    public static void setSavedIndexGlobal(int index) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Uses KEY_SAVED_INDEX through the holder's context; getSavedIndexGlobal reads it with
        // default 0.
        prefs.edit().putInt(KEY_SAVED_INDEX, index).apply();
    }

    // 设置重试次数
    public static void setRetryCount(Context context, int count) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getRetryCount(Context) reads this with default 1. The no-argument getRetryCount() reads
        // RETRY_COUNT from the shared PrefsStore with default 0.
        prefs.edit().putInt(KEY_RETRY_COUNT, count).apply();
    }

    // 追加消息日志（全局上下文）
    public static void appendMessageLog(String message) {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_ALERT, 0);
        // The old log must be read first, because the clear below discards it.
        String log = prefs.getString(KEY_MESSAGE_LOG, "");
        // Removes every entry in PREFS_ALERT, not just the log key.
        prefs.edit().clear().apply();
        // Joins old and new text with a line break, so the first append stores "\n" + message. For
        // example, appending "a" then "b" to an empty log stores "\na\nb". The text grows with
        // each call.
        prefs.edit().putString(KEY_MESSAGE_LOG, log + "\n" + message).apply();
    }

    // 获取扫描间隔
    public static Long getScanInterval(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns 0 while unset, boxed into a Long.
        return prefs.getLong(KEY_SCAN_INTERVAL, 0L);
    }

    // 设置叠加启用状态
    public static void setOverlayEnabled(Context context, Boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // A null Boolean throws NullPointerException on unboxing; getOverlayEnabled reads false
        // while unset.
        prefs.edit().putBoolean(KEY_OVERLAY_ENABLED, enabled).apply();
    }

    // 获取历史记录标志
    public static boolean isHistory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getBoolean(KEY_HISTORY, false);
    }

    // 是否启用闹钟
    public static boolean isAlarmEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getBoolean(KEY_ALARM_ENABLED, false);
    }

    // 最大数据有效期
    public static Long getMaxAgeMs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset value reads as 120000 ms (two minutes), boxed into a Long.
        return prefs.getLong(KEY_MAX_AGE_MS, 120000L);
    }

    // 设置首选城市
    public static void setPreferredCity(Context context, String city) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_PREFERRED_CITY, city).apply();
    }

    // 设置重试上限
    public static void setRetryLimit(Context context, int limit) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getRetryLimit reads this with default 1.
        prefs.edit().putInt(KEY_RETRY_LIMIT, limit).apply();
    }

    // 获取离线模式（全局上下文）
    public static String getOfflineMode() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Read through the holder's context; "" while unset.
        return prefs.getString(KEY_OFFLINE_MODE, "");
    }

    // 获取反馈 URL
    public static String getReportUrl(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_REPORT_URL, "");
    }

    // 设置天气请求超时
    public static void setWeatherTimeout(Context context, long timeout) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getWeatherTimeout reads this with default 120000.
        prefs.edit().putLong(KEY_WEATHER_TIMEOUT, timeout).apply();
    }

    // 设置 LocationModel（JSON 存储）
    public static void setLocationModel(Context context, LocationModel locationModel) {
        // A null model removes the stored JSON instead of writing it, so getLocationModel returns
        // null afterwards.
        if (locationModel != null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
            // fastjson turns the model into text; getLocationModel logs that raw text, then parses
            // it back.
            prefs.edit().putString(KEY_LOCATION_JSON, JSON.toJSONString(locationModel)).apply();
        } else {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
            prefs.edit().remove(KEY_LOCATION_JSON).apply();
        }
    }

    // 将当前时间戳保存为上次活动时间
    public static void setLastUpdateTimeNow(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Writes the current wall-clock time under KEY_LAST_ACTIVE_TIME, the key getLastActiveTime
        // reads; getLastUpdate is not changed.
        prefs.edit().putLong(KEY_LAST_ACTIVE_TIME, System.currentTimeMillis()).apply();
    }

    // 设置同步标志
    public static void setSyncFlag(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isSyncFlag reads false while unset.
        prefs.edit().putBoolean(KEY_SYNC_FLAG, enabled).apply();
    }

    // 是否启用提醒
    public static boolean isAlertEnabled(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getBoolean(KEY_ALERT_ENABLED, false);
    }

    // 获取拉取间隔
    public static long getFetchInterval(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset interval reads as 10000 ms.
        return prefs.getLong(KEY_FETCH_INTERVAL, 10000L);
    }

    // 获取设备ID
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns "" until setDeviceId commits a value.
        return prefs.getString(KEY_DEVICE_ID, "");
    }

    // 设置已接受条款标志
    public static void setAcceptedTerms(Context context, boolean accepted) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isAcceptedTerms reads true while unset.
        prefs.edit().putBoolean(KEY_ACCEPTED_TERMS, accepted).apply();
    }

    // 获取重试次数
    public static int getRetryCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset count reads as 1.
        return prefs.getInt(KEY_RETRY_COUNT, 1);
    }

    // 设置启用开关状态
    public static void setEnabledToggle(Context context, boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // isEnabledToggle reads false while unset.
        prefs.edit().putBoolean(KEY_ENABLED_TOGGLE, enabled).apply();
    }

    // 设置后台标志
    public static void setBackground(Context context, boolean background) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // commit writes before returning; isBackground reads true while unset.
        prefs.edit().putBoolean(KEY_BACKGROUND, background).commit(); // 使用 commit 以确保同步写入
    }

    // 设置次级标签
    public static void setSecondaryLabel(Context context, String label) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        prefs.edit().putString(KEY_SECONDARY_LABEL, label).apply();
    }

    // 获取次级ID
    public static String getSecondaryId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        // Secondary store; returns "" while unset.
        return prefs.getString(KEY_SECONDARY_ID, "");
    }

    // 获取排序顺序（全局上下文）
    public static Boolean getSortOrder() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Read through the holder's context; a boxed primitive, false while unset.
        return prefs.getBoolean(KEY_SORT_ORDER, false);
    }

    // 获取任意 key 的字符串值
    public static String getStringByKey(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads the key exactly as given, which matches setPreference. The entries of
        // setPreferenceByKey live under a suffixed key, and getPreferenceValue reads them.
        return prefs.getString(key, "");
    }

    // 获取同步间隔
    public static long getSyncInterval(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset interval reads as 120000 ms.
        return prefs.getLong(KEY_SYNC_INTERVAL, 120000L);
    }

    // 设置历史记录标志
    public static void setHistory(Context context, boolean history) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putBoolean(KEY_HISTORY, history).apply();
    }

    // 获取最后验证时间
    public static Long getCheckedAt(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns 0 while unset, boxed into a Long.
        return prefs.getLong(KEY_CHECKED_AT, 0L);
    }

    // 获取任意 key 的 int 值
    public static int getIntByKey(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Returns 0 for a missing key; if the key holds a non-int value, SharedPreferences.getInt
        // throws ClassCastException.
        return prefs.getInt(key, 0);
    }

    // 获取安装时间
    public static int getInstallTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset install time reads as 1.
        return prefs.getInt(KEY_INSTALL_TIME, 1);
    }

    // 是否接受条款
    public static boolean isAcceptedTerms(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // The terms read as accepted (true) while unset.
        return prefs.getBoolean(KEY_ACCEPTED_TERMS, true);
    }

    // 获取全局保存索引
    public static int getSavedIndexGlobal() {
        SharedPreferences prefs = AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS_MAIN, 0);
        // Reads KEY_SAVED_INDEX through the holder's context; 0 while unset.
        return prefs.getInt(KEY_SAVED_INDEX, 0);
    }

    // 获取搜索词
    public static String getSearchTerm(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_SEARCH_TERM, "");
    }

    // 获取次级附加字段
    public static String getSecondaryExtra(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_SECONDARY, 0);
        return prefs.getString(KEY_SECONDARY_EXTRA, "");
    }

    // 获取任意临时存储内容
    public static String getTempByKey(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_TEMP, 0);
        // resetPreferenceEntry clears the store before each write, so only the key from its latest
        // call can be found here; other keys read as "".
        return prefs.getString(key, "");
    }

    // 获取提示语句
    public static String getPrompt(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getString(KEY_PROMPT, "");
    }

    // 设置三级启用状态
    public static void setTertiaryEnabled(Context context, Boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_TERTIARY, 0);
        // A null Boolean throws NullPointerException on unboxing.
        prefs.edit().putBoolean(KEY_TERTIARY_ENABLED, enabled).apply();
    }

    // 设置拉取间隔
    public static void setFetchInterval(Context context, long interval) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getFetchInterval reads this with default 10000.
        prefs.edit().putLong(KEY_FETCH_INTERVAL, interval).apply();
    }

    // 设置提示框显示状态
    public static void setTipShown(Context context, boolean shown) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putBoolean(KEY_TIP_SHOWN, shown).apply();
    }

    // 设置锁定状态
    public static void setLockFlag(Context context, boolean lock) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putBoolean(KEY_LOCK_FLAG, lock).apply();
    }

    // 获取小部件标志
    public static Boolean getWidgetFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // The widget flag reads true while unset, boxed into a Boolean.
        return prefs.getBoolean(KEY_WIDGET_FLAG, true);
    }

    // 设置状态码
    public static void setStateCode(Context context, int code) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getStateCode reads this with default 2.
        prefs.edit().putInt(KEY_STATE_CODE, code).apply();
    }

    // 设置起始页码
    public static void setStartPage(Context context, int page) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // getStartPage reads this with default 1.
        prefs.edit().putInt(KEY_START_PAGE, page).apply();
    }

    // 获取任意 key 的默认 int 值
    public static int getIntByKeyDefault(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Same lookup and 0 default as getIntByKey.
        return prefs.getInt(key, 0);
    }

    // 激励视频弹窗（RewardVideoPresenter）：开关、入口地址、首次运行日期、展示时间、间隔与当日次数
    private static final String PREFS_REWARD_VIDEO = "reward_video";

    /**
     * Opens the reward_video store in private mode; the show-time and per-day count methods below
     * keep their entries there under literal keys.
     */
    private static SharedPreferences rewardVideoPrefs(Context context) {
        return context.getSharedPreferences(PREFS_REWARD_VIDEO, 0);
    }

    public static boolean isVideoEnabled(Context context) {
        // The video reads as enabled (true) until something stores false.
        return rewardVideoPrefs(context).getBoolean("video_enabled", true);
    }

    public static String getEntranceUrl(Context context) {
        // Returns "" while no entrance URL is stored.
        return rewardVideoPrefs(context).getString("entrance_url", "");
    }

    public static String getAlternateEntranceUrl(Context context) {
        return rewardVideoPrefs(context).getString("alternate_entrance_url", "");
    }

    public static String getFirstRunDate(Context context) {
        // Returns "" while no first-run date is stored.
        return rewardVideoPrefs(context).getString("first_run_date", "");
    }

    public static long getLastShowTime(Context context) {
        // Time in ms written by markShown; 0 until the first show.
        return rewardVideoPrefs(context).getLong("last_show_time", 0L);
    }

    public static long getShowInterval(Context context) {
        // Returns 0 while no interval is stored.
        return rewardVideoPrefs(context).getLong("show_interval", 0L);
    }

    /** 某日（调用方的日期文本）已展示的次数；记下的日期不是这一天时为 0 */
    public static int getShowCount(Context context, String day) {
        SharedPreferences prefs = rewardVideoPrefs(context);
        // show_day holds the yyyy-MM-dd text that markShown last wrote. When nothing is stored the
        // lookup returns null, and TextUtils.equals is false for any non-null day, so the count is
        // 0. A day that matches show_day returns the stored show_count.
        return TextUtils.equals(prefs.getString("show_day", null), day) ? prefs.getInt("show_count", 0) : 0;
    }

    /** 记下这次展示：时间，及当日次数（换日重新计数） */
    public static void markShown(Context context) {
        SharedPreferences prefs = rewardVideoPrefs(context);
        // One clock reading serves both the stored time and the day text, so the two cannot fall
        // on different days.
        long now = System.currentTimeMillis();
        // The day text uses the device's default time zone and the pattern yyyy-MM-dd, so callers
        // of getShowCount must pass text in the same form to get a match.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now));
        // If show_day is another day this is 0, so the first show of a day stores 1; if two shows
        // were already counted today, this stores 3.
        int count = getShowCount(context, today);
        // All three entries go through one editor, so they are applied together.
        prefs.edit().putLong("last_show_time", now).putString("show_day", today).putInt("show_count", count + 1).apply();
    }

    // 是否首次启动完成
    public static boolean isFirstRunDone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads false while unset.
        return prefs.getBoolean(KEY_FIRST_RUN_DONE, false);
    }

    // 获取启用开关
    public static boolean isEnableSwitch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads true while unset.
        return prefs.getBoolean(KEY_ENABLE_SWITCH, true);
    }

    // 设置等待标志
    public static void setPendingFlag(Context context, Boolean enabled) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putBoolean(KEY_PENDING_FLAG, enabled).apply();
    }

    // 获取失败重试上限
    public static int getRetryLimit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset limit reads as 1.
        return prefs.getInt(KEY_RETRY_LIMIT, 1);
    }

    // 是否启用声音
    public static boolean isEnabledSound(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads true while unset; separate from isSoundEnabled, which uses KEY_SOUND_ENABLED.
        return prefs.getBoolean(KEY_ENABLED_SOUND, true);
    }

    // 获取角标启用
    public static boolean isBadgeFlag(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        return prefs.getBoolean(KEY_BADGE_FLAG, false);
    }

    // 设置刷新间隔
    public static void setUpdateInterval(Context context, long interval) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putLong(KEY_UPDATE_INTERVAL, interval).apply();
    }

    // 获取开关状态
    public static boolean isEnabledToggle(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // Reads false while unset.
        return prefs.getBoolean(KEY_ENABLED_TOGGLE, false);
    }

    // 设置三级标志
    public static void setTertiaryFlag(Context context, Boolean flag) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_TERTIARY, 0);
        prefs.edit().putBoolean(KEY_TERTIARY_FLAG, flag).apply();
    }

    // 获取请求超时时间
    public static int getTimeoutMs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset timeout reads as 60000.
        return prefs.getInt(KEY_TIMEOUT_MS, 60000);
    }

    // 获取槽位索引
    public static int getSlotIndex(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        // An unset slot index reads as 2.
        return prefs.getInt(KEY_SLOT_INDEX, 2);
    }

    // 设置主题
    public static void setTheme(Context context, String theme) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_MAIN, 0);
        prefs.edit().putString(KEY_THEME, theme).apply();
    }

    // ---- Preference properties (formerly AppPrefs.kt, merged here) ----

    // Keys and store names of the preference properties (formerly AppPrefs.kt)
    private static final String SHARED_STORE = StringDecoder.decode("");
    /**
     * Each *_STORE constant names the SharedPreferences file that one of the PrefsStore factory
     * methods below opens.
     */
    private static final String DEFAULT_STORE = StringDecoder.decode("");
    private static final String SECONDARY_STORE = StringDecoder.decode("");
    private static final String PREFS_STORE = StringDecoder.decode("");
    /**
     * The keys from here on are used through PrefsStore; each one's getter and setter fix which
     * store it goes to.
     */
    private static final String LAST_REFRESH_TIME = StringDecoder.decode("");
    private static final String RETRY_COUNT = StringDecoder.decode("");
    private static final String FIRST_LAUNCH_TIME = StringDecoder.decode("");
    private static final String FIRST_LAUNCH_FLAG = StringDecoder.decode("");
    private static final String ONLINE_CHECK_KEY = StringDecoder.decode("");
    private static final String NOTIFY_ENABLED_KEY = StringDecoder.decode("");
    private static final String CHECK_ENABLED_FLAG = StringDecoder.decode("");
    private static final String ALERT_TEXT_KEY = StringDecoder.decode("");
    /**
     * CUSTOM_PREFIX is prepended to caller keys in putCustomString and getCustomString.
     */
    private static final String CUSTOM_PREFIX = StringDecoder.decode("");
    private static final String PREFS_TIMESTAMP_KEY = StringDecoder.decode("");
    private static final String CACHE_TIME_KEY = StringDecoder.decode("");
    private static final String SYNC_PENDING_KEY = StringDecoder.decode("");
    private static final String SYNC_COUNT_KEY = StringDecoder.decode("");
    private static final String SYNC_INTERVAL_KEY = StringDecoder.decode("");
    private static final String AUTO_CLEAN_KEY = StringDecoder.decode("");
    private static final String ENABLED_FLAG_KEY = StringDecoder.decode("");

    /**
     * Literal key; getFlagOne reads it with default true, and resetDefaults does not restore it.
     */
    private static final String FLAG_ONE_KEY = "flag_one";
    private static final String SHARED_FLAG_KEY = StringDecoder.decode("");
    private static final String LABEL_KEY = StringDecoder.decode("");
    private static final String TITLE_KEY = StringDecoder.decode("");
    private static final String CACHE_SIZE_KEY = StringDecoder.decode("");
    private static final String PAGE_KEY = StringDecoder.decode("");
    private static final String SAVE_COUNT_KEY = StringDecoder.decode("");
    private static final String GUIDE_SHOWN_KEY = StringDecoder.decode("");
    private static final String TOKEN_KEY = StringDecoder.decode("");
    private static final String SOURCE_KEY = StringDecoder.decode("");
    private static final String DAILY_TASK_KEY = StringDecoder.decode("");
    private static final String AUTO_REFRESH_KEY = StringDecoder.decode("");
    private static final String PROMPT_SHOWN_KEY = StringDecoder.decode("");
    private static final String DAILY_REWARD_KEY = StringDecoder.decode("");
    private static final String CONFIRMED_KEY = StringDecoder.decode("");
    private static final String LAST_SYNC_KEY = StringDecoder.decode("");
    /**
     * Literal key that setLastPushTime writes to the shared store.
     */
    private static final String LAST_PUSH_KEY = "last_push_time";
    private static final String MODE_KEY = StringDecoder.decode("");

    private static PrefsStore getSharedStore() {
        // Builds a fresh PrefsStore on every call. Android returns one SharedPreferences instance
        // per name within a process, so these wrappers all see the same state.
        return PrefsStore.create(SHARED_STORE);
    }

    private static PrefsStore getDefaultStore() {
        // Only getAlertText and setAlertText use the default store.
        return PrefsStore.create(DEFAULT_STORE);
    }

    private static PrefsStore getSecondaryStore() {
        // Only putCustomString and getCustomString use the secondary store.
        return PrefsStore.create(SECONDARY_STORE);
    }

    private static PrefsStore getPrefsStore() {
        return PrefsStore.create(PREFS_STORE);
    }

    public static long getLastRefreshTime() {
        // Returns 0 until checkAndResetDaily first runs. isSameDay(0, now) compares against a day
        // around the epoch, whose year differs from the current one, so that first run resets.
        return getSharedStore().getLong(LAST_REFRESH_TIME, 0L);
    }

    private static void setLastRefreshTime(long value) {
        // Private: only checkAndResetDaily moves this forward.
        getSharedStore().putLong(LAST_REFRESH_TIME, value);
    }

    public static int getRetryCount() {
        // Shared store with default 0; separate from getRetryCount(Context), which reads
        // PREFS_MAIN with default 1.
        return getSharedStore().getInt(RETRY_COUNT, 0);
    }

    private static void setRetryCount(int value) {
        getSharedStore().putInt(RETRY_COUNT, value);
    }

    public static long getFirstLaunchTime() {
        // Returns 0 until checkAndResetDaily records the launch time on its first call.
        return getSharedStore().getLong(FIRST_LAUNCH_TIME, 0L);
    }

    private static void setFirstLaunchTime(long value) {
        getSharedStore().putLong(FIRST_LAUNCH_TIME, value);
    }

    public static boolean isFirstLaunch() {
        // Reads true until checkAndResetDaily runs a second time or setFirstLaunch(false) is
        // called.
        return getSharedStore().getBoolean(FIRST_LAUNCH_FLAG, true);
    }

    public static void setFirstLaunch(boolean value) {
        getSharedStore().putBoolean(FIRST_LAUNCH_FLAG, value);
    }

    public static boolean isOnlineCheck() {
        // Defaults to true, and resetDefaults sets it back to true on each new day.
        return getSharedStore().getBoolean(ONLINE_CHECK_KEY, true);
    }

    public static void setOnlineCheck(boolean value) {
        getSharedStore().putBoolean(ONLINE_CHECK_KEY, value);
    }

    public static boolean isNotifyEnabled() {
        // Defaults to true and is restored to true by the daily reset.
        return getSharedStore().getBoolean(NOTIFY_ENABLED_KEY, true);
    }

    public static void setNotifyEnabled(boolean value) {
        getSharedStore().putBoolean(NOTIFY_ENABLED_KEY, value);
    }

    public static boolean isCheckEnabled() {
        // Defaults to true and is restored to true by the daily reset.
        return getSharedStore().getBoolean(CHECK_ENABLED_FLAG, true);
    }

    public static void setCheckEnabled(boolean value) {
        getSharedStore().putBoolean(CHECK_ENABLED_FLAG, value);
    }

    // Read from and written to the default store.
    public static String getAlertText() {
        // Returns "" while no alert text is stored.
        return getDefaultStore().getString(ALERT_TEXT_KEY, "");
    }

    public static void setAlertText(String value) {
        getDefaultStore().putString(ALERT_TEXT_KEY, value);
    }

    public static long getPrefsTimestamp() {
        // PREFS_STORE entry, 0 while unset; resetDefaults leaves it unchanged.
        return getPrefsStore().getLong(PREFS_TIMESTAMP_KEY, 0L);
    }

    public static void setPrefsTimestamp(long value) {
        getPrefsStore().putLong(PREFS_TIMESTAMP_KEY, value);
    }

    public static long getCacheTime() {
        // Returns 0 while unset; not part of the daily reset.
        return getPrefsStore().getLong(CACHE_TIME_KEY, 0L);
    }

    public static void setCacheTime(long value) {
        getPrefsStore().putLong(CACHE_TIME_KEY, value);
    }

    public static boolean isSyncPending() {
        // Reads false while unset.
        return getPrefsStore().getBoolean(SYNC_PENDING_KEY, false);
    }

    public static void setSyncPending(boolean value) {
        getPrefsStore().putBoolean(SYNC_PENDING_KEY, value);
    }

    public static int getSyncCount() {
        // Returns 0 while unset; not part of the daily reset.
        return getPrefsStore().getInt(SYNC_COUNT_KEY, 0);
    }

    public static void setSyncCount(int value) {
        getPrefsStore().putInt(SYNC_COUNT_KEY, value);
    }

    public static int getSyncInterval() {
        // An int with default 0, kept apart from the long interval of getSyncInterval(Context),
        // which defaults to 120000.
        return getPrefsStore().getInt(SYNC_INTERVAL_KEY, 0);
    }

    public static void setSyncInterval(int value) {
        getPrefsStore().putInt(SYNC_INTERVAL_KEY, value);
    }

    public static boolean isAutoCleanEnabled() {
        // Reads true while unset; resetDefaults restores true on each new day.
        return getPrefsStore().getBoolean(AUTO_CLEAN_KEY, true);
    }

    public static void setAutoCleanEnabled(boolean value) {
        getPrefsStore().putBoolean(AUTO_CLEAN_KEY, value);
    }

    public static boolean isEnabledFlag() {
        // Reads true while unset; not part of the daily reset.
        return getPrefsStore().getBoolean(ENABLED_FLAG_KEY, true);
    }

    public static void setEnabledFlag(boolean value) {
        getPrefsStore().putBoolean(ENABLED_FLAG_KEY, value);
    }

    public static boolean getFlagOne() {
        return getPrefsStore().getBoolean(FLAG_ONE_KEY, true);
    }

    public static void setFlagOne(boolean value) {
        getPrefsStore().putBoolean(FLAG_ONE_KEY, value);
    }

    public static boolean isSharedFlag() {
        // Reads true while unset, and resetDefaults restores true on each new day.
        return getPrefsStore().getBoolean(SHARED_FLAG_KEY, true);
    }

    public static void setSharedFlag(boolean value) {
        getPrefsStore().putBoolean(SHARED_FLAG_KEY, value);
    }

    public static String getLabelValue() {
        // Returns the stored value or the decoded fallback; if the lookup yields null, a second
        // decode of the same text is returned, so the fallback covers both cases.
        String value = getPrefsStore().getString(LABEL_KEY, StringDecoder.decode(""));
        return value != null ? value : StringDecoder.decode("");
    }

    public static void setLabelValue(String value) {
        getPrefsStore().putString(LABEL_KEY, value);
    }

    public static String getTitleValue() {
        // Same null fallback as getLabelValue.
        String value = getPrefsStore().getString(TITLE_KEY, StringDecoder.decode(""));
        return value != null ? value : StringDecoder.decode("");
    }

    public static void setTitleValue(String value) {
        getPrefsStore().putString(TITLE_KEY, value);
    }

    // 金币红包：金币数、激励视频广告位、浮空金币的出现频次
    public static int getGoldCount() {
        // Literal key gold_count in PREFS_STORE, 0 while unset; no key constant is declared for
        // it.
        return getPrefsStore().getInt("gold_count", 0);
    }

    public static String getVideoAdId() {
        // Returns "" while no ad id is stored.
        return getPrefsStore().getString("video_ad_id", "");
    }

    public static void setFloatingCoinFrequency(int frequency) {
        // Written under the literal key floating_coin_frequency in PREFS_STORE.
        getPrefsStore().putInt("floating_coin_frequency", frequency);
    }

    public static int getCacheSize() {
        // An unset size reads as 10, the same value resetDefaults writes.
        return getPrefsStore().getInt(CACHE_SIZE_KEY, 10);
    }

    public static void setCacheSize(int value) {
        getPrefsStore().putInt(CACHE_SIZE_KEY, value);
    }

    public static int getPage() {
        // Returns 0 while unset; reset to 0 on each new day.
        return getPrefsStore().getInt(PAGE_KEY, 0);
    }

    public static void setPage(int value) {
        getPrefsStore().putInt(PAGE_KEY, value);
    }

    public static int getSaveCount() {
        // Returns 0 while unset; reset to 0 on each new day.
        return getPrefsStore().getInt(SAVE_COUNT_KEY, 0);
    }

    public static void setSaveCount(int value) {
        getPrefsStore().putInt(SAVE_COUNT_KEY, value);
    }

    /** 首页上滑指引是否已展示（SlideUpGuideDialog 关闭时记下） */
    public static boolean isGuideShown(android.content.Context context) {
        // Delegates to AdPrefs, so it does not read GUIDE_SHOWN_KEY; the no-argument
        // isGuideShown() does.
        return AdPrefs.isSlideUpGuideShown(context);
    }

    /** 首页天气指引是否已展示（WeatherGuideDialog 关闭时记下） */
    public static boolean isWeatherGuideShown(android.content.Context context) {
        return AdPrefs.isWeatherGuideShown(context);
    }

    public static boolean isGuideShown() {
        // Shared-store flag, false while unset; the daily reset does not change it.
        return getSharedStore().getBoolean(GUIDE_SHOWN_KEY, false);
    }

    public static void setGuideShown(boolean value) {
        getSharedStore().putBoolean(GUIDE_SHOWN_KEY, value);
    }

    public static String getTokenValue() {
        // Returns "" while unset.
        return getSharedStore().getString(TOKEN_KEY, "");
    }

    public static void setTokenValue(String value) {
        getSharedStore().putString(TOKEN_KEY, value);
    }

    public static String getSourceValue() {
        return getSharedStore().getString(SOURCE_KEY, "");
    }

    public static void setSourceValue(String value) {
        getSharedStore().putString(SOURCE_KEY, value);
    }

    public static boolean isDailyTaskDone() {
        // Reads false while unset; resetDefaults sets it back to false on each new day.
        return getSharedStore().getBoolean(DAILY_TASK_KEY, false);
    }

    public static void setDailyTaskDone(boolean value) {
        getSharedStore().putBoolean(DAILY_TASK_KEY, value);
    }

    public static boolean isAutoRefresh() {
        // Shared-store flag with default true, separate from getAutoRefresh(Context).
        return getSharedStore().getBoolean(AUTO_REFRESH_KEY, true);
    }

    public static void setAutoRefresh(boolean value) {
        getSharedStore().putBoolean(AUTO_REFRESH_KEY, value);
    }

    public static boolean isPromptShown() {
        // Reads false while unset.
        return getSharedStore().getBoolean(PROMPT_SHOWN_KEY, false);
    }

    public static void setPromptShown(boolean value) {
        getSharedStore().putBoolean(PROMPT_SHOWN_KEY, value);
    }

    public static boolean isDailyRewardDone() {
        // Reads false while unset; cleared to false on each new day.
        return getSharedStore().getBoolean(DAILY_REWARD_KEY, false);
    }

    public static void setDailyRewardDone(boolean value) {
        getSharedStore().putBoolean(DAILY_REWARD_KEY, value);
    }

    public static boolean isConfirmed() {
        // Reads false while unset; not part of the daily reset.
        return getSharedStore().getBoolean(CONFIRMED_KEY, false);
    }

    public static void setConfirmed(boolean value) {
        getSharedStore().putBoolean(CONFIRMED_KEY, value);
    }

    public static long getLastSyncTime() {
        // Unlike the other readers, an unset value reads as the current time, so a caller
        // computing now minus this gets about 0 rather than a huge gap.
        return getSharedStore().getLong(LAST_SYNC_KEY, System.currentTimeMillis());
    }

    public static void setLastSyncTime(long value) {
        getSharedStore().putLong(LAST_SYNC_KEY, value);
    }

    public static void setLastPushTime(long value) {
        getSharedStore().putLong(LAST_PUSH_KEY, value);
    }

    public static int getMode() {
        // Returns 0 while unset.
        return getSharedStore().getInt(MODE_KEY, 0);
    }

    public static void setMode(int value) {
        getSharedStore().putInt(MODE_KEY, value);
    }

    public static void putCustomString(String key, String value) {
        // Caller keys are prefixed before being stored in the secondary PrefsStore; string
        // concatenation turns a null key into the text null after the prefix.
        getSecondaryStore().putString(CUSTOM_PREFIX + key, value);
    }

    public static String getCustomString(String key) {
        // Reads the same prefixed key; returns "" while unset.
        return getSecondaryStore().getString(CUSTOM_PREFIX + key, "");
    }

    public static void checkAndResetDaily() {
        // One timestamp serves both checks below, so launch time and refresh time agree when both
        // are set in the same call.
        long now = System.currentTimeMillis();
        // The first call records the launch time; later calls clear the first-launch flag.
        if (getFirstLaunchTime() == 0L) {
            setFirstLaunchTime(now);
        } else {
            // From the second call on, this stores false each time; isFirstLaunch() reads true
            // until then.
            setFirstLaunch(false);
        }
        // Once per day the daily values are restored.
        if (!isSameDay(getLastRefreshTime(), now)) {
            // The refresh time moves to now before the reset, so later calls on the same day skip
            // it. A call at 23:50 and one at 00:10 have different DAY_OF_YEAR values, so the
            // second call resets again.
            setLastRefreshTime(now);
            resetDefaults();
        }
    }

    // The day test the Kotlin code took from TimeUtils.isSameDay, which no library here has.
    private static boolean isSameDay(long first, long second) {
        // Calendar.getInstance uses the default time zone and locale, so the day boundary is local
        // midnight.
        java.util.Calendar a = java.util.Calendar.getInstance();
        a.setTimeInMillis(first);
        java.util.Calendar b = java.util.Calendar.getInstance();
        b.setTimeInMillis(second);
        // Both year and day of year must match: day 40 of two different years is not the same day.
        return a.get(java.util.Calendar.YEAR) == b.get(java.util.Calendar.YEAR)
                && a.get(java.util.Calendar.DAY_OF_YEAR) == b.get(java.util.Calendar.DAY_OF_YEAR);
    }

    private static void resetDefaults() {
        // Each value written here equals its getter's default, so after a reset these read as on a
        // fresh install; every setter applies its own edit.
        setOnlineCheck(true);
        setNotifyEnabled(true);
        setCheckEnabled(true);
        setAutoCleanEnabled(true);
        setCacheSize(10);
        setPage(0);
        setSaveCount(0);
        setSharedFlag(true);
        setCacheSize(10);
        setDailyTaskDone(false);
        setDailyRewardDone(false);
    }

    /**
     * 1024 * 1024 * 1024 is 1073741824, which fits in an int (at most 2147483647).
     */
    public static final int MAX_CACHE_BYTES = 1024 * 1024 * 1024; // 1 GB
    /**
     * 0x20000000 ms is 536870912 ms, a little over six days.
     */
    public static final long TIME_WINDOW_MS = 0x20000000L;

    /**
     * Thin wrapper over one named SharedPreferences file. Each put uses its own editor and apply,
     * so readers see the value at once and it reaches disk later.
     */
    public static class PrefsStore {
        /**
         * Set at construction; every getter and put goes to this one store.
         */
        private final SharedPreferences prefs;

        public PrefsStore(String name) {
            // Uses the Application from AppContextHolder rather than a caller Context, so static
            // code can open stores, but the holder must already hold the application.
            prefs = AppContextHolder.getInstance().getApplication()
                    .getSharedPreferences(name, Context.MODE_PRIVATE);
        }

        public static PrefsStore create(String name) {
            // The factory is a plain constructor call, so each call yields a new wrapper.
            return new PrefsStore(name);
        }

        public long getLong(String key, long defaultValue) {
            return prefs.getLong(key, defaultValue);
        }

        public void putString(String key, String value) {
            // In Android's SharedPreferences editor, putString with a null value removes the key.
            prefs.edit().putString(key, value).apply();
        }

        public void putLong(String key, long value) {
            prefs.edit().putLong(key, value).apply();
        }

        public void putFloat(String key, float value) {
            prefs.edit().putFloat(key, value).apply();
        }

        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }

        public void putInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }

        public float getFloat(String key, float defaultValue) {
            return prefs.getFloat(key, defaultValue);
        }

        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            return prefs.getBoolean(key, defaultValue);
        }

        public int getInt(String key, int defaultValue) {
            return prefs.getInt(key, defaultValue);
        }
    }
}
