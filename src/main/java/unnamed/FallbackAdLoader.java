/*
 * An ad loader for configurations that have no real loader. Loading fails at once and passes on to
 * the next loader, and showing only records a failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

/** 配置里的平台或广告类型没有加载器时的兜底：加载即失败，交给下一个 */
public abstract class FallbackAdLoader extends AdLoader {
    /** 广告源的类型与配置里写的平台 */
    protected String sourceType;
    protected String platform;

    public FallbackAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                            IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, adListener, params, sceneAdId);
        sourceType = source != null ? source.getSourceType() : null;
        // Both values are null-guarded, so a missing source or config item leaves null instead of
        // throwing here.
        platform = item != null ? item.getAdPlatform() : null;
    }

    public abstract void onLoadAdFailed(String reason);

    @Override
    public void loadAfterInit() {
        // A null platform yields the reason "no loader for null".
        String reason = "no loader for " + platform;
        // The order is: the subclass hook first, then the failure statistic, then loadNext moves
        // on to the next loader.
        onLoadAdFailed(reason);
        loadFailStat(reason);
        loadNext();
    }

    @Override
    public void doShow(Activity activity) {
        showFailStat("no ad");
    }
}
