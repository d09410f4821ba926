/*
 * Reads the url argument as JSON text, not as a URL, and handles a single action. When a decoded
 * action field equals a decoded expected value and the context is an Activity, it finds a static
 * method by reflection and calls it with the Activity plus a page url and title taken from the
 * params object. With any other context it logs an error and sends a statistics event. Both of
 * these paths return true, while any other action or any exception returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActionHandler extends ActionHandler {

    @Override
    public boolean handle(Context context, String url) {
        try {
            JSONObject actionBean = new JSONObject(url);

            String actionInfo = actionBean.optString(StringDecoder.decode(""));
            JSONObject actionParams = actionBean.optJSONObject(StringDecoder.decode(""));

            if (!TextUtils.isEmpty(actionInfo) && actionInfo.equals(StringDecoder.decode(""))) {
                if (context instanceof Activity) {
                    String jsBridgeClass = StringDecoder.decode("");
                    String jsBridgeMethodName = StringDecoder.decode("");

                    // optJSONObject returns null when the params field is absent; a null
                    // actionParams then throws here, the catch takes it, and the method returns
                    // false.
                    String jsBridgeParamsUrl = actionParams.optString(StringDecoder.decode(""));
                    String jsBridgeParamsTitle = actionParams.optString(StringDecoder.decode(""));

                    Class mWebToolsClazz = Class.forName(jsBridgeClass);
                    Method jsBridgeMethod = mWebToolsClazz.getDeclaredMethod(
                            jsBridgeMethodName,
                            Activity.class,
                            String.class,
                            String.class
                    );
                    // setAccessible lets the call reach a non-public method, and invoke receives
                    // null as its target, so the method must be static.
                    jsBridgeMethod.setAccessible(true);
                    jsBridgeMethod.invoke(null,
                            (Activity) context,
                            jsBridgeParamsUrl,
                            jsBridgeParamsTitle
                    );
                    return true;
                } else {
                    String errorMsgStr = StringDecoder.decode("");
                    LogUtils.loge(null, errorMsgStr);
                    JSONObject reportObj = new JSONObject();
                    try {
                        reportObj.put(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        reportObj.put(StringDecoder.decode(""),
                                errorMsgStr);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    StatisticsManager.getIns(context).doStatistics(
                            StringDecoder.decode(""),
                            reportObj);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a missing target class gets its own log line; every other failure is just
            // printed.
            if (e instanceof ClassNotFoundException) {
                LogUtils.loge(null, StringDecoder.decode(""));
            }
        }
        return false;
    }
}
