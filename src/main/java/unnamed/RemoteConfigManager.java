/*
 * Eager singleton that stores the status passed to updateStatus and, on requestConfig, asks
 * AdConfigManager to refresh its ad configurations.
 */
package unnamed;

/** 远程广告配置：记下激活给出的状态，请求时重新拉取广告配置 */
public class RemoteConfigManager {
    private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();
    private int status;

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public void updateStatus(int status) {
        this.status = status;
    }

    public void requestConfig() {
        AdConfigManager.getInstance().refreshConfigs();
    }
}
