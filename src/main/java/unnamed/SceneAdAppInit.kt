/*
 * Customizes an SDK initializer's startup hooks. The default and key-based paths both set
 * component switches around the superclass call, then set the ad gate, cache and preload flags.
 * AdGate.isOpen() decides whether push, JPush and the extra launch run. buildAdParams builds the
 * parameter object from decoded constants, the channel name, resource strings and network flags.
 * The reporting hooks hand their input straight to AdReporter.
 */
package unnamed

import android.app.Application

import com.alibaba.android.arouter.launcher.ARouter
import com.qq.e.R
import com.quavafen.template.scenead.BeforeLogoutHint
import com.obraren.sceneadsdk.adcore.core.SceneAdParams
import com.obraren.tool.router.service.IPushService

class SceneAdAppInit : SdkInitializer() {

    override fun initAdSdk(application: Application?, logEnable: Boolean) {
        super.initAdSdk(application, logEnable)
        // The extra launch runs only when logging is off and the gate is closed. With logging on,
        // only the superclass setup happens.
        if (!logEnable && !AdGate.isOpen()) {
            AdSdkLauncher.launch(application)
        }
    }

    override fun initDefault(application: Application?) {
        // These two switches are set before the superclass call and the rest after it, in the same
        // order initWithKey uses.
        ComponentServiceHelper.setAdEnable2(true)
        ComponentServiceHelper.setMainScreenEnable2(false)
        super.initDefault(application)
        pt1.OO0O0().setEnable(false)
        ComponentServiceHelper.setContentId2(StringDecoder.decode(""))
        ComponentServiceHelper.setOAEnabled2(true)
        ComponentServiceHelper.setForegroundEnable2(false)
        // Falls back to true when no stored value exists.
        ComponentServiceHelper.setTimerSceneEnable2(PreferenceStore.getBoolean(StringDecoder.decode(""), true))

        // The ad gate flag is the inverse of AdGate.isOpen(), so an open gate turns it off.
        AdFlags.setAdGateEnabled(!AdGate.isOpen())
        AdFlags.setCacheEnabled(true)
        AdFlags.setPreloadEnabled(true)

        if (!AdGate.isOpen()) {
            // The safe cast yields null if the routed object is not an IPushService, and the safe
            // call then skips startPush.
            val pushService = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? IPushService
            pushService?.startPush(application)
        }
    }

    override fun initJPush(application: Application?) {
        // JPush setup is skipped entirely while the gate is open.
        if (!AdGate.isOpen()) {
            super.initJPush(application)
        }
    }

    override fun reportAppCode(code: String?) {
        AdReporter.reportCode(code)
    }

    override fun initReporter(application: Application?) {
        AdReporter.reportInit(application)
    }

    override fun buildAdParams(application: Application?): SceneAdParams {
        // The Android ID is passed to pt1 only when network flags are enabled.
        if (NetworkFlags.isEnabled()) {
            pt1.oo0OOo00(DeviceIdHelper.getAndroidId(application))
        }
        val str = StringDecoder.decode("")
        // Debug mode maps to net mode 0, and any other mode maps to 1.
        val isNotDebug = if (NetworkFlags.isDebugMode()) 0 else 1
        return SceneAdParams.builder()
            .isDebug(NetworkFlags.isEnabled())
            .netMode(isNotDebug)
            .prdid(str)
            .oOo00O(StringDecoder.decode(""))
            .o00o0o0o(StringDecoder.decode(""))
            .oOO00ooo(StringDecoder.decode(""))
            .o00o0OoO("")
            .o0oo0ooO(StringDecoder.decode(""))
            .o0Oo0oo0(StringDecoder.decode(""))
            .channel(ApkChannelReader.getChannelName(application))
            .oOo00O00(StringDecoder.decode(""))
            .o00oo(100)
            .appName(application?.resources?.getString(R.string.app_name))
            .oo0oooO(AdGate.getAdGateValue())
            .OO0O0("")
            .o00O0OO0(StringDecoder.decode(""))
            .ooOOO("")
            .o0O00o0(StringDecoder.decode(""))
            .oO00oOOo(application?.getString(com.quavafen.template.R.string.fade_notification_tip))
            .payloadProvider { ReportPayloadBuilder.buildPayloadLite(application) }
            .o0OoooO0(false)
            .ooOOOOOO(StringDecoder.decode(""))
            .o00Ooo0o(StringDecoder.decode(""))
            .beforeLogoutHint(BeforeLogoutHint::class.java)
            .supportGroupPackages(true)
            .ooOoO0oo(NetworkFlags.isEnabled())
            .oO0000oo(StringDecoder.decode(""))
            .o0oOoooo("")
            .requestXmossHandler {  }
            .o0ooo000(1)
            .oo0OOo00(false)
            .build()
    }

    /**
     * Sets the same switches and flags as initDefault, but does not disable pt1 or start push.
     */
    override fun initWithKey(application: Application?, key: String?) {
        ComponentServiceHelper.setAdEnable2(true)
        ComponentServiceHelper.setMainScreenEnable2(false)
        super.initWithKey(application, key)
        ComponentServiceHelper.setContentId2(StringDecoder.decode(""))
        ComponentServiceHelper.setOAEnabled2(true)
        ComponentServiceHelper.setForegroundEnable2(false)
        ComponentServiceHelper.setTimerSceneEnable2(PreferenceStore.getBoolean(StringDecoder.decode(""), true))

        AdFlags.setAdGateEnabled(!AdGate.isOpen())
        AdFlags.setCacheEnabled(true)
        AdFlags.setPreloadEnabled(true)
    }
}
