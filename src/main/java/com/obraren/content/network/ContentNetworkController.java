package com.obraren.content.network;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.obraren.content.model.ContentConfig;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The content layer's server: the config of one content position. The service and path names are not
 * in the source, so they are blank; the host is the SDK's base host.
 */
public class ContentNetworkController extends BaseNetController {
    private static final String SERVICE = "";
    private static final String CONFIG_PATH = "";

    public ContentNetworkController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return SERVICE;
    }

    public ConfigRequest getContentConfig(String contentPosId) {
        return new ConfigRequest(contentPosId);
    }

    /** One config request: its listeners, then sent (no sign-in layer stands before it in this build). */
    public final class ConfigRequest {
        private final String contentPosId;
        private Response.Listener<ContentConfig> success;
        private Response.ErrorListener fail;

        ConfigRequest(String contentPosId) {
            this.contentPosId = contentPosId;
        }

        public ConfigRequest success(Response.Listener<ContentConfig> listener) {
            success = listener;
            return this;
        }

        public ConfigRequest fail(Response.ErrorListener listener) {
            fail = listener;
            return this;
        }

        public void requestAfterLogin() {
            JSONObject body = new JSONObject();
            try {
                body.put("contentPosId", contentPosId);
            } catch (JSONException ignored) {
            }
            requestBuilder().Url(getUrl(CONFIG_PATH)).Json(body)
                    .Success(response -> success.onResponse(JSON.parseObject(response.toString(), ContentConfig.class)))
                    .Fail(fail).build().request();
        }
    }
}
