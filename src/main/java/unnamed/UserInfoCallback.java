/*
 * Reports either success with the user info or a failure message.
 */
package unnamed;

import com.obraren.sceneadsdk.base.common.account.UserInfoBean;

/** 加金币等请求的结果 */
public interface UserInfoCallback {

    void onSuccess(UserInfoBean userInfo);

    void onFail(String msg);
}
