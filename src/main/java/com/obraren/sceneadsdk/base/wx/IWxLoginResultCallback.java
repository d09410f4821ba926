/*
 * A callback pair for WeChat login: user info on success, a message on failure.
 */
package com.obraren.sceneadsdk.base.wx;

/** 微信登录的结果 */
public interface IWxLoginResultCallback {

    void onLoginSuccess(WxUserInfo userInfo);

    void onLoginFail(String message);
}
