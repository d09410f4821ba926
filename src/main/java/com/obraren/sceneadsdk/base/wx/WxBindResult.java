/*
 * A plain bean for the WeChat bind reply: the server's code and msg, a separately set success
 * flag, and an untyped data payload.
 */
package com.obraren.sceneadsdk.base.wx;

/** 绑定微信的结果：服务端的码与信息，成功与否 */
public class WxBindResult {

    private int code;
    private String msg;
    private boolean success;
    /**
     * Typed only as Object, so readers must know the payload's actual type and cast to it.
     */
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
