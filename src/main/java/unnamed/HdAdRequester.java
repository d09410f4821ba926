package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.base.net.NetWorker;

import org.json.JSONObject;

/** Asks the ad server for an interactive (hudong) ad: a GET of the ad's URL on the ad layer's Volley queue. */
public class HdAdRequester {
    private final Context context;

    public HdAdRequester(Context context) {
        this.context = context;
    }

    public void request(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        NetWorker.getRequestQueue(context).add(new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, listener, errorListener));
    }
}
