package com.obraren.stepaward.push.data;

/** The content of a clicked push: whether it passes through, what it opens (0 app route, 1 web page) and its URL. */
public class PushMessageInfo {
    private int passThrough;
    private int responseType;
    private String responseParams;

    public int getPassThrough() {
        return passThrough;
    }

    public int getResponseType() {
        return responseType;
    }

    public String getResponseParams() {
        return responseParams;
    }

    @Override
    public String toString() {
        return "PushMessageInfo{passThrough=" + passThrough + ", responseType=" + responseType + ", responseParams=" + responseParams + "}";
    }
}
