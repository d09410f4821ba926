/*
 * Mutable holder of a user's coin count, which is 0 until set.
 */
package com.obraren.sceneadsdk.base.common.account;

/** 用户的金币 */
public class CoinBean {

    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
