package com.cmcm.cmgame.bean;

/** Stand-in for com.cmcm.cmgame.bean.RespCommon of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class RespCommon {
    private int ret;

    public int getRet() {
        return ret;
    }
}
