/*
 * A Volley error that carries a numeric server code and a text message, both filled in through
 * setters after construction.
 */
package com.obraren.sceneadsdk.base.net;

import com.android.volley.VolleyError;

/** 服务端回了非成功码：码与说明 */
public class QuavafenServerError extends VolleyError {

    private int errorCode;
    private String message;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
