/*
 * Fetches remote configuration with an HTTP GET through a process-wide singleton. The JSON reply
 * is parsed into ConfigData, and either that result or the error message goes to the caller's
 * listener through NetRequestNotify. The singleton holds only the application context, so it can
 * outlive the component that first asked for it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.installReminder.data.ConfigData;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetRequest;
import com.obraren.sceneadsdk.base.net.NetRequestNotify;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;

import org.json.JSONObject;

public class ConfigFetcher {
    private static final String configPath = StringDecoder.decode("");
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ConfigFetcher instance;

    private final Context appContext;

    private ConfigFetcher(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static ConfigFetcher getInstance(Context context) {
        // Checked again inside the lock so two threads racing past the first check create only one
        // instance. Later calls ignore the context they pass.
        if (instance == null) {
            synchronized (ConfigFetcher.class) {
                if (instance == null) {
                    instance = new ConfigFetcher(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求配置文件信息
     */
    public void requestConfig(final ICommonRequestListener<ConfigData> listener) {
        // The path is appended to whatever base host NetSeverUtils reports at call time.
        final String url = NetSeverUtils.getBaseHost() + configPath;
        NetRequest.requestBuilder(appContext)
                .Url(url)
                .Success(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The Volley JSONObject is turned back into text so fastjson can bind it
                        // to ConfigData.
                        ConfigData configData = JSON.parseObject(response.toString(), ConfigData.class);
                        NetRequestNotify.success(listener, configData);
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetRequestNotify.error(listener, error.getMessage());
                    }
                })
                .Method(com.android.volley.Request.Method.GET)
                .build().request();
    }
}
