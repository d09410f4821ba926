package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

/** Answers for the Huawei push client. */
public enum HuaweiApiClientManager {
    INSTANCE;

    public boolean isConnected(HuaweiApiClient client) {
        return client.isConnected();
    }
}
