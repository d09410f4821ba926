package unnamed;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;

/**
 * Queries the push agreement through the Huawei API client.<br>
 */
public class HuaweiAgreementHelper extends HuaweiApiTask {

    /**
     * Queries the agreement asynchronously.<br>
     *
     * @param resultCode    huawei client connect status results code
     * @param apiClient huawei client
     */

    @Override
    public void onConnected(int resultCode, HuaweiApiClient apiClient) {
        new Thread() {
            @Override
            public void run() {
                if (apiClient != null && HuaweiApiClientManager.INSTANCE.isConnected(apiClient)) {
                    HuaweiPush.HuaweiPushApi.queryAgreement(apiClient);
                } else {
                    PushLog.error("client not connted");
                }
            }
        }.start();
    }

    public void requestAgreement() {
        connect();
    }
}
