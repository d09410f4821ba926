/*
 * Splash-ad loader that SplashAdLoaderFactory builds for one source type with ad type 1.
 * Construction is passed whole to FallbackAdLoader, and the one override logs a failed load.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

/** SplashAdLoaderFactory 为名字为空的平台建的开屏加载器：该平台的 SDK 与加载代码不在源码里，加载即失败、交给下一个 */
public class SplashAdLoader extends FallbackAdLoader {
    public SplashAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                          IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, adListener, params, sceneAdId);
    }

    @Override
    public void onLoadAdFailed(String reason) {
        // sceneAdId, positionId and AD_LOG_TAG come from FallbackAdLoader. There is no super call,
        // so this log line is all that runs here on a failed load.
        LogUtils.loge(AD_LOG_TAG, sceneAdId + " " + positionId + " " + reason);
    }
}
