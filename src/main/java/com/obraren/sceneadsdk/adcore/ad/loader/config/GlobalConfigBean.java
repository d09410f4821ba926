/*
 * Plain data holder for the ad server's global settings: show limits, win and loss prices kept as
 * strings, a source config string and per-strategy timings. Fields are public, and the nested
 * accessor methods return them unchanged.
 */
package com.obraren.sceneadsdk.adcore.ad.loader.config;

import java.util.List;
import java.util.Map;

/** 广告服务端的全局配置：展示次数限制、竞价胜负价、广告源配置（加密）、各策略的缓存时间与超时 */
public class GlobalConfigBean {
    public ShowLimitConfig adShowLimitConfig;
    public String winPrice;
    public String lossPrice;
    public String appSourceConfig;
    public String projectId;
    public List<StrategyConfig> configs;

    /** 展示次数限制 */
    public static class ShowLimitConfig {
        public SourceLimit sourceLimit;
        public boolean positionLimitEnable;
        public Map<Integer, Integer> positionLimit;

        /** 全局与各平台的每日上限 */
        public SourceLimit sourceLimit() {
            return sourceLimit;
        }

        /** 单个广告位上限的开关 */
        public boolean positionLimitEnabled() {
            return positionLimitEnable;
        }

        /** 广告位类型 → 每日上限 */
        public Map<Integer, Integer> positionLimit() {
            return positionLimit;
        }

        /** oo0oooO：全局上限；其余四个：按平台的上限 */
        public static class SourceLimit {
            /**
             * Plain ints, so any limit left unset reads 0.
             */
            public int oo0oooO;
            public int oo0o0000;
            public int ooO0OO0;
            public int O0O000;
            public int oo0o0oO;
        }
    }

    /** 一个策略（广告位类型）的配置：ooO0OO0 策略 id，oo0oooO 缓存时间（分钟），O0O000 分层等待（毫秒） */
    public static class StrategyConfig {
        public int ooO0OO0;
        /**
         * The field initialisers give every instance these values, so the object from
         * defaultConfig carries 30 and 1000 and a strategy id of 0.
         */
        public int oo0oooO = 30;
        public int O0O000 = 1000;

        /** 服务端没有给出该策略时的默认配置 */
        public static StrategyConfig defaultConfig() {
            return new StrategyConfig();
        }
    }
}
