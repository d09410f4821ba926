/*
 * Plain int result with no JSON annotations, so keys must match field names.
 */
package com.obraren.weather.model.bean;

/**
 * 领取浮动金币的结果
 */
public class ReceiveFloatingCoinsBean {
    public int coin;
    public int totalCoin;
    public int floatingCoinFrequency;
}
