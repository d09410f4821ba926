package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public interface HuaweiConnectionListener {
    /**
     * Callback with a result code and the HuaweiApiClient.
     */
    void onResult(final int resultCode, HuaweiApiClient apiClient);
}
