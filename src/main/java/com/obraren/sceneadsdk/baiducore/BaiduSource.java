/*
 * AdSource subclass that only supplies its source type key, the fixed string "baidu".
 */
package com.obraren.sceneadsdk.baiducore;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/** 百度广告源 */
public class BaiduSource extends AdSource {


    @Override
    public String getSourceType() {
        return "baidu";
    }
}
