package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.List;

/**
 * 百度模板信息流
 */
public class BaiduFeedAdLoader extends BaseAdWorker {
    private static final int FEED_STYLE_TYPE = 41;
    private final BaiduNativeManager baiduNativeManager;
    private ExpressResponse expressResponse;

    public BaiduFeedAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String linkedPositionId) {
        super(context, source, positionConfigItem, listener, params, linkedPositionId);
        baiduNativeManager = new BaiduNativeManager(context, positionId);
    }

    @Override
    public void loadAfterInit() {
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();

        baiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                if (list == null || list.size() == 0) {
                    loadFailStat(StringDecoder.decode(""));
                    loadNext();
                    return;
                }

                expressResponse = list.get(0);

                if (isBiddingMode()) {
                    double ecpm = parseEcpmLevel(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + v + StringDecoder.decode("") + v1);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                            // 广告请求成功，回调
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        if (expressResponse != null) {
                            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }

                    }

                    @Override
                    public void onAdUnionClick() {
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        String errorLog = i + StringDecoder.decode("") + s;
                        LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorLog);
                        loadFailStat(errorLog);
                        loadNext();
                    }
                });
                expressResponse.render();
            }

            @Override
            public void onNativeFail(int step, String error) {
                String errorLog = step + StringDecoder.decode("") + error;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorLog);
                loadFailStat(errorLog);
                loadNext();
            }

            @Override
            public void onNoAd(int step, String error) {
                String errorLog = step + StringDecoder.decode("") + error;
                LogUtils.loge(AD_LOG_TAG, StringDecoder.decode("") + errorLog);
                loadFailStat(errorLog);
                loadNext();
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onLpClosed() {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

            }
        });
    }

    @Override
    public void doShow(Activity activity) {
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            noticeAdError(-100, StringDecoder.decode(""));
            return;
        }
        View expressView = expressResponse.getExpressAdView();
        if (params.getBannerContainer() == null) {
            noticeAdError(-100, StringDecoder.decode(""));
            return;
        }
        if (expressView == null) {
            noticeAdError(-100, StringDecoder.decode(""));
            return;
        }
        ViewGroup.LayoutParams rootLayoutParams;
        if (expressResponse.getStyleType() == FEED_STYLE_TYPE) {
            rootLayoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, -2);
        } else {
            rootLayoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        expressResponse.bindInteractionActivity(activity);
        ViewGroup adContainer = params.getBannerContainer();
        adContainer.addView(expressView, rootLayoutParams);
    }

    @Override
    public void biddingECPMLoss(AdLoader flowAdItem) {
        super.biddingECPMLoss(flowAdItem);
        if (expressResponse != null) {
            String price = getBiddingLossReason();
            LogUtils.logd(AD_LOG_TAG, StringDecoder.decode("") + getSource().getSourceType() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + price);
            expressResponse.biddingFail(price);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }
}
