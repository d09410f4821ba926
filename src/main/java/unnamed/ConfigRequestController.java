/*
 * Builds and sends the SDK's configuration-related POST requests through the secure request
 * builder of the networking layer, each to a path under the third host. Each request method
 * resolves a URL, optionally fills a JSON body, and passes the caller's success and failure
 * listeners straight to the request, so results arrive asynchronously through those listeners.
 * Several bodies carry the value from PersistentCounter, and some choose their path by whether
 * group packages are supported. All of them share a 30-second timeout policy with three retries.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.net.NetSeverUtils;
import com.obraren.sceneadsdk.base.net.SecurityNetRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRequestController extends BaseNetController {
    private static final String TAG = StringDecoder.decode("");

    public ConfigRequestController(Context context) {
        super(context);
    }

    public void requestConfig(Response.Listener<JSONObject> success, Response.ErrorListener failure) {
        // The body is null here, so the POST carries no JSON fields.
        String url = getNewUrl(StringDecoder.decode(""));
        JSONObject params = null;
        // Volley's policy: 30000 ms first timeout, up to 3 retries, and backoff multiplier 1, so
        // each retry doubles the timeout (30 s, 60 s, 120 s, 240 s).
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
                .Url(url)
                .Json(params)
                .Success(success)
                .Fail(failure)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1))
                .build();
        request.request();
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getNewUrl(String funName) {
        // The URL is the host, then this controller's function name from getFunName, then the
        // given path segment.
        return NetSeverUtils.getUrl(NetSeverUtils.getHost3(), getFunName(), funName);
    }

    public void requestWithDeviceInfo(Response.Listener<JSONObject> success, Response.ErrorListener failure) {
        // The supported-group flag from the SDK's ad params decides which of the two decode calls
        // supplies the path.
        boolean isGroup = SceneAdSdk.getAdParams().isSupportGroupPackages();
        String url = isGroup ? getNewUrl(StringDecoder.decode("")) : getNewUrl(StringDecoder.decode(""));


        // 拼接json
        JSONObject params = new JSONObject();

        // Any exception while filling the body or building the request is wrapped in a VolleyError
        // and handed to the failure listener, so callers learn of it through the listener rather
        // than as a throw.
        try {
            params.put(StringDecoder.decode(""), PersistentCounter.getInstance().getCount());

            SecurityNetRequest request = SecurityNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
                .Url(url)
                .Json(params)
                .Success(success)
                .Fail(failure)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1))
                .build();
            request.request();
        } catch (Exception e) {
            failure.onErrorResponse(new VolleyError(e));
        }
    }

    public void requestWithEmptyPayload(Response.Listener<JSONObject> success, Response.ErrorListener failure) {
        boolean isGroup = SceneAdSdk.getAdParams().isSupportGroupPackages();
        String url = isGroup ? getNewUrl(StringDecoder.decode("")) : getNewUrl(StringDecoder.decode(""));


        // 拼接json
        JSONObject params = new JSONObject();

        // An empty JSON object is sent rather than null, so the body is {}.
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
            .Url(url)
            .Json(params)
            .Success(success)
            .Fail(failure)
            .Method(Request.Method.POST)
            .retryPolicy(new DefaultRetryPolicy(30000, 3, 1))
            .build();
        request.request();
    }

    public void requestSupportGroup(Response.Listener<JSONObject> success, Response.ErrorListener failure) {
        boolean isGroup = SceneAdSdk.getAdParams().isSupportGroupPackages();
        String url = isGroup ? getNewUrl(StringDecoder.decode("")) : getNewUrl(StringDecoder.decode(""));


        // 拼接json
        JSONObject params = new JSONObject();

        // This builds the same empty-body request as requestWithEmptyPayload.
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
            .Url(url)
            .Json(params)
            .Success(success)
            .Fail(failure)
            .Method(Request.Method.POST)
            .retryPolicy(new DefaultRetryPolicy(30000, 3, 1))
            .build();
        request.request();
    }

    public void requestWithParam(String param, final Response.Listener<JSONObject> success, final Response.ErrorListener failure) {
        boolean isGroup = SceneAdSdk.getAdParams().isSupportGroupPackages();
        String url = isGroup ? getNewUrl(StringDecoder.decode("")) : getNewUrl(StringDecoder.decode(""));

        // 拼接json
        try {
            JSONObject params = new JSONObject();
            // The body carries the caller's parameter and the persistent count; the extra true
            // flag is added only when the config entry exists and its version is at least 220, so
            // version 219 omits it.
            params.put(StringDecoder.decode(""), param);
            params.put(StringDecoder.decode(""), PersistentCounter.getInstance().getCount());
            AppVersionHelper.ConfigEntry configEntry = AppVersionHelper.getEntry(StringDecoder.decode(""));
            if (configEntry != null && configEntry.version >= 220) {
                params.put(StringDecoder.decode(""), true);
            }

            SecurityNetRequest request = SecurityNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
                .Url(url)
                .Json(params)
                .Success(success)
                .Fail(failure)
                .Method(Request.Method.POST)
                .retryPolicy(new DefaultRetryPolicy(30000, 3, 1))
                .build();
            request.request();
        } catch (Exception e) {
            failure.onErrorResponse(new VolleyError(e));
        }
    }

    public void requestWithFlags(Response.Listener<JSONObject> success, final Response.ErrorListener failure) {
        // The path is built directly from the third host and two decoded segments, without going
        // through getNewUrl or getFunName.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode(""));


        // 拼接json
        JSONObject params = null;
        // A JSONException is swallowed, so the request still goes out with whatever fields were
        // added before it.
        try {
            params = new JSONObject();
            params.put(StringDecoder.decode(""), SceneAdSdk.getAdParams().isSupportGroupPackages());
            params.put(StringDecoder.decode(""), PersistentCounter.getInstance().getCount());

        } catch (JSONException e) {
        }

        SecurityNetRequest request = SecurityNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
            .Url(url)
            .Json(params)
            .Success(success)
            .Fail(failure)
            .Method(Request.Method.POST)
            .retryPolicy(new DefaultRetryPolicy(30000, 3, 1))
            .build();
        request.request();
    }

    public void requestDefault(Response.Listener<JSONObject> success, final Response.ErrorListener failure) {
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), StringDecoder.decode(""), StringDecoder.decode(""));

        // Same fixed-path style as requestWithFlags, but the builder receives no Json call at all.
        SecurityNetRequest request = SecurityNetRequest.requestBuilder(SceneAdSdk.getSafeApplication())
            .Url(url)
            .Success(success)
            .Fail(failure)
            .Method(Request.Method.POST)
            .retryPolicy(new DefaultRetryPolicy(30000, 3, 1))
            .build();
        request.request();
    }
}
