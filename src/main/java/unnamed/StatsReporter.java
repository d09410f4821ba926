/*
 * Builds flat JSON objects of string values and passes each one to
 * StatisticsManager.getIns(context).doStatistics under an event name from StringDecoder.decode.
 * Most methods first write a value from ReflectionLookup.getStaticInt and the device's
 * Build.VERSION.SDK_INT. They then add their own fields: fixed decoded strings, a caller value,
 * joined plugin URLs, list dumps or a serialized map. Every key comes from StringDecoder.decode. A
 * JSONException while building is printed and swallowed, and the statistics call still runs with
 * whatever fields were added before the failure.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds JSON payloads and hands them to the statistics manager.
 */
public class StatsReporter {

    /**
     * Sends the common fields, two fixed decoded values and the caller's value last. With
     * Android's JSONObject, putting a null value removes that key rather than storing null.
     */
    public static void reportEventWithValue(Context context, String value) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""),value);
        } catch (JSONException e) {
            // On Android, put throws JSONException for a null name; the trace is printed and
            // control falls through to the send.
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Takes no caller input: only the common fields plus one fixed decoded value.
     */
    public static void reportDeviceEvent(Context context) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Same shape as reportDeviceEvent with one more fixed decoded field.
     */
    public static void reportDeviceDetailEvent(Context context) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Appends each bean's URL followed by a decoded string. An empty list gives an empty string,
     * and a null list throws NullPointerException in the loop before anything is sent.
     */
    public static void reportPluginUrlsEvent(Context context, List<PluginListBean> mlist) {
        StringBuilder pluginUrls = new StringBuilder();
        for (PluginListBean bean : mlist) {
            pluginUrls.append(bean.getUrl());
            pluginUrls.append(StringDecoder.decode(""));
        }
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""), pluginUrls.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Uses the string from ReflectionLookup.getStaticString in place of the fixed decoded values,
     * next to the caller's value.
     */
    public static void reportEventWithChannel(Context context ,String value) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), ReflectionLookup.getStaticString());
            reportJson.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Each list becomes its Arrays.toString form, or an empty string when null or empty, and both
     * are embedded in one field between decoded strings. For example, [a, b] and null give "[a,
     * b]" and "".
     */
    public static void reportListsEvent(Context context, List<String> pluginListDownloadError, List<String> pluginListLoadError) {
        String downError = joinStrings(pluginListDownloadError);
        String loadError = joinStrings(pluginListLoadError);
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode("") + downError + StringDecoder.decode("") + loadError);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Unlike reportPluginUrlsEvent, the joined URLs are prefixed by a decoded string inside a
     * single field, and there are no separate fixed fields; mlist must be non-null.
     */
    public static void reportPluginUrlsEventWithSdk(Context context, List<PluginListBean> mlist) {
        StringBuilder pluginUrls = new StringBuilder();
        for (PluginListBean bean : mlist) {
            pluginUrls.append(bean.getUrl());
            pluginUrls.append(StringDecoder.decode(""));
        }
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode("") + pluginUrls.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Writes the caller's reportingType where the other methods use ReflectionLookup.getStaticInt.
     */
    public static void reportMapEvent(Context context, int reportingType, Map<String, Boolean> map) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(reportingType));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            // The map is serialized to JSON text and stored as a string field, so {x=true} is sent
            // as the string {"x":true} rather than as a nested object.
            JSONObject jsonObject = new JSONObject(map);
            String mp = jsonObject.toString();
            reportJson.put(StringDecoder.decode(""), mp);
            reportJson.put(StringDecoder.decode(""), ReflectionLookup.getStaticString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Builds the same fields and event name as reportEventWithChannel.
     */
    public static void reportEventWithChannelAndValue(Context context, String value) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), ReflectionLookup.getStaticString());
            reportJson.put(StringDecoder.decode(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Sends the common fields with the caller's error text; a null message drops that key.
     */
    public static void reportDownloadFailure(Context context, String errorMessage) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), errorMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Returns an empty string for a null or empty list, otherwise the bracketed, comma-separated
     * Arrays.toString form; ["x", "y"] becomes "[x, y]".
     */
    private static String joinStrings(List<String> list) {
        String listString = "";
        if(list == null || list.size() <= 0) return listString;
        listString = Arrays.toString(list.toArray(new String[0]));
        return listString;
    }

    /**
     * mlist must be non-null, because the loop dereferences it before any later check.
     */
    public static void reportListWithFlag(Context context, List<String> mlist, boolean left) {
        StringBuilder pluginUrls = new StringBuilder();
        for (String url : mlist) {
            pluginUrls.append(url);
            pluginUrls.append(StringDecoder.decode(""));
        }

        // The tag stays empty when left is true or the list is empty; only a non-empty list with
        // left false gets the decoded value.
        String directionTag = "";
        if(!left && mlist != null && mlist.size() > 0) {
            directionTag = StringDecoder.decode("");
        }
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""), pluginUrls.toString());
            reportJson.put(StringDecoder.decode(""), directionTag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }

    /**
     * Takes no caller input: the common fields plus three fixed decoded values.
     */
    public static void reportDeviceEventExtra(Context context) {
        JSONObject reportJson = new JSONObject();
        try {
            reportJson.put(StringDecoder.decode(""), String.valueOf(ReflectionLookup.getStaticInt()));
            reportJson.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
            reportJson.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), reportJson);
    }
}
