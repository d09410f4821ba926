/*
 * Receiver for WeChat SDK responses. Its default onResp passes both this receiver and the response
 * to WxCallbackKt.
 */
package com.obraren.sceneadsdk.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import unnamed.WxCallbackKt;

/** 微信 SDK 回调（登录、分享）的接收方 */
public interface IWxCallback {

    default void onResp(BaseResp resp) {
        WxCallbackKt.$default$onResp(this, resp);
    }
}
