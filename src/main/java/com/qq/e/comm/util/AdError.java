/*
 * Holds an integer error code and a message for ad error callbacks; there are no setters, so
 * values are fixed by the constructor, and the no-argument constructor leaves code 0 and message
 * null.
 */
package com.qq.e.comm.util;

/**
 * 广告报错回调的error
 */
public class AdError {

    private int errorCode;
    private String errorMsg;

    public AdError() {

    }

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * 获得错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 获得错误信息
     */
    public String getErrorMsg() {
        return errorMsg;
    }
}
