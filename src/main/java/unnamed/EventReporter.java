/*
 * Builds small JSON event messages and hands each one, as a string, to AdWebLauncher.openWebPage.
 * Every method writes the same outer object, the fixed event value plus a params object. They
 * differ only in which params keys they fill and whether the target first goes through
 * ReportPayloadBuilder.buildUrl. A JSONException is caught and printed, and then nothing is sent.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Outer key for the event name; each method pairs it with EVENT_VALUE.
     */
    private static final String EVENT_KEY = StringDecoder.decode("");
    private static final String PARAMS_KEY = StringDecoder.decode("");

    /**
     * Keys inside the params object; FLAG_KEY, MESSAGE_KEY, TARGET_KEY and BOOL_KEY appear in
     * every message.
     */
    private static final String FLAG_KEY = StringDecoder.decode("");
    private static final String MESSAGE_KEY = StringDecoder.decode("");
    private static final String TARGET_KEY = StringDecoder.decode("");
    private static final String BOOL_KEY = StringDecoder.decode("");

    private static final String EVENT_VALUE = StringDecoder.decode("");
    /**
     * Written only by sendFullEvent, always as false, and by sendFlaggedEvent, where the caller
     * chooses the value.
     */
    private static final String FLAG2_KEY = StringDecoder.decode("");

    /**
     * Params carry the caller's flag, message and raw target, with BOOL_KEY fixed to false.
     */
    public static void sendMessageEvent(Context context, String target, boolean flag, String message) {
        try {
            JSONObject params = new JSONObject();
            params.put(FLAG_KEY, flag);
            params.put(MESSAGE_KEY, message);
            params.put(TARGET_KEY, target);
            params.put(BOOL_KEY, false);
            JSONObject eventJson = new JSONObject();
            eventJson.put(EVENT_KEY, EVENT_VALUE);
            eventJson.put(PARAMS_KEY, params);
            // The whole event goes out as one JSON string, for example an outer object whose
            // params hold flag true, message "ok" and the target.
            AdWebLauncher.openWebPage(context, eventJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like sendMessageEvent, but the caller sets BOOL_KEY and FLAG2_KEY is added as false.
     */
    public static void sendFullEvent(Context context, String target, boolean flag, boolean boolValue, String message) {
        try {
            JSONObject params = new JSONObject();
            params.put(FLAG_KEY, flag);
            params.put(MESSAGE_KEY, message);
            params.put(TARGET_KEY, target);
            params.put(BOOL_KEY, boolValue);
            params.put(FLAG2_KEY, false);
            JSONObject eventJson = new JSONObject();
            eventJson.put(EVENT_KEY, EVENT_VALUE);
            eventJson.put(PARAMS_KEY, params);
            AdWebLauncher.openWebPage(context, eventJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as sendMessageEvent, except the target is first converted by
     * ReportPayloadBuilder.buildUrl.
     */
    public static void sendHashedEvent(Context context, String target, boolean flag, String message) {
        try {
            JSONObject params = new JSONObject();
            params.put(FLAG_KEY, flag);
            params.put(MESSAGE_KEY, message);
            params.put(TARGET_KEY, ReportPayloadBuilder.buildUrl(target));
            params.put(BOOL_KEY, false);
            JSONObject eventJson = new JSONObject();
            eventJson.put(EVENT_KEY, EVENT_VALUE);
            eventJson.put(PARAMS_KEY, params);
            AdWebLauncher.openWebPage(context, eventJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shortcut with flag true and an empty message; the target also goes through buildUrl.
     */
    public static void sendSimpleEvent(Context context, String target) {
        try {
            JSONObject params = new JSONObject();
            params.put(FLAG_KEY, true);
            params.put(MESSAGE_KEY, "");
            params.put(TARGET_KEY, ReportPayloadBuilder.buildUrl(target));
            params.put(BOOL_KEY, false);
            JSONObject eventJson = new JSONObject();
            eventJson.put(EVENT_KEY, EVENT_VALUE);
            eventJson.put(PARAMS_KEY, params);
            AdWebLauncher.openWebPage(context, eventJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Most general form: every params value, FLAG2_KEY included, comes from the caller, and the
     * target is used unchanged.
     */
    public static void sendFlaggedEvent(Context context, String target, boolean flag, boolean boolValue, String message, boolean extraFlag) {
        try {
            JSONObject params = new JSONObject();
            params.put(FLAG_KEY, flag);
            params.put(MESSAGE_KEY, message);
            params.put(TARGET_KEY, target);
            params.put(BOOL_KEY, boolValue);
            params.put(FLAG2_KEY, extraFlag);
            JSONObject eventJson = new JSONObject();
            eventJson.put(EVENT_KEY, EVENT_VALUE);
            eventJson.put(PARAMS_KEY, params);
            AdWebLauncher.openWebPage(context, eventJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
