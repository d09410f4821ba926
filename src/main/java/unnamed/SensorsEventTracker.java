/*
 * Sends analytics events through the SensorsDataAPI shared instance. Every method builds a fresh
 * JSONObject whose keys and event name are decoded strings and whose values are the arguments in
 * parameter order, then calls track once. Methods with Silently in their name, plus
 * trackSilentDetailed, catch every Exception and drop it; the rest catch only JSONException and
 * print its stack trace, so other runtime exceptions reach the caller. A failed put skips the
 * track call, so no partial event is sent.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static helpers; there is nothing to construct, configure or release.
 */
public class SensorsEventTracker {

    /**
     * Seven properties: strings, with the int and long in their parameter positions. A null string
     * argument removes that key instead of failing, since org.json put with a null value deletes
     * the mapping. Any failure, including one inside track, is swallowed with no trace.
     */
    public static void trackDetailedSilently(String first, String second, int intValue, String third, long longValue, String fourth, String fifth) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), intValue);
            props.put(StringDecoder.decode(""), third);
            props.put(StringDecoder.decode(""), longValue);
            props.put(StringDecoder.decode(""), fourth);
            props.put(StringDecoder.decode(""), fifth);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (Exception ex) {
        }
    }

    /**
     * Five properties alternating string, int, string, long, string; only JSON errors are caught,
     * so an exception thrown by track itself propagates.
     */
    public static void trackMixedEvent(String first, int intValue, String second, long longValue, String third) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), intValue);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), longValue);
            props.put(StringDecoder.decode(""), third);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The boolean and int are stored as a JSON boolean and number, not strings, so they stay typed
     * in the tracked event.
     */
    public static void trackBoolIntEvent(String value, boolean flag, int intValue) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            props.put(StringDecoder.decode(""), flag);
            props.put(StringDecoder.decode(""), intValue);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-property variant of trackBoolIntEvent without the int.
     */
    public static void trackBoolEvent(String value, boolean flag) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            props.put(StringDecoder.decode(""), flag);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One property and one event; a null value leaves the object empty and the event is still
     * tracked.
     */
    public static void trackSingleEvent(String value) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same seven-property layout as trackDetailedSilently, but only JSONException is caught and it
     * is printed.
     */
    public static void trackDetailedEvent(String first, String second, int intValue, String third, long longValue, String fourth, String fifth) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), intValue);
            props.put(StringDecoder.decode(""), third);
            props.put(StringDecoder.decode(""), longValue);
            props.put(StringDecoder.decode(""), fourth);
            props.put(StringDecoder.decode(""), fifth);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two string properties in argument order.
     */
    public static void trackPairEvent(String first, String second) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-string shape as in trackSingleEvent; the key and event name are decoded on every
     * call.
     */
    public static void trackNamedEvent(String value) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-string shape, sent as its own track call with the key and event name decoded
     * here.
     */
    public static void trackNamedAltEvent(String value) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-string shape and JSON error handling as the methods above.
     */
    public static void trackStringEvent(String value) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three string properties in argument order; a JSON error is printed and no event is sent.
     */
    public static void trackTripleEvent(String first, String second, String third) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), third);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Six properties: string, int, string, long, then two strings; the long is stored as a JSON
     * number, keeping its full value.
     */
    public static void trackSixFieldEvent(String first, int intValue, String second, long longValue, String third, String fourth) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), intValue);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), longValue);
            props.put(StringDecoder.decode(""), third);
            props.put(StringDecoder.decode(""), fourth);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-string shape; only JSONException is handled.
     */
    public static void trackAltEvent(String value) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two strings and an int; every exception is dropped without logging.
     */
    public static void trackStringIntSilently(String first, String second, int intValue) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), intValue);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (Exception ex) {
        }
    }

    /**
     * Silent three-string variant of trackTripleEvent.
     */
    public static void trackTripleSilently(String first, String second, String third) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), third);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (Exception ex) {
        }
    }

    /**
     * Silent two-string variant of trackPairEvent.
     */
    public static void trackPairSilently(String first, String second) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (Exception ex) {
        }
    }

    /**
     * Silent six-property layout of two strings, int, string, long, string, which differs from
     * trackSixFieldEvent in field order.
     */
    public static void trackSilentDetailed(String first, String second, int intValue, String third, long longValue, String fourth) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), intValue);
            props.put(StringDecoder.decode(""), third);
            props.put(StringDecoder.decode(""), longValue);
            props.put(StringDecoder.decode(""), fourth);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (Exception ex) {
        }
    }

    /**
     * Single-string shape; JSON errors are printed and the event is skipped.
     */
    public static void trackErrorEvent(String value) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-string shape with the same handling as trackPairEvent.
     */
    public static void trackPairErrorEvent(String first, String second) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-string handling as trackErrorEvent.
     */
    public static void trackSingleErrorEvent(String value) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), value);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Printed-error counterpart of trackSilentDetailed, with the same six-property order.
     */
    public static void trackDetailedErrorEvent(String first, String second, int intValue, String third, long longValue, String fourth) {
        try {
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode(""), first);
            props.put(StringDecoder.decode(""), second);
            props.put(StringDecoder.decode(""), intValue);
            props.put(StringDecoder.decode(""), third);
            props.put(StringDecoder.decode(""), longValue);
            props.put(StringDecoder.decode(""), fourth);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
