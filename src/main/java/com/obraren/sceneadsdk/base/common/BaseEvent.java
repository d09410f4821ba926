package com.obraren.sceneadsdk.base.common;

/**
 * An EventBus event: what happened (a code) and the data that goes with it.
 */
public class BaseEvent<T> {

    protected int what;
    protected T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }
}
