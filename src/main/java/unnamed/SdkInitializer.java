/*
 * Starts the app's third-party SDKs (Umeng analytics and sharing, JPush, Bugly, the scene ad SDK,
 * and the stat and launch services reached through ServiceRouter) and forwards server queries to
 * SceneServerApi. Most starts are posted to a worker after fixed delays: Umeng at 3 s, the ad
 * ready-handler wrap at 4 s, the key-based init at 5 s and JPush at 7 s. A visitor flag chooses
 * pre-initialization instead of full initialization for Umeng and the ad SDK. The key-based path
 * runs at most once per instance, guarded by sdkStarted, and depends on a server response for its
 * app key.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.mints.flowbox.utils.keepalive.IntentUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.tool.launch.bean.GroupInfoBean;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.service.IToolHiService;

import java.util.List;

public abstract class SdkInitializer implements SdkManager {

    /**
     * Set on the first run of initSdkWithKey, before the key request is sent, so later calls from
     * initDefault or initWithKey return early even if that request fails.
     */
    private boolean sdkStarted;

    private void postInitSdk(Application application, String suuid) {
        AppThreads.postWorkerDelayed(() -> initSdkWithKey(application, suuid), 5000L);
    }

    private void initSdkWithKey(Application application, String suuid) {
        if(sdkStarted) {
            return;
        }

        sdkStarted = true;
        StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("") + AdGate.currentState());

        StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("") + AdGate.currentState());

        // The app key is not held locally; it is read from this server response, and both services
        // below are started only after the response arrives.
        ApiRequestBuilder.get(ReportPayloadBuilder.buildUrl(StringDecoder.decode("")))
                .execute(new IResponse<JSONObject>() {
                    @Override
                    public void onFailure(String s, String s1) {
                        StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("") + AdGate.currentState());
                    }

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        if (jsonObject == null) {
                            StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("") + AdGate.currentState());

                            return;
                        }

                        // fastjson getString returns null for an absent key, and that null is then
                        // passed on to both services.
                        String appKey = jsonObject.getString(StringDecoder.decode(""));
                        StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("")+appKey);

                        String prdId = ServiceRouter.getInstance().getAppConfig().getPrdId();
                        // The server-type argument is 0 when ReportPayloadBuilder reports the test
                        // server and 1 otherwise; the launch service below uses the same mapping.
                        ServiceRouter.getInstance().getStatService().initialize(application, suuid, prdId, null, NetworkFlags.isDebug(),ReportPayloadBuilder.isTestServer()?0:1, appKey);
                        StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("")+appKey);

                        String oaid = ServiceRouter.getInstance().getAppConfig().getOaid();
                        // An empty or null OAID is passed as an empty string, so the launch
                        // service never receives null for it.
                        ServiceRouter.getInstance().getLaunchService().init(application, appKey, prdId, TextUtils.isEmpty(oaid)?"":oaid, NetworkFlags.isDebug(), ReportPayloadBuilder.isTestServer()?0:1);
                        // Activities requested by the launch service are started through
                        // IntentUtils.startActivityNew, and the callback always returns null.
                        ServiceRouter.getInstance().getLaunchService().setOpenCallback((context, intent, txId) -> {
                            IntentUtils.startActivityNew(intent);
                            return null;
                        });
                        ServiceRouter.getInstance().getLaunchService().setLAEnabled(true);
                    }
                });

    }

    private void applyXmossHandler(SceneAdParams adParams) {
        // Wraps whatever ready listener the ad params already hold, so XmossHandlerWrapper's
        // counting and reporting run ahead of the original listener.
        AdSdkEntry.SdkReadyListener readyListener = adParams.getRequestXmossHandler();
        adParams.setRequestXmossHandler(new XmossHandlerWrapper(readyListener));
    }

    @Override
    public void queryConfig(IResponse<JSONObject> cb) {
        SceneServerApi.getInstance().fetchConfigData(cb);
    }

    @Override
    public void initUmeng(Application application, boolean visitor) {
        // The body runs 3 s later on a worker thread, so Umeng is not configured when this method
        // returns.
        AppThreads.postWorkerDelayed(() -> {
            StatisticsReporter.trackFailure(StringDecoder.decode(visitor ? "" : ""), StringDecoder.decode(""));

            // Visitor mode only pre-initializes Umeng with the app key and channel. The full init,
            // push secret and sharing setup happen only for non-visitors.
            if (visitor) {
                UMConfigure.preInit(application, ServiceRouter.getInstance().getThirdPartyKeys().getUmengAppKey(), ApkChannelReader.getChannelName(application));
                UMConfigure.setLogEnabled(NetworkFlags.isDebug());
            } else {
                UMConfigure.setLogEnabled(NetworkFlags.isDebug());
                UMConfigure.init(application, ServiceRouter.getInstance().getThirdPartyKeys().getUmengAppKey(), ApkChannelReader.getChannelName(application), UMConfigure.DEVICE_TYPE_PHONE, ServiceRouter.getInstance().getThirdPartyKeys().getUmengPushSecret());

                // The share config requires authorization for user-info requests. WeChat
                // credentials and a file provider authority built from the package name are then
                // registered.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(application).setShareConfig(config);
                PlatformConfig.setWeixin(ServiceRouter.getInstance().getAppConfig().getWxAppId(), ServiceRouter.getInstance().getAppConfig().getWxAppSecret());
                PlatformConfig.setWXFileProvider(application.getPackageName() + StringDecoder.decode(""));
            }
        }, 3000L);

    }

    @Override
    public void initAdSdk(Application application, boolean visitor) {
        StatisticsReporter.trackFailure(StringDecoder.decode(visitor ? "" : ""), StringDecoder.decode(""));

        // In debug builds, the device's Android ID is registered with the ad SDK as a debug
        // device.
        if (NetworkFlags.isDebug()) {
            AdSdkEntry.setDebugDeviceId(DeviceIdHelper.getAndroidId(application));
        }

        SceneAdParams adParams = createAdParams(application);
        // The privacy listener is wrapped before preInit or init receives the params, so the SDK
        // gets the wrapper rather than the original listener.
        adParams.setPrivacyPolicyListener(new PrivacyPolicyWrapper(adParams.getPrivacyPolicyListener()));
        if (visitor) {
            AdSdkEntry.preInit(application, adParams);
        } else {
            AdSdkEntry.init(application, adParams);

            // The ready-listener wrap is applied 4 s after full init and never in visitor mode.
            AppThreads.postWorkerDelayed(() -> applyXmossHandler(adParams), 4000L);
        }

        LogUtils.setDebug(DebugLog.isEnabled());


    }

    @Override
    public void warmUp(Application application) {
        AppThreads.postWorkerDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 6000L);
    }

    @Override
    public void initGroupInfo(Application application) {
        SceneServerApi.getInstance().fetchGroups(new IResponse<List<GroupInfoBean>>() {
            @Override
            public void onFailure(String s, String s1) {
                // Failure also calls onGroupInfoLoaded, so that method is reached on both paths.
                onGroupInfoLoaded(application);

            }

            @Override
            public void onSuccess(List<GroupInfoBean> groupInfoBeans) {
                // Expects a non-null list whose entries all have a non-null desc. Each group whose
                // desc matches, ignoring case, is passed as JSON to applyGroupInfo in list order,
                // and onGroupInfoLoaded then runs once.
                for (GroupInfoBean groupInfoBean : groupInfoBeans) {
                    if (groupInfoBean.getDesc().equalsIgnoreCase(StringDecoder.decode(""))) {
                        applyGroupInfo(groupInfoBean.toJSONString());

                    }
                }

                onGroupInfoLoaded(application);
            }
        });

    }

    @Override
    public void initDefault(Application application) {
        // 默认的情况就是仅初始化SDK
        final String mSuuid = AdGate.getSuuid();

        postInitSdk(application, mSuuid);
    }

    @Override
    public void initJPush(Application application) {
        AppThreads.postWorkerDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 7 s after the call. Location collection is turned off before JPush init,
                // and the custom event follows about 5 s later, roughly 12 s after the call.
                JPushInterface.setLbsEnable(application, false);
                JPushInterface.setDebugMode(NetworkFlags.isDebug());
                JPushInterface.init(application);

                ThreadUtils.runInGlobalWorkThreadDelay(() -> StatisticsReporter.trackCustomEvent(StringDecoder.decode(""), StringDecoder.decode(AppInfo.isEnabled() ? "" : ""), AppInfo.getPayload()), 5000L);
                StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode(""));


            }
        }, 7000L);

    }

    @Override
    public void fetchFlag(IResponse<Boolean> voidIResponse) {
        SceneServerApi.getInstance().fetchSwitch(voidIResponse);
    }

    @Override
    public void initBugly(Application application) {
        // Runs on the main thread rather than after a delay, and the channel name is set on the
        // strategy before initCrashReport receives it.
        AppThreads.runOnMainThread(() -> {
            StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode(""));
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            strategy.setAppChannel(ApkChannelReader.getChannelName(application));
            CrashReport.initCrashReport(application, ServiceRouter.getInstance().getThirdPartyKeys().getBuglyAppId(), NetworkFlags.isDebug(), strategy);
        });

    }

    @Override
    public void reportEvent(Context c, boolean visitor, String event, boolean or, IResponse cb) {
        String category = visitor ? "" : "";
        StatisticsReporter.trackFailure(StringDecoder.decode(category), StringDecoder.decode(""));

        // A null callback is replaced by a no-op one, so SceneServerApi always receives a non-null
        // callback.
        IResponse<Object> subCb = cb == null ? new IResponse<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        } : cb;
        SceneServerApi.getInstance().reportEvent(visitor, event, or, subCb);
    }

    @Override
    public void requestUpdate(Context context) {
        IResponse<Object> cb = new IResponse<Object>() {
            @Override
            public void onFailure(String code, String message) {
            }

            @Override
            public void onSuccess(Object response) {
            }
        };

        SceneServerApi.getInstance().reportDeviceInfo(context, cb);
    }

    @Override
    public void queryFlag(Context context, IResponse<Boolean> cb) {
        String from = StringDecoder.decode("");
        StatisticsReporter.trackFailure(from, StringDecoder.decode(""));

        // Only the default callback stores the fetched value through AdGate.setSwitchOn. A
        // caller-supplied callback replaces it, and the switch is then left to that caller.
        IResponse<Boolean> subCb = cb == null ? new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                AdGate.setSwitchOn(aBoolean);
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        } : cb;
        SceneServerApi.getInstance().fetchStatus(subCb);
    }

    @Override
    public void initWithKey(Application application, String suuid) {
        postInitSdk(application, suuid);
    }


    public class XmossHandlerWrapper implements AdSdkEntry.SdkReadyListener {

        private AdSdkEntry.SdkReadyListener readyListener;
        /**
         * Counts onReady calls on this wrapper starting from 0, so the first call reports and
         * passes 1.
         */
        private int count;

        public XmossHandlerWrapper(AdSdkEntry.SdkReadyListener readyListener) {
            this.readyListener = readyListener;
            count = 0;
        }

        @Override
        public void onReady() {
            count++;

            StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode("") + count + StringDecoder.decode("") + !TextUtils.isEmpty(AdGate.getSuuid()));

            // The wrapped listener runs before the suuid check, so it is called on every onReady.
            // The hi service is given the count only when a suuid is present.
            if (readyListener != null) {
                readyListener.onReady();
            }

            if (TextUtils.isEmpty(AdGate.getSuuid())) {
                return;
            }

            IToolHiService hiService = ServiceRouter.getInstance().getHiService();
            if (hiService != null) {
                hiService.o00o0OoO(count);
            }
        }
    }


    public class PrivacyPolicyWrapper implements PrivacyListener {

        private PrivacyListener privacyListener;

        public PrivacyPolicyWrapper(PrivacyListener privacyListener) {
            this.privacyListener = privacyListener;
        }

        @Override
        public void onPrivacyAgreed() {
            // On agreement, AdGate's audit and restricted modes are cleared and its suuid is
            // reset, all before the original listener is told.
            StatisticsReporter.trackFailure(StringDecoder.decode(""), StringDecoder.decode(""));

            AdGate.setAuditMode(false);
            AdGate.setSuuid("");
            AdGate.setRestrictedMode(false);

            if (this.privacyListener != null) {
                this.privacyListener.onPrivacyAgreed();
            }
        }
    }
}
