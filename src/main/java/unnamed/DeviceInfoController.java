/*
 * Builds a JSON snapshot of device state and POSTs it to the SDK server through
 * SecurityNetRequest, with the caller's listeners receiving the reply. The snapshot holds the
 * install time, the web and HTTP user agents, the location (only when enabled), and the
 * developer-option, USB-debug and VPN flags. After each request, updateInstallTime compares the
 * install time with the one kept in shared preferences. When the two differ, it stores the new
 * value and tracks an analytics event, so the event is not repeated while the install time stays
 * the same.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.SecurityNetRequest;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.net.NetUtil;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息控制器
 */
public class DeviceInfoController extends BaseNetController {

    private SharePrefenceUtils mSpUtils = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), StringDecoder.decode(""));
    /**
     * Read once when the controller is built; updateInstallTime keeps this field and the stored
     * preference in step afterwards.
     */
    private long lastInstallTime = mSpUtils.getLong(StringDecoder.decode(""));


    public DeviceInfoController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUrl(String action) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), action);
    }

    public void requestDeviceInfo(Response.Listener<JSONObject> successListener,
                                  Response.ErrorListener errorListener) {

        // 请求地址
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject json = new JSONObject();

            long installedTime = Machine.getInstallTime(mContext);
            json.put(StringDecoder.decode(""), installedTime);

            // 设置UA
            String ua = Machine.getUserAgentWeb();
            String uaHttp = Machine.getUserAgentHttp();
            // Each user agent is URL-encoded with the platform default charset and skipped when
            // empty, so the server may receive neither, one or both.
            if (!TextUtils.isEmpty(ua)) {
                json.put(StringDecoder.decode(""), URLEncoder.encode(ua));
            }
            if (!TextUtils.isEmpty(uaHttp)) {
                json.put(StringDecoder.decode(""), URLEncoder.encode(uaHttp));
            }
            // 设置定位
            if(SceneAdSdk.getAdParams().isEnableLocationAttribution()) {
                // Sent only when location attribution is enabled in the ad params; a null result
                // leaves both coordinate keys out, and indexes 0 and 1 go under separate keys.
                double[] location = Machine.getLocation(mContext);
                if (location != null) {
                    json.put(StringDecoder.decode(""), location[0]);
                    json.put(StringDecoder.decode(""), location[1]);
                }
            }

            // 是否开启开发者选项
            json.put(StringDecoder.decode(""), Machine.isOpenDevelopmentSettings(mContext));
            // 是否USB调试模式
            json.put(StringDecoder.decode(""), Machine.isOpenUsbDebug(mContext));

            json.put(StringDecoder.decode(""), NetUtil.isVPN());

            SecurityNetRequest request = SecurityNetRequest.requestBuilder(mContext)
                    .Url(url)
                    .Json(json)
                    .Success(successListener)
                    .Fail(errorListener)
                    .Method(Request.Method.POST).build();
            request.request();

            // The install time is recorded once request() returns, without regard to whether the
            // server later reports success or failure through the listeners.
            this.updateInstallTime(installedTime);

        } catch (Exception e) {
            // A failure while building the JSON or the request is printed and dropped; the error
            // listener is not invoked from here and the install time is not updated.
            e.printStackTrace();
        }
    }


    private void updateInstallTime(long installedTime) {
        // Example: the stored time is A and the install time is now B, so B is saved and tracked
        // once; a later call with B again does nothing.
        if (installedTime != lastInstallTime) {
            lastInstallTime = installedTime;
            // The field and the preference are both updated before tracking, so a failed analytics
            // call still counts this install time as reported.
            mSpUtils.putLong(StringDecoder.decode(""), installedTime);
            JSONObject param = new JSONObject();
            try {
                param.put(StringDecoder.decode(""), SceneAdSdk.getPrdId());
                param.put(StringDecoder.decode(""), DateFormatUtil.format(lastInstallTime, null));
                // 埋点上传
                AnalyticsTrackerManager.getInstance(mContext).track(StringDecoder.decode(""), param);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
