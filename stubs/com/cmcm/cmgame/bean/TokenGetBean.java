package com.cmcm.cmgame.bean;

import java.util.List;

/** Stand-in for com.cmcm.cmgame.bean.TokenGetBean of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (the project sends it as JSON through fastjson, which reads its getters). */
public class TokenGetBean {
    private String app_id;
    private String token;
    private List<String> channel_id;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannel_id(List<String> channel_id) {
        this.channel_id = channel_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getToken() {
        return token;
    }

    public List<String> getChannel_id() {
        return channel_id;
    }
}
