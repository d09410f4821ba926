/*
 * Immutable pair of an error code and its message, both fixed at construction.
 */
package com.obraren.sceneadsdk.adcore.core.bean;

/** 广告展示失败的错误码与说明 */
public class ErrorInfo {
    public final int code;
    public final String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
