/*
 * Callbacks for user info updates, refreshes, coin changes and awards, a failure with a message,
 * and cancellation.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.account.CoinBean;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

/** 用户信息与金币变化的回调（UserCoinPresenter） */
public interface UserCoinCallback {

    void onUserInfoUpdated(UserInfoBean userInfo);

    void onUserRefreshed();

    void onCoinChanged(CoinBean coin);

    void onCoinAwarded(int awardCoin);

    void onFailed(String msg);

    void onCancelled();
}
