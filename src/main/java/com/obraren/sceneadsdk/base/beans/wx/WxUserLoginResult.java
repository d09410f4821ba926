package com.obraren.sceneadsdk.base.beans.wx;

/** 微信登录后服务端给的用户信息：上报时带上用户当前的 IP 与城市 */
public class WxUserLoginResult {
    private String currentIp;
    private String currentCity;

    public String getCurrentIp() { return currentIp; }
    public void setCurrentIp(String currentIp) { this.currentIp = currentIp; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
}
