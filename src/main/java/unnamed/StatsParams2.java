/*
 * Static helpers that fill a content statistics request with key-value fields: scene settings,
 * content position settings, and device, OS, app and screen details read from the SDK application
 * context. Each helper writes into the request it is given and returns nothing, so callers combine
 * several on one request. putSceneParams and putContentParams both write source_id and adpos_id,
 * so with both applied the value kept depends on their order and on how put handles a repeated
 * key.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obraren.content.ContentLog;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.network.stat.ContentStatistics;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.device.Md5Utils;
import com.obraren.sceneadsdk.sensorsdata.StatisticsDataAUtils;

import java.util.UUID;

/**
 * 资讯内容参数
 */
public final class StatsParams2 {

    /**
     * Throws with the class name whenever invoked, including through reflection.
     */
    private StatsParams2() {
        throw new RuntimeException(StatsParams2.class.getSimpleName() + " should not be instantiated");
    }

    public static void putSceneParams(ContentStatistics.ContentStatisticsRequest request, SceneConfig sceneConfig) {
        request.put("scene_id", sceneConfig.getId())
                .put("scene_db_id", sceneConfig.getSceneId())
                .put("source_id", sceneConfig.getPlaceId())
                .put("adpos_id", sceneConfig.getAdId())
                .put("adpos_insert_id", sceneConfig.getAdInsertId())
                .put("platform_name", sceneConfig.getPlatformName());
    }

    /**
     * Fields are put unconditionally except device_id, which is skipped when empty; the code 219
     * is written both as sdk_version and as xm_lib_version.
     */
    public static void putDeviceParams(ContentStatistics.ContentStatisticsRequest param) {


        Context context = SceneAdSdk.getSafeApplication();

        param.put("prd_id", SceneAdSdk.getPrdId());
        param.put("user_location", ModuleService.getService(ISdkConfigService.class).getCity());
        Integer sdkVersion = 219;
        param.put("sdk_version", sdkVersion);
        param.put("sdk_version_name", "2.1.9.1");
        param.put("xm_os", "Android");
        String os = android.os.Build.VERSION.RELEASE;
        // A missing or empty release string becomes UNKNOWN; otherwise surrounding whitespace is
        // trimmed, e.g. " 10 " becomes "10".
        param.put("xm_os_version", TextUtils.isEmpty(os)?"UNKNOWN":os.trim());
        String model = android.os.Build.MODEL;
        param.put("xm_model", TextUtils.isEmpty(model)?"UNKNOWN":model.trim());
        param.put("xm_network_type",DeviceInfo.getNetworkType(context));
        param.put("xm_lib", "Android");
        param.put("xm_lib_version", sdkVersion);
        param.put("xm_lib_version_name", "2.1.9.1");
        param.put("$is_first_day", true);
        param.put("xm_manufacturer", StatisticsDataAUtils.getManufacturer());

        // If the lookup fails it is logged, both app version fields are left out, and the rest is
        // still filled.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            param.put("app_version", packageInfo.versionCode);
            param.put("app_version_name", packageInfo.versionName);
        } catch (Exception e) {
            ContentLog.developE(e);
        }

        // Taken first so the catch block below still has a size to write if the window query
        // throws.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // On API 17 and above, getRealSize replaces the metrics values with the real display
            // size.
            if (Build.VERSION.SDK_INT >= 17) {
                Point size = new Point();
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            }

            // The helper converts the pair using the current rotation into natural width and
            // height.
            param.put("xm_screen_width",  StatisticsDataAUtils.getNaturalWidth(rotation, screenWidth, screenHeight));
            param.put("xm_screen_height", StatisticsDataAUtils.getNaturalHeight(rotation,screenWidth,screenHeight));
        } catch(Exception ex) {
            param.put("xm_screen_width", screenWidth);
            param.put("xm_screen_height", screenHeight);
        }

        String deviceId = Machine.getDeviceAndroidId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            param.put("device_id", deviceId);
        }
    }

    /**
     * Concatenates the Android ID, a random UUID, wall-clock millis and elapsed-realtime nanos,
     * then passes the result to MD5Encode; the UUID alone makes two calls in the same instant
     * differ.
     */
    public static String generateUniqueId() {
        return Md5Utils.MD5Encode(Machine.getDeviceAndroidId(SceneAdSdk.getSafeApplication()) + UUID.randomUUID() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos());
    }

    public static void putContentParams(ContentStatistics.ContentStatisticsRequest request, ContentConfig contentConfig) {
        // source_id takes the platform field and place_id the sourceId field; channel_id is sent
        // as a string, e.g. 5 becomes "5".
        request.put("info_position_id", contentConfig.contentPosId)
                .put("info_position_name", contentConfig.contentPosName)
                .put("info_type", contentConfig.type)
                .put("stg_id", contentConfig.stgId)
                .put("source_id", contentConfig.platform)
                .put("place_id", contentConfig.sourceId)
                .put("channel_id", String.valueOf(contentConfig.getChannelId()))
                .put("adpos_id", contentConfig.adPosId)
                .put("session_id", contentConfig.getSessionId());
    }
}
