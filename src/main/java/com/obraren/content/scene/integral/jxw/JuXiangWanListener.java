package com.obraren.content.scene.integral.jxw;

/** The result of starting the game wall. */
public interface JuXiangWanListener {
    void onSuccess();

    void onError(String msg);
}
