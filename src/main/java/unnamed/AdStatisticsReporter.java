/*
 * Turns ad lifecycle stages (request, fill, cache, impression, click, close, reward) and placement
 * records into analytics events and hands them to AdEventReporter. Most events are also checked
 * for forwarding to a third-party uploader. Each public static report method builds a fresh
 * JSONObject from a StatisticsAdBean or PlacementInfo through the shared fill helpers, merges the
 * bean's own event data last, and calls recordEvent or recordAndUpload on a lazily created
 * singleton. buildEventPayload then lays that data over an unmodifiable map of device and app
 * fields, computed once when the singleton is first created, and adds a per-event unique id, city
 * and time.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;
import com.obraren.sceneadsdk.statistics.third_party.ThirdPartyFactory;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报助手类
 *
 */
public class AdStatisticsReporter {

    /**
     * Public and not final, so other code can reassign the tag. Every debug log call below reads
     * it at call time.
     */
    public static String logTag = StringDecoder.decode("");
    /**
     * Built once by the private constructor, so every event starts from the same device snapshot.
     * Values that change later, such as rotation, app version or Android ID availability, are not
     * refreshed for the rest of the process.
     */
    private final Map<String, Object> commonParams;


    /**
     * Private, so the only instance is the one SingletonHolder creates. That first creation runs
     * buildCommonParams, which reads the application from SceneAdSdk.getSafeApplication several
     * times.
     */
    private AdStatisticsReporter() {
        commonParams = buildCommonParams();
    }

    /**
     * Collects device and app fields into one map. Several values are written twice under two
     * different keys. The package lookup and the screen lookup are each caught locally, so a
     * failure there still leaves the other fields filled.
     */
    private Map<String, Object> buildCommonParams() {
        Map<String, Object> params = new HashMap<>();


        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        String phoneOsVersion = android.os.Build.VERSION.RELEASE;
        // A null RELEASE is replaced by a fixed fallback, so both version keys below get the same
        // non-null value.
        if (phoneOsVersion == null) {
            phoneOsVersion = StringDecoder.decode("");
        }
        // 操作系统版本
        params.put(StringDecoder.decode(""), phoneOsVersion);
        // 操作系统版本
        params.put(StringDecoder.decode(""), phoneOsVersion);
        // 手机制造商
        params.put(StringDecoder.decode(""), StatisticsDataAUtils.getManufacturer());
        // 手机厂商
        params.put(StringDecoder.decode(""), StatisticsDataAUtils.getManufacturer());
        // 手机品牌
        params.put(StringDecoder.decode(""), android.os.Build.BRAND);

        String model = android.os.Build.MODEL;
        // A null or empty model writes the fixed fallback under both model keys. Otherwise the
        // model is trimmed of surrounding whitespace, e.g. " X1 " becomes "X1".
        if (TextUtils.isEmpty(model)) {
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
            params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            // 手机型号
            params.put(StringDecoder.decode(""), model.trim());
            // 手机型号
            params.put(StringDecoder.decode(""), model.trim());
        }
        // Looks up this app's own PackageInfo. If the lookup throws, all three version keys are
        // left out rather than aborting the map. versionName goes in under two keys and
        // versionCode under one.
        try {
            PackageInfo packageInfo = SceneAdSdk.getSafeApplication().getPackageManager()
                    .getPackageInfo(SceneAdSdk.getSafeApplication().getPackageName(), 0);
             // 应用版本号
            params.put(StringDecoder.decode(""), packageInfo.versionName);
            // 版本编码
            params.put(StringDecoder.decode(""), packageInfo.versionCode);
            // 版本名
            params.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception ignore) {
        }
        // DisplayMetrics gives the starting size. On API 17 and later it is replaced by
        // getRealSize, which includes areas such as system bars that DisplayMetrics may leave out.
        DisplayMetrics dm = SceneAdSdk.getSafeApplication().getResources().getDisplayMetrics();
        int deviceScreenWidth = dm.widthPixels;
        int deviceScreenHeight = dm.heightPixels;
        try {
            // The service lookup and the cast sit inside the try, so a missing or unexpected
            // service lands in the raw-size fallback below.
            WindowManager wm = (WindowManager) SceneAdSdk.getSafeApplication().getSystemService(StringDecoder.decode(""));
            Display display = wm.getDefaultDisplay();
            // The rotation goes to the natural-size helpers together with the measured size,
            // because measured width and height follow the current orientation.
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // 取屏幕真实尺寸
                Point point = new Point();
                display.getRealSize(point);
                deviceScreenWidth = point.x;
                deviceScreenHeight = point.y;
            }
            // 屏幕宽度
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.getNaturalWidth(rotation, deviceScreenWidth, deviceScreenHeight));
            // 屏幕高度
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.getNaturalHeight(rotation, deviceScreenWidth, deviceScreenHeight));
            // 屏幕的实际宽度
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.getNaturalWidth(rotation, deviceScreenWidth, deviceScreenHeight));
            // 屏幕的实际高度
            params.put(StringDecoder.decode(""), StatisticsDataAUtils.getNaturalHeight(rotation, deviceScreenWidth, deviceScreenHeight));
        } catch (Exception e) {
            // Reached when anything in the try throws; the sizes are then written raw, without the
            // rotation helpers. If the failure came after getRealSize, the two variables already
            // hold the real size; otherwise they hold the DisplayMetrics values.
            params.put(StringDecoder.decode(""), deviceScreenWidth);
            params.put(StringDecoder.decode(""), deviceScreenHeight);
            params.put(StringDecoder.decode(""), deviceScreenWidth);
            params.put(StringDecoder.decode(""), deviceScreenHeight);
        }

        // Both Android ID keys are written only for a non-empty ID, so a null or empty result
        // leaves the keys absent instead of empty.
        String androidId = Machine.getDeviceAndroidId(SceneAdSdk.getSafeApplication());
        if (!TextUtils.isEmpty(androidId)) {
            // 手机androidid
            params.put(StringDecoder.decode(""), androidId);
            params.put(StringDecoder.decode(""), androidId);
        }

        // 产品id
        params.put(StringDecoder.decode(""), SceneAdSdk.getPrdId());
        // A fixed integer written as-is into every event.
        params.put(StringDecoder.decode(""), 22300);
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // The shared map cannot be changed after this point. buildEventPayload copies it into a
        // new JSONObject for each event instead of writing into it.
        return Collections.unmodifiableMap(params);
    }

    /**
     * 上报事件
     */
    public void recordEvent(String eventName, JSONObject properties) {
        // A JSONException while building the payload drops the whole event silently, because
        // report is never reached. The payload sent is a new object built from the argument, not
        // the argument itself.
        try {
            properties = buildEventPayload(eventName, properties);
            // 开始埋点
            AdEventReporter.getInstance(SceneAdSdk.getSafeApplication()).report(eventName, properties);
        } catch (JSONException ignore) {
        }
    }



    /**
     * Like recordEvent, but the finished payload also goes to the third-party statistics uploader
     * when the event name equals one of two configured names. All other events go only to
     * AdEventReporter.
     */
    public void recordAndUpload(String eventName, JSONObject properties) {
        try {
            properties = buildEventPayload(eventName, properties);
            // 开始埋点
            AdEventReporter.getInstance(SceneAdSdk.getSafeApplication()).report(eventName, properties);

            // Exact, case-sensitive equals on eventName, which therefore must not be null here.
            if (eventName.equals(StringDecoder.decode("")) || eventName.equals(StringDecoder.decode(""))) {
                // 上传三方平台
                ThirdPartyFactory.getStatistics().execUpload(SceneAdSdk.getSafeApplication(), eventName, properties);
            }
        } catch (JSONException ignore) {
        }
    }

    /**
     * Result codes that are still uploaded under the special strategy type in
     * reportAdRequestResult. An empty value means the code alone matches; any other value is
     * message text to compare.
     */
    private static final Map<Integer, String> resultCodeMessages = new HashMap<>();

    static {
        // Filled once when the class loads. Code 200 is stored with an empty message, so it
        // matches whatever message comes with it.
        resultCodeMessages.put(310001, StringDecoder.decode(""));
        resultCodeMessages.put(40021, StringDecoder.decode(""));
        resultCodeMessages.put(40006, StringDecoder.decode(""));
        resultCodeMessages.put(40004, StringDecoder.decode(""));
        resultCodeMessages.put(40003,  StringDecoder.decode(""));
        resultCodeMessages.put(20001, StringDecoder.decode(""));
        resultCodeMessages.put(6000, StringDecoder.decode(""));
        resultCodeMessages.put(5004, StringDecoder.decode(""));
        resultCodeMessages.put(200, "");

    }

    /**
     * 错误码及错误信息是否在配置表中；配置的信息为空时只比对错误码
     */
    private static boolean isIgnoredCode(int resultCode, String resultMessage) {
        // An unknown code gives false. A known code with an empty stored message gives true for
        // any resultMessage, e.g. (200, any text) is true. Otherwise the stored text is split on a
        // separator and any piece equal to resultMessage gives true, or, with no separator, the
        // whole text is compared with equals.
        if (resultCodeMessages.containsKey(resultCode)) {
            String codeMessage = resultCodeMessages.get(resultCode);
            if (TextUtils.isEmpty(codeMessage)) {
                return true;
            }
            if (codeMessage != null) {
                if (codeMessage.contains(StringDecoder.decode(""))) {
                    // Splitting lets one code accept several messages. equals is case-sensitive,
                    // and a null resultMessage never matches any piece.
                    String[] strings = codeMessage.split(StringDecoder.decode(""));
                    for (String string : strings) {
                        if (string.equals(resultMessage)) {
                            return true;
                        }
                    }
                } else {
                    return codeMessage.equals(resultMessage);
                }
            }
        }
        return false;
    }

    /**
     * Builds the payload in a fixed layering order: common device fields, then unique id, city and
     * collection time, then the caller's properties merged on top. A caller key therefore
     * overrides an earlier key with the same name, while the three puts after the merge come last
     * and cannot be overridden.
     */
    private JSONObject buildEventPayload(String eventName, JSONObject properties) throws JSONException {
        JSONObject originProperties = properties;
        // The copy keeps commonParams itself unchanged, so each event gets its own object.
        properties = new JSONObject(commonParams);

        String uniqueID = UniqueIdUtils.getUniqueId(SceneAdSdk.getSafeApplication());
        // 标识符
        properties.put(StringDecoder.decode(""), uniqueID);
        ISdkConfigService service = ModuleService.getService(ISdkConfigService.class);
        // The city is stored as returned. A JSONObject put with a null value removes the key, so
        // an unknown city leaves no city field.
        String city = service.getCity();
        // 用户所在城市
        properties.put(StringDecoder.decode(""), city);
        // 数据采集时间
        Timestamp timeStamp = new Timestamp(System.currentTimeMillis());
        // Timestamp.toString gives the current time in the JDBC escape format with fractional
        // seconds, in the device's default time zone.
        properties.put(StringDecoder.decode(""), timeStamp.toString());

        StatisticsDataAUtils.mergeJSONObject(originProperties, properties);
        // A boolean from comparing the unique id with a fixed string. It is written after the
        // merge, so a caller cannot override it.
        properties.put(StringDecoder.decode(""), uniqueID.equals(StringDecoder.decode("")));
        properties.put(StringDecoder.decode(""), uniqueID);
        properties.put(StringDecoder.decode(""), true);

        // Debug mode only: the payload is wrapped under the event name and pretty-printed to the
        // log. Names with the configured prefix log only the caller's original properties; all
        // other names log the full merged payload.
        if (SceneAdSdk.isDebug2()) {
            JSONObject subObject = new JSONObject();
            if (eventName.startsWith(StringDecoder.decode(""))) {
                subObject.put(eventName, originProperties);
            } else {
                subObject.put(eventName, properties);
            }
            LogUtils.logd(logTag, JsonUtils.formatJson(subObject.toString()));
        }
        return properties;
    }




    /**
     * Writes the position fields first, then source, strategy, pricing and style fields. A
     * JSONException stops this block at the failing key, keeps the keys already written and skips
     * the rest. It is only printed, so callers never see it and still send what was filled.
     */
    private static void fillAdFields(StatisticsAdBean statisticsAdBean, JSONObject data) {
        fillPositionFields(statisticsAdBean, data);

        try {
            // 广告源id
            data.put(StringDecoder.decode(""), statisticsAdBean.getSourceId());
            // 代码位id
            data.put(StringDecoder.decode(""), statisticsAdBean.getPlacementId());
            // 聚合代码位名称
            data.put(StringDecoder.decode(""), statisticsAdBean.getMediation());
            // 聚合代码位id
            data.put(StringDecoder.decode(""), statisticsAdBean.getMediationId());
            // 策略id
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgId());
            // 策略名称
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgName());
            // 人群id
            data.put(StringDecoder.decode(""), statisticsAdBean.getCrowdId());
            // 行为组件id
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdModule());
            // 行为组件名称
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdModuleName());
            // 策略类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgType());

            // 分层策略时的等待时间，-1 表示未设置
            long stratifyBestWaiting = statisticsAdBean.getStratifyBestWaiting();
            // -1 is the unset marker, so a waiting time of -1 adds no key, while 0 or any other
            // value is written.
            if (stratifyBestWaiting != -1) {
                data.put(StringDecoder.decode(""), stratifyBestWaiting);
            }
            // 可用代码位id列表
            if (!TextUtils.isEmpty(statisticsAdBean.getAderIds())) {
                data.put(StringDecoder.decode(""), statisticsAdBean.getAderIds());
            }
            // From here on, optional text fields are written only when non-empty, so a missing
            // value leaves no key instead of an empty string.
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppName())) {
                // 广告归属app名称
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppPackageName())) {
                // 广告app 包名
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppDeveloperName())) {
                // 开发者名称
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdReflectionAbnormalClassName())) {
                // 反射异常发生时，反射的类名
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdReflectionAbnormalClassName());
            }
            // 广告主
            if (!TextUtils.isEmpty(statisticsAdBean.getAdvertiser())) {
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdvertiser());
            }
            // 广告标题
            if (!TextUtils.isEmpty(statisticsAdBean.getAdTitle())) {
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdTitle());
            }
            // 广告描述
            if (!TextUtils.isEmpty(statisticsAdBean.getAdDesc())) {
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdDesc());
            }

            // 推广产品ecpm
            if (statisticsAdBean.getPromotionPrdEcpm() != null) {
                // Checked for null, not emptiness: the promotion eCPM is an object value and is
                // left out when null. The two eCPM values after it are always written.
                data.put(StringDecoder.decode(""), statisticsAdBean.getPromotionPrdEcpm());
            }
            // 本次展示广告ecpm
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdEcpm());
            // 广告源返回广告价格
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdEcpmReveal());
            // 广告类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdType());

            // Only the style name is optional; the style value, render mode, priority, weight and
            // both session ids after it are written every time.
            String adStyleName = statisticsAdBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                // 广告样式名字
                data.put(StringDecoder.decode(""), adStyleName);
            }

            data.put(StringDecoder.decode(""), statisticsAdBean.getAdStyle());

            // 渲染模式
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdMode());

            data.put(StringDecoder.decode(""), statisticsAdBean.getPriority());
            data.put(StringDecoder.decode(""), statisticsAdBean.getWeight());
            data.put(StringDecoder.decode(""), statisticsAdBean.getSessionId());
            data.put(StringDecoder.decode(""), statisticsAdBean.getReqSessionId());

            // The source session id is optional, unlike the two session ids written just above.
            if (!TextUtils.isEmpty(statisticsAdBean.getSourceSessionId())) {
                data.put(StringDecoder.decode(""), statisticsAdBean.getSourceSessionId());
            }

            // The SDK version code depends on the name: both are written only when the version
            // name is non-empty, so a code with no name is dropped as well.
            if (!TextUtils.isEmpty(statisticsAdBean.getAdSdkVersionName())) {
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdSdkVersionCode());
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdSdkVersionName());
            }
            // The fill type goes with the fill ad position, and both are written only when that
            // position id is non-empty.
            if (!TextUtils.isEmpty(statisticsAdBean.getFillAdpos())) {
                // 补量类型
                data.put(StringDecoder.decode(""), statisticsAdBean.getFillType());
                // 填充广告的来源广告位id
                data.put(StringDecoder.decode(""), statisticsAdBean.getFillAdpos());
            }

            // The switch state is always written. The cached win price is added only when the
            // switch is on and a price is cached, and it is stored as a primitive double.
            boolean isRemoteSwitchEnabled = AdConfigManager.isRemoteSwitchEnabled();
            data.put(StringDecoder.decode(""), isRemoteSwitchEnabled);
            if (isRemoteSwitchEnabled) {
                Double cachedWinPrice = AdConfigManager.getCachedWinPrice();
                if (cachedWinPrice != null) {
                    data.put(StringDecoder.decode(""), cachedWinPrice.doubleValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the bean's extra event data into data. Every caller runs this after its own fields,
     * so a key in the event data replaces a same-named field built from the bean. A bean with no
     * event data leaves data unchanged.
     */
    private static void mergeEventData(JSONObject data, StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.mergeJSONObject(statisticsAdBean.getEventDataJsonObject(), data);
        }
    }

    /**
     * Shared by fillAdFields, reportStrategyConfig and reportAdCacheStatus. Its own try means a
     * JSON failure here loses only the position fields after the failing key; the caller's later
     * fields are still written.
     */
    private static void fillPositionFields(StatisticsAdBean statisticsAdBean, JSONObject data) {
        try {
            // 行为坑位id
            data.put(StringDecoder.decode(""), statisticsAdBean.getPositionId());
            // 广告位id
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdPosId());
            // 广告位数据库id
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdPosDbId());

            String vAdPosId = statisticsAdBean.getvAdPosId();
            // With no virtual ad position, the real ad position id and name fill the virtual keys,
            // so those keys are present either way. E.g. an empty vAdPosId with ad position id P
            // writes P under both the real and the virtual id key.
            if (TextUtils.isEmpty(vAdPosId)) {
                // 虚拟广告位id
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdPosId());
                // 虚拟广告位名字
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdPosName());
            } else {
                data.put(StringDecoder.decode(""), vAdPosId);
                data.put(StringDecoder.decode(""), statisticsAdBean.getvAdPosName());
            }
            // 广告位名称
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdPosName());
            // 广告位类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdPositionType());
            // 广告位类型名字
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdPositionTypeName());
            data.put(StringDecoder.decode(""), statisticsAdBean.getShowLimit());
            // 广告位ecpm上限
            data.put(StringDecoder.decode(""), statisticsAdBean.getEcpmLimit());
            // Project id and the group-package flag come from global config, not from the bean, so
            // every event that uses this helper carries the current values.
            data.put(StringDecoder.decode(""), AdConfigManager.getInstance().getProjectId());
            // 是否开启共包
            data.put(StringDecoder.decode(""), SceneAdSdk.getAdParams().isSupportGroupPackages());
            // 加载模式
            data.put(StringDecoder.decode(""), statisticsAdBean.getLoadMode());
            // Both request ids are optional and are written only when non-empty.
            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                data.put(StringDecoder.decode(""), statisticsAdBean.getCsjRequestId());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                data.put(StringDecoder.decode(""), statisticsAdBean.getPlacementRequestId());
            }

            // 获取用户信息
            IUserService service = ModuleService.getService(IUserService.class);
            // User IP and city are added only when the user service exists and returns login info.
            // A null IP or city removes that key instead of writing null.
            if (service != null) {
                WxUserLoginResult wxUserInfo = service.getWxUserInfo();
                if (wxUserInfo != null) {

                    String userCurrentIp = wxUserInfo.getCurrentIp();
                    String userCurrenCity = wxUserInfo.getCurrentCity();

                    data.put(StringDecoder.decode(""), userCurrentIp);
                    data.put(StringDecoder.decode(""), userCurrenCity);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other fill helpers, this one passes JSONException to its caller. Filling stops at
     * the failing key, and each caller then still records the partial object.
     */
    private static void fillPlacementFields(PlacementInfo placementInfo, JSONObject data) throws JSONException {
        data.put(StringDecoder.decode(""), placementInfo.getPlacementId());
        data.put(StringDecoder.decode(""), placementInfo.getPlacementName());
        data.put(StringDecoder.decode(""), placementInfo.getPlacementType());
        data.put(StringDecoder.decode(""), placementInfo.getSourceId());
        data.put(StringDecoder.decode(""), placementInfo.getSourceName());
        data.put(StringDecoder.decode(""), placementInfo.getEcpm());
        // With no placement code, the real placement and source ids fill the code keys; otherwise
        // the code values do. The same two keys are used in both cases.
        if (TextUtils.isEmpty(placementInfo.getPlacementCode())) {
            // 正常代码位
            data.put(StringDecoder.decode(""), placementInfo.getPlacementId());
            data.put(StringDecoder.decode(""), placementInfo.getSourceId());
        } else {
            // 虚拟代码位
            data.put(StringDecoder.decode(""), placementInfo.getPlacementCode());
            data.put(StringDecoder.decode(""), placementInfo.getSourceCode());
        }
        data.put(StringDecoder.decode(""), placementInfo.getAppName());
        data.put(StringDecoder.decode(""), placementInfo.getPackageName());
        data.put(StringDecoder.decode(""), placementInfo.getVersionName());
        data.put(StringDecoder.decode(""), placementInfo.getAdType());
        data.put(StringDecoder.decode(""), placementInfo.getCreateTime());
        data.put(StringDecoder.decode(""), placementInfo.getExtra());
    }

    /**
     * Public entry for arbitrary events. It goes through recordEvent only, so the event is never
     * forwarded to the third-party uploader, whatever its name.
     */
    public static void reportEvent(String eventName, JSONObject data) {
        getInstance().recordEvent(eventName, data);
    }

    /**
     * Serializes the bean with the JSON library, filtered by JsonFieldFilter for the bean's
     * runtime class, then parses the text back into an org.json JSONObject, the type the reporters
     * work with. A parse failure is printed and nothing is sent.
     */
    public static void reportBean(BaseResponse bean) {
        String json = JSON.toJSONString(bean, new JsonFieldFilter(bean.getClass()));
        try {
            JSONObject data = new JSONObject(json);
            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 广告源请求
     *
     * @param statisticsAdBean 聚合广告数据
     * @param resultCode       请求结果码
     * @param resultMessage    请求结果信息
     */
    public static void reportAdRequestResult(StatisticsAdBean statisticsAdBean, int resultCode, String resultMessage) {
        if (statisticsAdBean == null) {
            return;
        }

        //  sourceRequestUpload 开关
        if (!statisticsAdBean.isSourceRequestUpload()) {
            if (SceneAdSdk.isDebug2()) {
                try {
                    JSONObject data = new JSONObject();
                    fillAdFields(statisticsAdBean, data);

                    data.put(StringDecoder.decode(""), resultCode);
                    data.put(StringDecoder.decode(""), resultMessage);
                    data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
                    data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
                    data.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());

                    JSONObject subObject = new JSONObject();
                    subObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    subObject.put(StringDecoder.decode(""), data);
                    LogUtils.logd(logTag, JsonUtils.formatJson(subObject.toString()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // 特定策略类型下，仅上报配置表中的错误码
        if (statisticsAdBean.getStgType().equals(StringDecoder.decode(""))) {
            // String equals against the bean's priority: only an equal value skips the table
            // check, logging an info line and carrying on to the upload.
            if (!StringDecoder.decode("").equals(statisticsAdBean.getPriority())) {
                if (!isIgnoredCode(resultCode, resultMessage)) {
                    if (SceneAdSdk.isDebug2()) {
                        try {
                            JSONObject data = new JSONObject();
                            fillAdFields(statisticsAdBean, data);

                            data.put(StringDecoder.decode(""), resultCode);
                            data.put(StringDecoder.decode(""), resultMessage);
                            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
                            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
                            data.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());

                            JSONObject subObject = new JSONObject();
                            subObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                            subObject.put(StringDecoder.decode(""), data);
                            LogUtils.logd(logTag, JsonUtils.formatJson(subObject.toString()));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            } else {
                LogUtils.logi(logTag, StringDecoder.decode(""));
            }
        }
        // Normal path: ad fields, result, timing, then event data last so it can override. A
        // failing put after fillAdFields skips the upload for this result.
        JSONObject data = new JSONObject();
        try {
            fillAdFields(statisticsAdBean, data);

            data.put(StringDecoder.decode(""), resultCode);
            data.put(StringDecoder.decode(""), resultMessage);
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());
            mergeEventData(data, statisticsAdBean);
            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告请求完成
     *
     * @param statisticsAdBean 聚合广告数据
     * @param code             附带的数值
     */
    public static void reportAdRequestFinish(StatisticsAdBean statisticsAdBean, int code) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // The same layout as a request result, but the code goes under its own key after the
            // timing fields and no message is added.
            fillAdFields(statisticsAdBean, data);
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            // 广告请求耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());
            data.put(StringDecoder.decode(""), code);
            mergeEventData(data, statisticsAdBean);
            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 策略+行为信息合并上报
     *
     * @param statisticsAdBean 广告源数据
     */
    public static void reportAdRequestStatus(StatisticsAdBean statisticsAdBean) {
        // The puts have their own try, and the merge and upload come after it, so on a
        // JSONException the event is still sent with whatever keys were set before the failure.
        JSONObject data = new JSONObject();
        try {
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            // 广告请求耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());
            // 请求状态码
            data.put(StringDecoder.decode(""), statisticsAdBean.getConfigResultCode());
            // Project id and the group-package flag are written directly because this event does
            // not call fillPositionFields, which normally adds them.
            data.put(StringDecoder.decode(""), AdConfigManager.getInstance().getProjectId());
            // 是否开启共包
            data.put(StringDecoder.decode(""), SceneAdSdk.getAdParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeEventData(data, statisticsAdBean);
        getInstance().recordAndUpload(StringDecoder.decode(""), data);
    }



    /**
     * 代码位信息以及策略、行为上报
     *
     * @param statisticsAdBean 代码位数据
     */
    public static void reportStrategyConfig(StatisticsAdBean statisticsAdBean) {
        // Position fields plus strategy identity, config result code and message, timing and
        // session. As in reportAdRequestStatus, the upload sits outside the try, so a partial
        // object is still sent.
        JSONObject data = new JSONObject();
        try {
            fillPositionFields(statisticsAdBean, data);
            // 策略类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgType());
            // 策略id
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgId());
            // 策略名称
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgName());
            // 人群id
            data.put(StringDecoder.decode(""), statisticsAdBean.getCrowdId());
            // 行为组件id
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdModule());
            // 行为组件名称
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdModuleName());

            // 请求状态码
            data.put(StringDecoder.decode(""), statisticsAdBean.getConfigResultCode());

            data.put(StringDecoder.decode(""), statisticsAdBean.getConfigResultMessage());

            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            // 广告请求耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdRequestTake());

            //sessionId
            data.put(StringDecoder.decode(""), statisticsAdBean.getSessionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeEventData(data, statisticsAdBean);
        getInstance().recordAndUpload(StringDecoder.decode(""), data);
    }

    /**
     * 广告位相关
     */
    public static void reportAdPosition(StatisticsAdBean statisticsAdBean) {
        // The smallest ad report: ad position, session, project id and group-package flag, then
        // event data. It is sent even if a put fails.
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdPosId());
            data.put(StringDecoder.decode(""), statisticsAdBean.getSessionId());
            data.put(StringDecoder.decode(""), AdConfigManager.getInstance().getProjectId());
            data.put(StringDecoder.decode(""), SceneAdSdk.getAdParams().isSupportGroupPackages());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mergeEventData(data, statisticsAdBean);
        getInstance().recordAndUpload(StringDecoder.decode(""), data);
    }

    /**
     * 填充或者预取状态
     *
     * @param statisticsAdBean 聚合广告数据
     * @param cacheTake        填充毫秒值
     */
    public static void reportAdCacheStatus(StatisticsAdBean statisticsAdBean, long cacheTake) {
        JSONObject data = new JSONObject();
        try {
            // Picks a subset of ad fields by hand instead of calling fillAdFields. Unlike
            // fillAdFields, it writes the waiting time even when it is -1.
            fillPositionFields(statisticsAdBean, data);

            // 广告源id
            data.put(StringDecoder.decode(""), statisticsAdBean.getSourceId());
            // 代码位id
            data.put(StringDecoder.decode(""), statisticsAdBean.getPlacementId());

            // 策略id
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgId());
            // 策略名称
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgName());
            // 人群id
            data.put(StringDecoder.decode(""), statisticsAdBean.getCrowdId());
            // 行为组件id
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdModule());
            // 行为组件名称
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdModuleName());

            // 策略类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getStgType());

            // 广告ecpm
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdEcpm());
            // 广告ecpm展示
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdEcpmReveal());
            // 填充数
            data.put(StringDecoder.decode(""), statisticsAdBean.getFillCount());

            // 请求位序
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());

            // 单元请求类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            // 优先级
            data.put(StringDecoder.decode(""), statisticsAdBean.getPriority());
            // 权重
            data.put(StringDecoder.decode(""), statisticsAdBean.getWeight());
            // 分层策略时的等待时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStratifyBestWaiting());

            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());

            // 填充/预取耗时（当前耗时）
            data.put(StringDecoder.decode(""), cacheTake);
            //sessionId
            data.put(StringDecoder.decode(""), statisticsAdBean.getSessionId());

            // 上一次的广告源代码位信息
            data.put(StringDecoder.decode(""), statisticsAdBean.getCachePlacementId());
            data.put(StringDecoder.decode(""), statisticsAdBean.getCacheSourceId());
            // -1 marks an unknown eCPM for the cached and current placements, and those values are
            // left out. The priorities next to them are always written.
            if (statisticsAdBean.getCachePlacementEcpm() != -1) {
                // 广告ecpm
                data.put(StringDecoder.decode(""), statisticsAdBean.getCachePlacementEcpm());
            }
            // 优先级
            data.put(StringDecoder.decode(""), statisticsAdBean.getCachePlacementPriority());

            // 当前最终的广告源代码位信息
            data.put(StringDecoder.decode(""), statisticsAdBean.getCurrentPlacementId());
            data.put(StringDecoder.decode(""), statisticsAdBean.getCurrentSourceId());

            if (statisticsAdBean.getCurrentPlacementEcpm() != -1) {
                // 广告ecpm
                data.put(StringDecoder.decode(""), statisticsAdBean.getCurrentPlacementEcpm());
            }
            // 优先级
            data.put(StringDecoder.decode(""), statisticsAdBean.getCurrentPlacementPriority());

            // Only a positive previous duration is written, so 0 or a negative value leaves the
            // key out.
            if (statisticsAdBean.getCacheTake() > 0) {
                // 上次填充/预取耗时
                data.put(StringDecoder.decode(""), statisticsAdBean.getCacheTake());
            }
            mergeEventData(data, statisticsAdBean);
            // Inside the try, so a failing put anywhere above drops this cache event entirely.
            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告加载完成
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdLoaded(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject data = new JSONObject();
        // No try is needed: fillAdFields catches its own JSONException, and this event adds
        // nothing beyond the ad fields and event data.
        fillAdFields(statisticsAdBean, data);
        mergeEventData(data, statisticsAdBean);
        getInstance().recordAndUpload(StringDecoder.decode(""), data);
    }

    /**
     * 广告展示事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdWin(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // Adds impression type and order, timing, an optional ad pool position and the time
            // before impression. The cache eCPM comes from the win-specific getter, where -1 means
            // unset.
            fillAdFields(statisticsAdBean, data);
            // 曝光类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getImpressionType());
            // 曝光次序
            data.put(StringDecoder.decode(""), statisticsAdBean.getImpressionOrder());
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                // 广告池广告位id
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
            }
            // 广告曝光前请求耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdImpressionTake());
            if (statisticsAdBean.getWinAdPoolCachePlacementEcpm() != -1) {
                // 广告池缓存代码位的ecpm
                data.put(StringDecoder.decode(""), statisticsAdBean.getWinAdPoolCachePlacementEcpm());
            }
            mergeEventData(data, statisticsAdBean);
            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告展示结果事件
     *
     * @param statisticsAdBean 聚合广告数据
     * @param resultCode       结果码
     * @param resultMessage    结果信息
     */
    public static void reportAdImpressionResult(StatisticsAdBean statisticsAdBean, int resultCode, String resultMessage) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // Same shape as reportAdWin plus result code, message and today's and total impression
            // counts. It reads getAdPoolCachePlacementEcpm, not the win-specific getter used in
            // reportAdWin.
            fillAdFields(statisticsAdBean, data);
            data.put(StringDecoder.decode(""), resultCode);
            data.put(StringDecoder.decode(""), resultMessage);
            // 曝光类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getImpressionType());
            // 曝光次序
            data.put(StringDecoder.decode(""), statisticsAdBean.getImpressionOrder());
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                // 广告池广告位id
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
            }
            // 广告曝光前请求耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdImpressionTake());
            if (statisticsAdBean.getAdPoolCachePlacementEcpm() != -1) {
                // 广告池缓存代码位的ecpm
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdPoolCachePlacementEcpm());
            }
            // 今日展示次数
            data.put(StringDecoder.decode(""), statisticsAdBean.getTodayImpTimes());
            // 累计展示次数
            data.put(StringDecoder.decode(""), statisticsAdBean.getTotalImpTimes());
            mergeEventData(data, statisticsAdBean);
            // 结果码 200 与其它结果上报为不同事件
            if (resultCode == 200) {
                // Only exactly 200 takes this branch; any other code, e.g. 0 or 201, goes under
                // the other event name.
                getInstance().recordAndUpload(StringDecoder.decode(""), data);
            } else {
                getInstance().recordAndUpload(StringDecoder.decode(""), data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告曝光事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdBasicEvent(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject data = new JSONObject();
        // Identical to reportAdBasicEventAlt and reportAdSimpleEvent apart from the event name, so
        // a change to the payload has to be made in all three.
        fillAdFields(statisticsAdBean, data);
        mergeEventData(data, statisticsAdBean);
        getInstance().recordAndUpload(StringDecoder.decode(""), data);
    }


    /**
     * 广告异常事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdBasicEventAlt(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }
        JSONObject data = new JSONObject();
        // Same payload as reportAdBasicEvent, sent under a different event name.
        fillAdFields(statisticsAdBean, data);
        mergeEventData(data, statisticsAdBean);
        getInstance().recordAndUpload(StringDecoder.decode(""), data);
    }

    /**
     * 广告曝光事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdSimpleEvent(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject data = new JSONObject();
        // Same payload as the two basic events above, under a third event name.
        fillAdFields(statisticsAdBean, data);
        mergeEventData(data, statisticsAdBean);
        getInstance().recordAndUpload(StringDecoder.decode(""), data);
    }

    /**
     * 广告关闭事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdClose(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            // Adds unit request order and type, timing and the delay before close. A failing put
            // skips the upload.
            fillAdFields(statisticsAdBean, data);
            // 单元请求位序
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            // 单元请求类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            // 广告关闭耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdCloseTake());
            mergeEventData(data, statisticsAdBean);

            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 广告奖励事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdReward(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            // Same layout as the close event, but the last duration is the time until the reward.
            fillAdFields(statisticsAdBean, data);
            // 单元请求位序
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            // 单元请求类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            // 获得奖励耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdRewardTake());
            mergeEventData(data, statisticsAdBean);

            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 广告奖励后关闭事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdRewardClose(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            // Same layout again; the last duration is the time until the close that follows the
            // reward.
            fillAdFields(statisticsAdBean, data);
            // 单元请求位序
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            // 单元请求类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            // 奖励后关闭耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdRewardCloseTake());
            mergeEventData(data, statisticsAdBean);

            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    /**
     * 广告点击事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdClickDetail(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            // Sends the same fields as reportAdClickInstall, including the install flag; only the
            // event name differs.
            fillAdFields(statisticsAdBean, data);
            // 单元请求位序
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            // 单元请求类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                // 广告池广告位id
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
            }
            // 广告点击耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdClickTake());
            // isInstall is written as a boolean on every click, whether or not an install
            // happened.
            data.put(StringDecoder.decode(""), statisticsAdBean.isInstall());
            mergeEventData(data, statisticsAdBean);

            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * 广告点击安装事件
     *
     * @param statisticsAdBean 聚合广告数据
     */
    public static void reportAdClickInstall(StatisticsAdBean statisticsAdBean) {
        if (statisticsAdBean == null) {
            return;
        }

        JSONObject data = new JSONObject();
        try {
            // Field for field the same as reportAdClickDetail, sent under its own event name.
            fillAdFields(statisticsAdBean, data);
            // 单元请求位序
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestNum());
            // 单元请求类型
            data.put(StringDecoder.decode(""), statisticsAdBean.getUnitRequestType());
            // 开始请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getStartRequestTime());
            // 完成请求时间
            data.put(StringDecoder.decode(""), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                // 广告池广告位id
                data.put(StringDecoder.decode(""), statisticsAdBean.getAdpoolAdposId());
            }
            // 广告点击耗时
            data.put(StringDecoder.decode(""), statisticsAdBean.getAdClickTake());
            data.put(StringDecoder.decode(""), statisticsAdBean.isInstall());
            mergeEventData(data, statisticsAdBean);

            getInstance().recordAndUpload(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Holder-class idiom: INSTANCE is created when this nested class is initialized, which the JVM
     * does once, on the first getInstance call. Concurrent first calls still see a single
     * instance. The class is public, so outside code can also reach the instance through it.
     */
    public static class SingletonHolder {

        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        private SingletonHolder() {
        }

        public static AdStatisticsReporter getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Every static report goes through here, so the first report of any kind also pays for
     * building the common map.
     */
    private static AdStatisticsReporter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Sends only placement id, name and type through recordEvent. No third-party forwarding check
     * applies, and there is no bean event data to merge.
     */
    public static void reportPlacementInfo(PlacementInfo placementInfo) {
        JSONObject data = new JSONObject();
        try {

            data.put(StringDecoder.decode(""), placementInfo.getPlacementId());
            data.put(StringDecoder.decode(""), placementInfo.getPlacementName());
            data.put(StringDecoder.decode(""), placementInfo.getPlacementType());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().recordEvent(StringDecoder.decode(""), data);
    }

    public static void reportPlacementExtra(PlacementInfo placementInfo) {
        JSONObject data = new JSONObject();
        try {
            // fillPlacementFields plus event type, result and message. A JSONException stops
            // filling, but the partial object is still recorded because recordEvent sits outside
            // the try.
            fillPlacementFields(placementInfo, data);
            data.put(StringDecoder.decode(""), placementInfo.getEventType());
            data.put(StringDecoder.decode(""), placementInfo.getEventResult());
            data.put(StringDecoder.decode(""), placementInfo.getEventMessage());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().recordEvent(StringDecoder.decode(""), data);
    }

    public static void reportPlacementDetail(PlacementInfo placementInfo) {
        JSONObject data = new JSONObject();
        try {
            // The same placement fields plus status and level; like reportPlacementExtra, a
            // partial object is recorded if a put fails.
            fillPlacementFields(placementInfo, data);
            data.put(StringDecoder.decode(""), placementInfo.getPlacementStatus());
            data.put(StringDecoder.decode(""), placementInfo.getPlacementLevel());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().recordEvent(StringDecoder.decode(""), data);
    }

    /**
     * Passes session id creation to SceneUtil.newSessionId; nothing in this class stores the
     * returned id.
     */
    public static String newSessionId() {
        return SceneUtil.newSessionId();
    }
}
