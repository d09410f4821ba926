/*
 * Static helpers for the ad layer's server addresses and request payloads. Every host getter
 * returns getBaseHost, which asks ReportPayloadBuilder for the host according to the NetworkFlags
 * switch. getPheadJson builds the common header object, and the getParam methods wrap business
 * data under a data key.
 */
package com.obraren.sceneadsdk.base.net;

import android.content.Context;

import com.obraren.sceneadsdk.base.utils.device.Machine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdGate;
import unnamed.NetworkFlags;
import unnamed.ReportPayloadBuilder;
import unnamed.SceneAdSdk;

/**
 * 广告层服务端的地址与公共参数。主机取应用自己的主机设定（ReportPayloadBuilder.getHost：调试开关 NetworkFlags
 * 打开时是 CachedChannelStore 存的地址），与数据层相同；各业务主机（配置、商业化、统计）都是它。
 */
public class NetSeverUtils {

    public static String getBaseHost() {
        return ReportPayloadBuilder.getHost(NetworkFlags.isEnabled());
    }

    public static String getHost3() {
        return getBaseHost();
    }

    public static String getHostCommerceNew() {
        return getBaseHost();
    }

    public static String getHostSdkYingzhong() {
        return getBaseHost();
    }

    /** 主机 / 服务名 / 接口名 */
    public static String getUrl(String host, String service, String funName) {
        // Nothing is trimmed: host "h", service "s" and function "f" give "h/s/f", while a host
        // ending in a slash yields a double slash.
        return host + "/" + service + "/" + funName;
    }

    public static String getAndroidId(Context context) {
        return Machine.getAndroidId(context);
    }

    /** 每个请求都带的公共头：产品 id、设备、用户、时间 */
    public static JSONObject getPheadJson(Context context) {
        JSONObject phead = new JSONObject();
        // A null product id, device id or suuid is left out of phead, because org.json's put with
        // a null value removes the key.
        try {
            phead.put("prdid", SceneAdSdk.getPrdId());
            phead.put("deviceid", getAndroidId(context));
            phead.put("suuid", AdGate.getSuuid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return phead;
    }

    /** 请求体：业务数据放在 data 下 */
    public static JSONObject getParamJsonObject(JSONObject data) {
        JSONObject param = new JSONObject();
        try {
            // A null data becomes an empty object, so the key is always present: null gives
            // {"data":{}}.
            param.put("data", data != null ? data : new JSONObject());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    public static JSONObject getParamJsonArray(JSONArray data) {
        JSONObject param = new JSONObject();
        try {
            // Unlike the object variant, a null array leaves out the data key and gives {}.
            param.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return param;
    }

    public static JSONObject parseParamJsonObject(JSONObject data) {
        return getParamJsonObject(data);
    }
}
