/*
 * Adds the two values of a SceneAdPath, its activity entrance and activity source, to a link or to
 * a JSON document. For a link they become query parameters. For JSON they go into a nested object
 * under a fixed key, and any entries that object already holds are kept.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

import org.json.JSONException;
import org.json.JSONObject;

public class AdPathAppender {

    public static String appendAdPath(String deepLink, SceneAdPath adPath) {
        // Null or empty links come back unchanged. This guard runs before the path is read, so a
        // null adPath goes unnoticed for empty links.
        if (TextUtils.isEmpty(deepLink)) {
            return deepLink;
        }
        Uri uri = Uri.parse(deepLink);
        Uri.Builder builder = uri.buildUpon();
        // appendQueryParameter adds a parameter and does not replace one, so a link that already
        // carries these keys ends up with duplicates.
        builder.appendQueryParameter(StringDecoder.decode(""), adPath.getActivityEntrance());
        builder.appendQueryParameter(StringDecoder.decode(""), adPath.getActivitySource());
        return builder.toString();
    }

    public static String appendAdPathToJson(String json, SceneAdPath adPath) {
        try {
            String adPathKey = StringDecoder.decode("");
            JSONObject dataJson = new JSONObject(json);
            // optJSONObject gives null when the key is missing or holds a non-object, and either
            // case starts a fresh object.
            JSONObject adPathJson = dataJson.optJSONObject(adPathKey);
            if (adPathJson == null) {
                adPathJson = new JSONObject();
            }
            adPathJson.put(StringDecoder.decode(""), adPath.getActivityEntrance());
            adPathJson.put(StringDecoder.decode(""), adPath.getActivitySource());
            dataJson.put(adPathKey, adPathJson);
            json = dataJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
