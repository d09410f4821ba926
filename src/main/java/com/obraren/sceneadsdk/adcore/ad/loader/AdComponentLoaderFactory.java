/*
 * Maps a platform name to a newly built AdSource from a fixed list: GDTSource, CSJSource,
 * CSJMediationSource, BaiduSource and KuaiShouSource, compared by each one's getSourceType. The
 * class cannot be instantiated; it offers only static methods.
 */
package com.obraren.sceneadsdk.adcore.ad.loader;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.baiducore.BaiduSource;
import com.obraren.sceneadsdk.csjcore.CSJSource;
import com.obraren.sceneadsdk.csjmediationcore.CSJMediationSource;
import com.obraren.sceneadsdk.gdtcore.GDTSource;
import com.obraren.sceneadsdk.kuaishoucore.KuaiShouSource;

import java.util.Arrays;
import java.util.List;

/**
 * 广告平台组件的工厂（原由注解处理器按 @AutoAdLoader / @AutoComponentAdLoader 生成）：
 * 按平台名建出平台的广告源。平台名就是各广告源的 getSourceType()。
 * 加载器按（平台, 广告类型）的对照表原在加载器类的注解上，源码里没有，所以 createLoader 不认识任何类型。
 */
public final class AdComponentLoaderFactory {

    private AdComponentLoaderFactory() {
    }

    public static AdSource tryCreateAdSource(String sourceType) {
        // Every call builds a fresh instance of each source, including the ones that do not match,
        // so callers never share a source object through this method.
        List<AdSource> sources = Arrays.asList(new GDTSource(), new CSJSource(), new CSJMediationSource(),
                new BaiduSource(), new KuaiShouSource());
        for (AdSource source : sources) {
            // The match ignores case, and the first match in list order wins; a null sourceType
            // matches nothing.
            if (source.getSourceType().equalsIgnoreCase(sourceType)) {
                return source;
            }
        }
        // Null when no source reports that name.
        return null;
    }

    public static AdLoader createLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                                        IAdListener listener, AdWorkerParams params, String posId) {
        return null;
    }
}
