/*
 * Picks a concrete ad loader for one ad source and one position config. It matches first on the
 * source's type string and then on the position's numeric ad type. Callers get null when nothing
 * matches.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/**
 * 广告装载器工厂
 */
public class AdLoaderFactory {

    /**
     * Returns a new loader only when the source type equals the decoded constant and the ad type
     * is 1, 2, 3, 4, 5, 7, 9 or 10, passing every argument through unchanged. Types 6 and 8, any
     * other number, or any other source type give null, so callers must handle a null loader.
     */
    public static AdLoader create(Context context,
                                       AdSource adSource,
                                       PositionConfigBean.PositionConfigItem positionConfigItem,
                                       IAdListener listener,
                                       AdWorkerParams adWorkerParams, String token) {
        // Starting from a non-null string means a null source cannot make the equals call below
        // throw.
        String sourceType = "";
        if (adSource != null) {
            sourceType = adSource.getSourceType();
        }
        // A null config maps to -1, which no case accepts, so it ends in the null return.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;

        if (sourceType.equals(StringDecoder.decode(""))) {
            switch (adType) {
                case 1:
                    return new AdType1Loader(context, adSource, positionConfigItem, listener, adWorkerParams, token);
                case 2:
                    return new AdType2Loader(context, adSource, positionConfigItem, listener, adWorkerParams, token);
                case 3:
                    return new AdType3Loader(context, adSource, positionConfigItem, listener, adWorkerParams, token);
                case 4:
                    return new AdType4Loader(context, adSource, positionConfigItem, listener, adWorkerParams, token);
                case 5:
                    return new AdType5Loader(context, adSource, positionConfigItem, listener, adWorkerParams, token);
                case 7:
                    return new AdType7Loader(context, adSource, positionConfigItem, listener, adWorkerParams, token);
                case 9:
                    return new AdType9Loader(context, adSource, positionConfigItem, listener, adWorkerParams, token);
                case 10:
                    return new AdType10Loader(context, adSource, positionConfigItem, listener, adWorkerParams, token);
                default:
                    break;
            }
        }
        return null;
    }

}
