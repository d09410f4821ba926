/*
 * Sends device-report requests to one service: a prejudge request that answers through the
 * caller's listeners, plus stage and custom events posted without listeners. Every request goes
 * through post, which builds the URL from the host, this controller's function name and an action,
 * then sends the JSON body by POST through SecurityNetRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.SecurityNetRequest;

import org.json.JSONObject;

/** 归因预判与阶段/自定义事件的上报请求（与 DeviceInfoController 同一服务） */
public class DeviceInfoNetTool extends BaseNetController {

    public DeviceInfoNetTool(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUrl(String action) {
        // The URL is made of three parts: the host from NetSeverUtils, getFunName, and the action
        // passed in, so all requests from this class share one host and function name.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostSdkYingzhong(), getFunName(), action);
    }

    public void requestPrejudge(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The body is an empty JSON object, and the caller's success and error listeners receive
        // the response.
        post(getUrl(StringDecoder.decode("")), new JSONObject(), successListener, errorListener);
    }

    public void sendStageEvent(int stage) {
        try {
            JSONObject json = new JSONObject();
            json.put("stage", stage);
            // Null listeners make this fire-and-forget, so the caller learns nothing of success or
            // failure.
            post(getUrl(StringDecoder.decode("")), json, null, null);
        } catch (Exception e) {
            // Covers the JSONException that put declares and anything thrown while building the
            // request; the error is only printed, never rethrown.
            e.printStackTrace();
        }
    }

    public void sendCustomizeEvent(int eventCode, String extra) {
        try {
            JSONObject json = new JSONObject();
            json.put("eventCode", eventCode);
            json.put("extra", extra);
            post(getUrl(StringDecoder.decode("")), json, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void post(String url, JSONObject json, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        SecurityNetRequest.requestBuilder(mContext)
                .Url(url)
                .Json(json)
                .Success(success)
                .Fail(error)
                .Method(Request.Method.POST).build().request();
    }
}
