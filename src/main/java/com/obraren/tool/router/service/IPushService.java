/*
 * Router-provided push service; starting push from an Application just runs the SDK setup.
 */
package com.obraren.tool.router.service;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/** 推送服务（路由取得） */
public interface IPushService extends IProvider {
    /** 在应用里启动推送 */
    default void startPush(Application application) {
        // The Application is passed on as a plain Context.
        initPushSdk(application);
    }

    void initPushSdk(Context context);

    void clear();
}
