/*
 * Tracks whether the user has accepted the privacy agreement and holds an enabled flag for the
 * current process, backed by a SharePrefenceUtils store that the lazily created singleton opens in
 * its constructor. checkPrivacy decides at startup whether to complete at once, mark the agreement
 * accepted without a dialog, or show the agreement dialog. That decision uses the attribution
 * channel and nature result from AttributionManager, together with isStandardPrivacyMode.
 * Accepting the dialog calls setPrivacyEnabled(false, true), which passes the new value to the
 * analytics tracker and StatisticsManager. fetchPolicy loads a policy-change config whose dialog
 * either saves the new version or clears the stored agreement, logs out and exits the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.obraren.sceneadsdk.adcore.logout.LogoutHintActivity;
import com.obraren.sceneadsdk.base.utils.SceneUtil;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.sp.SharePrefenceUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.sceneadsdk.deviceActivate.PrejudgeNatureBean;
import com.obraren.sceneadsdk.privacyAgreement.BackPrivacyAgreementAuthorizeDialog;
import com.obraren.sceneadsdk.privacyAgreement.PrivacyAgreementDialog;
import com.obraren.sceneadsdk.privacyAgreement.PrivacyAgreementVChangeDialog;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import org.json.JSONObject;

/**
 * 隐私授权
 */
public class PrivacyManager {

    /**
     * Stays false until initPrivacyState runs, and is set to false in any process other than the
     * main one.
     */
    private boolean enabled = false;
    /**
     * In-memory copy of the stored agreement flag, loaded once in the constructor and updated by
     * markPrivacyAgreed; logoutAndExit clears only the stored value, just before the process
     * exits.
     */
    private boolean privacyAgreed;
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object.
     */
    private volatile static PrivacyManager instance;
    private AttributionManager prejudgeManager = AttributionManager.getInstance();

    private SharePrefenceUtils spUtils;

    /**
     * Loaded from preferences in the constructor and sent with the fetchPolicy request; each
     * fetched config replaces it in memory.
     */
    private String policyId;
    private String sessionId;


    /**
     * Runs on the first getInstance call and needs SceneAdSdk's application to be available,
     * because the preference store is opened here.
     */
    private PrivacyManager() {
        Application application = SceneAdSdk.getSafeApplication();
        spUtils = new SharePrefenceUtils(application, StringDecoder.decode(""));
        privacyAgreed = spUtils.getBoolean(StringDecoder.decode(""), false);
        policyId = spUtils.getString(StringDecoder.decode(""));
    }

    private void saveAndLogout(String version, Activity activity) {
        spUtils.putString(StringDecoder.decode(""), version);
        logoutAndExit(activity);
    }

    /**
     * The stored flags are cleared and the hint screen is started before all activities finish;
     * System.exit then runs 100 ms later on the UI thread instead of immediately.
     */
    private void logoutAndExit(Activity activity) {
        spUtils.putBoolean(StringDecoder.decode(""), false);
        spUtils.putString(StringDecoder.decode(""), null);
        LogoutHintActivity.start(activity);

        DeviceActivateManager.getInstance().setStopRequested(false);
        DeviceActivateManager.getInstance().finishPending(false);
        ActivityUtils.finishAllActivities();

        ThreadUtils.runInUIThreadDelayed(() -> System.exit(0), 100);
    }

    private void markPrivacyAgreed() {
        privacyAgreed = true;
        spUtils.putBoolean(StringDecoder.decode(""), true);
    }

    private void saveVersion(String version) {
        spUtils.putString(StringDecoder.decode(""), version);
    }

    private void showPrivacyDialog(final Activity activity, final InstallCallback callback) {
        // When device activation is needed, the activity and callback go to DeviceActivateManager
        // and no dialog is shown here. onFailure is empty, so in that case the callback gets no
        // status.
        DeviceActivateManager.getInstance().requestAccess(new AccessCallback() {
            @Override
            public void onResult(boolean needDeviceActivate) {
                if (needDeviceActivate) {
                    DeviceActivateManager.getInstance().setActivity(activity, callback);
                } else {
                    PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(activity);
                    // Status codes: 0 just before the dialog shows, 1 on accept (followed by
                    // onComplete), 2 on refusal, which does not call onComplete.
                    callback.onStatus(0);
                    dialog.show(
                            new Runnable() {
                                @Override
                                public void run() {
                                    markPrivacyAgreed();
                                    // Switching enabled from true to false runs the side effects
                                    // in setPrivacyEnabled; with requestNature true, it also
                                    // requests attribution if the device is not yet activated.
                                    setPrivacyEnabled(false, true);
                                    callback.onStatus(1);
                                    callback.onComplete();
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    callback.onStatus(2);
                                }
                            });
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 获取单例对象.
     */
    public static PrivacyManager getInstance() {
        if (null == instance) {
            synchronized (PrivacyManager.class) {
                if (null == instance) {
                    instance = new PrivacyManager();
                }
            }
        }
        return instance;
    }

    public boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Reads the stored session id on every call and creates and stores a new one only when it is
     * empty, so repeated calls return the same id.
     */
    public String getSessionId() {
        sessionId = spUtils.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SceneUtil.newSessionId();
            spUtils.putString(StringDecoder.decode(""), sessionId);
        }
        return sessionId;
    }

    public void setPrivacyEnabled(boolean enabled, boolean requestNature) {
        // Side effects run only on a true-to-false change; any other call just updates the field.
        boolean oldEnable = this.enabled;
        this.enabled = enabled;
        if (oldEnable && !enabled) {
            AnalyticsTrackerManager.getInstance(SceneAdSdk.getSafeApplication()).setEnabled(enabled);
            StatisticsManager.getIns(SceneAdSdk.getSafeApplication()).disableAndroidId(enabled);
            if (requestNature && !AttributionManager.getInstance().isActivated()) {
                // The result callback is empty, so this call is made only for its effect inside
                // AttributionManager.
                AttributionManager.getInstance().getAttribution(new PrejudgeCallback() {
                    @Override
                    public void onResult(PrejudgeNatureBean prejudgeNatureBean) {

                    }
                }, true);
            }
        }
    }

    public void fetchPolicy(Activity activity) {
        StandardDialogManager.enableItem(1);
        // Errors are ignored; a successful response goes to handlePrivacyConfig.
        CommerceNetController2.getInstance().requestData(policyId, object -> {
            handlePrivacyConfig(activity, object);
        }, e -> {
        });
    }

    public int getDialogStyle() {
        // Returns style 0 when the SDK params are not set.
        return SceneAdSdk.getAdParams() != null ? SceneAdSdk.getAdParams().getPrivacyDialogStyle() : 0;
    }

    public void checkPrivacy(Activity activity, InstallCallback callback) {
        // A pending stop request from device activation takes priority over every other check.
        if (DeviceActivateManager.getInstance().isStopRequested()) {
            DeviceActivateManager.getInstance().setActivity(activity, callback);
            return;
        }

        if (privacyAgreed) {
            callback.onComplete();
        } else {
            // With a known channel, the decision is made synchronously; otherwise attribution is
            // fetched first and the same rule is applied to its result. In standard mode, a
            // non-nature user is marked as agreed with no dialog and a nature user goes to
            // showPrivacyDialog; outside standard mode, showPrivacyDialog is called.
            if (!TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
                if (isStandardPrivacyMode()) {
                    if (!prejudgeManager.isNature()) {
                        markPrivacyAgreed();
                        callback.onComplete();
                    } else {
                        showPrivacyDialog(activity, callback);
                    }
                } else {
                    showPrivacyDialog(activity, callback);
                }
            } else {
                prejudgeManager.getAttribution(new PrejudgeCallback() {
                    @Override
                    public void onResult(PrejudgeNatureBean prejudgeNatureBean) {
                        if (isStandardPrivacyMode()) {
                            if (prejudgeNatureBean.isNature()) {
                                showPrivacyDialog(activity, callback);
                            } else {
                                markPrivacyAgreed();
                                callback.onComplete();
                            }
                        } else {
                            showPrivacyDialog(activity, callback);
                        }
                    }
                }, false);
            }
        }
    }


    // 更新隐私协议change数据
    private void handlePrivacyConfig(Activity activity, JSONObject data) {
        // Missing keys default to show 0 and empty strings, so no dialog appears.
        final int show = data.optInt(StringDecoder.decode(""), 0);
        final String version = data.optString(StringDecoder.decode(""));
        final String content = data.optString(StringDecoder.decode(""));
        // policyId is updated even when show is not 1.
        policyId = version;
        if (show == 1) {
            // Accept stores the version; refuse stores it too, then logs out and exits.
            PrivacyAgreementVChangeDialog.show(activity, content, () -> saveVersion(version), () -> saveAndLogout(version, activity));
        }
    }

    /**
     * 初始化隐私状态，仅主进程启用
     */
    public void initPrivacyState() {
        Context context = SceneAdSdk.getSafeApplication();
        // Compares the current process name with the package name; a secondary process gets
        // enabled false.
        boolean isMainProcess = TextUtils.equals(AppUtils.getCurProcessName(context), context.getPackageName());
        if (isMainProcess) {
            // Example for the main process with no agreement stored: standard mode, known channel
            // and non-nature gives false; nature gives true; an unknown channel leaves it true.
            enabled = true;
            if (privacyAgreed) {
                enabled = false;
            } else {
                if (isStandardPrivacyMode() && !TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
                    enabled = prejudgeManager.isNature();
                }
            }
        } else {
            enabled = false;
        }
    }

    public void showBackPrivacyDialog(Activity activity) {
        // The accept action is empty; refusal notifies the params' privacy listener if one is set,
        // then logs out and exits.
        BackPrivacyAgreementAuthorizeDialog.show(activity, () -> {
        }, new Runnable() {
            @Override
            public void run() {
                SceneAdParams params = SceneAdSdk.getAdParams();
                if (params != null && params.getPrivacyPolicyListener() != null) {
                    params.getPrivacyPolicyListener().onPrivacyRefused();
                }

                PrivacyManager.this.logoutAndExit(activity);
            }
        });
    }

    /**
     * 是否是标准隐私模式
     */
    public boolean isStandardPrivacyMode() {
        SceneAdParams params = SceneAdSdk.getAdParams();
        // Defaults to standard when no params are set. It becomes non-standard if the current
        // channel is in the privacy channel list, or if the privacy mode is non-zero; for example,
        // a listed channel gives false even with mode 0.
        boolean splashStandardPrivacyMode = true;
        if (params != null) {
            if (params.getPrivacyActivityChannel() != null && !TextUtils.isEmpty(prejudgeManager.getActivityChannel())) {
                for (String activity : params.getPrivacyActivityChannel()) {
                    if (prejudgeManager.getActivityChannel().equals(activity)) {
                        splashStandardPrivacyMode = false;
                        break;
                    }
                }
            }

            if (params.getPrivacyMode() != 0) {
                splashStandardPrivacyMode = false;
            }
        }
        return splashStandardPrivacyMode;
    }
}
