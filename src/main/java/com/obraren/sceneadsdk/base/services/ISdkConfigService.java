package com.obraren.sceneadsdk.base.services;

/** 宿主给广告层的配置服务：用户所在城市 */
public interface ISdkConfigService {

    String getCity();
}
