/*
 * Builds ad analytics events as JSON and hands them to a third-party statistics uploader, and
 * separately posts log records through PostNetController. Each public ad method fixes a numeric
 * event id (0 show, 1 click, 2 fill, 3 failure, 4 close, 5 reportEvent) and funnels into
 * reportAdEventWithExtras. That method assembles fields from its arguments, the SceneAdRequest,
 * caller extras and values from ISdkConfigService. uploadStatistics then maps the id to an event
 * key, drops ids without one, flattens a nested object into the top level and uploads. One lazily
 * created instance holds the application context that both paths use.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {

    /**
     * Used only by reportLog; ad events go through ThirdPartyFactory instead.
     */
    private PostNetController reporter;
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity alive; it is passed to the config service counters and to the uploader.
     */
    private Context appContext;

    private AdStatsReporter(Context context) {
        this.appContext = context.getApplicationContext();
        reporter = new PostNetController(context.getApplicationContext());
    }

    /**
     * volatile is what lets the double-checked locking below publish a fully constructed instance
     * to other threads.
     */
    private static volatile AdStatsReporter instance;

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static AdStatsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatsReporter.class) {
                if (instance == null) {
                    instance = new AdStatsReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上传日志信息
     *
     * @param what    日志行为
     * @param place   日志触发的页面
     * @param content 日志内容
     * @param chan    渠道名称
     * @param remark  备注信息
     */
    public void reportLog(int what, String place, String content, String chan, String remark) {
        // Fire-and-forget: the response and error listeners only log, so the caller learns nothing
        // about failure and nothing is retried.
        reporter.queryStub(what, place, content, chan, remark, response -> {
            LogUtils.logd(null, StringDecoder.decode(""));
        }, error -> {
            LogUtils.loge(null, StringDecoder.decode("") + error.getMessage());
        });
    }

    /**
     * 上传广告数据
     */
    private void reportAdEvent(String adId, String action, String typeName, int keepDays, int eventId, SceneAdRequest sceneAdRequest, Map<String, Object> extrasMap) {
        reportAdEventWithExtras(adId, action, typeName, keepDays, eventId, sceneAdRequest, extrasMap, null);
    }

    /**
     * extrasMap entries are copied to the top level after the fixed fields, while extrasMapHave is
     * nested as one object with the city added; a non-null extrasMapHave passed by the caller is
     * modified in place.
     */
    private void reportAdEventWithExtras(String uniqueId, String action, String typeName, int keepDays, int eventId,
                                         SceneAdRequest sceneAdRequest, Map<String, Object> extrasMap, Map<String, Object> extrasMapHave) {
        // 上报数据
        JSONObject jsonObject = new JSONObject();
        try {
            int adId;
            // A null or non-numeric id is sent as -1, e.g. "123" becomes 123 and "abc" becomes -1;
            // the inner catch keeps a bad id from aborting the whole event.
            try {
                adId = Integer.parseInt(uniqueId);
            } catch (Exception e) {
                adId = -1;
            }
            jsonObject.put(StringDecoder.decode(""), adId);
            jsonObject.put(StringDecoder.decode(""), action);
            jsonObject.put(StringDecoder.decode(""), eventId);

            jsonObject.put(StringDecoder.decode(""), typeName);
            // Non-positive keepDays is sent as an empty string, e.g. 3 becomes "3" and 0 becomes
            // "".
            jsonObject.put(StringDecoder.decode(""), keepDays > 0 ? String.valueOf(keepDays) : "");
            String coinSource = StringDecoder.decode(TextUtils.equals(action, StringDecoder.decode("")) ? "" : "");
            jsonObject.put(StringDecoder.decode(""), coinSource);
            // Fill, failure, close and reportEvent pass null here, so only show and click events
            // carry entrance and source.
            if (sceneAdRequest != null) {
                jsonObject.put(StringDecoder.decode(""), sceneAdRequest.getActivityEntrance());
                jsonObject.put(StringDecoder.decode(""), sceneAdRequest.getActivitySource());
            }
            // These are put after the fixed fields, so an extras key equal to one of them
            // overwrites it.
            if (extrasMap != null) {
                Set<Map.Entry<String, Object>> set = extrasMap.entrySet();
                Iterator<Map.Entry<String, Object>> it = set.iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
            }
            if (extrasMapHave == null) {
                extrasMapHave = new HashMap<>();
            }
            extrasMapHave.put(StringDecoder.decode(""),
                    ModuleService.getService(ISdkConfigService.class).getCity());
            JSONObject extrasJson = new JSONObject(extrasMapHave);
            jsonObject.put(StringDecoder.decode(""), extrasJson);

            ISdkConfigService iWeatherConfig = ModuleService.getService(ISdkConfigService.class);
            int adShowCount = iWeatherConfig.getAdShowTimes(appContext);
            // Zero or negative counts are left out rather than sent as 0.
            if (adShowCount > 0) {
                jsonObject.put(StringDecoder.decode(""), adShowCount);
            }
            int adClickCount = iWeatherConfig.getAdClickTimes(appContext);
            if (adClickCount > 0) {
                jsonObject.put(StringDecoder.decode(""), adClickCount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadStatistics(jsonObject, eventId);
    }

    /**
     * 统计广告展示事件
     */
    public void reportAdShow(SceneAdRequest sceneAdRequest, String action, String adSource, int adCatch,
                             Map<String, Object> map) {
        // Show uses event id 0; map is flattened into the top level, and the nested extras object
        // carries only the city.
        reportAdEvent(sceneAdRequest.getSceneAdIdInt(), action, adSource, adCatch, 0, sceneAdRequest, map);
    }

    /**
     * 统计广告展示事件
     */
    public void reportAdShowWithExtras(SceneAdRequest sceneAdRequest, String action, String adSource,
                                       int adCatch, Map<String, Object> itemsMap, Map<String, Object> extrasMap) {
        // itemsMap is flattened into the event; extrasMap is nested with the city added to it.
        reportAdEventWithExtras(sceneAdRequest.getSceneAdIdInt(), action, adSource, adCatch, 0, sceneAdRequest,
                itemsMap, extrasMap);
    }

    /**
     * 统计广告点击事件
     */
    public void reportAdClick(SceneAdRequest sceneAdRequest, String action, String adSource, int keepDays, Map<String, Object> extrasMap) {
        reportAdEvent(sceneAdRequest.getSceneAdIdInt(), action, adSource, keepDays, 1, sceneAdRequest, extrasMap);
    }

    /**
     * 统计广告填充事件
     */
    public void reportAdFill(String adId, String action, String adSource, int adCatch,
                             Map<String, Object> extrasMap) {
        // Takes a plain String id instead of a SceneAdRequest; any non-numeric id is reported as
        // -1.
        reportAdEvent(adId, action, adSource, adCatch, 2, null, extrasMap);
    }

    /**
     * 统计广告点击事件
     */
    public void reportAdClickWithExtras(SceneAdRequest sceneAdRequest, String action, String adSource,
                                        int adCatch, Map<String, Object> itemsMap, Map<String, Object> extrasMap) {
        reportAdEventWithExtras(sceneAdRequest.getSceneAdIdInt(), action, adSource, adCatch, 1, sceneAdRequest,
                itemsMap, extrasMap);
    }

    /**
     * 统计广告获取失败事件
     */
    public void reportAdFailure(String adId, String action, String adSource, int adCatch,
                                Map<String, Object> extrasMap) {
        reportAdEvent(adId, action, adSource, adCatch, 3, null, extrasMap);
    }

    public void reportAdClose(String adId, String action, String adSource, int adCatch,
                              Map<String, Object> extrasMap) {
        reportAdEvent(adId, action, adSource, adCatch, 4, null, extrasMap);
    }

    public void reportEvent(String adId, String adSource, int adCatch, Map<String, Object> extrasMap) {
        String eventClick = StringDecoder.decode("");
        reportAdEvent(adId, eventClick, adSource, adCatch, 5, null, extrasMap);
    }

    // 事件类型 2 及未知类型没有对应的事件名，不上传
    private void uploadStatistics(@NonNull JSONObject jsonObject, int eventId) {
        String eventKey = "";
        switch (eventId) {
            case 0:
                eventKey = StringDecoder.decode("");
                break;
            case 1:
                eventKey = StringDecoder.decode("");
                break;
            case 3:
                eventKey = StringDecoder.decode("");
                break;
            case 4:
                eventKey = StringDecoder.decode("");
                break;
            case 5:
                eventKey = StringDecoder.decode("");
                break;
        }

        if (TextUtils.isEmpty(eventKey)) {
            return;
        }

        // If the event holds a nested object under this decoded key, it is removed and each of its
        // entries is copied to the top level, overwriting any field of the same name.
        JSONObject itemMap = jsonObject.optJSONObject(StringDecoder.decode(""));
        if (itemMap != null) {
            jsonObject.remove(StringDecoder.decode(""));

            try {
                Iterator<String> keyStrings = itemMap.keys();
                while (keyStrings.hasNext()) {
                    String key = keyStrings.next();
                    jsonObject.put(key, itemMap.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Upload goes to whatever statistics implementation ThirdPartyFactory returns, using the
        // application context.
        ThirdPartyFactory.getStatistics().execUpload(appContext, eventKey, jsonObject);
    }
}
