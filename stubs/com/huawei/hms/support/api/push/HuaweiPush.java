// Stand-in for Huawei HMS's HuaweiPush (HMS Core SDK, not served): no token without a connected HMS Core client.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPush {
    public static final Object PUSH_API = new Object();
    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();

    public static class HuaweiPushApi {
        public void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
        }

        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            return new PendingResult<>(client != null && client.isConnected() ? new TokenResult(null) : null);
        }

        public void queryAgreement(HuaweiApiClient client) {
        }
    }
}
