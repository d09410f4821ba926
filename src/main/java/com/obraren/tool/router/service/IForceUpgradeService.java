/*
 * Router-provided service that checks for a forced upgrade with a callback and can cancel the
 * check.
 */
package com.obraren.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 强制升级服务
 */
public interface IForceUpgradeService extends IProvider {

    void checkUpgrade(Context activity, Callback2 callback);

    void cancelUpgrade();

    /**
     * 检查升级的回调
     */
    interface Callback2 {
    }
}
