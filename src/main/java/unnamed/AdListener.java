package unnamed;

import com.obraren.sceneadsdk.adcore.ad.adsources.hudong_ad.data.HdAdData;

/** Listener of an interactive (hudong) ad: loaded, failed, closed, clicked. */
public interface AdListener {
    void onAdLoaded(HdAdData adData);

    void onFail(String message);

    void onClose();

    void onAdClick();
}
