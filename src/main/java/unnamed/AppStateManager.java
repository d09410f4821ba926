/*
 * Singleton holding four mutable values set at startup: the launch activity class, product id, app
 * version and server host. The remaining getters answer with fixed values, decoded strings, Build
 * fields or system properties. Derived values are computed on each call, so a later setServerHost
 * changes getConfigUrl.
 */
package unnamed;

import android.os.Build;

import java.util.Collections;
import java.util.List;

/**
 * 应用配置与状态，启动时由 LaunchConfigurator 填好
 */
public class AppStateManager {

    // 正式服；0 为测试服（见 ReportPayloadBuilder）
    private static final int NET_MODE_FORMAL = 1;

    private static final AppStateManager instance = new AppStateManager();

    private Class<?> launchActivityClass;
    /**
     * Defaults to an empty string, so getters return "" rather than null before startup sets a
     * value.
     */
    private String prdId = "";
    private String appVersion = "";
    // 服务器地址：测试或本地服务可改指 127.0.0.1
    private String serverHost = "";

    public static AppStateManager getInstance() {
        return instance;
    }

    public void setLaunchActivityClass(Class<?> launchActivityClass) {
        this.launchActivityClass = launchActivityClass;
    }

    public Class<?> getLaunchActivityClass() {
        return launchActivityClass;
    }

    /**
     * Same value as getLaunchActivityClass.
     */
    public Class<?> getLaunchActivity() {
        return launchActivityClass;
    }

    public void setPrdId(String prdId) {
        this.prdId = prdId;
    }

    public String getPrdId() {
        return prdId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public String getServerHost() {
        return serverHost;
    }

    public String getConfigUrl() {
        // Built on each call, so it follows the latest server host.
        return serverHost + StringDecoder.decode("");
    }

    public String getChannelName() {
        // Read through ApkChannelReader with the context from AppContextHolder.
        return ApkChannelReader.getChannelName(AppContextHolder.getInstance().getContext());
    }

    public int getNetMode() {
        // Always returns the formal mode, and getStatus mirrors this value.
        return NET_MODE_FORMAL;
    }

    // 调试页据此显示正式服(1)/测试服(0)
    public int getStatus() {
        return getNetMode();
    }

    public int getNetworkFlag() {
        // Always 0.
        return 0;
    }

    // 不向工具 SDK 提供设置页
    public Class<?> getSettingsActivity() {
        return null;
    }

    public List<Class<?>> getRouteClasses() {
        // An empty immutable list, so callers cannot add routes through it.
        return Collections.emptyList();
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getUserAgent() {
        // Falls back to "" when the http.agent system property is unset.
        return System.getProperty("http.agent", "");
    }

    // 应用读不到 IMEI
    public String getImei() {
        return "";
    }

    public String getLayoutStyle() {
        return StringDecoder.decode("");
    }

    public String getAppKey() {
        return StringDecoder.decode("");
    }

    public String getSecretKey() {
        return StringDecoder.decode("");
    }

    public String getAdAppId() {
        return StringDecoder.decode("");
    }

    public String getStatKey() {
        return StringDecoder.decode("");
    }

    public String getProductId() {
        return StringDecoder.decode("");
    }

    public String getSdkVersion() {
        return StringDecoder.decode("");
    }

    public String getBuildType() {
        return StringDecoder.decode("");
    }

    public String getDeviceType() {
        return StringDecoder.decode("");
    }

    public String getRegion() {
        return StringDecoder.decode("");
    }

    // 各项都在读取时取当前值，常驻通知刷新前没有要重读的状态
    public void refresh() {
    }

    public void update() {
        // Same as refresh, which does nothing.
        refresh();
    }
}
