/*
 * A settings screen whose rows turn push-notification categories, a daily-news timer scene and a
 * push-notify flag on and off, and which opens about, agreement, policy, feedback, account and
 * version-check actions. Three flags held in the companion object (logged-in, back button,
 * feature) are set by newInstance before the fragment exists and are read when the view is built.
 * When data is first loaded, lazyFetchData builds the view from stored preferences and the
 * review-mode gates, then binds one click handler per row. Each toggle handler follows the same
 * order: flip the stored value, repaint the switch, push or store the change, then report the
 * click to the analytics helper.
 */
package com.obraren.weather.setting

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.obraren.common.view.CommonActionBar
import com.obraren.sceneadsdk.support.functions.FunctionEntrance
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.R
import com.obraren.weather.viewmodel.SettingViewModel
import unnamed.AccountHelper
import unnamed.AdCounter
import unnamed.AdGate
import unnamed.AdParamsHelper
import unnamed.AdPrefs
import unnamed.ComponentServiceHelper
import unnamed.DebugLog2
import unnamed.EventTracker
import unnamed.NotificationPermissionUtils
import unnamed.VersionCheckResponse
import unnamed.RouteNavigator
import unnamed.ScheduleRepository
import unnamed.StringDecoder

class SettingFragment : LayoutBaseFragment() {

    /**
     * Assigned in initView from the inflated layout; it stays null until lazyFetchData has run.
     */
    private var actionBar: CommonActionBar? = null
    /**
     * Built on the application context rather than the fragment's activity, so it does not depend
     * on the fragment being attached.
     */
    private val viewModel: SettingViewModel = SettingViewModel(Utils.getApp())

    companion object {
        // These flags live in the companion, so they are shared by every instance, and a later
        // newInstance call changes them for fragments that already exist.
        private var loggedIn = false
        private var showBackButton = true
        private var showFeatureFlag = true

        // Writes the three shared flags before constructing the fragment, so initView and
        // bindClickListeners read the values passed here, not per-instance arguments.
        fun newInstance(loggedIn: Boolean, showBack: Boolean, showFeature: Boolean): SettingFragment {
            setLoggedIn(loggedIn)
            setShowBackButton(showBack)
            setShowFeatureFlag(showFeature)
            return SettingFragment()
        }

        fun setShowBackButton(show: Boolean) { showBackButton = show }
        fun setShowFeatureFlag(show: Boolean) { showFeatureFlag = show }
        fun getShowFeatureFlag() = showFeatureFlag
        fun setLoggedIn(loggedIn: Boolean) { SettingFragment.loggedIn = loggedIn }
        fun isLoggedIn() = loggedIn
        fun getShowBackButton() = showBackButton
    }

    override fun getLayoutId() = R.layout.setting_activity

    /**
     * Paints every switch and row from stored state and the review-mode gates, then binds the
     * listeners. It needs the fragment's view to be inflated, because each lookup uses view!!.
     */
    private fun initView() {
        // The cast throws if R.id.actionbar is missing or is not a CommonActionBar, so the layout
        // must keep that id on that type.
        actionBar = view?.findViewById<View>(R.id.actionbar) as CommonActionBar
        with(actionBar!!) {
            initDefaultStyle()
            setTitle(StringDecoder.decode(""))
            setUnderLineVisibility(View.GONE)
            // The back button is only ever hidden here, never made visible again, so it keeps the
            // layout's visibility when showBackButton is true.
            if (!showBackButton) backButton.visibility = View.GONE
        }

        // The label is a decoded prefix followed by the version name that AppUtils reports for the
        // hosting activity's package.
        view!!.findViewById<TextView>(R.id.tv_version_number).text =
            StringDecoder.decode("") + AppUtils.getAppVersionName(activity?.packageName)

        // With no stored switch bean, the three notification switches keep their layout
        // backgrounds. In the bean, 0 means off and any other value shows as on.
        val pushBean = AdPrefs.getPushSwitchBean(activity)
        pushBean?.let { b ->
            view!!.findViewById<View>(R.id.view_weather_switch)
                .setBackgroundResource(if (b.weatherNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            view!!.findViewById<View>(R.id.view_lunar_switch)
                .setBackgroundResource(if (b.calenderNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            view!!.findViewById<View>(R.id.view_holiday_switch)
                .setBackgroundResource(if (b.holidayCountdownNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
        }

        // The daily-news state defaults to on when nothing has been stored yet.
        val newsOn = AdParamsHelper.getBoolean(StringDecoder.decode(""), true)
        view!!.findViewById<View>(R.id.view_daily_news_switch)
            .setBackgroundResource(if (newsOn) R.drawable.wn_btn_open else R.drawable.wn_btn_close)

        // Review mode hides this block and the daily-news row, but it shows the push-notify row
        // (set in bindClickListeners).
        view!!.findViewById<LinearLayout>(R.id.ll_hide_layout)
            .visibility = if (AdGate.isReviewMode()) View.GONE else View.VISIBLE
        // The lunar and holiday rows appear only when the matching AdCounter flag is set, so a
        // hidden row's switch cannot be clicked.
        view!!.findViewById<RelativeLayout>(R.id.rl_lunar_switch)
            .visibility = if (AdCounter.lunarEnabled) View.VISIBLE else View.GONE
        view!!.findViewById<RelativeLayout>(R.id.rl_holiday_switch)
            .visibility = if (AdCounter.holidayEnabled) View.VISIBLE else View.GONE
        view!!.findViewById<RelativeLayout>(R.id.rl_daily_news_switch)
            .visibility = if (AdGate.isReviewMode() || AdGate.isRestricted()) View.GONE else View.VISIBLE

        bindClickListeners()
    }

    /**
     * Setting a click listener replaces any earlier one, so running this more than once still
     * leaves a single handler on each view.
     */
    private fun bindClickListeners() {
        actionBar?.setBackButtonOnClickListener { v -> onBackClick(v) }
        view!!.findViewById<View>(R.id.view_weather_switch).setOnClickListener { v -> onWeatherSwitchClick(v) }
        view!!.findViewById<View>(R.id.view_lunar_switch).setOnClickListener { v -> onLunarSwitchClick(v) }
        view!!.findViewById<View>(R.id.view_holiday_switch).setOnClickListener { v -> onHolidaySwitchClick(v) }
        view!!.findViewById<View>(R.id.view_daily_news_switch).setOnClickListener { v -> onDailyNewsSwitchClick(v) }

        view!!.findViewById<RelativeLayout>(R.id.rl_about_us_layout).setOnClickListener { v -> onAboutUsClick(v) }
        view!!.findViewById<RelativeLayout>(R.id.rl_version_checking_layout).setOnClickListener { v -> onVersionCheckClick(v) }

        // This uses the companion flag given to newInstance, not AccountHelper: the
        // account-security row shows only when that flag is false.
        if (loggedIn)
            view!!.findViewById<RelativeLayout>(R.id.rl_account_security_layout).visibility = View.GONE
        else
            view!!.findViewById<RelativeLayout>(R.id.rl_account_security_layout).visibility = View.VISIBLE

        view!!.findViewById<RelativeLayout>(R.id.rl_account_security_layout).setOnClickListener { v -> onAccountSecurityClick(v) }
        view!!.findViewById<TextView>(R.id.tv_logout).setOnClickListener { v -> onLogoutClick(v) }

        view!!.findViewById<RelativeLayout>(R.id.rl_issue_layout).setOnClickListener { v -> onIssueClick(v) }
        view!!.findViewById<RelativeLayout>(R.id.rl_privacy_layout).setOnClickListener { v -> onPrivacyClick(v) }

        view!!.findViewById<RelativeLayout>(R.id.rl_agreement_layout).setOnClickListener { v -> onAgreementClick(v) }
        view!!.findViewById<RelativeLayout>(R.id.rl_feedback_layout).setOnClickListener { v -> onFeedbackClick(v) }

        // The push-notify row is visible only in review mode, which is the reverse of the
        // daily-news row.
        if (AdGate.isReviewMode()) {
            view!!.findViewById<RelativeLayout>(R.id.rl_push_notify_setting).visibility = View.VISIBLE
        } else {
            view!!.findViewById<RelativeLayout>(R.id.rl_push_notify_setting).visibility = View.GONE
        }

        // Draws the push-notify icon from its stored flag before the row can be tapped.
        refreshPushNotifyIcon()
        view!!.findViewById<RelativeLayout>(R.id.rl_push_notify_setting).setOnClickListener { v -> onPushNotifyClick(v) }
    }

    /**
     * The view is built only at this lazy-load point, so none of the rows respond to taps before
     * it runs.
     */
    override fun lazyFetchData() {
        super.lazyFetchData()
        initView()
        bindClickListeners()
        // Reports the screen view with decoded event fields and the ad SDK version as the last
        // property.
        EventTracker.instance.trackEventWithProps(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            AdCounter.sdkVersion
        )
    }

    /**
     * When nothing is stored, this read treats the flag as off and shows the closed icon.
     */
    private fun refreshPushNotifyIcon() {
        val isOpen = AdParamsHelper.getBoolean(StringDecoder.decode(""), false)
        val iconRes = if (isOpen) R.drawable.icon_location_open else R.drawable.icon_location_close
        val showToast = !isOpen
        view!!.findViewById<ImageView>(R.id.push_notify_switch_iv).setImageResource(iconRes)
    }

    // Receives the result of a successful version check; nothing is applied here.
    private fun applyConfigValues(show: Boolean, content: String, title: String) {
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        activity?.finish()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * Tapping while system notifications are disabled and this switch is off opens a route instead of
 * turning it on. Turning it off is still allowed without permission.
 */
@SensorsDataInstrumented
private fun onWeatherSwitchClick(view: View) {
    // A null bean makes the whole handler do nothing except report the click.
    val pushBean = AdPrefs.getPushSwitchBean(activity)
    pushBean?.let { b ->
        // Notifications are off and the switch is off: navigate away instead of toggling
        if (!NotificationPermissionUtils.areNotificationsEnabled(activity) && b.weatherNotify == 0) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        // Only a value of 1 becomes 0, and any other value becomes 1, so a stored 0 turns into 1
        // (on).
        b.weatherNotify = if (b.weatherNotify == 1) 0 else 1
        this.view!!.findViewById<View>(R.id.view_weather_switch)
            .setBackgroundResource(if (b.weatherNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
        // The new state goes to the view model and is then written back to AdPrefs, so the next
        // initView shows the flipped value.
        viewModel.updatePushSwitch(b)
        AdPrefs.setPushSwitchBean(activity, b)
        EventTracker.instance.trackEventWithProps(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(if (b.weatherNotify == 1) "" else "")
        )
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * Works the same way as the weather switch, but on calenderNotify and the lunar switch view.
 */
@SensorsDataInstrumented
private fun onLunarSwitchClick(view: View) {
    val pushBean = AdPrefs.getPushSwitchBean(activity)
    pushBean?.let { b ->
        if (!NotificationPermissionUtils.areNotificationsEnabled(activity) && b.calenderNotify == 0) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        b.calenderNotify = if (b.calenderNotify == 1) 0 else 1
        this.view!!.findViewById<View>(R.id.view_lunar_switch)
            .setBackgroundResource(if (b.calenderNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
        viewModel.updatePushSwitch(b)
        AdPrefs.setPushSwitchBean(activity, b)
        EventTracker.instance.trackEventWithProps(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(if (b.calenderNotify == 1) "" else "")
        )
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * Works the same way as the weather switch, but on holidayCountdownNotify and the holiday switch
 * view.
 */
@SensorsDataInstrumented
private fun onHolidaySwitchClick(view: View) {
    val pushBean = AdPrefs.getPushSwitchBean(activity)
    pushBean?.let { b ->
        if (!NotificationPermissionUtils.areNotificationsEnabled(activity) && b.holidayCountdownNotify == 0) {
            ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        b.holidayCountdownNotify = if (b.holidayCountdownNotify == 1) 0 else 1
        this.view!!.findViewById<View>(R.id.view_holiday_switch)
            .setBackgroundResource(if (b.holidayCountdownNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
        viewModel.updatePushSwitch(b)
        AdPrefs.setPushSwitchBean(activity, b)
        EventTracker.instance.trackEventWithProps(
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(if (b.holidayCountdownNotify == 1) "" else "")
        )
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

@SensorsDataInstrumented
private fun onDailyNewsSwitchClick(view: View) {
    // Reads the current state with the same default of on that initView uses. The background
    // painted next is the one for the flipped state: on becomes the closed drawable.
    val isOn = AdParamsHelper.getBoolean(StringDecoder.decode(""), true)
    this.view!!.findViewById<View>(R.id.view_daily_news_switch)
        .setBackgroundResource(if (isOn) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
    // Turns the component service's timer scene on or off to match the new state, and the debug
    // log then reads it back from the service.
    ComponentServiceHelper.setTimerSceneEnable2(!isOn)
    DebugLog2.logDebugWithTag(
        StringDecoder.decode(""),
        StringDecoder.decode("") + ComponentServiceHelper.obtainComponentService().isTimerSceneEnable()
    )
    // Stores the flipped value last, so a stored true leads to the service being disabled and
    // false being saved.
    AdParamsHelper.putBoolean(StringDecoder.decode(""), !isOn)
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * Flips the stored push-notify flag (read here with a default of on) and then repaints the icon
 * from the stored value.
 */
@SensorsDataInstrumented
private fun onPushNotifyClick(view: View) {
    val isOpen = AdParamsHelper.getBoolean(StringDecoder.decode(""), true)
    AdParamsHelper.putBoolean(StringDecoder.decode(""), !isOpen)
    refreshPushNotifyIcon()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

@SensorsDataInstrumented
private fun onAboutUsClick(view: View) {
    RouteNavigator.navigate(StringDecoder.decode(""), activity)
    EventTracker.instance.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * A user that AccountHelper reports as logged in gets only a toast. Everyone else is sent to the
 * account page. The analytics event fires in both cases.
 */
@SensorsDataInstrumented
private fun onAccountSecurityClick(view: View) {
    if (AccountHelper.isLoggedIn()) {
        ToastUtils.showShort(StringDecoder.decode(""))
    } else {
        AccountHelper.openAccountPage(activity)
    }
    EventTracker.instance.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * Only recolours the logout label with a decoded colour string and shows a toast. Color.parseColor
 * throws if the decoded string is not a valid colour.
 */
@SensorsDataInstrumented
private fun onLogoutClick(view: View) {
    this.view!!.findViewById<TextView>(R.id.tv_logout)
        .setTextColor(Color.parseColor(StringDecoder.decode("")))
    com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(
        activity,
        StringDecoder.decode("")
    )
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * Opens the same feedback activity as onFeedbackClick, but sends no analytics event.
 */
@SensorsDataInstrumented
private fun onIssueClick(view: View) {
    FunctionEntrance.launchUserFeedBackActivity(activity)
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

@SensorsDataInstrumented
private fun onAgreementClick(view: View) {
    FunctionEntrance.launchAgreementPage(activity)
    EventTracker.instance.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

@SensorsDataInstrumented
private fun onFeedbackClick(view: View) {
    FunctionEntrance.launchUserFeedBackActivity(activity)
    EventTracker.instance.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

@SensorsDataInstrumented
private fun onPrivacyClick(view: View) {
    FunctionEntrance.launchPolicyPage(activity)
    EventTracker.instance.trackEventWithProps(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

/**
 * Shows a loading dialog, then asks ScheduleRepository for the version config. Both callbacks
 * close the dialog, and the result is shown as a toast.
 */
@SensorsDataInstrumented
private fun onVersionCheckClick(view: View) {
    showLoadingDialog()
    ScheduleRepository.getInstance().fetchConfig(object : IResponse<VersionCheckResponse> {
        override fun onSuccess(response: VersionCheckResponse?) {
            hideLoadingDialog()
            // The dialog is already hidden at this point, so a null response just ends the check
            // silently.
            if (response == null) return
            if (response.success) {
                val show = response.flag
                val content = response.content
                val title = response.title
                // On success, the flag, content and title are passed on, and then a toast shows
                // the app name followed by a decoded suffix.
                applyConfigValues(show, content, title)
                com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(
                    activity,
                    resources.getString(com.obraren.weather.R.string.app_name) + StringDecoder.decode("")
                )
            } else {
                com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(
                    activity,
                    StringDecoder.decode("")
                )
            }
        }

        // Shows the error message from the server as the toast, then closes the loading dialog.
        override fun onFailure(errorCode: String, errorMsg: String) {
            com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(activity, errorMsg)
            hideLoadingDialog()
        }
    })
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}

}
