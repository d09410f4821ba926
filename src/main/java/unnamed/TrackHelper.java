/*
 * Wraps the SensorsDataAPI analytics SDK. init configures and starts it, registers channel and app
 * super properties, installs callbacks for a once-per-day property report and delayed flushes, and
 * turns on auto-tracking. When sending is enabled, initSensorsData identifies the user by channel
 * id and fetches remote properties, which convertProperties turns into SDK super properties.
 * Conversion problems go into the static errorList, and two seconds after a successful fetch each
 * one is sent as an event through track3. The remaining public methods build small property
 * objects for error, device and app events.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;
import com.obraren.tool.network.response.IResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackHelper {

    /**
     * Preference key for the first-launch flag in init. It is read with a default of true and set
     * to false after the first profile write.
     */
    private static final String firstLaunchKey = StringDecoder.decode("");
    private static final String sessionKey = StringDecoder.decode("");

    private static final String logTag = TrackHelper.class.getSimpleName();

    /**
     * Called from init before startWithConfigOptions when sending is enabled. The channel id is
     * used as the distinct id, then remote properties are fetched asynchronously.
     */
    public static void initSensorsData(Context context) {
        SensorsDataAPI.sharedInstance().identify(ChannelIdProvider.getChannelId(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();

        loadRemoteProperties(context);
    }

    /**
     * Registers a single boolean super property, which the SDK adds to later events.
     */
    public static void registerBooleanSuperProperty(boolean value) {
        try {
            JSONObject superProperty = new JSONObject();
            superProperty.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showX5WebView(WebView view) {
        if (view != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(view, true);
        }
    }

    /**
     * Same as registerBooleanSuperProperty, but for a String value.
     */
    public static void registerStringSuperProperty(String value) {
        try {
            JSONObject superProperty = new JSONObject();
            superProperty.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void trackInstallation2() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(""));
    }

    /**
     * Builds SAConfigOptions from the online URL when NetworkFlags.isTargetChannel() is true,
     * otherwise from the test URL. It then starts the SDK, registers properties and callbacks, and
     * enables auto-tracking. debugMode switches SDK logging on.
     */
    public static void init(Application application, boolean isEnableSend, boolean debugMode) {
        // 配置神策统计
        String url = NetworkFlags.isTargetChannel()
                ? ServiceRouter.getInstance().getStatisticsService().getOnlineUrl()
                : ServiceRouter.getInstance().getStatisticsService().getTestUrl();
        SAConfigOptions options = new SAConfigOptions(url);
        options.enableHeatMap(true);
        options.enableLog(debugMode);

        // With sending on, identification happens before startWithConfigOptions. With sending off,
        // collection is disabled in the options passed to it.
        if (isEnableSend) {
            initSensorsData(application);
        } else {
            options.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, options);

        // 注册渠道相关公共属性
        String channel = ApkChannelReader.getChannelName(application);
        // Exceptions anywhere in this block are swallowed, so the callbacks and auto-tracking
        // below are still set up.
        try {
            JSONObject superProperty = new JSONObject();
            superProperty.put(StringDecoder.decode(""), ServiceRouter.getInstance().getStatisticsService().getAppKey());
            superProperty.put(StringDecoder.decode(""), channel);
            superProperty.put(StringDecoder.decode(""), AppUtils.getAppName());

            // profileSetOnce runs only while the stored flag is still true, its default. The flag
            // is cleared right after, so later launches skip the profile write.
            String launchKey = firstLaunchKey;
            if (AdParamsHelper.getBoolean(launchKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(superProperty);
                AdParamsHelper.putBoolean(launchKey, false);
            }

            // Registered on every launch, so each event carries app key, channel, product id, gate
            // id and version code. The literal 306 is sent as given.
            JSONObject registerProperty = new JSONObject();
            registerProperty.put(StringDecoder.decode(""), ServiceRouter.getInstance().getStatisticsService().getAppKey());
            registerProperty.put(StringDecoder.decode(""), channel);
            registerProperty.put(StringDecoder.decode(""), !TextUtils.isEmpty(ReportPayloadBuilder.getChannel()));
            registerProperty.put(StringDecoder.decode(""), ServiceRouter.getInstance().getToolConfigService().getPrdId());
            registerProperty.put(StringDecoder.decode(""), AdGate.getGateId());
            registerProperty.put(StringDecoder.decode(""), String.valueOf(AppUtils.getAppVersionCode()));
            registerProperty.put(StringDecoder.decode(""), channel);
            registerProperty.put(StringDecoder.decode(""), AppUtils.getAppVersionCode());
            registerProperty.put(StringDecoder.decode(""), 306);

            SensorsDataAPI.sharedInstance().registerSuperProperties(registerProperty);
        } catch (Exception e) {
        }


        // Runs for each event, and returning true lets every event through. For two event names it
        // reports properties at most once per day of year. For example, if the stored day is 45
        // and today is 46, it reports, flushes 300 ms later on a worker and stores 46.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                if (eventName.equals(StringDecoder.decode(""))
                        || eventName.equals(StringDecoder.decode(""))) {
                    int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    int lastDay = AdParamsHelper.getInt(StringDecoder.decode(""), 0);
                    if (day != lastDay) {
                        SensorsPropertyFetcher.getInstance(application).report();
                        ThreadUtils.postWorkerDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300L);
                        AdParamsHelper.putInt(StringDecoder.decode(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                return true;
            }
        });
        // For one event name, schedules a flush on a worker 1000 ms later so that event is
        // uploaded soon after tracking. An event without the name key throws JSONException, which
        // is printed and ignored.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject eventInfo) {
                try {
                    String eventName = eventInfo.getString(StringDecoder.decode(""));
                    if (eventName.equals(StringDecoder.decode(""))) {
                        ThreadUtils.postWorkerDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000L);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void resetAnonymousId() {

            }
        });

        SensorsDataAPI.sharedInstance().enableLog(debugMode);
        // Auto-tracking and installation tracking start only after the SDK is started and both
        // callbacks are installed.
        enableAutoTrack2();
        trackInstallation2();
        // SDK 6.0.0 has no React Native auto-track; its heat map is switched on through options.enableHeatMap(true) above
    }

    /**
     * Auto-tracks app start, app end and screen views, plus fragment screen views. Any exception
     * is printed and ignored.
     */
    private static void enableAutoTrack2() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context is ignored. On failure the error code and message are only logged.
     */
    private static void loadRemoteProperties(Context context) {

        if (context == null) {
            return;
        }

        SensorsPropertyFetcher.getInstance(context.getApplicationContext()).fetch(new IResponse<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onFailure(String errorCode, String errorMessage) {
                DebugLog2.logDebug(StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMessage);
            }

            @Override
            public void onSuccess(com.alibaba.fastjson.JSONObject response) {
                // Only keys and values that pass convertProperties are registered. Anything
                // rejected has already been added to errorList at this point.
                JSONObject properties = toSensorsProperties(response);
                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
                // After 2000 ms on a worker, each collected ErrorEntry is sent through track3. One
                // JSONObject is reused, so its two keys are overwritten for each entry before that
                // entry's track call.
                ThreadUtils.postWorkerDelayed(() -> {
                    try {
                        JSONObject errorProperties = new JSONObject();
                        for (ErrorEntry errorEntry : (List<ErrorEntry>) getErrorList()) {
                            errorProperties.put(StringDecoder.decode(""), errorEntry.getKey());
                            errorProperties.put(StringDecoder.decode(""), errorEntry.getMessage());
                            track3(StringDecoder.decode(""), errorProperties);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }, 2000L);
            }
        });
    }

    /**
     * Filled by convertProperties and isValidKey with rejected or oversized properties. The shown
     * code never removes entries, and getErrorList returns this same list.
     */
    private static List<ErrorEntry> errorList = new ArrayList<>();

    public static class ErrorEntry {
        private String key;
        private String message;

        public ErrorEntry(String key, String message) {
            this.key = key;
            this.message = message;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static List getErrorList() {
        return errorList;
    }

    /**
     * Null or empty event names are dropped, and null properties become an empty object before
     * tracking.
     */
    public static void track3(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    /**
     * Walks the fetched object's keys. It copies a value when the key passes isValidKey and the
     * value is a CharSequence, Number, org.json JSONArray, Boolean or Date, and logs every other
     * value to errorList. Overlong strings are cut in the source object and an error entry is
     * added. For example, a 9000-char string under an ordinary key has its first 8191 chars plus a
     * suffix written back under that key.
     */
    private static JSONObject convertProperties(com.alibaba.fastjson.JSONObject properties) {
        JSONObject jsonObject = new JSONObject();
        if (properties == null) {
            return jsonObject;
        }
        com.alibaba.fastjson.JSONObject event = properties;
        for (Object key : properties.keySet()) {
            if (!isValidKey((String) key)) {
                continue;
            }
            Object value;
            try {
                value = event.get((String) key);

                // A null value matches none of these types and reaches the else branch. There
                // value.toString() throws, so the catch records the key.
                if (value instanceof CharSequence
                        || value instanceof Number
                        || value instanceof JSONArray
                        || value instanceof Boolean
                        || value instanceof Date) {
                    // The special key allows strings up to 16382 chars. Its non-string values get
                    // no length check.
                    if (StringDecoder.decode("").equals(key)) {
                        if (value instanceof String
                                && ((String) value).length() > 16382) {
                            event.put((String) key, ((String) value).substring(0, 16382)
                                    + StringDecoder.decode(""));
                            errorList.add(new ErrorEntry((String) key, StringDecoder.decode("")
                                    + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode("")));
                        }
                    } else if (value instanceof String
                            && ((String) value).length() > 8191) {
                        event.put((String) key, ((String) value).substring(0, 8191)
                                + StringDecoder.decode(""));
                        DebugLog2.logDebug(StringDecoder.decode("") + key
                                + StringDecoder.decode("") + value.toString() + StringDecoder.decode(""));
                        errorList.add(new ErrorEntry((String) key, StringDecoder.decode("")
                                + key + StringDecoder.decode("") + value.toString() + StringDecoder.decode("")));
                    }
                    jsonObject.put((String) key, value);
                } else {
                    errorList.add(new ErrorEntry((String) key, StringDecoder.decode("") + key + StringDecoder.decode("") + value.toString()
                            + StringDecoder.decode("")));
                }
            } catch (Exception e) {
                // Any exception while reading or converting a value records the key and moves on,
                // so one bad entry does not stop the rest.
                errorList.add(new ErrorEntry((String) key, StringDecoder.decode("")
                        + key + StringDecoder.decode("")));
                continue;
            }


        }

        return jsonObject;
    }

    /**
     * Entry point used by the remote-property fetch. It returns exactly what convertProperties
     * builds.
     */
    public static JSONObject toSensorsProperties(com.alibaba.fastjson.JSONObject properties) {
        return convertProperties(properties);
    }


    /**
     * Null or empty keys, and keys that do not match keyNamePattern, are rejected, and each
     * rejection adds an entry to errorList.
     */
    private static boolean isValidKey(String key) {
        if (key == null || key.length() < 1) {
            errorList.add(new ErrorEntry(StringDecoder.decode(""),
                    StringDecoder.decode("")));
            return false;
        }

        if (!keyNamePattern.matcher(key).matches()) {
            errorList.add(new ErrorEntry(key, StringDecoder.decode("") + key + StringDecoder.decode("")));
            return false;
        }


        return true;
    }

    /**
     * Compiled once, and matching ignores case.
     */
    private static final Pattern keyNamePattern = Pattern.compile(
            StringDecoder.decode(""),
            Pattern.CASE_INSENSITIVE);


    /**
     * 错误埋点
     */

    public static void trackErrorEvent(String source, String message) {
        // Sends source, message and an empty-string third property. A JSONException only prints,
        // and the event is still sent with whatever was added.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), source);
            properties.put(StringDecoder.decode(""), message);
            properties.put(StringDecoder.decode(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track3(StringDecoder.decode(""), properties);
    }

    /**
     * 设备相关事件
     */
    public static void trackDeviceEvent(String eventType, String message) {
        // message is added only when non-empty, and the OS SDK level is sent as a string. Unlike
        // trackErrorEvent, a JSONException here skips the track call.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), eventType);
            if (!StringUtils.isEmpty(message)) {
                properties.put(StringDecoder.decode(""), message);
            }
            properties.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * App事件上传
     */
    public static void trackAppEvent(String eventType, String message) {
        // Same property layout and error handling as trackDeviceEvent.
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(""), eventType);
            if (!StringUtils.isEmpty(message)) {
                properties.put(StringDecoder.decode(""), message);
            }
            properties.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
