package com.cmcm.cmgame.bean;

/** Stand-in for com.cmcm.cmgame.bean.RefreshTokenBean of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class RefreshTokenBean {
    private RespCommon respCommon;
    private String refreshToken;
    private String restorePayload;

    public RespCommon getRespCommon() {
        return respCommon;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRestorePayload() {
        return restorePayload;
    }
}
