/*
 * A mutable bean for the WeChat profile, handed to IWxLoginResultCallback.onLoginSuccess; all four
 * fields start null and are set through setters.
 */
package com.obraren.sceneadsdk.base.wx;

/** 微信登录拿到的用户信息 */
public class WxUserInfo {

    private String iconUrl;
    private String nickName;
    /**
     * openId and unionId are kept apart because WeChat issues an openId per app and a unionId
     * shared across one developer's apps.
     */
    private String openId;
    private String unionId;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
