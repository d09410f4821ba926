// Stand-in for Huawei HMS's ResultCallback (HMS Core SDK, not served).
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
    void onResult(R result);
}
