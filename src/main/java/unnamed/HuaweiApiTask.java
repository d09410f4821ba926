package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

/** A task that needs the Huawei push client: connect() hands it the client and whether it is connected (0). */
public abstract class HuaweiApiTask {
    public abstract void onConnected(int resultCode, HuaweiApiClient apiClient);

    public void connect() {
        HuaweiApiClient client = HmsPushManager.getApiClient();
        onConnected(client != null && client.isConnected() ? 0 : -1, client);
    }
}
