/*
 * Sends a JSON POST through the BaseNetController request builder and hands the responses to the
 * caller's Volley listeners. The endpoint is built by getUrl from two decoded strings.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;

import org.json.JSONObject;

public class PostNetController extends BaseNetController {

    private final String apiName = StringDecoder.decode("");

    public PostNetController(Context context) {
        super(context);
    }

    public void postRequest(@NonNull JSONObject param, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        String requestUrl = getUrl(StringDecoder.decode(""), StringDecoder.decode(""));
        // Nothing is sent until request() ends the chain. Success and failure go straight to the
        // listeners that were passed in.
        requestBuilder().Url(requestUrl).Json(param).Success(success).Fail(error).Method(Request.Method.POST).build().request();
    }

    public void queryStub(int state, String score, String taskId, String rewardVideoTaskCode, String
            rewardVideoMode, Response.Listener<JSONObject> success, Response.ErrorListener error) {
    }

    /**
     * Overrides the base class's function-name hook with a decoded constant.
     */
    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }
}
