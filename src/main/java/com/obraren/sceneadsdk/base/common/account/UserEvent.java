/*
 * Immutable event pairing an int code with an optional untyped payload. The one-argument
 * constructor leaves data null, so receivers check it before casting.
 */
package com.obraren.sceneadsdk.base.common.account;

/** 用户状态的事件（EventBus）：what 为事件码，data 为其数据 */
public class UserEvent {

    private final int what;
    private final Object data;

    public UserEvent(int what) {
        this(what, null);
    }

    public UserEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public Object getData() {
        return data;
    }
}
