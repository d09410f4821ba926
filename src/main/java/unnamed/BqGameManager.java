/*
 * Sets up and launches a mini-game SDK (CmGameSdk) for the ad SDK. prepare checks the ad params
 * and readies an ad source. A background task then waits for two requests, the position ad config
 * and an exit-popup flag, builds the game config and registers status and play-time callbacks that
 * report statistics. Completion is signalled on the UI thread. The state is static and shared:
 * positionConfig and exitPopupSwitch are written by the request callbacks and read by setupBqGame,
 * gamePath records the game id a launch started directly, and initialized short-circuits later
 * set-up calls.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.BqGameActivity;
import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class BqGameManager {

    /**
     * Tag used when launch logs a failed SDK config probe.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * Written by the game-config response and used as the quit-confirm flag; it stays false if
     * that request fails.
     */
    private static boolean exitPopupSwitch;
    private static String gamePath;
    /**
     * volatile because a request callback writes it and the worker thread reads it after the latch
     * opens.
     */
    private static volatile PositionConfigBean positionConfig;
    private static volatile boolean initialized;


    /**
     * The lock covers only validation and task submission. initialized is set when the background
     * task ends, so a second call before then passes the guard again.
     */
    public static synchronized void prepare(Application application, CompletionCallback completionCallback) {
        // Once set up, the callback is just posted to the UI thread and no requests are repeated.
        if (initialized) {
            postComplete(completionCallback);
            return;
        }
        try {
            // Missing params, app host or app id throw here; the catch below reports them through
            // notifyFail on the UI thread.
            if (SceneAdSdk.getAdParams() == null) {
                throw new RuntimeException(StringDecoder.decode(""));
            }
            String appHost = SceneAdSdk.getAdParams().getBQGameAppHost();
            String appId = SceneAdSdk.getAdParams().getBQGameAppid();

            if (TextUtils.isEmpty(appHost) || TextUtils.isEmpty(appId)) {
                throw new RuntimeException(StringDecoder.decode(""));
            }

            AdSource adSource =
                    AdSourceManager.getInstance().getAdSource(StringDecoder.decode(""));
            // The ad source is initialised only when it exists and is not yet ready; a null source
            // is skipped.
            if (adSource != null) {
                if (!adSource.isReady()) {
                    adSource.init(application, SceneAdSdk.getAdParams());
                }
            }
            ExecutorService service = Executors.newCachedThreadPool();
            service.execute(new Runnable() {
                @Override
                public void run() {
                    int size = 2;
                    // One count per request. Both success and failure paths count down, so await
                    // returns after both have replied, whatever the outcome.
                    final CountDownLatch latch = new CountDownLatch(size);
                    // get position config
                    AdConfigRepository.getInstance(application).fetchPositionConfig(StringDecoder.decode(""), StringDecoder.decode(""), new ConfigCallback() {
                        @Override
                        public void onSuccess(PositionConfigBean positionConfigBean) {
                            setPositionConfig(positionConfigBean);
                            latch.countDown();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            latch.countDown();
                        }
                    });

                    //get flag
                    RedPacketRepository.getInstance().requestGameConfig(new ICommonRequestListener<BaoQuGameResponse>() {
                        @Override
                        public void onSuccess(BaoQuGameResponse baoQuGameResponse) {
                            setExitPopupSwitch(baoQuGameResponse.isExitPopupSwitch());
                            latch.countDown();
                        }

                        @Override
                        public void onFail(String s) {
                            latch.countDown();
                        }
                    });
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // init builds the SDK from the stored config, and only after that is the
                    // completion callback posted.
                    init(application, getPositionConfig());
                    notifyComplete(completionCallback);
                    setInitialized(true);
                }
            });
        } catch (Exception e) {
            notifyFail(completionCallback, e);
            e.printStackTrace();

        }

    }

    /**
     * 初始化宝趣游戏
     */
    private static synchronized void setupBqGame(Application application, PositionConfigBean configBean) {

        // Returns early once set up, so a repeated init does not re-register SDK callbacks.
        if (initialized) {
            return;
        }
        GameConfig gameConfig = new GameConfig();
        gameConfig.setQuitGameConfirmFlag(exitPopupSwitch);
        // Ad params are read without a null check; prepare checks them, but direct callers of init
        // must make sure they are present.
        gameConfig.setAppId(SceneAdSdk.getAdParams().getBQGameAppid());
        gameConfig.setAppHost(SceneAdSdk.getAdParams().getBQGameAppHost());
        GameConfig.TtInfo config = new GameConfig.TtInfo();
        // A null config leaves every TtInfo id unset.
        if (configBean != null) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : configBean.getAdConfig()) {
                if (positionConfigItem == null) {
                    continue;
                }
                String adId = positionConfigItem.getAdId();
                // Type 4 sets both feed ids, 1 the inter id, 2 the reward video id, 5 the full
                // video id, and 15 both the express interaction and game-load ids. Other types are
                // ignored, and a later item of the same type overwrites an earlier one.
                switch (positionConfigItem.getAdType()) {
                    case 4:
                        config.setGamelistFeedId(adId);
                        config.setGameEndFeedAdId(adId);
                        break;
                    case 1:
                        config.setInterId(adId);
                        break;
                    case 2:
                        config.setRewardVideoId(adId);
                        break;
                    case 5:
                        config.setFullVideoId(adId);
                        break;
                    case 15:
                        config.setExpressInteractionId(adId);
                        config.setGameloadExadId(adId);
                        break;
                    default:
                        break;
                }
            }
        }
        gameConfig.setTtInfo(config);

        // The SDK is initialised before its callbacks are registered.
        CmGameSdk.initCmGameSdk(application, gameConfig, new DefaultImageLoader(),
                SceneAdSdk.isDebug2());

        CmGameSdk.registerStatusCallback(new GameStatusCallback() {
            @Override
            public void onEvent(String status, String orderNo) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + status + StringDecoder.decode("") + orderNo);
                try {
                    JSONObject params = new JSONObject();
                    // The statistics event carries the order number; JSON errors are swallowed, so
                    // a failed report never reaches the SDK.
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    params.put(StringDecoder.decode(""), orderNo);
                    params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    StatisticsManager.getIns(application).doMiniGameEven(
                            StringDecoder.decode(""), params);
                } catch (JSONException ignore) {

                }
            }
        });

        CmGameSdk.registerGameCallback(new GamePlayTimeCallback() {
            @Override
            public void onGamePlay(String eventType, int eventValue) {
                LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + eventType + StringDecoder.decode("") + eventValue);
                try {
                    JSONObject params = new JSONObject();
                    params.put(StringDecoder.decode(""), eventValue);
                    params.put(StringDecoder.decode(""), eventType);
                    // gamePath is non-null only when the latest launch started a game directly by
                    // id, so this tells direct starts apart from list-activity sessions.
                    if (BqGameManager.getGamePath() != null) {
                        params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        params.put(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                    }
                    StatisticsManager.getIns(application).doPlayMiniGameEven(
                            StringDecoder.decode(""), params);
                } catch (JSONException ignore) {
                }
                // Play is reported only for a non-empty event type with a value above 60: 61 is
                // reported, 60 is not.
                if (!TextUtils.isEmpty(eventType)) {
                    if (eventValue > 60) {
                        RedPacketRepository.getInstance().reportGamePlay(eventType);
                    }
                }
            }
        });
        // Set inside the synchronized method, so the early return above blocks a second
        // registration.
        initialized = true;
    }

    public static void notifyComplete(CompletionCallback callback) {
        postComplete(callback);
    }

    /**
     * Posts to the UI thread; a null callback is ignored, and the message passed on may be null if
     * the exception has none.
     */
    private static void notifyFail(CompletionCallback completionCallback, Exception e) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (completionCallback != null) {
                    completionCallback.onFail(e.getMessage());
                }
            }
        });
    }

    public static String getGamePath() {
        return gamePath;
    }

    /**
     * Expects the SDK to be set up already; on API levels below 21 it only shows a toast.
     */
    public static void launch(Context context, String path, SceneAdPath sceneAdPath) {
        if (Build.VERSION.SDK_INT < 21) {
            ToastUtils.showSingleToast(context, StringDecoder.decode(""));
            return;
        }

        try {
            // Called only as a probe: any exception aborts the launch after it is logged.
            CmGameSdk.getConfig();
        } catch (Exception e) {
            LogUtils.loge(TAG, e);
            return;
        }
        // Reset on every launch so the play-time callback sees null unless this launch starts a
        // game directly.
        gamePath = null;
        // A non-empty, SDK-valid id starts that game and records it. Anything else opens the game
        // list activity and passes the scene path as an extra.
        if (!TextUtils.isEmpty(path) && CmGameSdk.isGameIdValid(path)) {
            CmGameSdk.startGame(path);
            gamePath = path;
            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                params.put(StringDecoder.decode(""), path);
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                StatisticsManager.getIns(context).doMiniGameEven(StringDecoder.decode(""), params);
            } catch (JSONException ignore) {
            }
        } else {
            Intent intent = new Intent(context, BqGameActivity.class);
            // NEW_TASK is needed because the context may be an Application, as in
            // prepareAndLaunch, and Android requires it when starting an activity outside an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), sceneAdPath);
            AppUtils.startActivitySafely(context, intent);
            try {
                JSONObject params = new JSONObject();
                params.put(StringDecoder.decode(""), StringDecoder.decode(""));
                StatisticsManager.getIns(context).doMiniGameEven(StringDecoder.decode(""), params);
            } catch (JSONException ignore) {
            }
        }
    }

    private static void postComplete(CompletionCallback callback) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });


    }

    /**
     * Launches from the UI-thread completion callback; a failed prepare is dropped silently
     * because onFail is empty.
     */
    public static void prepareAndLaunch(Application application, String miniGid,
                                        SceneAdPath sceneAdPath) {
        prepare(application, new CompletionCallback() {
            @Override
            public void onComplete() {
                BqGameManager.launch(application, miniGid, sceneAdPath);
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    public static void init(Application application, PositionConfigBean configBean) {
        setupBqGame(application, configBean);
    }

    public static PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static PositionConfigBean setPositionConfig(PositionConfigBean positionConfig) {
        BqGameManager.positionConfig = positionConfig;
        return positionConfig;
    }

    public static boolean setExitPopupSwitch(boolean exitPopupSwitch) {
        BqGameManager.exitPopupSwitch = exitPopupSwitch;
        return exitPopupSwitch;
    }

    public static boolean setInitialized(boolean initialized) {
        BqGameManager.initialized = initialized;
        return initialized;
    }
}
