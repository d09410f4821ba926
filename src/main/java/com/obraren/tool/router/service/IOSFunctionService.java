package com.obraren.tool.router.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IOSFunctionService extends IProvider {

    /**
     * 初始化OS功能
     *
     * @param application             Application
     * @param userId                  当前用户ID
     * @param deviceId                当前设备号
     * @param appChannel              应用渠道
     * @param isDebug                 是否是调试模式
     * @param aliveNotificationId     常驻通知栏，通知ID
     * @param liveAccountNotification 常驻锁屏，通知信息（账户通知信息）
     */
    void init(Application application, String userId, String deviceId, String appChannel, boolean isDebug, int aliveNotificationId, String liveAccountNotification);

    /**
     * 注册回调
     *
     * @param application Application
     */
    void registerCallbacks(Application application);

    /**
     * 设置OS功能开关
     *
     * @param enable 是否可用
     */
    void setEnabled(boolean enable);

    /**
     * OS功能是否已经进行了初始化
     *
     * @return true 已经进行了初始化，false 未初始化
     */
    boolean isInitialized();
}
