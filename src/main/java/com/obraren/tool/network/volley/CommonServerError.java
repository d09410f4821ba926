/*
 * Volley error for a reply the server marked as failed, carrying the server's code, error code and
 * message to show.
 */
package com.obraren.tool.network.volley;

import com.android.volley.VolleyError;

/**
 * 服务器答复了但标明失败：带回服务器给的错误码与提示语
 */
public class CommonServerError extends VolleyError {
    private int code;
    private int errorCode;
    private String toastMsg;

    /**
     * Only the message is set here; code and errorCode stay 0 and toastMsg null until the setters
     * run.
     */
    public CommonServerError(String message) {
        super(message);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
