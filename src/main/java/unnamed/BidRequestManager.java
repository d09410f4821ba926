/*
 * Single shared instance whose bid request does no network work and at once calls the listener's
 * onFail with a fixed message, whatever the arguments.
 */
package unnamed;

import com.obraren.sceneadsdk.base.net.ICommonRequestListener;

/** 服务端（S2S）竞价请求：竞价服务不随应用提供，请求以失败结束，加载交给下一个广告源 */
public class BidRequestManager {

    private static final BidRequestManager INSTANCE = new BidRequestManager();

    public static BidRequestManager getInstance() {
        return INSTANCE;
    }

    public void requestBid(String appId, String positionId, String buyerId, ICommonRequestListener<BidResponse> listener) {
        // The listener must be non-null; it is called at once, on the caller's thread.
        listener.onFail("no bidding service");
    }
}
