package unnamed;

import com.huawei.hms.support.api.push.TokenResult;

/**
 * token结果回调。
 */
public interface TokenResultCallback {
    /**
     * 获取push token的返回结果 。
     *
     * @param errorCode 错误码
     * @param result 结果集
     */
    void onTokenResult(int errorCode, TokenResult result);
}
