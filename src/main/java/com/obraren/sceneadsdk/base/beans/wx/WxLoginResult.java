/*
 * Mutable result of a WeChat authorization login: openId, unionId and a nested UserInfo with an
 * avatar URL and a nickname. All fields are plain getter and setter pairs with no checks, so any
 * of them, including userInfo, may be null.
 */
package com.obraren.sceneadsdk.base.beans.wx;

/** 微信授权登录的结果：openId、unionId 与用户的头像和昵称（WxUserLoginManager.loginWithWx 拿它去绑定） */
public class WxLoginResult {
    private String openId;
    private String unionId;
    private UserInfo userInfo;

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

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Declared static, so it can be created on its own and attached with setUserInfo.
     */
    public static class UserInfo {
        private String iconUrl;
        private String nickName;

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
    }
}
