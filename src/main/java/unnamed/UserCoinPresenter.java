/*
 * Relays user-account events from the EventBus to a callback, and forwards profile and coin
 * requests to the user service. The constructor registers with the bus, so onDestroy must be
 * called to unregister, or the bus keeps holding this presenter. The request methods pass no
 * callback of their own, so this class learns of outcomes only through events it receives.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.base.common.account.UserEvent;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCoinPresenter {

    private UserCoinCallback callback;
    private IUserService userService;
    private Context context;

   public UserCoinPresenter(Context context, UserCoinCallback callback) {
        this.context = context;
        this.callback = callback;
        EventBus.getDefault().register(this);
        userService = ModuleService.getService(IUserService.class);
    }

    public void onDestroy(){
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; events arriving while callback is null are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(UserEvent userEvent) {
        if(userEvent == null){
            return;
        }
        if(callback == null){
            return;
        }
        // The what code chooses how the data is cast: 2, 22 and 12 carry a UserInfoBean, 13 a
        // String message, 23 nothing; other codes are ignored.
        int what = userEvent.getWhat();
        LogUtils.logd(null, StringDecoder.decode("") + what);
        switch (what) {
            case 2:
                UserInfoBean userInfoBean = (UserInfoBean) userEvent.getData();
                callback.onUserInfoUpdated(userInfoBean);
                break;
            case 22:
                UserInfoBean userInfo = (UserInfoBean) userEvent.getData();
                // Refresh notice first, then the new coin total from the bean.
                callback.onUserRefreshed();
                callback.onCoinChanged(userInfo.getUserCoin());
                break;

            case 13:
                String msg = (String) userEvent.getData();
                callback.onFailed(msg);
                break;

            case 23:
                callback.onCancelled();
                break;

            case 12:
                UserInfoBean userInfo1 = (UserInfoBean) userEvent.getData();
                // The awarded amount is reported before the new total.
                callback.onCoinAwarded(userInfo1.getAwardCoin());
                callback.onCoinChanged(userInfo1.getUserCoin());
                break;
        }
    }

    public void refreshUserInfo() {
        // A null argument means no direct reply; results come back as events.
        userService.getUserInfoFromNet(null);
    }


    public void addCoin(int coin,int type,String source) {
        userService.addCoin(coin, type, source, null);
    }

    public void subtractCoin(int coin,int type,String source){
        userService.subtractCoin(coin, type, source);
    }

}
