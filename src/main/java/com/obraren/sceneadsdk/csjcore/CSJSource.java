/*
 * Ad source subclass whose only override reports the source type "CSJ".
 */
package com.obraren.sceneadsdk.csjcore;

import com.obraren.sceneadsdk.adcore.ad.source.AdSource;

/** 穿山甲（CSJ）广告源 */
public class CSJSource extends AdSource {


    @Override
    public String getSourceType() {
        return "CSJ";
    }
}
