/*
 * Sends POST requests to the commerce host through the base controller's request builder. The
 * calls are querying info, querying config, binding an account with four values, and
 * batch-uploading key-value pairs as an array of objects. Each URL is built from the host, the
 * function name and a path constant. Responses and errors go straight to the caller's Volley
 * listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * api接口
 */
public class WxUserNetController extends BaseNetController {
    /**
     * Path constants are resolved once, when the class is loaded.
     */
    private static final String BIND_WX_PATH =  StringDecoder.decode("");
    private static final String QUERY_PATH =  StringDecoder.decode("");
    private static final String CONFIG_PATH =  StringDecoder.decode("");
    private static final String BATCH_PATH =  StringDecoder.decode("");

    public WxUserNetController(Context context) {
        super(context);
    }

    public void queryInfo(Response.Listener<JSONObject> callback,
                          Response.ErrorListener errorListener) {
        requestBuilder().Url(getNewUrl(QUERY_PATH))
                .Json(null)
                .Success(callback)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build().request();
    }


    /**
     *  绑定微信
     */
    public void bindWx(String first, String second, String third, String fourth,
                       Response.Listener<JSONObject> callback,
                       Response.ErrorListener errorListener) {
        JSONObject json = new JSONObject();
        // A failed put is only printed; the request is still sent with whatever keys were added
        // before it.
        try {
            json.put(StringDecoder.decode(""), first);
            json.put(StringDecoder.decode(""), second);
            json.put(StringDecoder.decode(""), third);
            json.put(StringDecoder.decode(""), fourth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder().Url(getNewUrl(BIND_WX_PATH))
                .Json(json)
                .Success(callback)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build().request();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getNewUrl(String path) {
        // Each URL joins the commerce host, getFunName and the given path through NetSeverUtils.
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), path);
    }

    /**
     * 信息上传
     */
    public void submitParamArray(Map<String, String> param, Response.Listener<JSONObject> callback,
                                 Response.ErrorListener errorListener) {
        JSONArray json = new JSONArray();
        // One object per map entry, in the map's iteration order. Two entries give an array of two
        // objects, each holding one key and one value under two fixed field names.
        for (Map.Entry<String, String> entry : param.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(""), entry.getKey());
                jsonObject.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            json.put(jsonObject);
        }
        // The body is sent with JsonArray rather than Json, since the payload is an array.
        requestBuilder().Url(getNewUrl(BATCH_PATH))
                .JsonArray(json)
                .Success(callback)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build().request();
    }


    public void queryConfig(Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        // Same request shape as queryInfo, with the config path.
        requestBuilder().Url(getNewUrl(CONFIG_PATH))
                .Json(null)
                .Success(callback)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build().request();
    }
}
