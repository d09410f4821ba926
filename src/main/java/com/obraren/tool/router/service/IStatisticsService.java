/*
 * Router-provided statistics service giving the online and test server URLs, app key and channel,
 * and initialized with device, product and network-mode values.
 */
package com.obraren.tool.router.service;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 统计服务：统计的服务器地址、应用 key 与渠道
 */
public interface IStatisticsService extends IProvider {

    String getOnlineUrl();

    String getTestUrl();

    String getAppKey();

    String getChannel();

    void initialize(Application application, String suuid, String prdId, String cdid, boolean debug, int netMode, String appKey);
}
