/*
 * Routes a push message string. It reads a nested extras object to store a pending token, record
 * the page-entry source and optionally start the main activity. It then offers the raw message to
 * up to two static methods looked up by reflection at class load, and falls back to
 * PushMessageDispatcher only when neither returns true. Those two Method fields are shared static
 * state set once; a failed lookup leaves one of them null. Smaller helpers build a JSON wrapper or
 * copy values into Intent extras under decoded keys.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class PushIntentHelper {

    private static Method primaryMethod;
    private static Method secondaryMethod;

    static {
        // Each lookup has its own try, so one failure leaves the other usable.
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            primaryMethod = cls.getMethod(StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception ignored) {
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            secondaryMethod = cls.getMethod(StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception ignored) {
        }
    }

    public static String wrapInJson(String intent, String extras) {
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(""), intent);
            // Invalid extras JSON is printed and skipped, so the result may hold only the intent
            // entry.
            result.put(StringDecoder.decode(""), new JSONObject(extras));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    public static void putStringExtras(Intent intent, String scene, String token) {
        // Nothing is written without an intent and a non-empty scene; the token is added only when
        // it is also non-empty.
        if (intent != null && !TextUtils.isEmpty(scene)) {
            intent.putExtra(StringDecoder.decode(""), scene);
            if (!TextUtils.isEmpty(token)) {
                intent.putExtra(StringDecoder.decode(""), token);
            }
        }
    }

    public static void putJsonExtra(Intent intent, JSONObject extras) {
        if (intent != null && extras != null) {
            intent.putExtra(StringDecoder.decode(""), extras.optString(StringDecoder.decode("")));
        }
    }

    public static void dispatchPushMessage(Context context, String msg) {
        boolean dispatched = false;
        //解析消息中的嵌套JSONObject，解析失败时直接进入下面的分发
        try {
            // Any parse or launch failure is swallowed, so the dispatch below still runs.
            JSONObject pushObj = new JSONObject(msg);
            JSONObject extrasObj = pushObj.optJSONObject(StringDecoder.decode(""));
            if (extrasObj != null) {
                String scene = extrasObj.optString(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(scene)) {
                    AdSdkHelper.setPendingToken(scene);
                }

                StatisticsManager.recordPageEnterFrom(extrasObj.optString(StringDecoder.decode("")));

                boolean launch = extrasObj.optBoolean(StringDecoder.decode(""), false);
                // Launching needs the flag true plus ad params with a main activity class;
                // NEW_TASK lets a non-activity context start it.
                if (launch && AdSdkHelper.getAdParams() != null && AdSdkHelper.getAdParams().getMainActivityClass() != null) {
                    //启动主界面
                    Intent newIntent = new Intent(context, AdSdkHelper.getAdParams().getMainActivityClass());
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newIntent);
                }
            }
        } catch (Exception e) {
        }

        /*依次尝试通过反射找到的分发方法*/
        try {
            if (primaryMethod != null) {
                dispatched = (boolean) primaryMethod.invoke(null, context, msg);
            }
        } catch (Exception e) {
        }

        try {
            // Runs only if the first method is missing, threw or returned false.
            if (!dispatched && secondaryMethod != null) {
                dispatched = (boolean) secondaryMethod.invoke(null, context, msg);
            }
        } catch (Exception e) {
        }

        if (!dispatched) {
            /*都未处理时交给默认分发*/
            PushMessageDispatcher.dispatch(context, msg);
        }
    }
}
