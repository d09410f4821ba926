package com.cmcm.cmgame.bean;

/** Stand-in for com.cmcm.cmgame.bean.UserInfoBean of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class UserInfoBean {
    private long uid;
    private String token;
    private String restorePayLoad;

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRestorePayLoad() {
        return restorePayLoad;
    }

    public void setRestorePayLoad(String restorePayLoad) {
        this.restorePayLoad = restorePayLoad;
    }
}
