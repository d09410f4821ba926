/*
 * A banner loader whose load step reports a load failure and moves on to the next loader instead
 * of requesting an ad. Its helpers mount the ad view into the container from params while keeping
 * it hidden, and reveal the container on show. It also opts out of caching.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度Banner广告加载器
 */
@Deprecated
public class BannerAdLoader extends AdLoader {

    private AdView adView;

    private final AtomicBoolean bannerAttached = new AtomicBoolean(false);

    public BannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem
            positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String string) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, string);
    }

    @Override
    public void loadAfterInit() {
        // Reports failure code -100, then calls loadNext() without requesting any ad here.
        loadFailStat(-100, StringDecoder.decode(""));
        loadNext();
    }

    /**
     * 挂载Banner到容器上
     */
    private void attachBannerView() {
        // 将view容器隐藏，只载入不显示
        params.getBannerContainer().setVisibility(View.GONE);
        // The view fills the container but stays invisible until doShow sets the container
        // visible.
        params.getBannerContainer().addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    public void doShow(Activity activity) {
        // 将view容器显示，显示View
        params.getBannerContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isSupportCache() {
        return false;
    }

    @Override
    public void destroy() {
        // 销毁
        super.destroy();
    }
}
