/*
 * Mutable server reply after a WeChat login: the current IP and city, the two long time values
 * ctime and currentTimeStamp, the flags bindWeixinFlag and bindAliFlag, and aliUserId. Every field
 * has a one-line getter and setter with no checks. Unset strings stay null, longs stay 0 and flags
 * stay false.
 */
package com.obraren.sceneadsdk.base.beans.wx;

/** 微信登录后服务端给的用户信息：上报时带上用户当前的 IP 与城市 */
public class WxUserLoginResult {
    private String currentIp;
    private String currentCity;
    private long ctime;
    private long currentTimeStamp;
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    private String aliUserId;

    public String getCurrentIp() { return currentIp; }
    public void setCurrentIp(String currentIp) { this.currentIp = currentIp; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    /**
     * The boolean getters use the is prefix, so accessor-based bean binding maps them to the
     * property names bindWeixinFlag and bindAliFlag.
     */
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
}
