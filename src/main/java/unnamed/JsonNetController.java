/*
 * Base class for Volley controllers that POST JSON to a path given by each subclass through
 * getRequestPath. Reporting, flushing and response handling are handed to a RequestDispatcher
 * created with this controller. Every request builder made here gets a cache listener that sends
 * cached responses to the dispatcher. The success and error listeners in sendRequest only write
 * log lines.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.json.JSONObject;

public abstract class JsonNetController extends BaseNetController implements RequestSink, AnalyticsTracker {

    /**
     * The dispatcher receives this before any subclass constructor has run. A callback into the
     * controller during its construction would therefore see unset subclass state.
     */
    private final RequestDispatcher dispatcher = new RequestDispatcher(this);

    public JsonNetController(Context context) {
        super(context);
    }

    /**
     * Static access lets the anonymous listener in newRequestBuilder reach the dispatcher through
     * the outer instance.
     */
    public static RequestDispatcher getDispatcher(JsonNetController controller) {
        return controller.dispatcher;
    }

    /**
     * Subclasses that build their own requests should start here, so that cached responses still
     * reach dispatcher.handleResponse.
     */
    public final JsonObjectNetRequest.JsonRequestBuilder newRequestBuilder() {
        return new JsonObjectNetRequest.JsonRequestBuilder(mContext)
            .setCacheListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    getDispatcher(JsonNetController.this).handleResponse(response);
                }
            });
    }

    @Override
    public void flush() {
        dispatcher.flush();
    }

    @Override
    public final String getFunName() {
        return StringDecoder.decode("");
    }

    @Override
    public final void report(String event, JSONObject param) {
        dispatcher.report(event, param);
    }

    @Override
    public void sendRequest(JSONObject params) {
        // The URL comes from getRequestPath at call time and params become the POST body. The
        // result only reaches the dispatcher through the cache listener set in newRequestBuilder.
        newRequestBuilder()
            .setUrl(getRequestPath())
            .setJson(params)
            .setMethod(Request.Method.POST)
            .setSuccessListener(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.logd(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            })
            .setErrorListener(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The Volley error message is appended to the log text and the error is not
                    // rethrown.
                    LogUtils.logd(StringDecoder.decode(""),
                        StringDecoder.decode("") + error.getMessage());
                }
            })
            .build()
            .request();
    }

    public abstract String getRequestPath();
}
