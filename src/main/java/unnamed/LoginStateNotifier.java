/*
 * Process-wide singleton with one volatile flag, so a login result set on one thread is visible to
 * readers on other threads.
 */
package unnamed;

/** 记下广告层用户最近一次登录服务端是否成功（WxUserLoginManager 在登录应答后设定） */
public class LoginStateNotifier {
    private static final LoginStateNotifier INSTANCE = new LoginStateNotifier();

    private volatile boolean loginSuccess;

    public static LoginStateNotifier getInstance() {
        return INSTANCE;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }
}
