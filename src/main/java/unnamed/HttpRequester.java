/*
 * Sends the user-service calls through the base controller's request builder: each public method
 * posts a JSON body to an address that getUrl forms from a decoded path, and the Volley listeners
 * receive the JSON answer or the error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/** 用户服务的请求：用户信息、加金币、签到 */
public class HttpRequester extends BaseNetController {

    public HttpRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    public void fetchUserInfo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // Sends an empty JSON object as the body rather than no body.
        post(getUrl(StringDecoder.decode("")), new JSONObject(), listener, errorListener);
    }

    public void addCoin(int funId, int type, String cmdCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(getUrl(StringDecoder.decode("")), coinBody(funId, type, cmdCode), listener, errorListener);
    }

    public void sign(int funId, int type, String cmdCode, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(getUrl(StringDecoder.decode("")), coinBody(funId, type, cmdCode), listener, errorListener);
    }

    private JSONObject coinBody(int funId, int type, String cmdCode) {
        JSONObject body = new JSONObject();
        try {
            body.put("funId", funId);
            body.put("type", type);
            // A null cmdCode leaves the key out, since JSONObject.put with a null value removes
            // the mapping.
            body.put("cmdCode", cmdCode);
        } catch (JSONException e) {
            // A put failure is only printed, so the request still goes out with whatever fields
            // were set before it.
            e.printStackTrace();
        }
        return body;
    }

    private void post(String url, JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().Url(url).Json(body).Method(Request.Method.POST).Success(listener).Fail(errorListener).build().request();
    }
}
