/*
 * Requests a game reward for a position and request key, then tells the listener only whether it
 * worked. On success the listener gets the reward count given to the constructor, not a value from
 * the server response. On failure it gets the error message as it came.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.base.common.ad.IDoubleListener;
import com.obraren.sceneadsdk.base.common.ad.IGeneralDialogDoubleRequest;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;

public class BaoQuGameRequest implements IGeneralDialogDoubleRequest {

    private int rewardCount;
    private String positionId;
    private String requestKey;

    public BaoQuGameRequest(String positionId, String requestKey, int rewardCount) {
        this.positionId = positionId;
        this.requestKey = requestKey;
        this.rewardCount = rewardCount;
    }

    /**
     * A static accessor, so the anonymous callback in doRequest can read the private count through
     * BaoQuGameRequest.this.
     */
    public static int getRewardCount(BaoQuGameRequest dialogDoubleRequest) {
        return dialogDoubleRequest.rewardCount;
    }

    @Override
    public void doRequest(final IDoubleListener doubleListener) {

        // The callback can run after doRequest returns. A null listener is allowed, and then the
        // result is dropped.
        RedPacketRepository.getInstance().requestGameReward(positionId, requestKey,
                new ICommonRequestListener<BaoQuGameResponse>() {
            @Override
            public void onFail(String errorMsg) {
                if (doubleListener != null) {
                    doubleListener.onFail(errorMsg);
                }
            }

            @Override
            public void onSuccess(BaoQuGameResponse response) {

                if (doubleListener != null) {
                    doubleListener.onSuccess(getRewardCount(BaoQuGameRequest.this));
                }
            }
        });

    }
}
