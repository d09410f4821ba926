/*
 * Two-way callback in which onSuccess receives an int count and onFail receives an error message.
 */
package com.obraren.sceneadsdk.base.common.ad;

/** 翻倍领奖请求的结果：领到的数量，或失败原因 */
public interface IDoubleListener {
    void onSuccess(int count);

    void onFail(String errorMsg);
}
