package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.core.MdidInfo;

/**
 * What the statistics module reports with, read from the app's own state: the channel and product id
 * ({@link AppStateManager}), the stored device and user ids ({@link AppPrefs}), the android id and the oaid.
 */
public class StatisticsDataProvider {

    private static final StatisticsDataProvider INSTANCE = new StatisticsDataProvider();

    public static StatisticsDataProvider getInstance() {
        return INSTANCE;
    }

    private Context context() {
        return AppContextHolder.getInstance().getContext();
    }

    public String getChannel() {
        return AppStateManager.getInstance().getChannelName();
    }

    // the campaign channel the attribution finds (AttributionManager, not in the build yet): none known, so empty
    public String getActivityChannel() {
        return "";
    }

    public String getProductId() {
        return AppStateManager.getInstance().getPrdId();
    }

    public String getDeviceId() {
        return AppPrefs.getDeviceId(context());
    }

    public String getAndroidId() {
        return DeviceIdHelper.getAndroidId(context());
    }

    public String getOaid() {
        MdidInfo mdidInfo = AdSdkHelper.getMdidInfo();
        return mdidInfo != null ? mdidInfo.getOaid() : "";
    }

    public String getUserId() {
        return AppPrefs.getUserId(context());
    }
}
