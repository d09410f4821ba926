package com.cmcm.cmgame.bean;

/** Stand-in for com.cmcm.cmgame.bean.ResponseBean of the Cheetah game centre SDK (com.cmcm.cmgame), which is not served: a data bean with only the members the project calls (Gson fills it from the game data JSON). */
public class ResponseBean<T> {
    private int code;
    private T data;

    public T getData() {
        return data;
    }

    /** The game server answers code 0 on success. */
    public boolean isSuccess() {
        return code == 0;
    }
}
