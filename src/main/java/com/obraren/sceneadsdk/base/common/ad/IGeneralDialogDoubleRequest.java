/*
 * Single-method request that reports its outcome through the IDoubleListener passed to it.
 */
package com.obraren.sceneadsdk.base.common.ad;

/** 领奖弹窗里“翻倍领取”的请求 */
public interface IGeneralDialogDoubleRequest {
    void doRequest(IDoubleListener doubleListener);
}
