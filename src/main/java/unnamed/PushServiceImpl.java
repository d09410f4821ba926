/*
 * Picks one push SDK for the device and starts it. initPushSdk takes a channel number from
 * DeviceInfo.getRomType and initialises HeytapPushManager, then asks ApiClient for that channel's
 * push config. A boolean in the reply decides whether dispatchPushType gets that channel or
 * channel 1, and a failed request or bad reply also falls back to 1. dispatchPushType maps
 * channels 1 to 6 onto the init methods, some of which report the registration id they obtain
 * through PushNotificationManager.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.meizu.cloud.pushsdk.PushManager;
import com.vivo.push.PushClient;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.stepaward.push.service.GTPushReceiverIntentService;
import com.obraren.stepaward.push.service.GTPushService;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.router.service.IPushService;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/push/provider/PushProviderService")
public class PushServiceImpl implements IPushService {


    /**
     * Set only by init; initGetuiPush reads it, so it is null until init has run.
     */
    private Context context;

    /**
     * True when the current process name equals the package name; dispatchPushType uses this to
     * start channel 3 only in that process.
     */
    private boolean isMainProcess(Context context){
        String processName = AppUtils.getCurProcessName(context);
        String packageName = context.getPackageName();
        if (packageName.equals(processName)) {
            return true;
        } else {
            return false;
        }
    }

    // Channel 1 is switched to the OPPO channel (4) where that push is supported
    private int adjustPushChannel(Context context, int pushChannel) {
        if (1 != pushChannel) {
            return pushChannel;
        } else if (HeytapPushManager.isSupportPush()) {
            return 4;
        } else {
            return pushChannel;
        }
    }


    @Override
    public void clear() {
        HmsPushManager.disconnect();
    }

    @Override
    public void init(Context context) {
        // Keeps the application context rather than the caller's, so the stored reference does not
        // hold on to an activity.
        this.context = context.getApplicationContext();
    }


    @Override
    public void initPushSdk(Context context) {
        Context appContext = context.getApplicationContext();
        int pushChannel = DeviceInfo.getRomType();
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + pushChannel);

        // HeytapPushManager is initialised before adjustPushChannel, which asks it whether its
        // push is supported; the second argument is the NetworkFlags setting.
        HeytapPushManager.init(context, NetworkFlags.isEnabled());

        pushChannel = adjustPushChannel(appContext, pushChannel);

        // Copied into a final local so the anonymous callback can read it; the server reply picks
        // either this channel or channel 1.
        final int finalPushChannel = pushChannel;
        ApiClient.getInstance(appContext).queryPushConfig(pushChannel, new IResponse<String>() {
            @Override
            public void onFailure(String code, String msg) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + msg);
                // Any failed config request falls back to channel 1, which dispatchPushType routes
                // to initGetuiPush.
                dispatchPushType(appContext, 1);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + s);
                    JSONObject jsonObject = new JSONObject(s);
                    // The reply must be a JSON object holding a boolean field; a missing field or
                    // non-JSON text throws JSONException and also falls back to 1. Example:
                    // channel 6 with the flag true dispatches 6, and with it false dispatches 1.
                    boolean control = jsonObject.getBoolean(StringDecoder.decode(""));

                    if (control) {
                        dispatchPushType(context, finalPushChannel);
                    } else {
                        dispatchPushType(context, 1);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    dispatchPushType(context, 1);
                }
            }
        });


    }


    public void initChannelType2(Context context) {
        // The ROM type is checked again, so dispatching channel 2 on a device whose type is not 2
        // does nothing.
        if (DeviceInfo.getRomType() != 2) {
            return;
        }
        HmsPushManager.init(context);
    }

    public void initVivoPush(Context context) {
        PushClient.getInstance(context).initialize();
        // Only status 0 leads to reading the registration id, which is then reported with channel
        // code 6; an empty id is not sent.
        PushClient.getInstance(context).turnOnPush(statusCode -> {
                    if (statusCode == 0) {
                        String regId = PushClient.getInstance(context).getRegId();
                        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + regId);
                        if (!TextUtils.isEmpty(regId)) {
                            PushNotificationManager.getInstance(context).sendRequest(6, regId);
                        }
                    } else {
                        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
        );
    }

    public void initMeizuPush(Context context) {
        PushManager.register(context, ServiceRouter.getInstance().getToolConfigService().getBuildType(), ServiceRouter.getInstance().getToolConfigService().getAppVersion());
    }

    public void initOppoPush(Context context) {

        try {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            // Android 8.0 and later post notifications only through a channel, so one is created
            // first, using the package name as both its id and its name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(context.getPackageName(),
                        context.getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
                notificationManager.createNotificationChannel(channel);
            }
            HeytapPushManager.register(context, ServiceRouter.getInstance().getToolConfigService().getSdkVersion(), ServiceRouter.getInstance().getToolConfigService().getProductId(), new ICallBackResultService() {
                @Override
                public void onRegister(int i, String s) {
                    DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + i);
                    // Result code 0 reports the registration id s with channel code 4; any other
                    // code is only logged.
                    if (i == 0) {
                        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + s);
                        PushNotificationManager.getInstance(context).sendRequest(4, s);
                    } else {
                        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + i + StringDecoder.decode("") + s);

                    }
                }

                @Override
                public void onUnRegister(int i) {
                }

                @Override
                public void onSetPushTime(int i, String s) {
                }

                @Override
                public void onGetPushStatus(int i, int i1) {
                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {
                }
            });
        } catch (Exception e) {
            // Any exception from creating the channel or registering is printed and swallowed, so
            // dispatchPushType returns normally.
            e.printStackTrace();
        }
    }

    public void initCustomPush(Context context) {
        // Runs only when the ROM type is 3, on top of the main-process check in dispatchPushType.
        if (DeviceInfo.getRomType() != 3) {
            DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
        DeviceInfoUtil.initSdk(context, ServiceRouter.getInstance().getToolConfigService().getImei(), ServiceRouter.getInstance().getToolConfigService().getChannelName());
        // The SDK's log and logError output goes to the debug log, and logInfo messages are
        // dropped.
        PushLogManager.setLogger(context, new PushLogger() {
            @Override
            public void log(String s) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), s);
            }

            @Override
            public void logInfo(String s) {

            }

            @Override
            public void logError(String error, Throwable throwable) {
                DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + error);
            }
        });

    }

    public void initGetuiPush() {
        com.igexin.sdk.PushManager.getInstance().initialize(this.context, GTPushService.class);
        // GTPushReceiverIntentService is registered only after initialize has run, and both calls
        // use the stored application context.
        com.igexin.sdk.PushManager.getInstance().registerPushIntentService(this.context, GTPushReceiverIntentService.class);
    }


    public void dispatchPushType(Context context, int pushChannel) {

        DebugLog2.logDebugWithTag(StringDecoder.decode(""), StringDecoder.decode("") + pushChannel);
        // Unknown channel values, such as 0 or 7, fall through to the default branch and start
        // initGetuiPush.
        switch (pushChannel) {
            case 1:
                initGetuiPush();
                break;
            case 2:
                initChannelType2(context);
                break;
            case 3:
                if (isMainProcess(context)) {
                    initCustomPush(context);
                }
                break;
            case 4:
                initOppoPush(context);
                break;
            case 5:
                initMeizuPush(context);
                break;
            case 6:
                // Channel 6 is used only on Android 6.0 or later; older devices get initGetuiPush
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    initVivoPush(context);
                } else {
                    initGetuiPush();
                }
                break;

            default:
                initGetuiPush();

        }

    }

}
