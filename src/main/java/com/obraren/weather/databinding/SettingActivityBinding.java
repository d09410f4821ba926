/*
 * Gives typed, non-null access to the views of the setting_activity layout, so callers avoid
 * repeated findViewById calls. Callers either inflate the layout through one of the inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up every expected id under the root in a fixed order. If all are found, it passes them to the
 * private constructor, which stores them in final fields. The first missing id stops the lookups
 * and raises a NullPointerException naming that id. The action bar is held as a nested
 * BusinessCommonActionbarLayoutBinding rather than as a raw view.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.weather.R;

import unnamed.StringDecoder;

/**
 * Use the static factory methods to create instances of this class.
 */
public final class SettingActivityBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, kept private and exposed only through getRoot; bind fills it
     * with the same view it searched, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding built from the view with id actionbar, so its child views are reached through
     * this object rather than through lookups in this class.
     */
    @NonNull
    public final BusinessCommonActionbarLayoutBinding actionbar;

    @NonNull
    public final LinearLayout llHideLayout;

    @NonNull
    public final ImageView pushNotifySwitchIv;

    @NonNull
    public final RelativeLayout rlAboutUsLayout;

    @NonNull
    public final RelativeLayout rlAccountSecurityLayout;

    @NonNull
    public final RelativeLayout rlAgreementLayout;

    @NonNull
    public final RelativeLayout rlDailyNewsSwitch;

    @NonNull
    public final RelativeLayout rlFeedbackLayout;

    @NonNull
    public final RelativeLayout rlHolidaySwitch;

    @NonNull
    public final RelativeLayout rlIssueLayout;

    @NonNull
    public final RelativeLayout rlLunarSwitch;

    @NonNull
    public final RelativeLayout rlPrivacyLayout;

    @NonNull
    public final RelativeLayout rlPushNotifySetting;

    @NonNull
    public final RelativeLayout rlRainfallWeatherNotificationSwitch;

    @NonNull
    public final RelativeLayout rlVersionCheckingLayout;

    @NonNull
    public final RelativeLayout rlWarningWeatherNotificationSwitch;

    @NonNull
    public final RelativeLayout rlWeatherSwitch;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvVersionNumber;

    /**
     * Declared as plain View, so callers get only View methods from this and the other view*
     * fields and must cast to use anything more specific.
     */
    @NonNull
    public final View viewDailyNewsSwitch;

    @NonNull
    public final View viewHolidaySwitch;

    @NonNull
    public final View viewLunarSwitch;

    @NonNull
    public final View viewRainfallWeatherNotificationSwitch;

    @NonNull
    public final View viewWarningWeatherNotificationSwitch;

    @NonNull
    public final View viewWeatherSwitch;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument;
     * the constructor only copies references, so a new parameter here needs a matching field and a
     * matching lookup in bind.
     */
    private SettingActivityBinding(@NonNull LinearLayout rootView,
            @NonNull BusinessCommonActionbarLayoutBinding actionbar,
            @NonNull LinearLayout llHideLayout,
            @NonNull ImageView pushNotifySwitchIv,
            @NonNull RelativeLayout rlAboutUsLayout,
            @NonNull RelativeLayout rlAccountSecurityLayout,
            @NonNull RelativeLayout rlAgreementLayout,
            @NonNull RelativeLayout rlDailyNewsSwitch,
            @NonNull RelativeLayout rlFeedbackLayout,
            @NonNull RelativeLayout rlHolidaySwitch,
            @NonNull RelativeLayout rlIssueLayout,
            @NonNull RelativeLayout rlLunarSwitch,
            @NonNull RelativeLayout rlPrivacyLayout,
            @NonNull RelativeLayout rlPushNotifySetting,
            @NonNull RelativeLayout rlRainfallWeatherNotificationSwitch,
            @NonNull RelativeLayout rlVersionCheckingLayout,
            @NonNull RelativeLayout rlWarningWeatherNotificationSwitch,
            @NonNull RelativeLayout rlWeatherSwitch,
            @NonNull TextView tvLogout,
            @NonNull TextView tvVersionNumber,
            @NonNull View viewDailyNewsSwitch,
            @NonNull View viewHolidaySwitch,
            @NonNull View viewLunarSwitch,
            @NonNull View viewRainfallWeatherNotificationSwitch,
            @NonNull View viewWarningWeatherNotificationSwitch,
            @NonNull View viewWeatherSwitch) {
        this.rootView = rootView;
        this.actionbar = actionbar;
        this.llHideLayout = llHideLayout;
        this.pushNotifySwitchIv = pushNotifySwitchIv;
        this.rlAboutUsLayout = rlAboutUsLayout;
        this.rlAccountSecurityLayout = rlAccountSecurityLayout;
        this.rlAgreementLayout = rlAgreementLayout;
        this.rlDailyNewsSwitch = rlDailyNewsSwitch;
        this.rlFeedbackLayout = rlFeedbackLayout;
        this.rlHolidaySwitch = rlHolidaySwitch;
        this.rlIssueLayout = rlIssueLayout;
        this.rlLunarSwitch = rlLunarSwitch;
        this.rlPrivacyLayout = rlPrivacyLayout;
        this.rlPushNotifySetting = rlPushNotifySetting;
        this.rlRainfallWeatherNotificationSwitch = rlRainfallWeatherNotificationSwitch;
        this.rlVersionCheckingLayout = rlVersionCheckingLayout;
        this.rlWarningWeatherNotificationSwitch = rlWarningWeatherNotificationSwitch;
        this.rlWeatherSwitch = rlWeatherSwitch;
        this.tvLogout = tvLogout;
        this.tvVersionNumber = tvVersionNumber;
        this.viewDailyNewsSwitch = viewDailyNewsSwitch;
        this.viewHolidaySwitch = viewHolidaySwitch;
        this.viewLunarSwitch = viewLunarSwitch;
        this.viewRainfallWeatherNotificationSwitch = viewRainfallWeatherNotificationSwitch;
        this.viewWarningWeatherNotificationSwitch = viewWarningWeatherNotificationSwitch;
        this.viewWeatherSwitch = viewWeatherSwitch;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return, so callers can use LinearLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource. Throws {@link NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
     */
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the real parent but with attachToParent false, so the parent generates
        // the root's LayoutParams while attachment, if wanted, is left to the addView below; with
        // a null parent the root gets no parent-derived layout params.
        View root = inflater.inflate(R.layout.setting_activity, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, and does so before bind runs, so a bind
            // failure leaves the view attached.
            parent.addView(root);
        }
        // Binding right after inflation means a layout lacking any expected id fails here rather
        // than when a field is first used.
        return bind(root);
    }

    /**
     * Inflate a new view hierarchy from the specified xml resource.
     */
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the returned root has no parent and no parent-derived layout params,
        // so the caller must attach it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * Bind an existing view hierarchy whose root is a {@link LinearLayout}.
     */
    @NonNull
    public static SettingActivityBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; because it is assigned before each findViewById,
        // after a break it names exactly the first missing view.
        int id;
        // Labeled block used as a single failure exit: any break jumps past the return to the
        // error code at the end, so each lookup needs no throw of its own.
        missingId: {
            id = R.id.actionbar;
            // findViewById matches the root itself as well as any descendant and returns the first
            // match of a depth-first search, so a duplicated id binds whichever copy comes first.
            View actionbar = rootView.findViewById(id);
            if (actionbar == null) {
                break missingId;
            }
            // Delegates the action bar's own child lookups to its binding; an exception thrown
            // there propagates straight out of this method, and the ids after it are never
            // checked.
            BusinessCommonActionbarLayoutBinding actionbarBinding = BusinessCommonActionbarLayoutBinding.bind(actionbar);

            id = R.id.ll_hide_layout;
            // The generic findViewById result is cast to the declared local type at this
            // assignment, so a view with this id but another class throws ClassCastException
            // instead of taking the missing-id path.
            LinearLayout llHideLayout = rootView.findViewById(id);
            if (llHideLayout == null) {
                break missingId;
            }

            id = R.id.push_notify_switch_iv;
            ImageView pushNotifySwitchIv = rootView.findViewById(id);
            if (pushNotifySwitchIv == null) {
                break missingId;
            }

            id = R.id.rl_about_us_layout;
            RelativeLayout rlAboutUsLayout = rootView.findViewById(id);
            if (rlAboutUsLayout == null) {
                break missingId;
            }

            id = R.id.rl_account_security_layout;
            RelativeLayout rlAccountSecurityLayout = rootView.findViewById(id);
            if (rlAccountSecurityLayout == null) {
                break missingId;
            }

            id = R.id.rl_agreement_layout;
            RelativeLayout rlAgreementLayout = rootView.findViewById(id);
            if (rlAgreementLayout == null) {
                break missingId;
            }

            id = R.id.rl_daily_news_switch;
            RelativeLayout rlDailyNewsSwitch = rootView.findViewById(id);
            if (rlDailyNewsSwitch == null) {
                break missingId;
            }

            id = R.id.rl_feedback_layout;
            RelativeLayout rlFeedbackLayout = rootView.findViewById(id);
            if (rlFeedbackLayout == null) {
                break missingId;
            }

            id = R.id.rl_holiday_switch;
            RelativeLayout rlHolidaySwitch = rootView.findViewById(id);
            if (rlHolidaySwitch == null) {
                break missingId;
            }

            id = R.id.rl_issue_layout;
            RelativeLayout rlIssueLayout = rootView.findViewById(id);
            if (rlIssueLayout == null) {
                break missingId;
            }

            id = R.id.rl_lunar_switch;
            RelativeLayout rlLunarSwitch = rootView.findViewById(id);
            if (rlLunarSwitch == null) {
                break missingId;
            }

            id = R.id.rl_privacy_layout;
            RelativeLayout rlPrivacyLayout = rootView.findViewById(id);
            if (rlPrivacyLayout == null) {
                break missingId;
            }

            id = R.id.rl_push_notify_setting;
            RelativeLayout rlPushNotifySetting = rootView.findViewById(id);
            if (rlPushNotifySetting == null) {
                break missingId;
            }

            id = R.id.rl_rainfall_weather_notification_switch;
            RelativeLayout rlRainfallWeatherNotificationSwitch = rootView.findViewById(id);
            if (rlRainfallWeatherNotificationSwitch == null) {
                break missingId;
            }

            id = R.id.rl_version_checking_layout;
            RelativeLayout rlVersionCheckingLayout = rootView.findViewById(id);
            if (rlVersionCheckingLayout == null) {
                break missingId;
            }

            id = R.id.rl_warning_weather_notification_switch;
            RelativeLayout rlWarningWeatherNotificationSwitch = rootView.findViewById(id);
            if (rlWarningWeatherNotificationSwitch == null) {
                break missingId;
            }

            id = R.id.rl_weather_switch;
            RelativeLayout rlWeatherSwitch = rootView.findViewById(id);
            if (rlWeatherSwitch == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = rootView.findViewById(id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_version_number;
            TextView tvVersionNumber = rootView.findViewById(id);
            if (tvVersionNumber == null) {
                break missingId;
            }

            // Because the local is typed View, no cast can fail here, so this lookup and the View
            // lookups after it fail only when the id is absent.
            id = R.id.view_daily_news_switch;
            View viewDailyNewsSwitch = rootView.findViewById(id);
            if (viewDailyNewsSwitch == null) {
                break missingId;
            }

            id = R.id.view_holiday_switch;
            View viewHolidaySwitch = rootView.findViewById(id);
            if (viewHolidaySwitch == null) {
                break missingId;
            }

            id = R.id.view_lunar_switch;
            View viewLunarSwitch = rootView.findViewById(id);
            if (viewLunarSwitch == null) {
                break missingId;
            }

            id = R.id.view_rainfall_weather_notification_switch;
            View viewRainfallWeatherNotificationSwitch = rootView.findViewById(id);
            if (viewRainfallWeatherNotificationSwitch == null) {
                break missingId;
            }

            id = R.id.view_warning_weather_notification_switch;
            View viewWarningWeatherNotificationSwitch = rootView.findViewById(id);
            if (viewWarningWeatherNotificationSwitch == null) {
                break missingId;
            }

            id = R.id.view_weather_switch;
            View viewWeatherSwitch = rootView.findViewById(id);
            if (viewWeatherSwitch == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup succeeded, so a root that is not a
            // LinearLayout passes all id checks and then fails with ClassCastException.
            return new SettingActivityBinding((LinearLayout) rootView, actionbarBinding, llHideLayout,
                    pushNotifySwitchIv, rlAboutUsLayout, rlAccountSecurityLayout, rlAgreementLayout,
                    rlDailyNewsSwitch, rlFeedbackLayout, rlHolidaySwitch, rlIssueLayout, rlLunarSwitch,
                    rlPrivacyLayout, rlPushNotifySetting, rlRainfallWeatherNotificationSwitch,
                    rlVersionCheckingLayout, rlWarningWeatherNotificationSwitch, rlWeatherSwitch,
                    tvLogout, tvVersionNumber, viewDailyNewsSwitch, viewHolidaySwitch, viewLunarSwitch,
                    viewRainfallWeatherNotificationSwitch, viewWarningWeatherNotificationSwitch,
                    viewWeatherSwitch);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies the view by its layout id rather than by an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is StringDecoder's result followed by that resource name, and no partial
        // binding is returned to the caller.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
