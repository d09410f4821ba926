/*
 * Builds AdWorker instances from an ad slot id wrapped in a SceneAdRequest, with the given
 * listener receiving the worker's callbacks.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;

/** 按广告位 id 建 AdWorker；要展示在容器里的（信息流、插屏）带上容器 */
public class AdWorkerFactory {

    public static AdWorker createAdWorker(Activity activity, String adId, IAdListener listener) {
        // Passes null params, so no banner container is set for this worker.
        return new AdWorker(activity, new SceneAdRequest(adId), null, listener);
    }

    public static AdWorker createAdWorkerWithContainer(Activity activity, ViewGroup container, String adId, IAdListener listener) {
        // Fresh params are made on each call and carry only the container the ad is shown in.
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        return new AdWorker(activity, new SceneAdRequest(adId), params, listener);
    }
}
