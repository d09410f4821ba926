/*
 * Sends one ad statistic to a server as a JSON POST, using the request builder inherited from
 * BaseNetController. The host comes from getHost, which picks a value from the ad service's net
 * mode. Both outcomes are only logged, under one shared tag.
 */
package unnamed;

import android.content.Context;

import c.x.s.InsideGuideService;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdStatController extends BaseNetController {
    /**
     * Built once at class load by appending a decoded suffix to the guide service tag, so success
     * and failure logs share one tag.
     */
    private static final String logTag = InsideGuideService.TAG + StringDecoder.decode("");

    public AdStatController(Context context) {
        super(context);
    }


    public static String getLogTag() {
        return logTag;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public void postStat(String type, String positionId, String adSourceType) {
        String url = getUrl(StringDecoder.decode(""));
        JSONObject params = new JSONObject();
        try {
            // A JSONException here is only printed, and the request below is still sent with
            // whatever keys were put before the failure.
            params.put(StringDecoder.decode(""), adSourceType);
            params.put(StringDecoder.decode(""), type);
            params.put(StringDecoder.decode(""), positionId);
            params.put(StringDecoder.decode(""), Machine.getUserAgentWeb());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The outcome is logged but not returned, so callers cannot tell whether the stat arrived.
        requestBuilder().Url(url).Json(params).Success(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        LogUtils.logd(getLogTag(), StringDecoder.decode(""));
                    }
                }).Fail(
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtils.loge(getLogTag(), volleyError.getMessage());
                    }
                }
        ).Method(Request.Method.POST).build().request();
    }

    @Override
    public String getHost() {
        // Each branch below reads getNetMode again. Modes 0, 2 and 3 get their own host, and any
        // other value, including 1, falls through to the last one.
        IModuleSceneAdService adService = ModuleService.getService(IModuleSceneAdService.class);

        if (adService.getNetMode() == 0) {
            return StringDecoder.decode("");
        }

        if (adService.getNetMode() == 2) {
            return StringDecoder.decode("");
        }

        if (adService.getNetMode() == 3) {
            return StringDecoder.decode("");
        }

        return StringDecoder.decode("");
    }
}
