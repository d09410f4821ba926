/*
 * Sends POST requests to a commerce host URL through the base controller's request builder. Each
 * method first wraps the caller's JSON in a new envelope object. The three variants differ only in
 * the envelope. One holds the raw object under one key. One holds the raw object plus a true flag.
 * One holds a type field plus the object AES-encrypted to a string and a flag. All three use the
 * default Volley timeout and backoff multiplier with three retries, and pass success and failure
 * straight to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.obraren.sceneadsdk.base.net.BaseNetController;
import com.obraren.sceneadsdk.base.utils.JSONUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.encode.AESUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceRequestController extends BaseNetController {

    /**
     * Log tag used for the debug dumps of outgoing data.
     */
    private static final String TAG = StringDecoder.decode("");

    public CommerceRequestController(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * A JSONException from put is only printed. The request still goes out with whatever the
     * envelope then holds.
     */
    public void postJsonData(JSONObject jsonObject,
                             Response.Listener<JSONObject> successLis, Response.ErrorListener failLis) {
        String url = getHostCommerceNew(StringDecoder.decode(""));
        JSONObject upData = new JSONObject();
        try {
            upData.put(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logs the pretty-printed envelope exactly as it will be sent.
        LogUtils.logd(TAG, JSONUtils.formatJson(upData.toString()));
        // Three retries means up to four attempts per call, each with the default timeout scaled
        // by the default backoff multiplier.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The results reach only successLis or failLis. This method returns nothing and does not
        // wait for the response.
        requestBuilder().Url(url)
                .Json(upData)
                .retryPolicy(retryPolicy)
                .Success(successLis)
                .Fail(failLis)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * Same as postJsonData, except the envelope first gets a boolean true field beside the
     * payload.
     */
    public void postCommerceData(JSONObject jsonObject,
                                 Response.Listener<JSONObject> successLis, Response.ErrorListener failLis) {
        String url = getHostCommerceNew(StringDecoder.decode(""));
        JSONObject upData = new JSONObject();
        try {
            upData.put(StringDecoder.decode(""), true);
            upData.put(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils.logd(TAG, JSONUtils.formatJson(upData.toString()));
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        requestBuilder().Url(url)
                .Json(upData)
                .retryPolicy(retryPolicy)
                .Success(successLis)
                .Fail(failLis)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * The type is always written. The payload is encrypted with AESUtils and stored with a true
     * marker only when jsonObject is non-null, so a null jsonObject sends an envelope holding type
     * alone.
     */
    public void postEncryptedData(String type, JSONObject jsonObject,
                                  Response.Listener<JSONObject> successLis, Response.ErrorListener failLis) {
        String url = getHostCommerceNew(StringDecoder.decode(""));
        JSONObject upData = new JSONObject();
        try {
            upData.put(StringDecoder.decode(""), type);
            if (jsonObject != null) {
                String encryptionData = AESUtils.encrypt(jsonObject.toString());
                upData.put(StringDecoder.decode(""), encryptionData);
                upData.put(StringDecoder.decode(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to the plain payload when encryption fails
            try {
                // Reached only when an exception was thrown, and it can come from the type put as
                // well as from encryption. The envelope may then lack the type field and carry the
                // plain object instead.
                upData.put(StringDecoder.decode(""), jsonObject);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // When the pt1.oO0000oo() check passes and there is a payload, this logs a readable copy
        // holding type and the unencrypted object, since the sent envelope carries only
        // ciphertext. Any failure while building this copy is ignored and never blocks the
        // request.
        if (pt1.oO0000oo() && jsonObject != null) {
            try {
                JSONObject jsonOriginalData = new JSONObject();
                jsonOriginalData.put(StringDecoder.decode(""), type);
                jsonOriginalData.put(StringDecoder.decode(""), jsonObject);
                LogUtils.logd(TAG, JSONUtils.formatJson(jsonOriginalData.toString()));
            } catch (Exception ignored) {
            }
        }

        // Same retry settings as the other two methods: default timeout and backoff, three
        // retries.
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        requestBuilder().Url(url)
                .Json(upData)
                .retryPolicy(retryPolicy)
                .Success(successLis)
                .Fail(failLis)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
