/*
 * Fixed set of seven ad display forms, including a separate OTHER constant.
 */
package com.obraren.sceneadsdk.adcore.global;

/** 广告的展示形式 */
public enum AdSourceType {
    BANNER, FEED, FULL_VIDEO, INTERACTION, OTHER, REWARD_VIDEO, SPLASH
}
