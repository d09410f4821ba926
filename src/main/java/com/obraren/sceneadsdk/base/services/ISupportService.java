/*
 * Entry points into the support module: a coin-award dialog and two pages, each opened from the
 * Context the caller supplies.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;
import android.content.Intent;

import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;

/** 支持模块给广告层的服务：领到金币时的弹窗 */
public interface ISupportService {

    void openJddDialog(Context context, int awardCoin, int awardTimes, SceneAdPath sceneAdPath);

    /** 打开成语答题页，params 带着来源路径 */
    void launchIdiomAnswer(Context context, Intent params);

    /** 打开提现页 */
    void launchWithdrawActivity(Context context);
}
