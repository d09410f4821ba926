/*
 * Holds one ad platform's credentials and bid type, and gives them back as a list or a log line.
 */
package com.obraren.sceneadsdk.adcore.ad.loader.config;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** 一个广告平台的本地 id 配置（由全局配置的 JSON 解析而来） */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    /** 已填写的 appId、appKey、appSecret，依次 */
    public List<String> toList() {
        List<String> list = new ArrayList<>();
        // Null or empty values are skipped, so the list holds zero to three items and positions
        // shift: with only appKey set, it sits at index 0.
        if (!TextUtils.isEmpty(appId)) {
            list.add(appId);
        }
        if (!TextUtils.isEmpty(appKey)) {
            list.add(appKey);
        }
        if (!TextUtils.isEmpty(appSecret)) {
            list.add(appSecret);
        }
        return list;
    }

    @Override
    public String toString() {
        return platform + " " + appId + " " + appKey + " " + appSecret + " " + bidType;
    }
}
