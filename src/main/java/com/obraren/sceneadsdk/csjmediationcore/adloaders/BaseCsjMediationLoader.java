/*
 * Base loader for ads served through the TTAdsSdk mediation API. The constructor resolves an
 * Activity from the given context and tags the statistics bean with mediation data.
 * runWhenConfigLoaded holds work back until the SDK config has loaded, and keeps the callback it
 * registers so that destroy can unregister it. setSourceInfo records the channel and placement,
 * and the click and show statistics then report them. buildAdSlot prepares the request.
 * showNativeAd and showInteractionView render the loaded nativeAdData, either into the caller's
 * banner container or into a dialog.
 */
package com.obraren.sceneadsdk.csjmediationcore.adloaders;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdsSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.reward_download.view.FullRewardView;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean;
import com.obraren.sceneadsdk.adcore.ad.view.NativeInteractionDialog;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.NativeAdLayFactory;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjmediationcore.R;
import com.obraren.sceneadsdk.csjmediationcore.views.NativeCSJMInteractionView;

import java.util.Map;

import unnamed.ChannelResolver;
import unnamed.VideoOptionProvider;
import unnamed.StringDecoder;
import unnamed.SceneAdSdk;

public abstract class BaseCsjMediationLoader extends AdLoader {

    /**
     * Comes from the constructor context, with the top activity as a fallback. It can still be
     * null, and then isSupportCache returns false.
     */
    public Activity activity;

    public BaseCsjMediationLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adPositionId) {
        super(context, adSource, positionConfigItem, adListener, params, adPositionId);
        // Unwraps the context to an Activity. When that gives null, the current top activity is
        // used instead.
        this.activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            this.activity = ActivityUtils.getTopActivity();
        }
        // The bean may be null, so the mediation tags are set only when it exists. portionId is
        // inherited from AdLoader.
        StatisticsAdBean statisticsAdBean = getStatisticsAdBean();
        if (statisticsAdBean != null) {
            statisticsAdBean.setMediation(StringDecoder.decode(""));
            statisticsAdBean.setMediationId(portionId);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Non-null only if runWhenConfigLoaded had to wait for the config. Otherwise nothing was
        // registered and nothing needs removing.
        if (configCallback != null) {
            TTAdsSdk.unregisterConfigCallback(configCallback);
        }
    }

    /**
     * Each call that waits overwrites this field, so destroy unregisters only the callback
     * registered most recently.
     */
    private TTSettingConfigCallback configCallback;

    /**
     * If the config is already loaded, the runnable runs at once on the calling thread. If not, it
     * is wrapped as a TTSettingConfigCallback and runs when the SDK reports that the config has
     * loaded.
     */
    public void runWhenConfigLoaded(Runnable runnable) {
        if (TTAdsSdk.configLoadSuccess()) {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            runnable.run();
        } else {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
            TTAdsSdk.registerConfigCallback(configCallback = runnable::run);
        }
    }

    @Override
    public boolean isSupportCache() {
        // Caching is offered only when an Activity was found at construction.
        return activity != null;
    }

    public String sourceId;
    private String placementId;

    /**
     * Maps the numeric channel to a source id through ChannelResolver and stores both values on
     * the statistics bean. It also copies the id onto the AdSource as the real source type, which
     * the click and show statistics below read back.
     */
    public void setSourceInfo(int channelId, String placementId) {
        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode("") + channelId + StringDecoder.decode("") + placementId);
        this.sourceId = ChannelResolver.resolveSourceId(channelId);
        this.placementId = placementId;
        // An empty resolved id is replaced with a fixed fallback string.
        if (TextUtils.isEmpty(sourceId)) {
            this.sourceId = StringDecoder.decode("");
        }
        StatisticsAdBean data = getStatisticsAdBean();
        if (data != null) {
            data.setSourceId(sourceId);
            data.setPlacementId(this.placementId);
        }
        LogUtils.logi(null, StringDecoder.decode("") + sourceId);

        // The real source type is overwritten only with a non-empty id, so an empty value never
        // replaces an earlier one.
        if (!TextUtils.isEmpty(sourceId)) {
            super.getSource().setRealSourceType(sourceId);
        }
    }

    @Override
    public void doAdClickStatistics(SceneAdRequest request) {
        // placementId stays null until setSourceInfo has run. In that case it is passed on as
        // null.
        super.doAdClickStatistics(request, placementId, getSource().getRealSourceType());
    }

    @Override
    public void doAdShowStatistics(SceneAdRequest request) {
        super.doAdShowStatistics(request, placementId, getSource().getRealSourceType());
    }

    @Override
    public Map<String, Object> getExtraStatistics() {
        // Adds two entries in place to the map the parent returns; the second entry is the
        // mediation portionId.
        Map<String, Object> stringObjectMap = super.getExtraStatistics();
        stringObjectMap.put(StringDecoder.decode(""), StringDecoder.decode("").toString());
        stringObjectMap.put(StringDecoder.decode(""), portionId);
        return stringObjectMap;
    }

    /**
     * Public and non-final, so a subclass can supply its own video option instead of the
     * provider's default.
     */
    public TTVideoOption getVideoOption() {
        return VideoOptionProvider.defaultVideoOption();
    }

    public AdSlot buildAdSlot(TTVideoOption videoOption) {
        // The user id is built by formatting the product id and the device Android id into a
        // decoded pattern. Deep links are enabled on every slot.
        String userId = String.format(StringDecoder.decode(""), SceneAdSdk.getPrdId(), Machine.getAndroidId(application));
        return new AdSlot.Builder()
                .setTTVideoOption(videoOption)
                .setSupportDeepLink(true)
                .setUserID(userId)
                .setOrientation(1)
                .build();
    }

    /**
     * Takes one of two paths. A ViewGroup container gets a full-width TTMediaView appended inside
     * it. For any other view, the media view is added to that view's parent with copied params and
     * later laid over the view. A view with no parent gets nothing added.
     */
    private void addVideoView(View bannerContainer) {
        if (bannerContainer == null) {
            return;
        }
        if (bannerContainer instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) bannerContainer;
            TTMediaView mediaView = new TTMediaView(viewGroup.getContext());
            mediaView.setId(R.id.csj_mediation_video_view);
            viewGroup.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ViewGroup.LayoutParams params = bannerContainer.getLayoutParams();
            // Copies the params so that resizing the media view later does not change the
            // container's own layout params object.
            ViewGroup.LayoutParams newParams = new ViewGroup.LayoutParams(params);
            TTMediaView mediaView = new TTMediaView(bannerContainer.getContext());
            mediaView.setId(R.id.csj_mediation_video_view);
            ViewGroup parent = null;
            if (bannerContainer.getParent() != null) {
                parent = (ViewGroup) bannerContainer.getParent();
            }
            if (parent != null) {
                parent.addView(mediaView, newParams);
                // overlay the media view on the container once it has been laid out
                parent.post(() -> {
                    // Both views share the same parent, so copying the container's size and its x
                    // and y places the media view exactly on top of it.
                    ViewGroup.LayoutParams actParams = mediaView.getLayoutParams();
                    actParams.width = bannerContainer.getWidth();
                    actParams.height = bannerContainer.getHeight();
                    mediaView.setLayoutParams(actParams);
                    mediaView.setX(bannerContainer.getX());
                    mediaView.setY(bannerContainer.getY());
                });
            }
        }
    }

    /**
     * Wraps the rendered view in a clickable TTNativeAdView. The wrapper is built from the loader
     * context, not from the view's context.
     */
    private ViewGroup wrapInNativeAdView(View view) {
        TTNativeAdView adWrapView = new TTNativeAdView(context);
        adWrapView.setClickable(true);
        adWrapView.addView(view);
        return adWrapView;
    }

    /**
     * Builds the interaction view and forwards its close, show and video-finish events to
     * adListener. A close also dismisses the dialog if it is showing. The parameter activity
     * shadows the field of the same name.
     */
    public void showInteractionView(Activity activity, boolean load) {
        NativeCSJMInteractionView interactionView = new NativeCSJMInteractionView(context, load, adStyle, nativeAdData, new SimpleAdListener() {
            @Override
            public void onAdClosed() {
                if (mNativeInteractionDialog != null && mNativeInteractionDialog.isShowing()) {
                    mNativeInteractionDialog.dismiss();
                }

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowed() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onVideoFinish() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }
        });
        // The error-click rate and the countdown length come from the inherited position settings.
        interactionView.setErrorClickRate(getErrorClickRate());
        interactionView.setTotalCountdownTime(getMaxCountDownTime());

        if (enableNativeDownloadGuide()) {
            // 如果满足条件，则展示全屏视图， 引导用户点击下载
            FullRewardView fullRewardView = new FullRewardView(application);
            interactionView.addView(fullRewardView);
        }

        // The view is shown only when the caller passes an Activity. With null, it is built but
        // never displayed.
        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(interactionView);
            mNativeInteractionDialog.show();
        }
    }

    /**
     * Does nothing if params is null or there is no banner container.
     */
    public void showNativeAd(boolean load) {
        if (params == null) {
            return;
        }
        final ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer != null) {
            INativeAdRender nativeAdRender = null;
            // A custom render factory takes priority. If it is absent, or returns null for this
            // style, NativeAdLayFactory is used.
            if (params.getCusStyleRenderFactory() != null) {
                //自定义样式工厂
                nativeAdRender = params.getCusStyleRenderFactory().getNativeAdRender(adStyle, application, bannerContainer, nativeAdData);
            }
            if (nativeAdRender == null) {
                nativeAdRender = NativeAdLayFactory.getNativeAdRender(adStyle, application, bannerContainer, nativeAdData);
            }
            nativeAdRender.setEnableDownloadGuide(enableNativeDownloadGuide());
            nativeAdRender.setWrapHeight(isWrapHeight());
            nativeAdRender.setDisplayMarquee(params.isDisPlayMarquee());
            // The media view goes into the render's banner container, and only when load is true.
            if (load) {
                addVideoView(nativeAdRender.getBannerContainer());
            }
            // The wrapped ad container is attached to the caller's container first, and the native
            // data is bound after that.
            bannerContainer.addView(wrapInNativeAdView(nativeAdRender.getAdContainer()));
            nativeAdRender.setNativeDate(nativeAdData);
        }
    }
}
