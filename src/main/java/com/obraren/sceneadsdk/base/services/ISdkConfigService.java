/*
 * Host-side settings and ad counters that the ad layer reads; the two counters take a Context on
 * each call.
 */
package com.obraren.sceneadsdk.base.services;

import android.content.Context;

/** 宿主给广告层的配置服务：用户所在城市 */
public interface ISdkConfigService {

    String getCity();

    /** 用户看过的广告次数 */
    int getAdShowTimes(Context context);

    /** 用户点过的广告次数 */
    int getAdClickTimes(Context context);
}
