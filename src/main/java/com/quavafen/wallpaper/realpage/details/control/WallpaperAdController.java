/*
 * Runs the ad flows of a wallpaper detail screen. Each load method destroys the AdWorker already
 * in its slot, creates a new one through AdWorkerFactory with a SimpleAdListener, and calls
 * load(). The reward listeners write a WatchVideoInfo row through Db and report to
 * AdActionListener. The confirm, alert, fallback and open listeners build a dialog on the UI
 * thread, embed the worker's banner container in it, and show the worker after the dialog appears.
 * Dialog buttons chain into other slots through the static trigger methods, which show a worker
 * only if it was loaded earlier and reports isReady(), so the load calls must come before the
 * buttons are pressed.
 */
package com.quavafen.wallpaper.realpage.details.control;

import android.app.Activity;
import android.widget.FrameLayout;

import com.quavafen.wallpaper.realpage.details.view.AdContainer;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.view.dialog.AdAlertDialog;
import com.quavafen.wallpaper.view.dialog.AdAskDialog;
import com.quavafen.wallpaper.view.dialog.AdConfirmDialog;
import com.tools.base.bean.db.FavoriteInfo;
import com.tools.base.bean.db.WatchVideoInfo;
import com.tools.base.db.Db;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.lang.ref.WeakReference;

import unnamed.AdActionListener;
import unnamed.AdHelper;
import unnamed.AdWorkerFactory;
import unnamed.AskDialogListener;
import unnamed.IntBox;
import unnamed.JsonConverter;
import unnamed.SensorsEventTracker;
import unnamed.StringDecoder;
import unnamed.StringHelper;
import unnamed.WallpaperSetter;
import unnamed.WallpaperStats;
import unnamed.WallpaperView;
import unnamed.DebugLog2;

/**
 * 壁纸广告控制器
 * 负责广告的加载和展示
 */
public class WallpaperAdController {

    public static final int BANNER_AD_TYPE = 3008;  //横幅广告
    /**
     * Sent to AdActionListener by the rewardAdWorker reward callback and by notifyRewardGranted.
     * In dispatchAdType this value routes to showAlertDialog.
     */
    public static final int REWARD_AD_TYPE = 3009;  //激励广告

    public static final int COMPLETE_AD_TYPE = 3010;      //完成广告

    public static final int ALERT_AD_TYPE = 3001;        //警告广告
    public static final int ASK_AD_TYPE = 3003;          //询问广告
    public static final int OPEN_AD_TYPE = 3004;         //打开广告

    /**
     * Sent to AdActionListener by the watchVideoAdWorker reward callback and by notifyAdCompleted.
     * In dispatchAdType this value routes to showAskDialog.
     */
    public static final int WATCH_VIDEO_AD_TYPE = 3005;  //观看视频广告
    public static final int INTERSTITIAL_AD_TYPE = 3006; //插屏广告
    public static final int PRELOAD_AD_TYPE = 3007;      //预加载广告
    public static final int FALLBACK_AD_TYPE = 3015;     //回退广告
    /**
     * Holds the simple class name and tags every DebugLog2 call made by the listeners below;
     * getLogTag exposes it.
     */
    private final String logTag;
    
    /**
     * Held weakly, and methods call get() before doing anything. A collected Activity turns most
     * entry points into no-ops rather than errors.
     */
    private WeakReference<LazyWallpaperActivity> activityRef;
    
    // 广告实例
    private AdWorker alertAdWorker;      // 警告广告
    /**
     * Read only by showAskDialog, which attaches its banner container and shows it only when it is
     * non-null and ready.
     */
    private AdWorker askAdWorker;        // 询问广告
    /**
     * Read by showAlertDialog, which attaches and shows it only when it is non-null and isReady()
     * returns true.
     */
    private AdWorker bannerAdWorker;     // 横幅广告
    /**
     * Filled by loadRewardAd and shown later through triggerRewardAd, which the confirm dialog's
     * confirm button calls.
     */
    private AdWorker rewardAdWorker;     // 激励广告
    /**
     * Filled by loadInterstitialAd and shown through triggerInterstitial when the open-ad dialog
     * closes.
     */
    private AdWorker interstitialAdWorker; // 插屏广告
    /**
     * Filled by loadPreloadAd and shown through triggerPreloadAd when the confirm dialog closes.
     */
    private AdWorker preloadAdWorker;    // 预加载广告
    /**
     * Filled by loadConfirmAd. Its own onAdLoaded callback puts its container into an
     * AdConfirmDialog and shows it.
     */
    private AdWorker confirmAdWorker;
    /**
     * Filled by loadRewardVideoAd and shown through triggerWatchVideoAd when the open-ad dialog's
     * confirm button is pressed.
     */
    private AdWorker watchVideoAdWorker; // 观看视频广告
    /**
     * Filled by loadOpenAd, whose listener shows it inside an AdConfirmDialog as soon as it loads.
     */
    private AdWorker openAdWorker;
    /**
     * Filled by loadFallbackAd, which checkFavoriteAndLoad calls when a favorite row already
     * exists.
     */
    private AdWorker fallbackAdWorker; // 回退广告

    /**
     * 构造函数
     * @param activity 壁纸页面Activity
     * @param adContainer 广告容器
     */
    public WallpaperAdController(LazyWallpaperActivity activity, AdContainer adContainer) {
        this.logTag = WallpaperAdController.class.getSimpleName();
        // Only the Activity reference is kept. Every AdWorker slot starts as null until its load
        // method runs.
        this.activityRef = new WeakReference<>(activity);
    }
    
    /**
     * 校验页面数据后通知激励结果
     *
     * @param xw 当前页面数据
     */
    public void handleRewardAction(WallpaperView xw, AdActionListener aw, IntBox tz) {
        // If xw or its getData() is null, the method returns quietly and aw gets no callback at
        // all. The reward notice is sent only after this check passes.
        if (!isValidPage(xw)) return;
        notifyRewardGranted(aw);
    }
    
    
    /**
     * 处理广告请求入口
     * @param xw 当前壁纸页面View
     * @param adType 广告类型
     */
    public void onAdRequest(WallpaperView xw, int adType) {
        // Returns before touching AdHelper or the UI when the Activity has been collected.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Ends loading through AdHelper before the dialog is queued, the same step the load
        // listeners take when their ad arrives or fails.
        AdHelper.finishLoading();
        // adType goes straight through as showAlertDialog's event selector, where only the value 2
        // picks the first event name.
        showAlertDialog(xw, adType);
    }

    /**
     * Shows nothing unless the Activity is alive and loadRewardAd has created a worker that
     * reports isReady(). There is no retry or deferred show when it is not ready, and the three
     * show methods below follow the same rule for their own slots.
     */
    private void showRewardAd() {
        Activity activity = activityRef.get();
        if (activity != null) {
            if (rewardAdWorker!= null && rewardAdWorker.isReady()) {
                rewardAdWorker.show(activity);
            }
        }
    }

    private void showInterstitialAd() {
        Activity activity = activityRef.get();
        if (activity != null) {
            if (interstitialAdWorker!= null && interstitialAdWorker.isReady()) {
                interstitialAdWorker.show(activity);
            }
        }
    }

    private void showPreloadAd() {
        Activity activity = activityRef.get();
        if (activity != null) {
            if (preloadAdWorker!= null && preloadAdWorker.isReady()) {
                preloadAdWorker.show(activity);
            }
        }
    }

    private void showWatchVideoAd() {
        Activity activity = activityRef.get();
        if (activity != null) {
            if (watchVideoAdWorker!= null && watchVideoAdWorker.isReady()) {
                watchVideoAdWorker.show(activity);
            }
        }
    }

    private void showAskDialog(WallpaperView xw) {
        Activity activity = activityRef.get();
        if (activity != null) {

            // The dialog is built and shown inside a runnable passed to ThreadUtils.runInUIThread,
            // so callers need not be on the main thread. The runnable captures the Activity
            // fetched above.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    AdAskDialog askDialog = new AdAskDialog(activity);
                    //如果有待显示广告，设置广告视图
                    if (askAdWorker != null && askAdWorker.isReady()) {
                        askDialog.setAdView(askAdWorker.getParams().getBannerContainer());
                    }
                    askDialog.setTexts(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    // Each button sends a detailed tracking event built from xw's getData()
                    // fields. Cancel also sends a second named event and calls
                    // WallpaperStats.record(1).
                    askDialog.setListener(new AskDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Each listener skips its tracking when xw is null, because every
                            // tracked field is read through xw.getData().
                            if (xw != null) {
                                SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (xw != null) {
                                SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                SensorsEventTracker.trackNamedAltEvent(StringDecoder.decode(""));
                            }
                            // This record call runs even when xw is null, unlike the tracking
                            // calls above it.
                            WallpaperStats.record(1);
                        }

                        @Override
                        public void onClose() {
                            if (xw != null) {
                                SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                            }
                        }
                    });
                    // A finishing Activity skips show(), the impression event and the ad show
                    // together. Adding a dialog window to a finishing Activity can fail on
                    // Android.
                    if (!activity.isFinishing()) {
                        askDialog.show();
                        // 公共字段统计
                        if (xw != null) {
                            // The impression event is sent only after show(), so it counts dialogs
                            // that actually appeared.
                            SensorsEventTracker.trackSixFieldEvent(StringDecoder.decode(""),
                                    xw.getData().getType(),
                                    xw.getData().getCategoryName(),
                                    xw.getData().getId(),
                                    xw.getData().getTitle(),
                                    xw.getData().getWpEntry());
                        }
                        //展示待显示广告
                        if (askAdWorker != null && askAdWorker.isReady()) {
                            askAdWorker.show(activity);
                        }
                    }
                }
            });
        }
    }

    private void showAlertDialog(WallpaperView xw, int adType) {
        // Only an adType of exactly 2 picks the first StringDecoder name; any other value, such as
        // 3009, picks the second. The chosen name labels both the impression event and the close
        // event below.
        String eventName = adType == 2 ? StringDecoder.decode("") : StringDecoder.decode("");
        Activity activity = activityRef.get();
        if (activity != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    AdAlertDialog adAlertDialog = new AdAlertDialog(activity);
                    //如果有待显示广告，设置广告视图
                    if (bannerAdWorker != null && bannerAdWorker.isReady()) {
                        adAlertDialog.setAdView(bannerAdWorker.getParams().getBannerContainer());
                    }
                    adAlertDialog.setTitleAndContent(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                    adAlertDialog.setOnCloseListener(new AdAlertDialog.OnCloseListener() {
                        @Override
                        public void onClose() {
                            if (xw != null) {
                                SensorsEventTracker.trackDetailedEvent(eventName, StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                            }
                            // On close, after the optional tracking event, the listener queries an
                            // MMVK flag through checkFlag.
                            MMVK.INSTANCE.checkFlag(StringDecoder.decode(""));
                        }
                    });
                    if (!activity.isFinishing()) {
                        adAlertDialog.show();
                        if (xw != null) {
                            SensorsEventTracker.trackSixFieldEvent(eventName,
                                    xw.getData().getType(),
                                    xw.getData().getCategoryName(),
                                    xw.getData().getId(),
                                    xw.getData().getTitle(),
                                    xw.getData().getWpEntry());
                            // 按壁纸类型分别处理
                            if (xw.getWallpaperType() == 1) {
                                WallpaperSetter.getInstance().onTypeOneShown();
                            } else {
                                WallpaperSetter.getInstance().onOtherTypeShown();
                            }
                        }
                        //展示待显示广告
                        if (bannerAdWorker != null && bannerAdWorker.isReady()) {
                            bannerAdWorker.show(activity);
                        }
                        // The boolean event with false is sent only when this MMVK flag check
                        // returns true.
                        if (MMVK.INSTANCE.checkFlag(StringDecoder.decode(""))) {
                            SensorsEventTracker.trackBoolEvent(StringDecoder.decode(""), false);
                        }
                    }
                }
            });
        }
    }

    /**
     * 检查页面数据是否有效
     * @param page 壁纸页面数据
     * @return 如果数据有效返回true，否则返回false
     */
    private boolean isValidPage(WallpaperView page) {
        // Both checks are needed: checkFavoriteAndLoad reads getData().getSourceUrl() right after
        // this, and a null data object would otherwise throw there.
        return page != null && page.getData() != null;
    }

    /**
     * Each static accessor reads a slot from the controller it is given, so a null controller
     * throws. The result is null until the matching load method has run.
     */
    public static AdWorker getOpenAdWorker(WallpaperAdController controller) {
        return controller.openAdWorker;
    }

    public static AdWorker getAskAdWorker(WallpaperAdController controller) {
        return controller.askAdWorker;
    }

    public static AdWorker getConfirmAdWorker(WallpaperAdController controller) {
        return controller.confirmAdWorker;
    }

    public static AdWorker getAlertAdWorker(WallpaperAdController controller) {
        return controller.alertAdWorker;
    }

    public static AdWorker getFallbackAdWorker(WallpaperAdController controller) {
        return controller.fallbackAdWorker;
    }

    /**
     * Returns the tag set in the constructor, which is the simple class name.
     */
    public static String getLogTag(WallpaperAdController controller) {
        return controller.logTag;
    }

    public static AdWorker getBannerAdWorker(WallpaperAdController controller) {
        return controller.bannerAdWorker;
    }
    /**
     * The trigger wrappers are what the dialog listeners call through WallpaperAdController.this.
     * They add no checks of their own beyond those in the private show methods.
     */
    public static void triggerRewardAd(WallpaperAdController controller) {
        controller.showRewardAd();
    }
    public static void triggerWatchVideoAd(WallpaperAdController controller) {
        controller.showWatchVideoAd();
    }
    public static void triggerPreloadAd(WallpaperAdController controller) {
        controller.showPreloadAd();
    }
    public static void triggerInterstitial(WallpaperAdController controller) {
        controller.showInterstitialAd();
    }
    /**
     * 加载观看视频广告
     */
    public void loadRewardVideoAd(WallpaperView xw, AdActionListener aw) {
        // With the Activity gone, nothing is destroyed or loaded, and any existing worker stays in
        // its slot.
        Activity activity = activityRef.get();
        if (activity == null) return;

        // 释放之前的实例
        if (watchVideoAdWorker != null) {
            // The old worker is destroyed before the field is overwritten, so each slot owns at
            // most one live worker at a time.
            watchVideoAdWorker.destroy();
        }

        // The listener captures xw and aw. They are used when the reward callback arrives, which
        // can be long after this method returns.
        watchVideoAdWorker = AdWorkerFactory.createAdWorker(activity, StringDecoder.decode(""), new SimpleAdListener() {
            @Override
            public void onAdShowed() {
                super.onAdShowed();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
                // 保存观看记录，并触发回调
                Db.Companion.sync2(db -> {
                    WatchVideoInfo watchVideoInfo = JsonConverter.convertObject(xw.getData(), WatchVideoInfo.class);
                    watchVideoInfo.setGenId(StringHelper.convert(xw.getData().getSourceUrl()));
                    db.insertWatchVideo(watchVideoInfo);
                    return watchVideoInfo;
                });
                // aw hears WATCH_VIDEO_AD_TYPE (3005) only after the insert call returns. Nothing
                // is reported when aw is null.
                if (aw != null) {
                    aw.onRewarded(WATCH_VIDEO_AD_TYPE);
                }
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + errorMsg);
            }
        });
        // Only fetches the ad; it is shown later by triggerWatchVideoAd.
        watchVideoAdWorker.load();
    }

    /**
     * 加载激励广告
     */
    public void loadRewardAd(WallpaperView xw, AdActionListener aw) {
        // Works like loadRewardVideoAd but fills rewardAdWorker and reports REWARD_AD_TYPE. The ad
        // is shown later through triggerRewardAd from the confirm dialog.
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // 释放之前的广告实例
        if (rewardAdWorker != null) {
            rewardAdWorker.destroy();
        }

        // 创建广告实例 - 激励广告
        rewardAdWorker = AdWorkerFactory.createAdWorker(activity, StringDecoder.decode(""), new SimpleAdListener() {
            @Override
            public void onAdShowed() {
                super.onAdShowed();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onRewardFinish() {
                super.onRewardFinish();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
                // 保存观看记录，并触发回调
                Db.Companion.sync2(db -> {
                    WatchVideoInfo watchVideoInfo = JsonConverter.convertObject(xw.getData(), WatchVideoInfo.class);
                    watchVideoInfo.setGenId(StringHelper.convert(xw.getData().getSourceUrl()));
                    db.insertWatchVideo(watchVideoInfo);
                    return watchVideoInfo;
                });
                if (aw != null) {
                    // Reports 3009 instead of 3005, which lets aw tell which worker paid the
                    // reward.
                    aw.onRewarded(REWARD_AD_TYPE);
                }
            }

            @Override
            public void onVideoFinish() {
                super.onVideoFinish();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onStimulateSuccess() {
                super.onStimulateSuccess();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + errorMsg);
            }
        });

        // 请求广告
        rewardAdWorker.load();
    }

    /**
     * Fetches an interstitial for triggerInterstitial, which the open-ad dialog calls on close.
     * The listener only logs load success and failure, so a failed load leaves a worker whose
     * isReady() check decides whether the later show happens.
     */
    public void loadInterstitialAd() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // 释放之前的广告实例
        if (interstitialAdWorker != null) {
            interstitialAdWorker.destroy();
        }

        interstitialAdWorker = AdWorkerFactory.createAdWorker(activity, StringDecoder.decode(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + errorMsg);
            }
        });
        // Loading starts here, and showing is left to the close button of the open-ad dialog.
        interstitialAdWorker.load();
    }

    /**
     * Fetches the ad that triggerPreloadAd shows when the confirm dialog closes. Like the
     * interstitial, its listener only logs.
     */
    public void loadPreloadAd() {
        final Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // 释放之前的广告实例
        if (preloadAdWorker != null) {
            preloadAdWorker.destroy();
        }

        // 创建广告实例 - 预加载广告
        preloadAdWorker = AdWorkerFactory.createAdWorker(activity, StringDecoder.decode(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));

            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + errorMsg);
            }
        });
        // Loading starts here, and the later show depends on isReady() at the moment the confirm
        // dialog closes.
        preloadAdWorker.load();
    }

    /**
     * 校验页面数据后通知完成回调
     *
     * @param xw 当前页面
     * @param aw 当前页面功能监听
     */
    public void handleCompletion(WallpaperView xw, AdActionListener aw) {
        // Invalid page data ends the call with no callback. Otherwise notifyAdCompleted posts
        // onGranted(3005) to aw on the UI thread.
        if (!isValidPage(xw)) return;
        notifyAdCompleted(aw);
    }


        /**
     * 检查收藏状态并加载相关广告（查询收藏，无则弹出警告浮层，否则展示3015广告）
     *
     * @param xw 当前页面数据
     */
    public void checkFavoriteAndLoad(WallpaperView xw) {
        if (!isValidPage(xw)) return;
        // The favorite lookup goes through Db.Companion.sync2 with
        // StringHelper.convert(getSourceUrl()) as its key, and the returned row decides which ad
        // flow starts.
        FavoriteInfo favoriteInfo = Db.Companion.sync2(db ->
                db.queryFavorite(StringHelper.convert(xw.getData().getSourceUrl()))
        );
        // With no favorite row, a silent tracking event is sent and the alert ad starts; its
        // dialog appears whether that ad loads or fails. With a row, the fallback ad starts
        // instead.
        if (favoriteInfo == null) {
            SensorsEventTracker.trackDetailedSilently(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
            loadAlertAd(xw);
        } else {
            loadFallbackAd(xw);
        }
    }

    /**
     * 加载确认广告
     *
     * @param xw 当前页面
     * @param tz 未使用
     */
    public void loadConfirmAd(WallpaperView xw, IntBox tz) {
        // A collected Activity returns here before the old worker is destroyed.
        Activity activity = activityRef.get();
        if (activity == null) return;
        // 释放之前的实例
        if (confirmAdWorker != null) {
            confirmAdWorker.destroy();
        }

        // 创建广告实例并传递正确的context
        confirmAdWorker = AdWorkerFactory.createAdWorkerWithContainer(activity, new FrameLayout(activity), StringDecoder.decode(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                // Loading ends first. The dialog is then built only if the slot still holds a
                // worker when the callback fires.
                AdHelper.finishLoading();
                super.onAdLoaded();
                if (confirmAdWorker != null && activity != null) {

                    // 确保在UI线程中创建并显示对话框
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            AdConfirmDialog confirmDialog = new AdConfirmDialog(activity);
                            confirmDialog.setAdView(confirmAdWorker.getParams().getBannerContainer());
                            // Confirm sends a tracking event, shows the reward ad that
                            // loadRewardAd fetched, and sends a boolean event with true. Close
                            // shows the preload ad. Cancel only tracks.
                            confirmDialog.setListener(new AskDialogListener() {
                                @Override
                                public void onConfirm() {
                                    if (xw != null) {
                                        SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                    }
                                    triggerRewardAd(WallpaperAdController.this);
                                    SensorsEventTracker.trackBoolEvent(StringDecoder.decode(""), true);
                                }

                                @Override
                                public void onCancel() {
                                    if (xw != null) {
                                        SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                    }
                                }

                                @Override
                                public void onClose() {
                                    triggerPreloadAd(WallpaperAdController.this);
                                }
                            });
                            if (!activity.isFinishing()) {
                                confirmDialog.show();
                                if (xw != null) {
                                    SensorsEventTracker.trackSixFieldEvent(StringDecoder.decode(""),
                                            xw.getData().getType(),
                                            xw.getData().getCategoryName(),
                                            xw.getData().getId(),
                                            xw.getData().getTitle(),
                                            xw.getData().getWpEntry());
                                }
                                // A boolean event with false marks the dialog being shown; confirm
                                // later sends the same event with true.
                                SensorsEventTracker.trackBoolEvent(StringDecoder.decode(""), false);
                                // The confirm worker is shown into the container that is already
                                // inside the visible dialog.
                                confirmAdWorker.show(activity);
                            }
                        }
                    });
                    // This line runs right after the runnable is posted, before the dialog is
                    // built.
                    DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));

                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                // A failed confirm load only logs, so no dialog appears for it.
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + errorMsg);
            }
        });

        confirmAdWorker.load();
    }

    /**
     * 加载强制弹窗广告
     *
     * @param xw 当前页面
     */
    public void loadAlertAd(WallpaperView xw) {
        // Same slot rules as the other loaders: return on a missing Activity, destroy the old
        // worker, create a new one with a fresh FrameLayout container.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (alertAdWorker != null) {
            alertAdWorker.destroy();
        }
        alertAdWorker = AdWorkerFactory.createAdWorkerWithContainer(activity, new FrameLayout(activity), StringDecoder.decode(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Success and failure both end loading and open the same dialog. The isReady()
                // checks inside decide whether the ad view is attached and the worker is shown.
                AdHelper.finishLoading();
                // 强制弹窗广告加载成功处理
                show3001Dialog();
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + errorMsg);
                // 强制弹窗广告加载失败处理
                AdHelper.finishLoading();
                show3001Dialog();

            }

            // Shared by both callbacks, so the dialog and the favorite toggle below happen on
            // either outcome.
            private void show3001Dialog() {
                if (activity != null) {

                    // 确保在UI线程中创建并显示对话框
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            AdAlertDialog alertAdDialog = new AdAlertDialog(activity);
                            // Without a ready worker, the dialog still opens with its title and
                            // content but has no ad view.
                            if (alertAdWorker != null && alertAdWorker.isReady()) {
                                alertAdDialog.setAdView(alertAdWorker.getParams().getBannerContainer());
                            }
                            alertAdDialog.setTitleAndContent(StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            if (!activity.isFinishing()) {
                                alertAdDialog.show();
                                // 公共字段统计
                                if (xw != null) {
                                    SensorsEventTracker.trackSixFieldEvent(StringDecoder.decode(""),
                                            xw.getData().getType(),
                                            xw.getData().getCategoryName(),
                                            xw.getData().getId(),
                                            xw.getData().getTitle(),
                                            xw.getData().getWpEntry());
                                }
                                if (alertAdWorker != null && alertAdWorker.isReady()) {
                                    alertAdWorker.show(activity);
                                }
                            }
                            // The close listener only sends a tracking event, and only when xw is
                            // non-null.
                            alertAdDialog.setOnCloseListener(() -> {
                                if (xw != null) {
                                    SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                }

                            });

                        }
                    });
                    DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
                    // This runs right after the dialog runnable is posted, on the callback's
                    // thread, without waiting for the user.
                    xw.toggleFavorite(false);
                }
            }
        });

        alertAdWorker.load();

    }

    /**
     * 加载兜底广告
     *
     * @param xw 当前页面
     */
    public void loadFallbackAd(WallpaperView xw) {
        // Mirrors loadAlertAd: the dialog opens whether the ad loads or fails. Here it is an
        // AdAskDialog with its animation hidden.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (fallbackAdWorker != null) {
            fallbackAdWorker.destroy();
        }
        fallbackAdWorker = AdWorkerFactory.createAdWorkerWithContainer(activity, new FrameLayout(activity), StringDecoder.decode(""), new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                AdHelper.finishLoading();
                // Loading ends before the dialog is posted, on both the success and the failure
                // path.
                show3015Dialog();
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);
                DebugLog2.logErrorWithTag(logTag, StringDecoder.decode("") + errorMsg);
                AdHelper.finishLoading();

                show3015Dialog();

            }

            private void show3015Dialog() {
                if (activity != null) {

                    // 确保在UI线程中创建并显示对话框
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            AdAskDialog askDialog = new AdAskDialog(activity);
                            askDialog.setTexts(StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""));
                            //隐藏动效
                            askDialog.hideAnimation();
                            //如果有待显示广告，设置广告视图
                            if (fallbackAdWorker != null && fallbackAdWorker.isReady()) {
                                // The ad view is attached only when the fallback worker is ready,
                                // and the same check guards its show() below.
                                askDialog.setAdView(fallbackAdWorker.getParams().getBannerContainer());
                            }
                            // Confirm sends a silent event and a normal detailed event, then calls
                            // xw.toggleFavorite(false). Cancel only tracks. Close does nothing.
                            askDialog.setListener(new AskDialogListener() {
                                @Override
                                public void onCancel() {
                                    if (xw != null) {
                                        SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                    }
                                }

                                @Override
                                public void onConfirm() {
                                    if (xw != null) {
                                        SensorsEventTracker.trackDetailedSilently(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                        SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                        // Unlike the alert flow, the favorite toggle here waits
                                        // for the user to press confirm.
                                        xw.toggleFavorite(false);
                                    }

                                }

                                @Override
                                public void onClose() {
                                }
                            });
                            if (!activity.isFinishing()) {
                                askDialog.show();
                                // 公共字段统计
                                if (xw != null) {
                                    SensorsEventTracker.trackSixFieldEvent(StringDecoder.decode(""),
                                            xw.getData().getType(),
                                            xw.getData().getCategoryName(),
                                            xw.getData().getId(),
                                            xw.getData().getTitle(),
                                            xw.getData().getWpEntry());
                                }
                                //展示待显示广告
                                if (fallbackAdWorker != null && fallbackAdWorker.isReady()) {
                                    fallbackAdWorker.show(activity);
                                }
                            }

                        }
                    });
                    // Logged right after the runnable is posted, before the dialog is built.
                    DebugLog2.logErrorWithTag(logTag, StringDecoder.decode(""));
                }
            }
        });

        fallbackAdWorker.load();

    }


    /**
     * Loads the open ad and, once it arrives, shows it inside an AdConfirmDialog. That dialog's
     * confirm shows the watch-video ad from loadRewardVideoAd and its close shows the interstitial
     * from loadInterstitialAd, so those two must be loaded first or the buttons only track.
     */
    public void loadOpenAd(WallpaperView xw) {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // 释放之前的实例
        if (openAdWorker != null) {
            openAdWorker.destroy();
        }
        // 创建广告实例并传递正确的context
        openAdWorker = AdWorkerFactory.createAdWorkerWithContainer(activity,
                new FrameLayout(activity),
                StringDecoder.decode(""),
                new SimpleAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Loading ends before the dialog is built, as in loadConfirmAd.
                        AdHelper.finishLoading();
                        super.onAdLoaded();
                        if (openAdWorker != null && activity != null) {
                            // 确保在UI线程中创建并显示对话框
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdConfirmDialog confirmDialog = new AdConfirmDialog(activity);
                                    confirmDialog.setAdView(openAdWorker.getParams().getBannerContainer());
                                    confirmDialog.setListener(new AskDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            if (xw != null) {
                                                SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                            }
                                            // The watch-video worker's reward callback then stores
                                            // the watch record and reports 3005 to the aw passed
                                            // to loadRewardVideoAd.
                                            triggerWatchVideoAd(WallpaperAdController.this);
                                        }

                                        @Override
                                        public void onCancel() {
                                            if (xw != null) {
                                                SensorsEventTracker.trackDetailedEvent(StringDecoder.decode(""), StringDecoder.decode(""), xw.getData().getType(), xw.getData().getCategoryName(), xw.getData().getId(), xw.getData().getTitle(), xw.getData().getWpEntry());
                                            }
                                        }

                                        @Override
                                        public void onClose() {
                                            // Closing the dialog shows the interstitial only if it
                                            // is ready at that moment.
                                            triggerInterstitial(WallpaperAdController.this);
                                        }
                                    });
                                    if (!activity.isFinishing()) {
                                        confirmDialog.show();
                                        if (xw != null) {
                                            SensorsEventTracker.trackSixFieldEvent(StringDecoder.decode(""),
                                                    xw.getData().getType(),
                                                    xw.getData().getCategoryName(),
                                                    xw.getData().getId(),
                                                    xw.getData().getTitle(),
                                                    xw.getData().getWpEntry());
                                        }
                                        // The open worker is shown only after the dialog and its
                                        // impression event, and not at all on a finishing
                                        // Activity.
                                        openAdWorker.show(activity);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdFailed(String errorMsg) {
                        // A failed open-ad load opens no dialog and leaves the worker in its slot.
                        super.onAdFailed(errorMsg);
                    }
                });
        openAdWorker.load();
    }
    
    /**
     * 根据广告类型分发具体处理逻辑
     *
     * @param xw 当前页面
     * @param adType 广告类型
     * @param value 操作类型值
     */
    public void dispatchAdType(WallpaperView xw, int adType, int value) {
        // Only two codes are routed here: 3005 opens the ask dialog and 3009 opens the alert
        // dialog. Any other adType does nothing. For example, dispatchAdType(xw, 3009, 2) calls
        // showAlertDialog(xw, 2), which picks the first event name.
        if (adType == WATCH_VIDEO_AD_TYPE) {
            showAskDialog(xw);
        } else if (adType == REWARD_AD_TYPE) {
            showAlertDialog(xw, value);
        }
    }

    /**
     * 通知广告完成
     *
     * @param aw 广告功能监听器
     */
    public void notifyAdCompleted(AdActionListener aw) {
        // Returns with no callback when the Activity is gone.
        Activity activity = activityRef.get();
        if (activity == null) return;
        if (aw != null) {
            // onGranted(3005) is passed to ThreadUtils.runInUIThread rather than called directly,
            // unlike notifyRewardGranted.
            ThreadUtils.runInUIThread(() -> {
                aw.onGranted(WATCH_VIDEO_AD_TYPE);
            });
        }
    }
    
    /**
     * 通知激励广告完成
     *
     * @param aw 广告功能监听器
     */
    public void notifyRewardGranted(AdActionListener aw) {
        // Unlike notifyAdCompleted, this also ends loading through AdHelper. It then calls
        // onGranted(3009) on the caller's thread.
        Activity activity = activityRef.get();
        if (activity == null) return;
        AdHelper.finishLoading();
        if (aw != null) {
            aw.onGranted(REWARD_AD_TYPE);
        }
    }
    
    /**
     * 预留的释放入口，当前不做任何处理
     */
    public void release() {
    }
}
