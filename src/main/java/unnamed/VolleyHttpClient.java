/*
 * Runs RequestParams through a Volley RequestQueue. execute maps the method code, wraps the params
 * under one top-level key, and queues a RetryJsonRequest. fastjson parses the JSON reply into a
 * ResponseBean, typed from the IResponse's generic type, and its data goes to onSuccess. Network
 * errors and parse failures go to onFailure with the code and message from ErrorParser, and both
 * callbacks are skipped when the IResponse is null.
 */
package unnamed;

import android.app.Application;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class VolleyHttpClient extends BaseRequest {

    private final RequestQueue requestQueue;
    /**
     * Matches every request, so cancelAll empties the whole queue.
     */
    private final RequestQueue.RequestFilter requestFilter = request -> true;

    public VolleyHttpClient(Application application) {
        requestQueue = Volley.newRequestQueue(application);
    }

    private void handleError(IResponse iResponse, VolleyError error) {
        deliverError(iResponse, error);
    }

    private void handleResponse(IResponse iResponse, JSONObject response) {
        try {
            // an array payload is parsed with the list type
            Object data;
            // The list type is used only when the key exists and holds a JSONArray. A missing key,
            // or a value that is an object or a scalar, falls back to getType.
            boolean isList = response.has(StringDecoder.decode("")) && (data = response.get(StringDecoder.decode(""))) != null && data instanceof JSONArray;
            ParameterizedType type = isList ? getListType(iResponse) : getType(iResponse);
            ResponseBean responseBean = JSON.parseObject(response.toString(), type);

            deliverSuccess(iResponse, responseBean);
        } catch (JSONException e) {
            e.printStackTrace();
            deliverError(iResponse, new ParseError());
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            deliverError(iResponse, new ParseError());
        }
    }

    @Override
    public <T> RequestChain execute(RequestParams request, IResponse<T> iResponse) {
        RetryJsonRequest jsonRequest = new RetryJsonRequest(
                toVolleyMethod(request.getMethod()),
                prependBaseUrl(request.getUrl()),
                buildParams(request.getParams()),
                addHeaders(request.getHeaders()),
                response -> handleResponse(iResponse, response),
                error -> handleError(iResponse, error));
        // Returns as soon as the request is queued, and Volley delivers the callbacks later.
        // Returning this lets calls be chained.
        requestQueue.add(jsonRequest);
        return this;
    }

    private <T> void deliverSuccess(IResponse<T> iResponse, ResponseBean<T> response) {
        if (iResponse != null) {
            // Only the bean's data field reaches the caller.
            iResponse.onSuccess(response.data);
        }
    }

    private JSONObject buildParams(HashMap<String, Object> params) {
        JSONObject postObj = new JSONObject();

        // A null map still yields a body in which the wrapper key holds an empty object, and a
        // value that cannot be put is logged and skipped.
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    postObj.put(key, params.get(key));
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject requestObj = new JSONObject();
        try {
            // The whole parameter object sits under one key; for example, params {a:1} are sent as
            // {key:{a:1}}.
            requestObj.put(StringDecoder.decode(""), postObj);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        return requestObj;
    }

    private <T> void deliverError(IResponse<T> iResponse, VolleyError error) {
        if (iResponse != null) {
            // onFailure receives ErrorParser's pair, with first as the code and second as the
            // message.
            Pair<String, String> pair = ErrorParser.parse(error);
            iResponse.onFailure(pair.first, pair.second);
        }
    }

    @Override
    public void cancel(String tag) {
        // Cancels only the queued requests whose tag equals this one.
        requestQueue.cancelAll(tag);
    }

    @Override
    public void cancelAll() {
        requestQueue.cancelAll(requestFilter);
    }

    /**
     * Codes 1 to 4 map to GET, POST, PUT and DELETE, and any other code, such as 0 or 5, falls
     * through to TRACE.
     */
    private int toVolleyMethod(int method) {
        int volleyMethod;
        switch (method) {
            case 1:
                volleyMethod = Request.Method.GET;
                break;
            case 2:
                volleyMethod = Request.Method.POST;
                break;
            case 3:
                volleyMethod = Request.Method.PUT;
                break;
            case 4:
                volleyMethod = Request.Method.DELETE;
                break;
            default:
                volleyMethod = Request.Method.TRACE;
                break;
        }
        return volleyMethod;
    }
}
