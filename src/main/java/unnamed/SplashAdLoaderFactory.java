/*
 * Picks the loader for a splash position from the ad source's type and the position's ad type.
 * Exactly one combination yields a SplashAdLoader; every other input, including null arguments,
 * returns null, so callers must handle a null loader.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class SplashAdLoaderFactory {

    /**
     * 根据获取广告源类型，返回广告源具体加载类型
     * @return 具体加载类型
     */
    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                        IAdListener adWorkerListener, AdWorkerParams params, String mAdvertisingID){
        // Starts as a non-null string so that a null adSource still leaves something to compare
        // below.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        // -1 marks a missing position config; it never equals 1, so no loader is built.
        int adType = positionConfig != null ? positionConfig.getAdType() : -1;

        AdLoader adLoader = null;
        // Both tests must pass. For example, a matching source with adType 2 skips the constructor
        // and returns null.
        if (sourceType.equals(StringDecoder.decode(""))) {
            if (adType == 1) {
                adLoader = new SplashAdLoader(context, adSource, positionConfig,
                        adWorkerListener, params, mAdvertisingID);
            }
        }

        return adLoader;
    }
}
