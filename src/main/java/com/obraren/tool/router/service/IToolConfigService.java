/*
 * Router-provided source of the app's configuration for the tool SDK: server addresses, device and
 * channel identifiers, keys for third-party SDKs, build data and activity classes. Several
 * addresses come in online and test pairs.
 */
package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

/**
 * 工具 SDK 取应用配置的服务
 */
public interface IToolConfigService extends IProvider {

    /**
     * 0 为测试服
     */
    int getNetMode();

    /**
     * Online API address; getTestApiUrl is its test counterpart.
     */
    String getApiUrl();

    String getTestApiUrl();

    String getHostUrl();

    String getTestHostUrl();

    String getOaid();

    String getPrdId();

    boolean isDisableAndroidId();

    /**
     * Returned as a Class, usable as an Intent target.
     */
    Class<?> getLaunchActivity();

    String getChannelName();

    String getDefaultChannel();

    String getSourceChannel();

    String getSubChannel();

    String getAppKey();

    String getPackageTag();

    int getNetworkFlag();

    String getServerHost();

    Class<?> getSettingsActivity();

    List<Class<?>> getRouteClasses();

    String getCdid();

    String getSecretKey();

    String getPackageAlias();

    String getUserAgent();

    int getFlavor();

    String getDeviceType();

    String getWxAppId();

    String getWxAppSecret();

    String getUmengAppKey();

    String getUmengPushSecret();

    String getBuglyAppId();

    String getAppVersion();

    String getImei();

    String getRegion();

    String getBuildType();

    int getVersionCode();

    int getBuildCode();

    String getSdkVersion();

    String getConfigUrl();

    String getAdAppId();

    String getBrand();

    String getProductId();

    String getProductName();

    String getStatKey();

    String getModel();

    String getUserTag();

    String getExtraParams();

    int getNotificationIcon();
}
