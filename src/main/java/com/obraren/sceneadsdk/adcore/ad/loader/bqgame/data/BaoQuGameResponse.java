/*
 * Holds one boolean from a server reply, false until setExitPopupSwitch writes it.
 */
package com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data;

/** 宝趣游戏的服务端应答：退出游戏时是否弹确认框 */
public class BaoQuGameResponse {
    private boolean exitPopupSwitch;

    public boolean isExitPopupSwitch() {
        return exitPopupSwitch;
    }

    public void setExitPopupSwitch(boolean exitPopupSwitch) {
        this.exitPopupSwitch = exitPopupSwitch;
    }
}
