/*
 * Ad source subclass whose only override reports the source type "CSJMediation".
 */
package com.obraren.sceneadsdk.csjmediationcore;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/** GroMore（穿山甲聚合）广告源 */
public class CSJMediationSource extends AdSource {


    @Override
    public String getSourceType() {
        return "CSJMediation";
    }
}
