/*
 * Holds the ad SDK's start-up settings. Builder writes each value straight into one instance, and
 * build() returns that same instance, so values set after build() still change it. The platform
 * key getters and several feature switches return constants instead of stored values, and a few
 * fields can also be changed through setters after building.
 */
package com.obraren.sceneadsdk.adcore.core;

import java.util.List;

import org.json.JSONObject;

import unnamed.AdSdkEntry;
import unnamed.PrivacyListener;

/** 广告 SDK 的初始化参数（应用各项 key 与开关），由 SdkManager.buildAdParams 经 builder() 生成 */
public class SceneAdParams {
    /**
     * Read by isDebug(); setDebug can still change it after build.
     */
    private boolean isDebug;
    /**
     * The network mode as an int, stored as the caller gives it.
     */
    private int netMode;
    /**
     * The product id, set by the builder and replaceable through setPrdid.
     */
    private String prdid;
    private String oOo00O;
    private String o00o0o0o;
    private String oOO00ooo;
    private String o00o0OoO;
    private String o0oo0ooO;
    private String o0Oo0oo0;
    private String channel;
    private String oOo00O00;
    private int o00oo;
    private String appName;
    private boolean oo0oooO;
    private String OO0O0;
    private String o00O0OO0;
    private String ooOOO;
    private String o0O00o0;
    private String oO00oOOo;
    /**
     * Supplies the shared report parameters as a JSON object; the builder stores it as given.
     */
    private PayloadProvider payloadProvider;
    private boolean o0OoooO0;
    private String ooOOOOOO;
    private String o00Ooo0o;
    private Class<?> beforeLogoutHint;
    private boolean supportGroupPackages;
    private boolean ooOoO0oo;
    private String oO0000oo;
    private String o0oOoooo;
    /**
     * Listener of type AdSdkEntry.SdkReadyListener, kept under this name; both the builder and
     * setRequestXmossHandler set it.
     */
    private AdSdkEntry.SdkReadyListener requestXmossHandler;
    private int o0ooo000;
    private boolean oo0OOo00;
    /**
     * Unlike most fields, it has no builder method and is set only through
     * setPrivacyPolicyListener, so it stays null until that is called.
     */
    private PrivacyListener privacyPolicyListener;
    private Class<?> launchPageChecker;
    private Class<?> mainActivityClass;
    private int keepLiveNoticeSmallIcon;

    /** 取上报用的公共参数 */
    public interface PayloadProvider {
        JSONObject get();
    }

    /**
     * Each call starts a fresh instance, which build() then hands out without copying.
     */
    public static Builder builder() {
        return new Builder();
    }

    public int getKeepLiveNoticeSmallIcon() {
        return keepLiveNoticeSmallIcon;
    }

    public Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public Class<?> getLaunchPageChecker() {
        return launchPageChecker;
    }

    /**
     * False unless the builder or setDebug turns it on.
     */
    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * 0 unless it was set through the builder.
     */
    public int getNetMode() {
        return netMode;
    }

    public String getPrdid() {
        return prdid;
    }

    /**
     * Replaces the product id on an already built instance.
     */
    public void setPrdid(String prdid) {
        this.prdid = prdid;
    }

    /**
     * False unless the builder enabled it.
     */
    public boolean isSupportGroupPackages() {
        return supportGroupPackages;
    }

    public AdSdkEntry.SdkReadyListener getRequestXmossHandler() {
        return requestXmossHandler;
    }

    /**
     * Replaces the listener on an already built instance.
     */
    public void setRequestXmossHandler(AdSdkEntry.SdkReadyListener requestXmossHandler) {
        this.requestXmossHandler = requestXmossHandler;
    }

    public PrivacyListener getPrivacyPolicyListener() {
        return privacyPolicyListener;
    }

    public void setPrivacyPolicyListener(PrivacyListener privacyPolicyListener) {
        this.privacyPolicyListener = privacyPolicyListener;
    }

    /*
     * 各广告平台的 appId/appKey：构建链（oOo00O(..) 等）里哪一项是哪个平台的已无从对应，应用传入的也都是空串，
     * 所以参数里没有平台的 key；平台由服务端配置（appSourceConfig）里的 key 登记（AdSourceManager.loadSourcesFromConfig）。
     */
    public String getAdTalkAppKey() { return null; }
    /**
     * Like the getter above it and all those below it, this returns null whatever the builder was
     * given.
     */
    public String getBaiduAppId() { return null; }
    public String getBQGameAppHost() { return null; }
    public String getBQGameAppid() { return null; }
    public String getBingomobiAppId() { return null; }
    public String getCsjAppId() { return null; }
    public String getCsjMediationAppId() { return null; }
    public String getGdtAppId() { return null; }
    public String getHongYiAppId() { return null; }
    public String getInmobiAppId() { return null; }
    public String getIqiyiAppId() { return null; }
    public String getKleinAppId() { return null; }
    public String getKuaiShouAppId() { return null; }
    public String getMercuryMediaId() { return null; }
    public String getMercuryMediaKey() { return null; }
    public String getMobTechAppKey() { return null; }
    public String getMobTechAppSecret() { return null; }
    public String getMobvistaAppId() { return null; }
    public String getMobvistaAppKey() { return null; }
    public String getMustangAppId() { return null; }
    public String getOneWayAppId() { return null; }
    public String getOppoAppId() { return null; }
    public String getPlbAppKey() { return null; }
    public String getSigmobAppId() { return null; }
    public String getSigmobAppKey() { return null; }
    public String getTongWanAppKey() { return null; }
    public String getTuiaAppKey() { return null; }
    public String getUmAppKey() { return null; }
    public String getShuMengAppKey() { return null; }
    public String getUmAppSecret() { return null; }
    public String getVivoAppId() { return null; }
    public String getVloveplayerApiKey() { return null; }
    public String getVloveplayerAppId() { return null; }
    public String getWangMaiAppKey() { return null; }
    public String getWangMaiApptoken() { return null; }

    /** 参数里给出的某平台的 key；没有时为 null（由本地配置补） */
    public List<String> getKeysByAdSource(String sourceType) { return null; }

    /** 是否用 SDK 自己的归因判断自然量；构建链未设定时否 */
    public boolean isEnableInnerAttribution() { return false; }

    /** 是否用位置参与归因；构建链未设定时否 */
    public boolean isEnableLocationAttribution() { return false; }

    /** 接入方自定义的自然量判断；构建链未设定时无 */
    public unnamed.CustomAttributionController getCustomAttributionController() { return null; }

    /** 隐私弹窗样式、模式与走非标准隐私流程的活动渠道；构建链未设定时取默认 */
    public int getPrivacyDialogStyle() { return 0; }
    public int getPrivacyMode() { return 0; }
    /**
     * Returns null, not an empty list, so callers must check for null before iterating.
     */
    public List<String> getPrivacyActivityChannel() { return null; }

    /** 接入方给出的渠道号 */
    public String getChannel() { return channel; }

    /** 归因得到的活动渠道 */
    private String activityChannel;
    /**
     * Null until setActivityChannel is called; the builder does not set it.
     */
    public String getActivityChannel() { return activityChannel; }
    public void setActivityChannel(String activityChannel) { this.activityChannel = activityChannel; }

    /** 是否强制按自然量用户处理；构建链未设定时否 */
    public boolean isForceNatureUser() { return false; }

    /** 是否统计广告点击后的安装；构建链未设定时否 */
    public boolean isEnableAdClickStatisticsInstall() { return false; }

    /** 是否把运行日志写进文件；构建链未设定时否 */
    public boolean isCanWriteLogFile() { return false; }

    /** 按调用方的写法逐项设定 */
    public static class Builder {
        /**
         * The single instance this builder fills; each setter writes to it directly.
         */
        private final SceneAdParams params = new SceneAdParams();

        /**
         * Each setter stores its value and returns the builder for chaining; a later call for the
         * same field overwrites the earlier one.
         */
        public Builder isDebug(boolean isDebug) {
            params.isDebug = isDebug;
            return this;
        }

        /**
         * Stored as given; no range is checked.
         */
        public Builder netMode(int netMode) {
            params.netMode = netMode;
            return this;
        }

        public Builder prdid(String prdid) {
            params.prdid = prdid;
            return this;
        }

        /**
         * Like the other setters, this stores its argument in the field of the same name.
         */
        public Builder oOo00O(String oOo00O) {
            params.oOo00O = oOo00O;
            return this;
        }

        public Builder o00o0o0o(String o00o0o0o) {
            params.o00o0o0o = o00o0o0o;
            return this;
        }

        public Builder oOO00ooo(String oOO00ooo) {
            params.oOO00ooo = oOO00ooo;
            return this;
        }

        public Builder o00o0OoO(String o00o0OoO) {
            params.o00o0OoO = o00o0OoO;
            return this;
        }

        public Builder o0oo0ooO(String o0oo0ooO) {
            params.o0oo0ooO = o0oo0ooO;
            return this;
        }

        public Builder o0Oo0oo0(String o0Oo0oo0) {
            params.o0Oo0oo0 = o0Oo0oo0;
            return this;
        }

        public Builder channel(String channel) {
            params.channel = channel;
            return this;
        }

        public Builder oOo00O00(String oOo00O00) {
            params.oOo00O00 = oOo00O00;
            return this;
        }

        public Builder o00oo(int o00oo) {
            params.o00oo = o00oo;
            return this;
        }

        public Builder appName(String appName) {
            params.appName = appName;
            return this;
        }

        public Builder oo0oooO(boolean oo0oooO) {
            params.oo0oooO = oo0oooO;
            return this;
        }

        public Builder OO0O0(String OO0O0) {
            params.OO0O0 = OO0O0;
            return this;
        }

        public Builder o00O0OO0(String o00O0OO0) {
            params.o00O0OO0 = o00O0OO0;
            return this;
        }

        public Builder ooOOO(String ooOOO) {
            params.ooOOO = ooOOO;
            return this;
        }

        public Builder o0O00o0(String o0O00o0) {
            params.o0O00o0 = o0O00o0;
            return this;
        }

        public Builder oO00oOOo(String oO00oOOo) {
            params.oO00oOOo = oO00oOOo;
            return this;
        }

        /**
         * Stored as given; it is not called here.
         */
        public Builder payloadProvider(PayloadProvider payloadProvider) {
            params.payloadProvider = payloadProvider;
            return this;
        }

        public Builder o0OoooO0(boolean o0OoooO0) {
            params.o0OoooO0 = o0OoooO0;
            return this;
        }

        public Builder ooOOOOOO(String ooOOOOOO) {
            params.ooOOOOOO = ooOOOOOO;
            return this;
        }

        public Builder o00Ooo0o(String o00Ooo0o) {
            params.o00Ooo0o = o00Ooo0o;
            return this;
        }

        /**
         * Takes a Class rather than an instance, so the class is stored and nothing is created.
         */
        public Builder beforeLogoutHint(Class<?> beforeLogoutHint) {
            params.beforeLogoutHint = beforeLogoutHint;
            return this;
        }

        /**
         * Stores the flag that isSupportGroupPackages() returns.
         */
        public Builder supportGroupPackages(boolean supportGroupPackages) {
            params.supportGroupPackages = supportGroupPackages;
            return this;
        }

        public Builder ooOoO0oo(boolean ooOoO0oo) {
            params.ooOoO0oo = ooOoO0oo;
            return this;
        }

        public Builder oO0000oo(String oO0000oo) {
            params.oO0000oo = oO0000oo;
            return this;
        }

        public Builder o0oOoooo(String o0oOoooo) {
            params.o0oOoooo = o0oOoooo;
            return this;
        }

        /**
         * Writes the same field that setRequestXmossHandler sets; whichever runs last wins.
         */
        public Builder requestXmossHandler(AdSdkEntry.SdkReadyListener requestXmossHandler) {
            params.requestXmossHandler = requestXmossHandler;
            return this;
        }

        public Builder o0ooo000(int o0ooo000) {
            params.o0ooo000 = o0ooo000;
            return this;
        }

        public Builder oo0OOo00(boolean oo0OOo00) {
            params.oo0OOo00 = oo0OOo00;
            return this;
        }

        /**
         * A second build() returns the same object; use a new builder to get a separate instance.
         */
        public SceneAdParams build() {
            return params;
        }
    }
}
