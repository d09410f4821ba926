/*
 * Process-wide singleton that loads interactive ads over the network and hands them to an
 * AdListener on the UI thread. fetchHdAd passes the URL to HdAdRequester and reads one field of
 * the JSON reply as an HdAdBean. It rejects a null bean or one without a jump protocol, and
 * otherwise wraps the bean in HdAdData for onAdLoaded. Every failure, whether from parsing or the
 * network, goes through dispatchFailure to notifyFailure, which logs it and posts onFail to the UI
 * thread. pingUrl is a separate fire-and-forget GET whose outcome is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdBean;
import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.obraren.sceneadsdk.base.net.NetWorker;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import org.json.JSONObject;

public class HdAdManager {
    private static final String TAG = StringDecoder.decode("");

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    private static volatile HdAdManager instance;

    private Context context;

    private final HdAdRequester adRequester;

    private HdAdManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        adRequester = new HdAdRequester(this.context);
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static HdAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HdAdManager.class) {
                if (instance == null) {
                    instance = new HdAdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Static bridge that the anonymous listeners in fetchHdAd use to reach the private
     * notifyFailure.
     */
    public static void dispatchFailure(HdAdManager manager, AdListener adListener, String msg) {
        manager.notifyFailure(adListener, msg);
    }

    /**
     * A null or empty URL returns without sending anything. Success and error are only logged, and
     * nothing is reported back to the caller.
     */
    public void pingUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RequestQueue volleyQueue = NetWorker.getRequestQueue(this.context);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
            }
        });
        volleyQueue.add(request);
    }

    /**
     * 请求互动广告
     * @param url                   url地址
     * @param adListener            请求回调
     */
    public void fetchHdAd(String url, final AdListener adListener) {
        adRequester.request(url, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String adStr = response.optString(StringDecoder.decode(""));
                final HdAdBean adBean = JSON.parseObject(adStr, HdAdBean.class);

                // A reply that does not parse into a bean is reported as a failure, not as a
                // loaded ad.
                if (adBean == null) {
                    dispatchFailure(HdAdManager.this, adListener, StringDecoder.decode(""));
                    return;
                }

                // An ad without a jump protocol is treated as unusable and never reaches
                // onAdLoaded.
                if (TextUtils.isEmpty(adBean.getJumpProtocol())) {
                    dispatchFailure(HdAdManager.this, adListener, StringDecoder.decode(""));
                    return;
                }

                // With a null listener a successful load is silently dropped, while failures are
                // still logged in notifyFailure.
                if (adListener != null) {
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // HdAdData also receives the listener, so the ad object can report
                            // back through the same callback.
                            HdAdData hdAdData = new HdAdData(adBean, adListener);
                            adListener.onAdLoaded(hdAdData);
                        }
                    });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The network error's message, which may be null, becomes the failure text.
                dispatchFailure(HdAdManager.this, adListener, error.getMessage());
            }
        });
    }


    /**
     * Logs first, so a failure is recorded even with no listener. The callback is then posted to
     * the UI thread, so onFail arrives on the same thread as onAdLoaded.
     */
    private void notifyFailure(AdListener adListener, final String msg) {
        LogUtils.logi(null, msg);
        if (adListener == null) {
            return;
        }
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                adListener.onFail(msg);
            }
        });
    }
}
