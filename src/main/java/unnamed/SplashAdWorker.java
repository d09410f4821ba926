/*
 * Loads and shows a full-screen splash ad through the ad SDK and forwards its lifecycle events to
 * the IAdListener. loadNextAd builds a slot with buildAdSlot2, stores the loaded ad in splashAd
 * and registers download and interaction listeners; doShow later puts the ad's view into the
 * banner container. When the position config enables useIcon, setupClickEye attaches a
 * ClickEyeListener and binds the ad to the SplashClickEyeManager singleton, whose state is shared
 * by this worker, its listener and the animation callbacks. The click-eye view held by the
 * listener is removed on click or when the shrink animation finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;
import com.obraren.sceneadsdk.adcore.global.AdSourceType;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.csjcore.TTSplashUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * 开屏广告
 */
public class SplashAdWorker extends BiddingAdWorker {
    /**
     * Null until onSplashAdLoad runs; doShow does nothing while it is null, while
     * getAdvertisersInformation and getAdReflectionObject read it directly.
     */
    private TTSplashAd splashAd;

    private SplashClickEyeManager clickEyeManager;
    private ClickEyeListener clickEyeListener;
    /**
     * Read once from the position config in the constructor; it selects the slot size logic and
     * turns on the click-eye setup and checks.
     */
    private boolean useIcon;

    public SplashAdWorker(Context context, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String adUnitId) {
        super(context, sourceConfig, positionConfigItem, adListener, params, adUnitId);
        useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    public void loadNextAd() {
        AdSlot adSlot = buildAdSlot2();

        TTAdNative ttAdNative = createAdNative2();
        // 5000 is passed as the SDK's load timeout; on error or timeout the next ad source is
        // tried before the failure is recorded.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                loadNext();
                loadFailStat(errorCode + StringDecoder.decode("") + errorMsg);
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onTimeout() {
                loadNext();
                loadFailStat(StringDecoder.decode(""));
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
            }

            @Override
            public void onSplashAdLoad(TTSplashAd splashAd) {
                LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));

                // Stored before adListener.onAdLoaded fires, so code reacting to the load can
                // already show the ad through doShow.
                SplashAdWorker.this.splashAd = splashAd;

                setRequestIds(splashAd.getMediaExtraInfo());
                if (useIcon) {
                    LogUtils.logw(AD_LOG_TAG, StringDecoder.decode(""));

                    // Click-eye setup happens before onAdLoaded is delivered; it does nothing
                    // unless the worker's context is an Activity.
                    setupClickEye(splashAd, splashAd.getSplashView());
                } else {
                    LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                }

                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                splashAd.setDownloadListener(new AppDownloadTracker(SplashAdWorker.this));

                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        // 关闭点睛
                        if (clickEyeListener != null && clickEyeListener.clickEyeView != null) {
                            // Clearing the reference after removal means later handlers find no
                            // click-eye view.
                            TTSplashUtil.removeFromParent(clickEyeListener.clickEyeView);
                            clickEyeListener.clickEyeView = null;
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.logi(AD_LOG_TAG, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and time-over both run only the diagnostic click-eye check before
                        // reporting; skip maps to onAdClosed and time-over to onVideoFinish.
                        checkSplashClickEye();
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        checkSplashClickEye();
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }
                });
            }
        }, 5000);
    }

    private AdSlot buildAdSlot2() {
        AdSlot adSlot;
        if (useIcon) {
            // Click-eye slots start at 1080 by 1920, and that size stays when there is no banner
            // container.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setImageAcceptedSize(1080, 1920);
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                // Example: a container queried before layout reports 0 by 0, so the app screen
                // size is used instead.
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                // 容器尚未测量时退回到屏幕尺寸
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            if (!TextUtils.isEmpty(bidId2)) {
                // The bid id is attached only when one is present.
                builder.withBid(bidId2);
            }
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        return adSlot;
    }

    private void checkSplashClickEye() {
        if (useIcon) {
            // Diagnostic only: logs whether click-eye is supported and, when SceneAdSdk.isDebug2()
            // is true, shows a toast if it is not; ad behaviour is unchanged.
            boolean isSupport = TTSplashUtil.isSupportSplashClickEye();
            String logTxt = StringDecoder.decode("") + isSupport;
            LogUtils.logw(null, logTxt);

            if (SceneAdSdk.isDebug2() && !isSupport) {
                Toast.makeText(context, logTxt, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 设置点睛
     */
    private void setupClickEye(TTSplashAd splashAd, View splashView) {
        // Requires both the ad and its view; an Activity context is needed because the manager
        // binds to the window decor view and the listener later looks up the content root.
        if (splashAd == null || splashView == null) {
            return;
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            clickEyeListener = new ClickEyeListener(activity, splashAd, params.getBannerContainer(), params.isShouldShowTTSplashAnim());
            splashAd.setSplashClickEyeListener(clickEyeListener);

            clickEyeManager = SplashClickEyeManager.getInstance();
            // The listener is registered with the ad before the shared manager is bound to the ad,
            // its view and the window decor view.
            clickEyeManager.bind(splashAd, splashView, activity.getWindow().getDecorView());
        } else {
            LogUtils.loge(AD_LOG_TAG, StringDecoder.decode(""));
        }
    }

    /**
     * 点睛事件监听
     */
    public static class ClickEyeListener implements ISplashClickEyeListener {
        /**
         * A soft reference keeps the listener from holding the Activity strongly;
         * startClickEyeAnimation returns early once it has been cleared.
         */
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View container;
        private boolean shouldShowAnim;

        /**
         * Set by startClickEyeAnimation to the view returned by the manager; removed by
         * onAdClicked or onSplashClickEyeAnimationFinish.
         */
        private View clickEyeView;

        public ClickEyeListener(Activity activity, TTSplashAd splashAd, View container, boolean shouldShowAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.shouldShowAnim = shouldShowAnim;
        }

        /**
         * 开始执行点睛动画
         */
        private void startClickEyeAnimation() {
            // Moves the banner container into the activity's content view through the manager;
            // onEnd then tells the ad that the click-eye animation has finished.
            if (activityRef.get() == null || splashAd == null || container == null) {
                return;
            }

            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            ViewGroup rootView = (ViewGroup) activityRef.get().findViewById(android.R.id.content);

            clickEyeView = clickEyeManager.moveToContainer(container, rootView, rootView, new SplashClickEyeManager.ClickEyeCallback() {
                @Override
                public void onStart(int animDuration) {
                }

                @Override
                public void onEnd() {
                    if (splashAd != null) {
                        splashAd.splashClickEyeAnimationFinish();
                    }
                }
            });
        }

        @Override
        public boolean isSupportSplashClickEye(boolean isSupport) {
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();
            // Only stores the SDK's support flag in the shared manager for
            // onSplashClickEyeAnimationFinish to read; the value returned to the SDK is false in
            // every case.
            splashClickEyeManager.setInteractive(isSupport);
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            // The animation runs only when the worker params asked for the splash animation.
            if (shouldShowAnim) {
                startClickEyeAnimation();
            }
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            SplashClickEyeManager splashClickEyeManager = SplashClickEyeManager.getInstance();

            boolean interactive = splashClickEyeManager.isInteractive();
            // The click-eye view is removed only when the animation was enabled and the manager
            // was marked interactive; the manager is cleared in every case.
            if (shouldShowAnim && interactive) {
                LogUtils.logi(null, StringDecoder.decode(""));
                // 移除点睛view
                TTSplashUtil.removeFromParent(clickEyeView);
            }

            splashClickEyeManager.clear();
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (splashAd != null) {
            // The view is added only when it has no parent yet, since Android refuses to add a
            // view that already has one; nothing happens before load or without a banner
            // container.
            if (splashAd.getSplashView().getParent() == null) {
                if (params != null && params.getBannerContainer() != null) {
                    params.getBannerContainer().addView(splashAd.getSplashView());
                }
            }
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public JSONObject getAdvertisersInformation() throws Throwable {
        // Reads a declared field of the ad's concrete class by reflection, calls a declared
        // no-argument method on its value and casts the result to JSONObject; a missing field or
        // method, or a null ad, ends in a thrown exception.
        Field ksAdInfoField = splashAd.getClass().getDeclaredField(StringDecoder.decode(""));
        ksAdInfoField.setAccessible(true);
        Object groMoreAdInfo = ksAdInfoField.get(splashAd);
        Method getAdvertisersInformationMethod = groMoreAdInfo.getClass().getDeclaredMethod(StringDecoder.decode(""));
        return (JSONObject) getAdvertisersInformationMethod.invoke(groMoreAdInfo);
    }

    @Override
    public Object getAdReflectionObject() {
        return splashAd;
    }

    @Override
    public String getBidRequestUrl() {
        AdSlot adSlot = buildAdSlot2();
        // Builds the same slot as a load would, so the bidding token matches the size and bid
        // settings that loadNextAd later uses.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
    }

}
