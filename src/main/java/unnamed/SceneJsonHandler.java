/*
 * Action handler that parses a JSON string and, when its type field matches one expected value,
 * reads an ad id and scene fields from a nested object and launches an ad.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class SceneJsonHandler extends ActionHandler {
    @Override
    public boolean handle(Context context, String json) {
        try {
            JSONObject dataJson = new JSONObject(json);
            String type = dataJson.optString(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(type)) {
                if (type.equals(StringDecoder.decode(""))) {
                    JSONObject data = dataJson.optJSONObject(StringDecoder.decode(""));
                    if (data != null) {
                        String adId = data.optString(StringDecoder.decode(""));
                        String sceneId = data.optString(StringDecoder.decode(""));
                        String sceneType = data.optString(StringDecoder.decode(""));

                        if (!TextUtils.isEmpty(adId)) {
                            // The scene id and type may be empty, since optString returns an empty
                            // string for a missing key.
                            AdLauncher.launchTuiaAd(context, adId, 0, new SceneAdPath(sceneId, sceneType));
                        }
                    }

                    // A matching type returns true even when the nested object is missing or the
                    // ad id is empty, so the action counts as handled without a launch.
                    return true;
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a failed launch is printed and the method returns false.
            e.printStackTrace();
        }

        return false;
    }
}
