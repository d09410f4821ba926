/*
 * Loads one feed ad through KsAdSDK and shows it in the banner container from the worker params.
 * loadAfterInit requests a single ad sized to the container width. On success it stores the ad,
 * wires its show, click and dislike callbacks to adListener and records its eCPM. On error or an
 * empty result it moves on with loadNext and reports the failure. doShow later adds the ad's feed
 * view to the container and passes the recorded price back as the bid. getAdvertisersInformation
 * reads a private field of the loaded ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手自渲染信息流广告加载器
 *
 */
public class KsFeedAdLoader extends KuaishouAdLoader {

    /**
     * Holds the ad from the latest successful load and is null until then. doShow does nothing
     * while it is null.
     */
    private KsFeedAd feedAd;

    public KsFeedAdLoader(Context context, AdSource szAdSource,
                          PositionConfigBean.PositionConfigItem mCurrentPositionItemConfig,
                          IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, szAdSource, mCurrentPositionItemConfig, adListener, params, sceneAdId);
    }

    @Override
    public void loadAfterInit() {
        KsScene.Builder builder = createSceneBuilder();
        // Only one ad is requested, so only the first list element is ever used.
        builder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            // A container not yet laid out reports width 0, and in that case the builder's width
            // is left unset.
            if (width != 0) {
                builder.width(width);
            }
        }
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // On error the next source is tried before the failure is recorded with the code
                // and message joined.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> feedAdList) {
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                // A null list, an empty list or a null first element counts as a failed load and
                // takes the same path as onError.
                if (feedAdList == null || feedAdList.size() <= 0 || feedAdList.get(0) == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                } else {
                    feedAd = feedAdList.get(0);
                    // Video sound is turned off before the ad can be shown.
                    feedAd.setVideoSoundEnable(false);
                    feedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onAdShow() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                            // A dislike is reported to the listener as a close.
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                    });
                    // 设置竞价信息
                    if (feedAd.getECPM() > 0) {
                        // The SDK value is divided by 100 for storage, so 1250 becomes 12.5.
                        // doShow multiplies by 100 to send it back as the bid.
                        setCurADSourceEcpmPrice(feedAd.getECPM() / 100d);
                    }
                    if (adListener != null) {
                        // onAdLoaded fires only after the ad, its callbacks and its price are set,
                        // so a show call can follow at once.
                        adListener.onAdLoaded();
                    }
                }
            }

        });
    }

    @Override
    public void doShow(Activity activity) {
        // The getParent check keeps the same view from being added twice, which ViewGroup.addView
        // rejects for a child that already has a parent.
        if (feedAd != null && activity != null
                // 仅在信息流视图尚未添加到父布局时展示
                && feedAd.getFeedView(activity).getParent() == null) {
            if (params != null && params.getBannerContainer() != null) {
                if (curADSourceEcpmPrice != null && curADSourceEcpmPrice > 0) {
                    // Converts the stored price back, so 12.5 * 100 gives 1250. The int cast drops
                    // any fraction.
                    feedAd.setBidEcpm((int) (curADSourceEcpmPrice * 100));
                }
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // Tells the caller that this loader supplies an eCPM after loading.
        return true;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // 通过反射读取广告信息
        Field mAdInfo = feedAd.getClass().getDeclaredField(StringDecoder.decode(""));
        mAdInfo.setAccessible(true);
        return (AdInfo) mAdInfo.get(feedAd);
    }
}
