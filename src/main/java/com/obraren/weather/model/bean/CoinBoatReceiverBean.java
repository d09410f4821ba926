/*
 * Mutable holder for a coin-claim result: coins granted, countdown, explanatory text, claim limit,
 * remaining and used counts, the day's remaining quota and the user's total coins. It has fields
 * and accessors only. No method relates one count to another, so remainingCount plus usedCount
 * need not equal any total.
 */
package com.obraren.weather.model.bean;

/**
 * 领取浮窗金币Bean
 */

public class CoinBoatReceiverBean {

    /**
     * 领取奖励
     */
    private int coinCount;
    /**
     * 剩余倒计时
     */
    private long countDownTime;
    /**
     * 说明文案
     */
    private String earnWithdraw;
    /**
     * 领取额度
     */
    private int maxCoinCount;
    /**
     * 剩余领取次数
     */
    private int remainingCount;
    /**
     * 当日剩余额度
     */
    private long todayEndRemain;
    /**
     * 已经领取次数
     */
    private int usedCount;
    /**
     * 当前总金币数
     */
    private int userCoinCount;

    public int getCoinCount() {
        return coinCount;
    }

    /**
     * countDownTime and todayEndRemain are long while the other counts are int, so narrowing them
     * to int can overflow.
     */
    public long getCountDownTime() {
        return countDownTime;
    }

    public String getEarnWithdraw() {
        return earnWithdraw;
    }

    public int getMaxCoinCount() {
        return maxCoinCount;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public long getTodayEndRemain() {
        return todayEndRemain;
    }

    public int getUsedCount() {
        return usedCount;
    }

    /**
     * userCoinCount is an int, so it cannot exceed Integer.MAX_VALUE, 2,147,483,647.
     */
    public int getUserCoinCount() {
        return userCoinCount;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setEarnWithdraw(String earnWithdraw) {
        this.earnWithdraw = earnWithdraw;
    }

    public void setMaxCoinCount(int maxCoinCount) {
        this.maxCoinCount = maxCoinCount;
    }

    public void setRemainingCount(int remainingCount) {
        this.remainingCount = remainingCount;
    }

    public void setTodayEndRemain(long todayEndRemain) {
        this.todayEndRemain = todayEndRemain;
    }

    public void setUsedCount(int usedCount) {
        this.usedCount = usedCount;
    }

    public void setUserCoinCount(int userCoinCount) {
        this.userCoinCount = userCoinCount;
    }

}
