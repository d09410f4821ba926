package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's BaseResp (com.tencent.mm.opensdk, not served): the answer WeChat hands
 * back to the app after a login or share. The app only passes it on; the fields are the SDK's.
 */
public abstract class BaseResp {

    public int errCode;

    public String errStr;
}
