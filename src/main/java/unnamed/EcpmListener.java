/*
 * Contract for listeners told of each loaded ad, which report ARPU changes to EcpmCallbacks they
 * can later remove.
 */
package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;

/** 广告加载成功时估算其 ecpm 并累计当日 arpu 的监听者 */
public interface EcpmListener {
    void onAdLoaded(AdLoader loader, EcpmCallback callback);

    void removeListener(EcpmCallback callback);

    int getPriority();
}
