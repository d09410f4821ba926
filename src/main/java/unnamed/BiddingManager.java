/*
 * Single shared instance whose bid request makes no network call and at once reports failure to
 * the listener, whatever URL or ids are given.
 */
package unnamed;

import com.obraren.sceneadsdk.base.net.ICommonRequestListener;

/** 穿山甲的服务端竞价请求：竞价服务不随应用提供，请求以失败结束，加载交给下一个广告源 */
public class BiddingManager {

    private static final BiddingManager INSTANCE = new BiddingManager();

    public static BiddingManager getInstance() {
        return INSTANCE;
    }

    public void requestBid(String bidRequestUrl, String sceneAdId, String positionId, ICommonRequestListener<BiddingResponse> listener) {
        // The listener must be non-null; onFail runs at once, on the caller's thread.
        listener.onFail("no bidding service");
    }
}
