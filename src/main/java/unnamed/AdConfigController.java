/*
 * Fetches a guide ad configuration from the server with a GET request and turns the JSON reply
 * into a GuideAdConfig. requestConfig stores the caller's listener in a field and sends an empty
 * JSON body. On success it hands the reply to parseConfig and passes the result to whichever
 * listener is stored at that moment. parseConfig fills the scalar settings, using fixed defaults
 * where keys are missing. When the reply carries a non-empty array, it also adds one AdConfigItem
 * per element.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfigController extends BaseNetController {

    private static final String TAG = StringDecoder.decode("");

    /**
     * Shared between requestConfig and its success callback. A second requestConfig call replaces
     * it, so the reply to an earlier pending request goes to the newer listener.
     */
    private Response.Listener<GuideAdConfig> listener;

    public AdConfigController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @NonNull
    public GuideAdConfig parseConfig(@NonNull JSONObject response){
        String logStr = response.toString();
        LogUtils.logd(TAG, logStr);

        GuideAdConfig config  = new GuideAdConfig();

        // Each opt call falls back to the given default when the key is absent or holds the wrong
        // type, so a sparse reply still yields a full config. For example, a missing timeout
        // becomes 30.
        config.autoRefresh = response.optBoolean(StringDecoder.decode(""), false);
        config.timeout = response.optInt(StringDecoder.decode(""), 30);
        config.order = response.optInt(StringDecoder.decode(""), 3600);
        config.retryCount = response.optInt(StringDecoder.decode(""), 5);
        config.clickable = response.optBoolean(StringDecoder.decode(""), false);
        config.cached = response.optBoolean(StringDecoder.decode(""), false);
        config.preload = response.optBoolean(StringDecoder.decode(""), false);
        config.visible = response.optBoolean(StringDecoder.decode(""), false);
        config.enabled = response.optBoolean(StringDecoder.decode(""), false);

        // Returns before the item list is touched when the key is missing or explicitly JSON null,
        // leaving items at whatever GuideAdConfig starts with.
        if(response.isNull(StringDecoder.decode(""))) return config;

        JSONArray adConfigs = response.optJSONArray(StringDecoder.decode(""));
        if (null == adConfigs || adConfigs.length() == 0 ) {
            return config;
        }

        ArrayList<AdConfigItem> configItems = new ArrayList<>(adConfigs.length());
        for (int i = 0; i < adConfigs.length(); i++) {
            AdConfigItem item = new AdConfigItem();
            JSONObject object = adConfigs.optJSONObject(i);
            // Fields read with single-argument optString come back as empty text when missing. The
            // three fields below use a null fallback instead, so a missing value stays
            // distinguishable.
            item.setId(object.optString(StringDecoder.decode("")));
            item.setName(object.optString(StringDecoder.decode("")));
            item.setType(object.optString(StringDecoder.decode("")));
            item.setCode(object.optString(StringDecoder.decode("")));
            item.setIconUrl(object.optString(StringDecoder.decode(""), null));
            item.setLinkUrl(object.optString(StringDecoder.decode(""), null));
            item.setExtra(object.optString(StringDecoder.decode(""), null));
            configItems.add(item);
        }
        config.items = configItems;

        return config;
    }

    public void requestConfig(Response.Listener<GuideAdConfig> listener) {
        String url = getUrl(StringDecoder.decode(""));

        JSONObject data = new JSONObject();

        this.listener = listener;

        LogUtils.logd(TAG, url);

        requestBuilder().Url(url).Json(data)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null reply is dropped without calling the listener.
                        if (null == response) return;
                        GuideAdConfig config = parseConfig(response);
                        if (AdConfigController.this.listener != null) {
                            AdConfigController.this.listener.onResponse(config);
                        }
                    }
                }).Fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                String message = volleyError.getMessage();
                // Failures are only logged and the stored listener is not called, so callers get
                // no signal for errors.
                LogUtils.loge(StringDecoder.decode(""), message);
            }
        }).Method(Request.Method.GET).build().request();
    }
}
