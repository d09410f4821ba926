/*
 * Supplies app configuration to modules that look it up through ARouter at the annotated path.
 * Most getters read the AppStateManager singleton on every call, so they reflect its current state
 * rather than a copy taken earlier. Advertising ids come from AdSdkHelper's MdidInfo, with an
 * empty string when there is none. The sub-channel comes from ApkChannelReader and the product
 * name from AppUtils, and a few values are constants fixed in this class.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.obraren.sceneadsdk.adcore.core.MdidInfo;
import com.obraren.tool.router.service.IToolConfigService;

import java.util.List;

@Route(path = "/toolconfig/config")
public class ToolConfigServiceImpl implements IToolConfigService {


    @Override
    public int getNetMode() {
        return AppStateManager.getInstance().getNetMode();
    }

    @Override
    public String getOaid() {
        // Empty string when AdSdkHelper has no MdidInfo; getCdid follows the same rule.
        MdidInfo mdidInfo = AdSdkHelper.getMdidInfo();
        if (mdidInfo != null) {
            return mdidInfo.getOaid();
        } else {
            return "";
        }
    }

    @Override
    public String getPrdId() {
        return AppStateManager.getInstance().getPrdId();
    }

    @Override
    public boolean isDisableAndroidId() {
        // The Android ID is reported as disabled exactly when AdSdkHelper.isLoggedIn returns true.
        return AdSdkHelper.isLoggedIn();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public Class<?> getLaunchActivity() {
        return AppStateManager.getInstance().getLaunchActivity();
    }

    @Override
    public String getChannelName() {
        return AppStateManager.getInstance().getChannelName();
    }

    @Override
    public String getAppKey() {
        return AppStateManager.getInstance().getAppKey();
    }

    @Override
    public String getPackageTag() {
        return StringDecoder.decode("");
    }


    @Override
    public int getNetworkFlag() {
        return AppStateManager.getInstance().getNetworkFlag();
    }

    @Override
    public String getServerHost() {
        return AppStateManager.getInstance().getServerHost();
    }

    @Override
    public Class<?> getSettingsActivity() {
        return AppStateManager.getInstance().getSettingsActivity();
    }

    @Override
    public List<Class<?>> getRouteClasses() {
        return AppStateManager.getInstance().getRouteClasses();
    }

    @Override
    public String getCdid() {
        MdidInfo mdidInfo = AdSdkHelper.getMdidInfo();
        if (mdidInfo != null) {
            return mdidInfo.getCdid();
        } else {
            return "";
        }
    }

    @Override
    public String getSecretKey() {
        return AppStateManager.getInstance().getSecretKey();
    }

    @Override
    public String getPackageAlias() {
        return StringDecoder.decode("");
    }

    @Override
    public String getUserAgent() {
        return AppStateManager.getInstance().getUserAgent();
    }

    @Override
    public int getFlavor() {
        // Fixed at 0 rather than read from AppStateManager.
        return 0;
    }

    @Override
    public String getDeviceType() {
        return AppStateManager.getInstance().getDeviceType();
    }

    /** WeChat, Umeng and Bugly keys: the source holds none of them. */
    @Override
    public String getWxAppId() {
        return "";
    }

    @Override
    public String getWxAppSecret() {
        return "";
    }

    @Override
    public String getUmengAppKey() {
        return "";
    }

    @Override
    public String getUmengPushSecret() {
        return "";
    }

    @Override
    public String getBuglyAppId() {
        return "";
    }

    @Override
    public String getAppVersion() {
        return AppStateManager.getInstance().getAppVersion();
    }

    @Override
    public String getImei() {
        return AppStateManager.getInstance().getImei();
    }

    @Override
    public String getRegion() {
        return AppStateManager.getInstance().getRegion();
    }

    @Override
    public String getBuildType() {
        return AppStateManager.getInstance().getBuildType();
    }

    @Override
    public int getVersionCode() {
        // Fixed numbers kept in this class, unlike getAppVersion, which reads AppStateManager.
        return 22230;
    }

    @Override
    public int getBuildCode() {
        return 345;
    }

    @Override
    public String getSdkVersion() {
        return AppStateManager.getInstance().getSdkVersion();
    }

    @Override
    public String getConfigUrl() {
        return AppStateManager.getInstance().getConfigUrl();
    }

    @Override
    public String getAdAppId() {
        return AppStateManager.getInstance().getAdAppId();
    }

    @Override
    public String getBrand() {

        return AppStateManager.getInstance().getBrand();
    }

    @Override
    public String getProductId() {

        return AppStateManager.getInstance().getProductId();
    }

    @Override
    public String getStatKey() {
        return AppStateManager.getInstance().getStatKey();
    }


    @Override
    public String getModel() {
        return AppStateManager.getInstance().getModel();
    }
    // 服务器地址是一项设置（AppStateManager），正式服与测试服同指这一地址
    @Override
    public String getApiUrl() {
        return AppStateManager.getInstance().getServerHost();
    }

    @Override
    public String getTestApiUrl() {
        return AppStateManager.getInstance().getServerHost();
    }

    @Override
    public String getHostUrl() {
        return AppStateManager.getInstance().getServerHost();
    }

    @Override
    public String getTestHostUrl() {
        return AppStateManager.getInstance().getServerHost();
    }

    // 与 ChannelReader 的默认渠道相同
    @Override
    public String getDefaultChannel() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceChannel() {
        // Returns the same AppStateManager value as getChannelName.
        return AppStateManager.getInstance().getChannelName();
    }

    @Override
    public String getSubChannel() {
        // Worked out on each call from the context held by AppContextHolder, unlike
        // getSourceChannel, which returns the stored channel name.
        return ApkChannelReader.resolveChannel(AppContextHolder.getInstance().getContext());
    }

    @Override
    public String getProductName() {
        // Taken from the AppUtils library for the running app, not from AppStateManager.
        return AppUtils.getAppName();
    }

    // 本应用不带用户标签与附加参数
    @Override
    public String getUserTag() {
        return "";
    }

    @Override
    public String getExtraParams() {
        return "";
    }

    @Override
    public int getNotificationIcon() {
        // A compile-time resource id of a drawable in the app module's R class.
        return com.obraren.weather.R.drawable.ic_status_bar_weather;
    }
}
