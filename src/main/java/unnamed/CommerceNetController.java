/*
 * Network controller that builds Commerce endpoint URLs through its base class and sends Volley
 * requests, passing JSON responses and errors to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONObject;

public class CommerceNetController extends BaseNetController {
    public CommerceNetController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }


    private final String funPath =  StringDecoder.decode("");
    /**
     * 请求 Commerce 信息
     */
    public void requestCommercePost(Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener failListener) {
        String url = getHostCommerceNew(StringDecoder.decode(""));
        // Method 1 is Volley's POST; the request is built and sent at once, and results arrive on
        // the given listeners.
        requestBuilder().Url(url).Success(successListener).Fail(failListener).Method(1).build().request();
    }

    public void requestCommerceGet(Response.Listener<JSONObject> successListener,
                                    Response.ErrorListener failListener) {
        String url = getHostCommerceNew(StringDecoder.decode(""));
        // Uses the same endpoint lookup as the POST variant, but with method 0, which is Volley's
        // GET.
        requestBuilder().Url(url).Success(successListener).Fail(failListener).Method(0).build().request();
    }

}
