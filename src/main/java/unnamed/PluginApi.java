/*
 * A network controller that asks the server for the plugin list, using the function name and path
 * that StringDecoder supplies.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件列表的服务端请求：按请求类型向广告层主机要插件列表。服务名与接口名不在第一次提交里。
 */
public class PluginApi extends BaseNetController {

    public PluginApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Sends a POST whose JSON body holds only requestType. The caller's listeners receive the
     * response or the error.
     */
    public void fetchPluginList(int requestType, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        JSONObject body = new JSONObject();
        // put with an int value throws only on an invalid name, which the literal key never is, so
        // the catch is left empty.
        try {
            body.put("requestType", requestType);
        } catch (JSONException ignored) {
        }
        // request() sends the call at once; the URL comes from the base controller's getUrl with
        // the decoded path.
        requestBuilder().Url(getUrl(StringDecoder.decode(""))).Json(body).Success(success).Fail(error)
                .Method(Request.Method.POST).build().request();
    }
}
