/*
 * Fetches the device OAID, keeps it in shared preferences and tracks the first full attempt as an
 * analytics event. getOaid is the entry point: a cached value is handed out at once and refreshed
 * in the background, otherwise a timed request runs. requestOaid uses MiitHelper or OaidRequester,
 * and their callbacks either just store a new value or go through reportResult and then saveOaid.
 * The reported and retryPending flags are persisted, so they survive restarts.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.utils.MiitHelper;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidManager {
    /**
     * Elapsed-realtime start of the running timed request, or -1 when none runs; static, so every
     * instance shares it.
     */
    public static long requestStartTime = -1L;
    private static volatile OaidManager sInstance;
    private SharePrefenceUtils prefs;
    /**
     * 互斥位，用于防重复请求
     */
    private boolean requestInFlight = false;
    private String oaid;
    /**
     * Once true, results are still logged but no further analytics event is tracked.
     */
    private boolean reported;
    /**
     * Armed after a 500 result with the network up; sends getOaid down its retry branch.
     */
    private boolean retryPending;


    /**
     * requestInFlight is set here and nothing in this class clears it, so each instance starts at
     * most one refresh.
     */
    private void requestOaidOnce(Context context) {
        if (requestInFlight) {
            return;
        }
        requestInFlight = true;
        // With updateOnly true, a success only updates the stored value, failures are dropped and
        // nothing is reported.
        requestOaid(context, true, null);
    }

    private void reportResult(Context context, int status, String oaid) {
        // Cost runs from the stamp set in getOaid, e.g. a start at 1000 ms and a result at 1350 ms
        // gives 350.
        long cost = SystemClock.elapsedRealtime() - requestStartTime;
        LogUtils.logw(StringDecoder.decode(""),
                StringDecoder.decode("") + cost + StringDecoder.decode("") + status + StringDecoder.decode("") + oaid);
        // The stamp is cleared before the reported check, so a later getOaid can start a new timed
        // request even when tracking is skipped.
        requestStartTime = -1L;
        if (reported) {
            return;
        }

        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), cost);
            params.put(StringDecoder.decode(""), status == 200);
            // status转换成意义可读的字符串值
            if (status != 200) {
                // Status codes not listed below keep this default cause.
                String cause = StringDecoder.decode("");
                switch (status) {
                    case 500:
                        cause = StringDecoder.decode("");
                        break;

                    case 1008611:
                        cause = StringDecoder.decode("");
                        break;

                    case 1008612:
                        cause = StringDecoder.decode("");
                        break;

                    case 1008613:
                        cause = StringDecoder.decode("");
                        break;

                    case 1008615:
                        cause = StringDecoder.decode("");
                        break;

                    default:
                        break;
                }
                params.put(StringDecoder.decode(""), cause);
            } else {
                params.put(StringDecoder.decode(""), oaid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsManager.getInstance().trackEvent(StringDecoder.decode(""), params);
        // 本次流程已上报，不需要再上报了
        prefs.putBoolean(StringDecoder.decode(""), true);
        reported = true;
        // Only a 500 while the network works arms the persisted retry flag.
        if (status == 500 && Machine.isNetworkOK(context)) {
            retryPending = true;
            prefs.putBoolean(StringDecoder.decode(""), true);
        }
    }

    /**
     *
     * @param updateOnly true:发网络请求成功则更新数据,但不会上传
     */
    private void requestOaid(final Context context, final boolean updateOnly, final Runnable callback) {
        SceneAdParams sceneAdParams = SceneAdSdk.getAdParams();
        // MiitHelper is used when the manufacturer is excluded, the SDK params are null or the app
        // key is empty; otherwise OaidRequester runs with that key.
        if (isExcludedManufacturer() || sceneAdParams == null || TextUtils.isEmpty(sceneAdParams.getShuMengAppKey())) {
            String manufacturer = android.os.Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode("");
            } else {
                manufacturer = manufacturer.trim();
            }
            // For these two names no lookup runs at all: a full request reports code 1008611 and
            // posts stage 4 at once.
            if (StringDecoder.decode("").equalsIgnoreCase(manufacturer) || StringDecoder.decode("").equalsIgnoreCase(manufacturer)) {
                if (!updateOnly) {
                    reportResult(context, 1008611, "");
                    AttributionManager.getInstance().postStageAsync(4);
                }
                return;
            }
            new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void OnError(int errCode) {
                    if (!updateOnly) {
                        reportResult(context, errCode, "");
                        AttributionManager.getInstance().postStageAsync(4);
                    }
                }

                @Override
                public void OnOAIDAvalid(@NonNull String oaid) {
                    if (updateOnly) {
                        SceneAdSdk.updateOaid(oaid);
                        OaidManager.this.oaid = oaid;
                        prefs.putString(StringDecoder.decode(""), oaid);
                    } else {
                        // The report goes first, then saveOaid runs the caller's callback and
                        // posts stage 3.
                        reportResult(context, 200, oaid);
                        saveOaid(oaid, callback);
                    }
                }
            }).getDeviceIds(context);
            return;
        }

        new OaidRequester(new OaidRequester.OaidCallback() {
            @Override
            public void OnError(int errCode) {
                if (!updateOnly) {
                    reportResult(context, errCode, "");
                    AttributionManager.getInstance().postStageAsync(4);
                }
            }

            @Override
            public void OnOAIDAvalid(@NonNull String oaid) {
                if (updateOnly) {
                    SceneAdSdk.updateOaid(oaid);
                    OaidManager.this.oaid = oaid;
                    prefs.putString(StringDecoder.decode(""), oaid);
                } else {
                    reportResult(context, 200, oaid);
                    saveOaid(oaid, callback);
                }
            }
        }).request(context, sceneAdParams.getShuMengAppKey());
    }

    /**
     * Called for both cached and fresh values: the SDK gets the value before the callback runs,
     * then it is persisted and stage 3 is posted.
     */
    private void saveOaid(String oaid, Runnable callback) {
        SceneAdSdk.updateOaid(oaid);
        if (callback != null) {
            callback.run();
        }
        prefs.putString(StringDecoder.decode(""), oaid);
        AttributionManager.getInstance().postStageAsync(3);
    }

    /**
     * Case-insensitive match of the trimmed manufacturer, or a decoded default when it is null,
     * against four decoded names.
     */
    private boolean isExcludedManufacturer() {
        String manufacturer = android.os.Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = StringDecoder.decode("");
        } else {
            manufacturer = manufacturer.trim();
        }
        return StringDecoder.decode("").equalsIgnoreCase(manufacturer) || StringDecoder.decode("").equalsIgnoreCase(manufacturer)
                || StringDecoder.decode("").equalsIgnoreCase(manufacturer) || StringDecoder.decode("").equalsIgnoreCase(manufacturer);
    }

    /**
     * Double-checked locking on the volatile field; only the first caller's context builds the
     * instance.
     */
    public static OaidManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (OaidManager.class) {
                if (sInstance == null) {
                    sInstance = new OaidManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Restores the cached OAID and both flags, so a new process resumes the earlier state.
     */
    public OaidManager(Context context) {
        String spName = StringDecoder.decode("");
        prefs = new SharePrefenceUtils(context, spName);
        oaid = prefs.getString(StringDecoder.decode(""));
        reported = prefs.getBoolean(StringDecoder.decode(""), false);
        retryPending = prefs.getBoolean(StringDecoder.decode(""), false);
    }

    public void getOaid(Context context, Runnable callback) {
        if (!TextUtils.isEmpty(oaid)) {
            LogUtils.logw(StringDecoder.decode(""),
                    StringDecoder.decode("") + oaid);
            saveOaid(oaid, callback);
            requestOaidOnce(context);
            return;
        }
        // No OAID yet: stage 4 is posted without waiting and a refresh is tried; the callback is
        // not run here.
        if (retryPending) {
            LogUtils.logw(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            AttributionManager.getInstance().postStageAsync(4);
            requestOaidOnce(context);
            return;
        }
        // 防重复请求
        if (requestStartTime != -1L) {
            // The caller's callback is dropped on this branch.
            return;
        }
        // Marks the request as running and gives reportResult its start time.
        requestStartTime = SystemClock.elapsedRealtime();
        requestOaid(context, false, callback);
    }
}
