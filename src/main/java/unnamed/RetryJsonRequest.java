/*
 * Volley JSON request that sends a built payload, merged with caller parameters, in its headers.
 * Path and body are stored only for logging, and the constructor installs a no-retry policy. A
 * response whose success flag is false becomes a CommonServerError carrying the body's code, error
 * code and message. That error goes to the error listener through deliverError, which also logs
 * path and parameters.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.obraren.tool.network.volley.CommonServerError;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RetryJsonRequest extends JsonObjectRequest {

  private final HashMap<String, String> mParamsMap;
  private String path;
  private JSONObject params;

  public RetryJsonRequest(int method, String path,
      JSONObject jsonRequest,
      HashMap<String, String> paramsMap,
      Response.Listener<JSONObject> listener,
      Response.ErrorListener errorListener) {
    super(method, path, jsonRequest,
        listener, errorListener);
    this.mParamsMap = paramsMap;

    this.path = path;
    params = jsonRequest;

    setupRetryPolicy();
  }

  private void setupRetryPolicy() {
    setRetryPolicy(
        new DefaultRetryPolicy(10 * 1000, 0, 0.0f));
  }

  @Override
  public void cancel() {
    super.cancel();
  }

  @Override
  public void deliverError(VolleyError error) {
    super.deliverError(error);

    String format = String.format(StringDecoder.decode(""), path, mParamsMap, error.toString());

    DebugLog2.logDebugWithTag(StringDecoder.decode(""), format);
  }

  @Override
  public Map<String, String> getHeaders() {
    JSONObject json = ReportPayloadBuilder.buildPayloadLite(Utils.getApp());

    // Without a payload the request is failed and cancelled, and an empty header map is returned.
    if (null == json) {
      deliverError(new VolleyError(StringDecoder.decode("")));
      cancel();

      return new HashMap<>();
    }

    // 将自定义参数写入json，覆盖同名字段
    if (mParamsMap != null) {
      final Set<String> keys = mParamsMap.keySet();
      for (String key : keys) {
        try {
          json.put(key, mParamsMap.get(key));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    HashMap<String, String> params = new HashMap<>();
    String jsonString = json.toString();
    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + jsonString);
    // The whole merged payload travels as the string value of a single header.
    params.put(StringDecoder.decode(""), jsonString);
    return params;
  }

  @Override
  public void deliverResponse(JSONObject response) {
    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + path);
    if (params != null) {
      DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + params.toString());
    }
    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + response.toString());

    // optBoolean yields false when the flag is missing, so such responses take the failure branch.
    boolean success = response.optBoolean(StringDecoder.decode(""));

    if (success) {
      super.deliverResponse(response);
    } else {
      int code = response.optInt(StringDecoder.decode(""));
      int errorCode = response.optInt(StringDecoder.decode(""));
      String toastMsg = response.optString(StringDecoder.decode(""));

      CommonServerError error = new CommonServerError(response.toString());
      error.setCode(code);
      // A non-zero errorCode is used as is; when it is 0 or absent, code is reused, e.g. code 500
      // with no errorCode gives errorCode 500.
      if (errorCode != 0) {
        error.setErrorCode(errorCode);
      } else {
        error.setErrorCode(code);
      }
      error.setToastMsg(toastMsg);

      deliverError(error);
    }
  }
}
