/*
 * Singleton that decides whether the app may proceed, based on a device activation result from the
 * server, and shows an app-stop notice page or a logout hint when that result asks for one. The
 * constructor loads the stop and account-cancel flags from SharedPreferences.
 * handleActivateResult() updates these flags and releases callbacks that requestAccess() queued
 * while no result was known. Callbacks get onResult(true) when a stop or logout page takes over
 * and onResult(false) when the app can continue. Callbacks collected for a withdrawable account
 * cancellation are resolved later by finishPending(), which either resumes them or hands off to
 * the privacy check for the activity registered through setActivity().
 */
package unnamed;

import android.app.Activity;

import com.obraren.sceneadsdk.adcore.logout.LogoutHintActivity;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.deviceActivate.DeviceActivateBean;
import com.obraren.sceneadsdk.deviceActivate.operation.AppStopOperationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceActivateManager {

    private static final String TAG = StringFog.decrypt("");

    private static DeviceActivateManager instance;

    private DeviceActivateBean deviceInfo;

    /**
     * Whether a pending account cancellation may still be withdrawn; it gates collecting
     * cancelCallbacks and setActivity().
     */
    private boolean canCancel;

    private boolean cancelAccount;

    /**
     * True when the server asked for the stop notice; restored from preferences at construction.
     */
    private boolean appStopped = false;

    /**
     * Set whenever a stop or logout page is launched.
     */
    private boolean stopRequested = false;

    private InstallCallback activityCallback;

    private Activity activity;

    /**
     * Callbacks waiting for the first activation result; emptied by notifyPendingCallbacks().
     */
    private List<AccessCallback> pendingCallbacks;

    /**
     * Callbacks to resume with onContinue() when the cancellation is withdrawn; cleared by
     * finishPending().
     */
    private List<AccessCallback> cancelCallbacks;


    private DeviceActivateManager() {
        appStopped = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), StringFog.decrypt(""))
                .getBoolean(StringFog.decrypt(""), false);
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), StringFog.decrypt(""));
        cancelAccount = sharePrefenceUtils.getBoolean(StringFog.decrypt(""), false);
        canCancel = sharePrefenceUtils.getBoolean(StringFog.decrypt(""), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        cancelCallbacks = Collections.synchronizedList(new ArrayList<>());
    }


    public static DeviceActivateManager getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateManager.class) {
                if (instance == null) {
                    instance = new DeviceActivateManager();
                }
            }
        }
        return instance;
    }

    public void handleActivateResult(DeviceActivateBean bean) {
        LogUtils.logi(TAG, StringFog.decrypt(""));
        // Only a non-null bean with code 200 is applied; any other result answers every pending
        // callback with false so none waits forever.
        if (bean != null && bean.code == 200) {
            // Must be assigned before saveNoticeState, which reads the notice title and content
            // from deviceInfo.
            deviceInfo = bean;

            saveNoticeState(bean.isShowNotice);
            applyCancelState(bean);

            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                boolean owned = false;

                // The stop notice wins when both flags are set; owned becomes true when either
                // page is launched, telling the callbacks that the page has taken over.
                if (bean.isShowNotice) {
                    showAppStopPage();
                    owned = true;
                } else if (bean.isCancelAccount) {
                    // Pending callbacks are copied to cancelCallbacks only when cancellation can
                    // be withdrawn, so finishPending() can resume them later.
                    if (canCancel) {
                        for (AccessCallback cancelCallback : pendingCallbacks) {
                            cancelCallbacks.add(cancelCallback);
                        }
                    }
                    showLogoutHint();
                    owned = true;
                }
                notifyPendingCallbacks(owned);
            }
        } else {
            notifyPendingCallbacks(false);
            LogUtils.logi(TAG, StringFog.decrypt("") + (bean == null ? null : bean.code));
        }

    }

    /**
     * Ignored when the app is stopped or cancellation cannot be withdrawn; finishPending() then
     * resumes cancelCallbacks instead of running the privacy check.
     */
    public void setActivity(Activity activity, InstallCallback activityCallback) {
        if (appStopped) {
            return;
        }
        if (!canCancel) {
            return;
        }
        this.activity = activity;
        this.activityCallback = activityCallback;
    }

    public boolean isStopRequested() {
        return stopRequested;
    }

    /**
     * Updates the in-memory flags and persists them, with the request time, through LogoutManager.
     */
    public void applyCancelAccount(boolean cancelAccount, boolean canCancel, long requestTime) {
        this.cancelAccount = cancelAccount;
        this.canCancel = canCancel;
        LogoutManager.getInstance(SceneAdSdk.getSafeApplication()).saveStatus(cancelAccount, canCancel, requestTime);
    }

    /**
     * True for either a stop notice or a requested account cancellation.
     */
    public boolean isAppStopped() {
        return appStopped || cancelAccount;
    }

    /**
     * Answers the callback at once except in the single queued case. Example: appStopped false,
     * cancelAccount true, canCancel true means the callback joins cancelCallbacks, the logout hint
     * opens and onResult(true) is sent immediately.
     */
    public void requestAccess(AccessCallback callback) {
        LogUtils.logi(TAG, StringFog.decrypt("") + appStopped);
        if (appStopped) {
            showAppStopPage();
            callback.onResult(true);
            return;
        } else if (cancelAccount) {
            if (canCancel) {
                cancelCallbacks.add(callback);
            }
            showLogoutHint();
            callback.onResult(true);
            return;
        }

        if (AttributionManager.getInstance().isActivated()) {
            LogUtils.logi(TAG, StringFog.decrypt(""));
            callback.onResult(false);
        } else {
            // No activation result yet: hold the callback until one arrives
            if (deviceInfo == null && !PrivacyManager.getInstance().isEnabled()) {
                pendingCallbacks.add(callback);
                LogUtils.logi(TAG, StringFog.decrypt(""));
                return;
            }
            // Reached when a result is already stored or PrivacyManager is enabled, so the
            // callback continues without waiting.
            LogUtils.logi(TAG, StringFog.decrypt(""));
            callback.onResult(false);
        }

    }

    /**
     * With deny true, a registered activity gets the privacy check with its callback; otherwise
     * each cancel callback gets onContinue(). In both cases cancelCallbacks and the activity
     * references are cleared, so a second call resumes nothing.
     */
    public void finishPending(boolean deny) {
        if (deny) {
            if (activity != null) {
                PrivacyManager.getInstance().checkPrivacy(activity, activityCallback);
            } else {
                for (AccessCallback cancelCallback : cancelCallbacks) {
                    cancelCallback.onContinue();
                }
            }
        }
        cancelCallbacks.clear();
        activity = null;
        activityCallback = null;
    }

    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    /**
     * Gives every queued callback the same value, then empties the queue so no callback is
     * answered twice.
     */
    private void notifyPendingCallbacks(boolean hold) {
        for (AccessCallback pendingCallback : pendingCallbacks) {
            pendingCallback.onResult(hold);
        }
        pendingCallbacks.clear();
    }

    private void saveNoticeState(boolean showNotice) {
        appStopped = showNotice;
        SharePrefenceUtils sharePrefenceUtils = new SharePrefenceUtils(SceneAdSdk.getSafeApplication(), StringFog.decrypt(""));
        sharePrefenceUtils.putBoolean(StringFog.decrypt(""), showNotice);
        sharePrefenceUtils.putString(StringFog.decrypt(""), deviceInfo.noticeTitle);
        sharePrefenceUtils.putString(StringFog.decrypt(""), deviceInfo.noticeContent);
    }

    private void applyCancelState(DeviceActivateBean bean) {
        // A null applyCancelTime is stored as 0.
        applyCancelAccount(bean.isCancelAccount, bean.isCanCancel, bean.applyCancelTime == null ? 0L : bean.applyCancelTime);
    }

    /**
     * Launched from the application context; marks stopRequested like showLogoutHint.
     */
    private void showAppStopPage() {
        LogUtils.logi(TAG, StringFog.decrypt(""));
        stopRequested = true;
        AppStopOperationActivity.start(SceneAdSdk.getSafeApplication());
    }

    private void showLogoutHint() {
        LogUtils.logi(TAG, StringFog.decrypt(""));
        stopRequested = true;
        LogoutHintActivity.start(SceneAdSdk.getSafeApplication());
    }
}
