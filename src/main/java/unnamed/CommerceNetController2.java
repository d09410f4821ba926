/*
 * Network controller for the commerce service, built on BaseNetController, with a process-wide
 * instance from getInstance. Every URL is made from the new commerce host, this controller's
 * function name and a child path. requestReport POSTs a JSON body and only logs the outcome.
 * requestData sends a GET whose query names the product id and a channel, and optionally a deep
 * link. It passes the caller a data object taken from the response, and every other outcome goes
 * to the error listener.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.GETNetRequest;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电商网络请求controller
 */
public class CommerceNetController2 extends BaseNetController {

    public CommerceNetController2() {
        // The base controller is built with the SDK's safe application context, so the shared
        // instance keeps no activity alive.
        super(SceneAdSdk.getSafeApplication());
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUrl(String children) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), children);
    }

    /**
     * 上报数据
     *
     * @param actionType 操作类型
     * @param pkgName    包名，为空时不上传
     * @param sign       签名
     */
    public void requestReport(String actionType, String pkgName, String sign) {

        // The report URL is the fixed child path appended to host and function name.
        String url = getUrl(StringDecoder.decode(""));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), actionType);

            // An empty or null package name leaves its key out of the body, while action type and
            // sign are always put.
            if(!TextUtils.isEmpty(pkgName)){
                jsonObject.put(StringDecoder.decode(""), pkgName);
            }

            jsonObject.put(StringDecoder.decode(""), sign);

            // Success and failure are only logged, and the caller gets no result.
            requestBuilder()
                    .Url(url)
                    .Json(jsonObject)
                    .Success(response -> {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode(""));
                    })
                    .Fail(error -> {
                        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                    })
                    .Method(Request.Method.POST)
                    .build()
                    .request();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 请求数据
     * @param deepLink 通用连接
     * @param success 操作成功回调
     * @param error 操作失败回调
     */
    public void requestData(String deepLink, final Response.Listener<JSONObject> success, final Response.ErrorListener error) {
        // The activity channel wins when it is non-empty. For example, an empty activity channel
        // and channel code "c1" give "c1".
        String channelCode = TextUtils.isEmpty(SceneAdSdk.getActivityChannel()) ? SceneAdSdk.getChannelCode() : SceneAdSdk.getActivityChannel();
        String params = StringDecoder.decode("") + SceneAdSdk.getAdParams().getPrdid() +
                StringDecoder.decode("") + channelCode;
        // The deep link is appended as given, and only when it is non-empty.
        if (!TextUtils.isEmpty(deepLink)) {
            params += StringDecoder.decode("") + deepLink;
        }
        String requestUrl = getUrl(params);
        GETNetRequest request = (GETNetRequest) GETNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
                .Url(requestUrl)
                .Success(response -> {
                    // The response is a string that must parse as JSON and hold an object under
                    // the data key for success to fire.
                    try {
                        JSONObject jsonData = new JSONObject(response);
                        JSONObject data = jsonData.optJSONObject(StringDecoder.decode(""));
                        if (data != null) {
                            success.onResponse(data);
                            return;
                        }
                    } catch (JSONException ignored) {
                    }
                    // A parse failure and a missing data object both end here with the same
                    // VolleyError.
                    error.onErrorResponse(new VolleyError(StringDecoder.decode("")));
                })
                .Fail(error1 -> error.onErrorResponse(error1))
                .build();
        request.request();
    }

    /**
     * The holder's static field is set when the holder class is first loaded. The JVM does this
     * once and thread-safely, so every caller gets the same controller.
     */
    public static class InstanceHolder {

        private static final CommerceNetController2 sInstance = new CommerceNetController2();

        private InstanceHolder() {
        }

        public static CommerceNetController2 getInstance() {
            return sInstance;
        }
    }

    public static CommerceNetController2 getInstance() {
        return InstanceHolder.getInstance();
    }

}
