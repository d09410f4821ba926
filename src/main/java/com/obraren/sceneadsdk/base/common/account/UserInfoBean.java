/*
 * Mutable server reply about a user: a nested CoinBean with the coin balance, plus the ints
 * awardCoin and awarDtime. Unset fields stay null or 0, so check getUserCoin for null before
 * reading its coin.
 */
package com.obraren.sceneadsdk.base.common.account;

/** 服务端答的用户信息：金币，本次奖励的金币与次数 */
public class UserInfoBean {

    private CoinBean userCoin;
    private int awardCoin;
    private int awarDtime;

    public CoinBean getUserCoin() {
        return userCoin;
    }

    public void setUserCoin(CoinBean userCoin) {
        this.userCoin = userCoin;
    }

    public int getAwardCoin() {
        return awardCoin;
    }

    public void setAwardCoin(int awardCoin) {
        this.awardCoin = awardCoin;
    }

    public int getAwarDtime() {
        return awarDtime;
    }

    public void setAwarDtime(int awarDtime) {
        this.awarDtime = awarDtime;
    }
}
