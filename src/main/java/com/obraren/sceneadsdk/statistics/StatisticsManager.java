/*
 * Process-wide singleton that sends analytics events through Analytics.track2. Each specialised
 * method builds a JSON property object with fixed keys and passes it to doStatistics(String,
 * JSONObject). That method drops empty event names, substitutes an empty object for null and
 * swallows any exception from sending. An enter-from value recorded beforehand is attached to the
 * next page_show event only and then cleared. addEnterFromToLaunchParam only edits
 * launch-parameter JSON and sends nothing.
 */
package com.obraren.sceneadsdk.statistics;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

import unnamed.Analytics;

/**
 * 统计上报：事件经神策（Analytics）发出
 */
public class StatisticsManager {

    private static final String EVENT_PAGE_SHOW = "page_show";
    private static final String EVENT_ACTIVITY_SHOW = "activity_show";
    private static final String EVENT_AD_COMPONENT = "ad_component_contain";
    private static final String KEY_PAGE_NAME = "page_name";
    private static final String KEY_ENTER_FROM = "enter_from";
    private static final String KEY_ACTIVITY_ENTRANCE = "activity_entrance";
    private static final String KEY_ACTIVITY_ID = "activity_id";
    private static final String KEY_COMPONENTS = "components";
    private static final String KEY_GAME_PLAYING = "is_playing";
    private static final String KEY_LAUNCH_PARAM = "param";

    /**
     * volatile, so the double-checked lock in getIns never hands out a partly built instance.
     */
    private static volatile StatisticsManager instance;

    // 下一次页面展示的来源，展示后清掉
    private static String pageEnterFrom;

    // 隐私设置不许用 Android ID 时为 true
    private boolean androidIdDisabled;

    private StatisticsManager() {
    }

    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public static StatisticsManager getIns(Context context) {
        if (instance == null) {
            synchronized (StatisticsManager.class) {
                if (instance == null) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    public static void recordPageEnterFrom(String enterFrom) {
        // Static, so the value is shared by every caller and the latest call overwrites it.
        pageEnterFrom = enterFrom;
    }

    /**
     * 在启动参数（JSON）里的 param 加上来源，不是 JSON 时原样返回
     */
    public static String addEnterFromToLaunchParam(String launchParam, String entrance, String source) {
        try {
            JSONObject launch = new JSONObject(launchParam);
            // optJSONObject yields null when param is missing or is not an object (a string, for
            // example), so such a value is replaced by a fresh object.
            JSONObject param = launch.optJSONObject(KEY_LAUNCH_PARAM);
            if (param == null) {
                param = new JSONObject();
                launch.put(KEY_LAUNCH_PARAM, param);
            }
            param.put(KEY_ACTIVITY_ENTRANCE, entrance);
            param.put(KEY_ENTER_FROM, source);
            // For launchParam {"id":1}, entrance "banner" and source "home", the result is
            // {"id":1,"param":{"activity_entrance":"banner","enter_from":"home"}}.
            return launch.toString();
        } catch (JSONException e) {
            // Text that is not a JSON object comes back unchanged.
            return launchParam;
        }
    }

    public void doStatistics(String eventName, JSONObject properties) {
        // Null or empty event names are dropped without sending.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            // Exceptions from sending are printed and swallowed, so analytics never makes the
            // caller fail.
            Analytics.track2(eventName, properties != null ? properties : new JSONObject());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void doStatistics(String eventName, Map<String, Object> properties) {
        // Copies the map into a JSONObject. A null map reaches the other overload as null and
        // becomes an empty object there.
        doStatistics(eventName, properties != null ? new JSONObject(properties) : null);
    }

    public void doPageShowStatistics(String pageName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(KEY_PAGE_NAME, pageName);
            // An empty recorded source is left out, and the value is cleared below in either case.
            // For example, after recordPageEnterFrom("push"), doPageShowStatistics("home") sends
            // page_name home with enter_from push, and the next call sends page_name only.
            if (!TextUtils.isEmpty(pageEnterFrom)) {
                properties.put(KEY_ENTER_FROM, pageEnterFrom);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pageEnterFrom = null;
        doStatistics(EVENT_PAGE_SHOW, properties);
    }

    public void uploadActivityShow(String activityEntrance, String activityId) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(KEY_ACTIVITY_ENTRANCE, activityEntrance);
            properties.put(KEY_ACTIVITY_ID, activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doStatistics(EVENT_ACTIVITY_SHOW, properties);
    }

    public void doMiniGameEven(String eventName, JSONObject properties) {
        // Sends under the caller's event name, with nothing added.
        doStatistics(eventName, properties);
    }

    public void doPlayMiniGameEven(String eventName, JSONObject properties) {
        try {
            // Changes the caller's object in place. properties must be non-null, because only
            // JSONException is caught.
            properties.put(KEY_GAME_PLAYING, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doStatistics(eventName, properties);
    }

    public void doAdComponentContainStatistics(List<String> components) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(KEY_COMPONENTS, new JSONArray(components));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doStatistics(EVENT_AD_COMPONENT, properties);
    }

    public void disableAndroidId(boolean disabled) {
        androidIdDisabled = disabled;
    }
}
