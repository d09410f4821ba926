/*
 * Process-wide coordinator of device attribution. It caches the channel, nature flag, attribution
 * type and success in memory and shared preferences. It fetches a fresh result at most once per
 * day, and only when the user is logged in, permission is held and the app has launched. The daily
 * request feeds applyActivateResult and the single pendingCallback. Two prejudge-style requests
 * deliver their results to waiting PrejudgeCallback listeners through dispatchPrejudgeResult.
 * Stage and login callbacks send requests that were deferred through pendingAttribution, and each
 * request path retries once on its first failure and reports failures to statistics.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.base.beans.wx.WxUserLoginResult;
import com.obraren.sceneadsdk.base.services.IUserService;
import com.obraren.sceneadsdk.base.services.ModuleService;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;
import com.obraren.sceneadsdk.deviceActivate.SecondaryAttributionBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {
    /**
     * Published through double-checked locking in getInstance; volatile keeps other threads from
     * seeing a partly built instance.
     */
    private static volatile AttributionManager instance;
    /**
     * Last bean parsed by requestAttribution; it stays null until that request succeeds, and
     * getActivateBean, fetchActivateBean and reportCustomizeEvent read it.
     */
    private DeviceActivateBean activateBean;
    /**
     * True while the daily attribution request is in flight; it is cleared on error or in
     * applyActivateResult.
     */
    private boolean isLoading;
    /**
     * Guards requestPrejudgeNature against overlapping requests; it is cleared on the final error
     * or in handleActivateResult.
     */
    private boolean isRequesting;
    /**
     * Set when a prejudge-style result was asked for before login or launch, so the stage and
     * login callbacks send the request later; dispatchPrejudgeResult clears it.
     */
    private boolean pendingAttribution;
    /**
     * Logic-nature verdict from a custom attribution controller; when non-null, isNature() uses it
     * in place of isNatureChannel.
     */
    public Boolean natureOverride;
    /**
     * Cached attribution result, restored by loadPrefs and replaced by saveAttributionState.
     */
    private String activityChannel;
    private boolean isNatureChannel;
    public int attributionType;
    public boolean attributionSuccess;
    /**
     * Makes loadPrefs read the preferences only once.
     */
    private boolean isPrefsLoaded = false;
    /**
     * Set when a config clear was deferred, so the next successful result clears the config even
     * if attribution was already successful.
     */
    private boolean isPendingClear = false;
    /**
     * Guards requestActivateInfo against overlapping requests.
     */
    private boolean isActivateRequesting = false;
    /**
     * Set by a failed login; after that, login-dependent attribution requests get code -2 at once.
     */
    private boolean isRejected;
    /**
     * isChecked and lastCheckTime record that the daily request succeeded today; isScheduled stops
     * a second delayed check being posted inside the midnight window.
     */
    private boolean isChecked;
    private boolean isScheduled;
    private long lastCheckTime;
    /**
     * Per-device delay in minutes, from 0 to 9, used in the midnight window; 0 also marks it as
     * not yet computed.
     */
    private int delayMinute;
    /**
     * One retry counter per request path; none is reset in this class, so only the first failure
     * of each path retries.
     */
    private int natureRetryCount;
    private int activateRetryCount;
    /**
     * Main-looper handler that runs the delayed midnight check.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set only by a successful onLoginResult; requestAttribution and the login-dependent paths
     * wait for it.
     */
    private boolean isLoggedIn = false;
    /**
     * Set in the constructor when the permission is granted, or by the first stage 1 or 2 event.
     */
    private boolean hasPermission = false;
    /**
     * Set by the first stage 3 or 4 event; the three attribution requests are not sent before it.
     */
    private boolean isLaunched = false;
    /**
     * The one waiting ActivateCallback. fetchActivateBean chains later callers into it, and it
     * runs once and is cleared on a result, a login failure or a final request error.
     */
    private ActivateCallback pendingCallback;
    private SharePrefenceUtils prefs;
    /**
     * Listeners waiting for the next dispatchPrejudgeResult. It is copy-on-write, so the list can
     * change while dispatch iterates over it.
     */
    private List<PrejudgeCallback> pendingListeners;
    private int attributionRetryCount = 0;

    /**
     * 单例获取
     *
     * @return 实例对象
     */
    public static AttributionManager getInstance() {
        // Reads the volatile field once into a local, so the common path costs one volatile read;
        // the second check under the lock stops two threads from both creating an instance.
        AttributionManager local = instance;
        if (local == null) {
            synchronized (AttributionManager.class) {
                local = instance;
                if (local == null) {
                    instance = local = new AttributionManager();
                }
            }
        }
        return local;
    }

    /**
     * 上报请求失败事件
     *
     * @param type    type
     * @param extra   extra
     */
    private void reportStatistics(final String type, final String extra) {
        // Builds a two-field event from the failure type and message and sends it through
        // StatisticsManager; a JSONException is only logged, and the event is still sent with the
        // fields set so far.
        JSONObject mParam = new JSONObject();
        try {
            mParam.put(StringDecoder.decode(""), type);
            // extra为空时使用默认值
            String realExtra = extra == null? StringDecoder.decode("") : extra;
            mParam.put(StringDecoder.decode(""), realExtra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + mParam.toString());
        StatisticsManager.getIns(SceneAdSdk.getSafeApplication()).doStatistics(StringDecoder.decode(""), mParam);
    }

    /**
     * 构造函数
     */
    private AttributionManager() {
        // The permission is checked once here; if it is not granted, hasPermission stays false
        // until a stage 1 or 2 event sets it, and requestAttribution needs it.
        if (ContextCompat.checkSelfPermission(SceneAdSdk.getSafeApplication(), StringDecoder.decode(""))
            == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        prefs = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), StringDecoder.decode(""));
        pendingListeners = new CopyOnWriteArrayList<>();
        // Restores the cached result, so getAttribution can answer from memory before any request
        // is made.
        loadPrefs();
    }

    /**
     * 从本地读取已保存的归因信息
     */
    public void loadPrefs() {
        // Preferences are read once. The nature flag defaults to true when it was never saved, and
        // natureOverride stays null unless a verdict was stored.
        if (!isPrefsLoaded) {
            String ch = prefs.getString(StringDecoder.decode(""));
            boolean nature = prefs.getBoolean(StringDecoder.decode(""), true);
            activityChannel = ch;
            isNatureChannel = nature;
            attributionType = prefs.getInt(StringDecoder.decode(""));
            attributionSuccess = prefs.getBoolean(StringDecoder.decode(""));
            if (prefs.contains(StringDecoder.decode(""))) {
                natureOverride = prefs.getBoolean(StringDecoder.decode(""));
            }
            isPrefsLoaded = true;
        }
        // This step is outside the once-only block, so each call pushes a non-empty cached channel
        // into the ad params when they exist.
        if (!TextUtils.isEmpty(activityChannel) && SceneAdSdk.getAdParams() != null) {
            SceneAdSdk.getAdParams().setActivityChannel(activityChannel);
        }
    }

    /**
     * 应用生命周期阶段状态回调
     *
     * @param stage 阶段状态
     */
    private void onStageChanged(int stage) {
        // Stages 1 and 2 treat the permission as granted, and stages 3 and 4 mark launch; each
        // branch acts only on its first occurrence, because the flag it sets blocks repeats.
        if (stage == 1 || stage == 2) {
            // 首次到达该阶段时补充请求归因
            if (!hasPermission) {
                hasPermission = true;
                requestAttribution();
            }
        } else if (stage == 3 || stage == 4) {
            if (!isLaunched) {
                isLaunched = true;
                // Requests that getAttribution deferred before launch are sent now: the prejudge
                // request when login is not required, otherwise the nature request only if already
                // logged in; if not logged in, onLoginResult sends it later.
                if (pendingAttribution) {
                    if (AttributionSwitch.getInstance().isLoginNotRequired()) {
                        requestActivateInfo();
                    } else if (isLoggedIn) {
                        requestPrejudgeNature();
                    }
                }
                // 应用启动后再请求归因
                requestAttribution();
            }
        }
    }

    /**
     * 请求设备激活信息，失败时重试一次
     */
    private void requestPrejudgeNature() {
        // Only one request runs at a time; a concurrent caller's listener is already queued in
        // pendingListeners, so it still receives the eventual result.
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        // Success goes to ActivateResponseListener, which ends in handleActivateResult, directly
        // or through the custom controller.
        DeviceInfoController deviceInfoController = new DeviceInfoController(SceneAdSdk.getSafeApplication().getApplicationContext());
        deviceInfoController.requestDeviceInfo(new ActivateResponseListener(this), new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                reportStatistics(StringDecoder.decode(""), error.getMessage());
                // The first failure clears the guard so the recursive call can pass it. Since the
                // counter is never reset, any later failure, even in a new request, goes straight
                // to code 500 for the listeners.
                if (natureRetryCount == 0) {
                    // 失败立刻补发一次
                    natureRetryCount++;
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    isRequesting = false;
                    requestPrejudgeNature();
                } else {
                    // 阶段回调
                    PrejudgeNatureBean activateBean = new PrejudgeNatureBean();
                    activateBean.code = 500;
                    dispatchPrejudgeResult(activateBean);
                    isRequesting = false;
                }
            }
        });
    }

    /**
     * 请求远程配置信息
     * <p>渠道不为自然量的时候才去获取</p>
     */
    private void requestRemoteConfig() {
        if (isNature()) {
            return;
        }
        if (!SceneAdSdk.isRemoteConfigEnabled(SceneAdSdk.getSafeApplication())) {
            return;
        }
        RemoteConfigManager.getInstance().requestConfig();
    }

    /**
     * 请求预判信息，失败时重试一次
     */
    private void requestActivateInfo() {
        if (isActivateRequesting) {
            return;
        }
        isActivateRequesting = true;
        // Success goes to PrejudgeResponseListener, which ends in applyPrejudgeResult.
        DeviceInfoNetTool deviceInfoNetTool = new DeviceInfoNetTool(SceneAdSdk.getSafeApplication().getApplicationContext());
        deviceInfoNetTool.requestPrejudge(new PrejudgeResponseListener(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                reportStatistics(StringDecoder.decode(""), error.getMessage());
                // The same one-time retry as requestPrejudgeNature, with its own counter and guard
                // flag.
                if (activateRetryCount == 0) {
                    // 失败立刻补发一次
                    activateRetryCount++;
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    isActivateRequesting = false;
                    requestActivateInfo();
                } else {
                    // 阶段回调
                    PrejudgeNatureBean activateBean = new PrejudgeNatureBean();
                    activateBean.code = 500;
                    dispatchPrejudgeResult(activateBean);
                    isActivateRequesting = false;
                }
            }
        });
    }

    /**
     * 添加待使用的回调
     *
     * @param callback callback
     */
    private void addCallback(PrejudgeCallback callback) {
        // Null callbacks are dropped, so callers need not check.
        if (callback == null) {
            return;
        }
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(callback);
    }

    /**
     * 上报归因结果事件
     */
    void reportAttributionEvent(String url, String activityChannel, boolean isNatureChannel, int attributionType, boolean isAttributionSuccess) {
        // Reports the server's raw channel, nature, type and success values with the request url
        // and a fixed field, before any controller verdict is applied.
        JSONObject mParam = new JSONObject();
        try {
            mParam.put(StringDecoder.decode(""), url);
            mParam.put(StringDecoder.decode(""), StringDecoder.decode(""));
            mParam.put(StringDecoder.decode(""), activityChannel);
            mParam.put(StringDecoder.decode(""), isNatureChannel);
            mParam.put(StringDecoder.decode(""), attributionType);
            mParam.put(StringDecoder.decode(""), isAttributionSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logi(StringDecoder.decode(""), StringDecoder.decode("") + mParam.toString());
        StatisticsManager.getIns(SceneAdSdk.getSafeApplication()).doStatistics(StringDecoder.decode(""), mParam);
    }

    /**
     * 设备激活信息回调
     *
     * @param activateBean      bean
     * @param isLogicNature     是否逻辑自然量
     */
    void handleActivateResult(DeviceActivateBean activateBean, Boolean isLogicNature) {
        // Applies a requestPrejudgeNature result. DeviceActivateManager gets the bean first, then
        // the device is marked activated and the state is saved.
        DeviceActivateManager.getInstance().handleActivateResult(activateBean);
        markActivated();
        String channel = activateBean.activityChannel;
        boolean isNature = activateBean.isNatureChannel;
        // needSave is !isNature, so only non-nature results are written to prefs; a nature result
        // updates memory only.
        saveAttributionState(
                channel, isNature,
                activateBean.attributionType, activateBean.isAttributionSuccess,
                !isNature, isLogicNature
        );
        // The second attribution time is saved only when both the user service and the bean's
        // secondary attribution exist.
        IUserService service = ModuleService.getService(IUserService.class);
        if (service != null) {
            SecondaryAttributionBean secondaryAttribution = activateBean.secondaryAttribution;
            if (secondaryAttribution != null) {
                service.saveUserSecondAttributionTime(secondaryAttribution.reCallTime);
            }
        }
        // The DeviceActivateBean is passed as a PrejudgeNatureBean; its code 200 from the listener
        // lets dispatch update the attribution switch for non-nature results.
        dispatchPrejudgeResult(activateBean);
        isRequesting = false;
    }

    /**
     * 激活信息回调
     *
     * @param activateBean      bean
     * @param isLogicNature     是否逻辑自然量
     */
    private void applyActivateResult(DeviceActivateBean activateBean, Boolean isLogicNature) {
        // Today is marked as checked first, so requestAttribution does not run again until the
        // date changes.
        getInstance().markChecked();
        DeviceActivateManager.getInstance().handleActivateResult(activateBean);
        // Always persisted (needSave is true), unlike handleActivateResult, which saves only
        // non-nature results.
        saveAttributionState(
                activateBean.activityChannel, activateBean.isNatureChannel,
                activateBean.attributionType, activateBean.isAttributionSuccess,
                true, isLogicNature
        );
        markActivated();
        // 保存二次归因时间
        IUserService service = ModuleService.getService(IUserService.class);
        if (service != null && activateBean.secondaryAttribution != null) {
            service.saveUserSecondAttributionTime(activateBean.secondaryAttribution.reCallTime);
        }
        // The single waiting callback, possibly a chain built by fetchActivateBean, runs once and
        // is then dropped.
        if (pendingCallback != null) {
            pendingCallback.onResult(activateBean);
            pendingCallback = null;
        }
        // Releases the requestAttribution guard; isChecked, set above, still blocks another
        // request the same day.
        isLoading = false;
        // 非自然量时通知
        if (isLogicNature != null) {
            if (!isLogicNature) {
                SceneAdSdk.onNonNatureChannel();
            }
        } else {
            if (activateBean != null && !activateBean.isNatureChannel) {
                SceneAdSdk.onNonNatureChannel();
            }
        }
        // Remote config gets the bean's status first; requestRemoteConfig then runs only for
        // non-nature results, judged by the state just saved.
        RemoteConfigManager.getInstance().updateStatus(activateBean.status);
        requestRemoteConfig();
        refreshChannelState();
        // 自然量时强制关闭
        if (isNature()) {
            SceneAdSdk.getAdController().forceClose();
        }
    }

    /**
     * 非自然量时更新渠道信息
     */
    private void refreshChannelState() {
        // Uses isNature(), so a controller verdict of false triggers the channel update even when
        // the server channel is nature.
        if (!isNature()) {
            if (SceneAdSdk.getAdParams() != null) {
                ChannelUpdater.of(SceneAdSdk.getAdParams()).update();
            }
        }
    }

    /**
     * 预判默认渠道回调
     *
     * @param activateBean      bean
     * @param isLogicNature     是否逻辑自然量
     */
    void applyPrejudgeResult(PrejudgeNatureBean activateBean, Boolean isLogicNature) {
        // Applies a requestActivateInfo result. It is saved to prefs only for a non-nature server
        // channel, and unlike handleActivateResult it neither marks activation nor calls
        // DeviceActivateManager.
        saveAttributionState(
                activateBean.activityChannel, activateBean.isNatureChannel,
                activateBean.attributionType, activateBean.isAttributionSuccess,
                !activateBean.isNatureChannel, isLogicNature
        );
        dispatchPrejudgeResult(activateBean);
        isActivateRequesting = false;
    }

    /**
     * 保存归因状态
     *
     * @param channel       渠道
     * @param isNature      是否自然量
     * @param type          归因类型
     * @param isSuccess     是否成功
     * @param needSave      是否需要保存
     */
    private void saveAttributionState(String channel, boolean isNature, int type, boolean isSuccess, boolean needSave, Boolean isLogicNature) {
        // The in-memory state is always updated, whatever needSave says.
        activityChannel = channel;
        isNatureChannel = isNature;
        attributionType = type;
        // 归因结果由未成功变为成功时，清除广告配置
        if (isSuccess) {
            // The config is cleared only on a change from false to true, or when a clear is
            // pending. For example, a stored false followed by a success clears it, while true
            // followed by another success does nothing unless isPendingClear is set.
            if (!attributionSuccess || isPendingClear) {
                if (!SceneAdSdk.shouldDeferConfigClear()) {
                    AdConfigManager.getInstance().clearConfig();
                    isPendingClear = false;
                } else {
                    // 暂不清除，留待下次
                    isPendingClear = true;
                }
            }
        }
        // Assigned after the check above, because the check needs the previous value.
        attributionSuccess = isSuccess;
        // A null verdict also replaces the in-memory override, so isNature() falls back to the
        // channel flag; prefs keep any old verdict, because null is not written.
        natureOverride = isLogicNature;
        if (!TextUtils.isEmpty(activityChannel) && SceneAdSdk.getAdParams() != null) {
            SceneAdSdk.getAdParams().setActivityChannel(activityChannel);
        }
        if (needSave) {
            // An empty channel does not overwrite a saved one, while the other fields are always
            // written.
            if (!TextUtils.isEmpty(channel)) {
                prefs.putString(StringDecoder.decode(""), channel);
            }
            prefs.putBoolean(StringDecoder.decode(""), isNature);
            prefs.putInt(StringDecoder.decode(""), type);
            prefs.putBoolean(StringDecoder.decode(""), isSuccess);
            if (isLogicNature != null) {
                prefs.putBoolean(StringDecoder.decode(""), isLogicNature);
            }
        }
    }

    /**
     * 表示已经激活过了
     */
    private void markActivated() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * 把预判结果分发给等待中的回调
     *
     * @param activateBean bean
     */
    private void dispatchPrejudgeResult(PrejudgeNatureBean activateBean) {
        // Cleared first, because any outcome, failure codes included, ends the deferred request.
        pendingAttribution = false;
        // Only a successful (200) result that the bean's own isNature() reports as non-nature
        // updates the switch; failure codes such as -2 or 500 never do.
        if (AttributionSwitch.getInstance().isEnabled()
            && activateBean.code == 200 && !activateBean.isNature()) {
            AttributionSwitch.getInstance().update(false, true);
        }
        if (pendingListeners != null) {
            // Every waiting listener gets the same bean, and the list is then emptied so that each
            // listener is called once.
            for (PrejudgeCallback onListener : pendingListeners) {
                onListener.onResult(activateBean);
            }
            pendingListeners.clear();
        }
    }

    /**
     * 获取归因信息
     *
     * @param listener   listener
     * @param forceRefresh forceRefresh
     */
    public void getAttribution(PrejudgeCallback listener, boolean forceRefresh) {
        // When inner attribution is disabled, nothing happens and the listener is never called.
        if (SceneAdSdk.getAdParams() != null && (!SceneAdSdk.getAdParams().isEnableInnerAttribution())) {
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // Unless forceRefresh is set, a non-empty cached channel is answered at once with code
        // 200; for example, after loadPrefs restores a channel, no request is made.
        if (!forceRefresh && !TextUtils.isEmpty(activityChannel)) {
            PrejudgeNatureBean deviceActivate = new PrejudgeNatureBean();
            deviceActivate.code = 200;
            deviceActivate.activityChannel = activityChannel;
            deviceActivate.isNatureChannel = isNatureChannel;
            deviceActivate.attributionType = attributionType;
            deviceActivate.isAttributionSuccess = attributionSuccess;
            listener.onResult(deviceActivate);
        } else {
            // Code -1 means no network, and the listener is not queued.
            if (!Machine.isNetworkOK(SceneAdSdk.getSafeApplication().getApplicationContext())) {
                PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                prejudgeNatureBean.code = -1;
                listener.onResult(prejudgeNatureBean);
                return;
            }
            // Login-free path: the listener is queued, and the prejudge request is sent now if the
            // app has launched; otherwise a stage 3 or 4 event sends it.
            if (AttributionSwitch.getInstance().isLoginNotRequired()) {
                addCallback(listener);
                if (isLaunched) {
                    requestActivateInfo();
                } else {
                    pendingAttribution = true;
                }
            } else {
                // Login path: code -2 follows a failed login; otherwise the listener is queued,
                // and the request is sent only when the user is logged in and the app has
                // launched.
                if (isRejected) {
                    // 已被拒绝
                    PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
                    prejudgeNatureBean.code = -2;
                    listener.onResult(prejudgeNatureBean);
                } else {
                    addCallback(listener);
                    if (isLoggedIn && isLaunched) {
                        requestPrejudgeNature();
                    } else {
                        pendingAttribution = true;
                        // 未登录时先触发登录
                        if (!isLoggedIn) {
                            // The login outcome arrives through onLoginResult, so these listeners
                            // do nothing; a login is started on every such call while the user is
                            // not logged in.
                            ModuleService.getService(IUserService.class).loginByAdHead(new Response.Listener<WxUserLoginResult>() {

                                @Override
                                public void onResponse(WxUserLoginResult response) {
                                    // 结果不在此处理
                                }
                            }, new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // 结果不在此处理
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否是自然量，有逻辑自然量时优先返回逻辑自然量
     *
     * @return true 表示自然量
     */
    public boolean isNature () {
        // For example, natureOverride false with isNatureChannel true gives false.
        return natureOverride != null? natureOverride : isNatureChannel;
    }

    /**
     * 登录回调
     *
     * @param success true 表示成功
     */
    public void onLoginResult(boolean success) {
        // On failure, login is marked as rejected, and both kinds of waiter get code -2: the
        // prejudge listeners and pendingCallback.
        if (!success) {
            isRejected = true;
            // 阶段回调
            PrejudgeNatureBean prejudgeNatureBean = new PrejudgeNatureBean();
            prejudgeNatureBean.code = -2;
            dispatchPrejudgeResult(prejudgeNatureBean);
            // 阶段回调
            DeviceActivateBean activateBean = new DeviceActivateBean();
            activateBean.code = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(activateBean);
                pendingCallback = null;
            }
        } else {
            // On success, the deferred nature request is resent if the app has launched; otherwise
            // the stage 3 or 4 event sends it. requestAttribution runs either way and applies its
            // own launch and permission checks.
            isLoggedIn = true;
            if (pendingAttribution) {
                if (isLaunched) {
                    requestPrejudgeNature();
                }
            }
            requestAttribution();
        }
    }

    /**
     * 请求归因，0点到0点10分之间按设备错开延迟请求
     */
    public void scheduleDailyCheck() {
        // Skipped when already checked today. Otherwise, a call between 00:00 and 00:10 inclusive
        // is delayed by a per-device number of minutes, so that devices do not all request at
        // midnight.
        if (!(isChecked && isSameDay(System.currentTimeMillis(), lastCheckTime))) {
            int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
            if (hour == 0) {
                int minute = java.util.Calendar.getInstance().get(java.util.Calendar.MINUTE);
                if (minute <= 10) {
                    // If a check is already posted for this window, further calls return without
                    // requesting.
                    if (isScheduled) {
                        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                        return;
                    }
                    // The Android ID hash mod 10, made positive, gives 0 to 9. Because 0 is also
                    // the unset marker, a device that maps to 0 recomputes it each time and is
                    // never delayed.
                    if (delayMinute == 0) {
                        String andoridId = Machine.getAndroidId(SceneAdSdk.getSafeApplication());
                        delayMinute = Math.abs(andoridId.hashCode() % 10);
                    }
                    int second = Calendar.getInstance().get(Calendar.SECOND);
                    // Worked example: delayMinute 7 at 00:03 gives (7 - 3) * 60 * 1000 = 240000
                    // ms; at 00:08 that minute has passed, so the delay is 0. Seconds are only
                    // logged.
                    long delayTime =  (delayMinute < minute ? 0 : (delayMinute - minute) * 60 * 1000);//计算延迟毫秒数
                    delayTime = delayTime < 0 ? 0 : delayTime;//最新延迟时间最小为0
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + minute + StringDecoder.decode("") + second);
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + delayTime);
                    // onScheduledCheck clears isScheduled and calls requestAttribution, which
                    // still applies its own guards.
                    handler.postDelayed(() -> onScheduledCheck(), delayTime);
                    isScheduled = true;
                    return;
                }
            }
        }
        // Outside the midnight window, or when already checked today, the request is made now, and
        // requestAttribution's same-day check decides.
        requestAttribution();
    }

    /**
     * 获取激活信息
     *
     * @return 激活信息
     */
    public DeviceActivateBean getActivateBean() {
        return activateBean;
    }

    /**
     * 获取渠道
     *
     * @return 渠道
     */
    public String getActivityChannel() {
        return activityChannel;
    }

    /**
     * 是否已经激活过
     *
     * @return true 表示已激活
     */
    public boolean isActivated() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * 获取激活信息
     *
     * @param currentStage stage
     * @param listener     listener
     */
    public void fetchActivateBean(int currentStage, ActivateCallback listener) {
        // Once today's check is done, the bean cached by the last request is returned directly.
        if (isChecked) {
            listener.onResult(activateBean);
        } else {
            if (!Machine.isNetworkOK(SceneAdSdk.getSafeApplication().getApplicationContext())) {
                DeviceActivateBean deviceActivate = new DeviceActivateBean();
                deviceActivate.code = -1;
                listener.onResult(deviceActivate);
            } else {
                if (isRejected) {
                    // 已被拒绝
                    DeviceActivateBean deviceActivate = new DeviceActivateBean();
                    deviceActivate.code = -2;
                    listener.onResult(deviceActivate);
                } else {
                    // Chains callers: if A is waiting and B arrives, the new callback runs A and
                    // then B on a single result.
                    final ActivateCallback waiting = pendingCallback;
                    pendingCallback = waiting == null ? listener : bean -> {
                        waiting.onResult(bean);
                        listener.onResult(bean);
                    };
                    // Passes the caller's stage to onStageChanged on the UI thread, which may mark
                    // permission or launch and send requestAttribution.
                    postStageAsync(currentStage);
                }
            }
        }
    }

    /**
     * 在主线程处理阶段事件
     */
    public void postStageAsync(final int stage) {
        // Posted to the UI thread, so onStageChanged's flag updates run on the same thread as the
        // result handlers.
        ThreadUtils.runInUIThread(() -> onStageChanged(stage));
    }

    /**
     * 判断2个时间是否是同一天
     *
     * @param time1        time1
     * @param time2   time2
     * @return true 表示是同一天
     */
    private boolean isSameDay(long time1, long time2) {
        // Both times are formatted with one pattern and compared as strings; a new
        // SimpleDateFormat per call avoids sharing that non-thread-safe class.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
        return dateFormat.format(time1).equals(dateFormat.format(time2));
    }

    /**
     * 延迟时间到后请求归因
     */
    private void onScheduledCheck() {
        // Cleared before requesting, so a later call in a new midnight window can schedule again.
        isScheduled = false;
        requestAttribution();
    }

    /**
     * 标记今天已经检查过了
     */
    public void markChecked() {
        isChecked = true;
        // The timestamp that isSameDay compares in requestAttribution and scheduleDailyCheck.
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * 请求归因接口
     */
    public void requestAttribution() {
        // Guards in order: inner attribution disabled, a request in flight, already checked today,
        // not logged in, no permission, not launched. Each returns without a callback, so
        // pendingCallback keeps waiting.
        LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
        if (SceneAdSdk.getAdParams() != null && !SceneAdSdk.getAdParams().isEnableInnerAttribution()) {
            // 未开启内部归因，直接return
            LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if ((isLoading)) {
            // 请求进行中
            return;
        }
        if (isChecked) {
            long current = System.currentTimeMillis();
            if (isSameDay(current, lastCheckTime)) {
                return;
            } else {
                // A new day resets the flag, so the request goes ahead.
                isChecked = false;
            }
        }
        // 用户没有登录直接返回
        if (!isLoggedIn) {
            return;
        }
        if (!hasPermission) {
            return;
        }
        // 应用还没启动的话，推迟到启动后
        if (!isLaunched) {
            return;
        }
        // Set before sending, so repeat calls return until applyActivateResult or the error path
        // clears it.
        isLoading = true;
        DeviceInfoController deviceInfoController = new DeviceInfoController(SceneAdSdk.getSafeApplication().getApplicationContext());
        deviceInfoController.requestDeviceInfo(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("") + response);
                // Stored in the field, so getActivateBean, fetchActivateBean and
                // reportCustomizeEvent see the latest result.
                activateBean = JSON.parseObject(response.toString(), DeviceActivateBean.class);
                activateBean.code = 200;
                // 上报归因结果
                reportAttributionEvent(
                        StringDecoder.decode(""),
                        activateBean.activityChannel, activateBean.isNatureChannel,
                        activateBean.attributionType, activateBean.isAttributionSuccess
                );
                // Same split as the response listeners: a custom controller supplies the
                // logic-nature verdict and the result is applied on the UI thread; otherwise null
                // is passed.
                if (SceneAdSdk.getAdParams().getCustomAttributionController() != null) {
                    SceneAdSdk.getAdParams().getCustomAttributionController().check(activateBean, new CustomAttributionController.Callback() {
                        @Override
                        public void onResult(boolean isLogicNature) {
                            activateBean.isLogicNature = isLogicNature;
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyActivateResult(activateBean, isLogicNature);
                                }
                            });
                        }
                    });
                } else {
                    applyActivateResult(activateBean, null);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
                reportStatistics(StringDecoder.decode(""), error.getMessage());
                // Cleared before the retry, so the recursive call passes the in-flight guard.
                isLoading = false;
                // Only the first failure ever retries, because the counter is never reset. Later
                // failures give pendingCallback code 500, and with no callback waiting nothing
                // more happens.
                if(attributionRetryCount == 0){
                    //失败立刻补发一次
                    attributionRetryCount++;
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode(""));
                    requestAttribution();
                } else if (pendingCallback != null) {
                    DeviceActivateBean activateBean = new DeviceActivateBean();
                    activateBean.code = 500;
                    pendingCallback.onResult(activateBean);
                    pendingCallback = null;
                }
            }
        });
    }

    /**
     * 发送自定义类型的激活埋点
     *
     * @param eventCode eventCode
     * @param extra     extra
     */
    public void reportCustomizeEvent(int eventCode, String extra) {
        Application appContext = SceneAdSdk.getSafeApplication();
        if (appContext == null) {
            return;
        }
        // 激活信息中有下发事件列表时，不在列表中的事件不上传
        if (activateBean != null) {
            List<String> customizeCodeList = activateBean.customizeCodeList;
            if (customizeCodeList != null && !customizeCodeList.isEmpty()) {
                if (!activateBean.customizeCodeList.contains(String.valueOf(eventCode))) {
                    LogUtils.loge(StringDecoder.decode(""), StringDecoder.decode("") + eventCode + StringDecoder.decode(""));
                    return;
                }
            }
        }
        DeviceInfoNetTool deviceInfoNetTool = new DeviceInfoNetTool(appContext);
        deviceInfoNetTool.sendCustomizeEvent(eventCode, extra);
    }

    /**
     * 发送阶段相关的埋点
     *
     * @param stage stage
     */
    public void sendStageEvent(int stage) {
        Application appContext = SceneAdSdk.getSafeApplication();
        if (appContext == null) {
            return;
        }
        // Stage events are sent without the event-list filter that reportCustomizeEvent applies.
        DeviceInfoNetTool deviceInfoNetTool = new DeviceInfoNetTool(appContext);
        deviceInfoNetTool.sendStageEvent(stage);
    }
}
