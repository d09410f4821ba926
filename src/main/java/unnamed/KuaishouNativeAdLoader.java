/*
 * Loads one native ad through the Ks SDK and hands it to the shared rendering path. loadAfterInit
 * keeps the first ad of a successful load, wraps it in KuaishouNativeAdData as nativeAdData and
 * records its ECPM. Errors and empty results move on through loadNext and are recorded as
 * failures. doShow passes the price back as a bid and then renders the native view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

public class KuaishouNativeAdLoader extends KuaishouAdLoader {
    private KsNativeAd ksNativeAd;

    public KuaishouNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String sdkAdSourceId) {
        super(context, adSource, positionConfigItem, adListener, adWorkParams, sdkAdSourceId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }


    @Override
    public void doShow(Activity activity) {
        // The bid is set only when a positive price exists and nativeAdData is the Ks wrapper, and
        // rendering happens either way. A price of 5.5 gives a bid of 550.
        if (null != curADSourceEcpmPrice && curADSourceEcpmPrice > 0 && nativeAdData instanceof KuaishouNativeAdData) {
            KsNativeAd ksNativeAd = ((KuaishouNativeAdData) nativeAdData).getKsNativeAd();
            if (null != ksNativeAd) {
                ksNativeAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
            }
        }

        renderNativeView();
    }


    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Reads the ad's private AdInfo field by reflection; this throws before any ad has loaded,
        // since ksNativeAd is still null.
        Field ksAdInfoField = ksNativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        ksAdInfoField.setAccessible(true);
        return (AdInfo) ksAdInfoField.get(ksNativeAd);
    }


    @Override
    public void loadAfterInit() {
        KsScene scene = this.createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                // A null or empty list, or a null first ad, counts as a failed load.
                if (null == list || list.isEmpty() || null == list.get(0)) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }

                ksNativeAd = list.get(0);
                nativeAdData = new KuaishouNativeAdData(ksNativeAd, adListener);

                // The int ECPM is divided by 100, so 250 becomes 2.5; a value of zero or less
                // leaves the price untouched.
                if (ksNativeAd.getECPM() > 0) {
                    setCurADSourceEcpmPrice(ksNativeAd.getECPM() / 100.0);
                }

                if (null != adListener) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
