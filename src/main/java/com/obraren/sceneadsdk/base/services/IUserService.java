/*
 * Account operations the ad layer needs from the user module: fetching user info, changing the
 * coin balance, silent login and recording the attribution time. Network results come back through
 * the listeners passed in.
 */
package com.obraren.sceneadsdk.base.services;

import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.common.account.UserInfoBean;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;

/** 账号模块给广告层的服务：用户信息与金币 */
public interface IUserService {

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> listener);

    void addCoin(int coin, int type, String source, ICommonRequestListener<UserInfoBean> listener);

    /**
     * Unlike addCoin, this takes no listener, so the caller gets back neither a result nor the new
     * balance.
     */
    void subtractCoin(int coin, int type, String source);

    /** 已登录的微信用户信息，未登录为 null */
    WxUserLoginResult getWxUserInfo();

    /** 以广告头信息静默登录（归因预判前需要登录） */
    void loginByAdHead(com.android.volley.Response.Listener<WxUserLoginResult> listener, com.android.volley.Response.ErrorListener errorListener);

    /** 记下二次归因的时间 */
    void saveUserSecondAttributionTime(long time);
}
