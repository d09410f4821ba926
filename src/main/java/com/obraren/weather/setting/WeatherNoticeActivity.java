/*
 * Lets the user turn a morning and an evening weather notice on or off, set their times, and view
 * a lock-screen switch and the system notification permission. The screen loads the saved schedule
 * from ScheduleRepository on creation, and each switch or time change rebuilds a full
 * NoticeSchedule from amTime and pmTime and submits it. The switch drawables and time labels are
 * redrawn by applyScheduleState only after a load or save succeeds. The lock switch is kept in
 * local AdPrefs, and the notification switch is refreshed from the system in onResume.
 */
package com.obraren.weather.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obraren.common.view.CommonActionBar;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;

import unnamed.AdGate;
import unnamed.AdPrefs;
import unnamed.Analytics;
import unnamed.AppContextHolder;
import unnamed.NoticeSchedule;
import unnamed.ScheduleRepository;
import unnamed.StringDecoder;
import unnamed.TimeSelectDialog;

/**
 * 定时天气通知。
 */
@Route(path = "/setting/WeatherNoticeActivity")
public class WeatherNoticeActivity extends BaseLoadingActivity {

    private CommonActionBar actionBar;
    private RelativeLayout amSwitchLayout;
    private RelativeLayout pmSwitchLayout;
    private RelativeLayout amChangeLayout;
    private RelativeLayout pmChangeLayout;
    private RelativeLayout notifyLayout;
    private View pmSwitchView;
    private View amSwitchView;
    private View lockSwitchView;
    private View notifySwitchView;
    private TextView amTimeText;
    private TextView pmTimeText;
    /**
     * An empty or null value means that notice is off; otherwise it holds the time text that
     * saveSchedule splits into hour and minute. pmTime below follows the same rule.
     */
    private String amTime;
    private String pmTime;
    /**
     * Built on the first tap of its row and reused on later taps, as amPicker is.
     */
    private TimeSelectDialog pmPicker;

    /**
     * Mirrors the value stored in AdPrefs; it is read in initViews and written back on every tap.
     */
    private boolean lockSwitchOn;
    private TimeSelectDialog amPicker;
    /**是否允许通知*/
    private boolean notifyEnabled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_notice_activity);
        // Views must be looked up before listeners are attached and before loadSchedule's callback
        // writes into them.
        initViews();
        setClickListeners();
        loadSchedule();
    }

    private void initViews() {
        actionBar = findViewById(R.id.actionbar);
        amSwitchLayout = findViewById(R.id.rl_am_trswitch_layout);
        amSwitchView = findViewById(R.id.view_am_trswitch);
        amChangeLayout = findViewById(R.id.rl_am_trchange_layout);
        amTimeText = findViewById(R.id.tv_am_trchange_time);
        pmSwitchLayout = findViewById(R.id.rl_pm_trswitch_layout);
        pmSwitchView = findViewById(R.id.view_pm_trswitch);
        pmChangeLayout = findViewById(R.id.rl_pm_trchange_layout);
        pmTimeText = findViewById(R.id.tv_pm_trchange_time);
        lockSwitchView = findViewById(R.id.view_lock_switch);
        notifyLayout = findViewById(R.id.rl_notify_layout);
        notifySwitchView = findViewById(R.id.view_notify_switch);
        actionBar.initDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        lockSwitchOn = AdPrefs.getLockSwitchState(this);
        lockSwitchView.setBackgroundResource(lockSwitchOn ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);

        // The lock and notification rows are set visible only when AdGate does not hide the lock
        // feature.
        if (!AdGate.isLockFeatureHidden()){
            findViewById(R.id.rl_lock).setVisibility(View.VISIBLE);

            findViewById(R.id.rl_notify_layout).setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners() {
        actionBar.setBackButtonOnClickListener(this::onBackClick);
        amSwitchLayout.setOnClickListener(this::onAmSwitchClick);
        pmSwitchLayout.setOnClickListener(this::onPmSwitchClick);
        amChangeLayout.setOnClickListener(this::onAmTimeClick);
        pmChangeLayout.setOnClickListener(this::onPmChangeClick);
        lockSwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is saved to local preferences at once, with no loading dialog and no
                // server call.
                lockSwitchOn = !lockSwitchOn;
                AdPrefs.setLockSwitchState(WeatherNoticeActivity.this, lockSwitchOn);
                lockSwitchView.setBackgroundResource(lockSwitchOn ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
            }
        });
        notifySwitchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 仅拦截点击，状态在 onResume 中刷新
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Turning the notice on copies the time currently shown in the label. The switch drawable is
     * not changed here; it changes only when applyScheduleState runs after a successful save.
     */
    private void onAmSwitchClick(View v) {
        if (TextUtils.isEmpty(amTime)) {
            amTime = amTimeText.getText().toString();
        } else {
            amTime = "";
        }
        saveSchedule();
    }

    private void onAmTimeClick(View v) {
        if (amPicker == null) {
            amPicker = new TimeSelectDialog(this, false, new TimeSelectDialog.OnSelectListener() {
                @Override
                public void onSelected(String[] array) {
                    // The picker returns hour and minute as separate strings, joined here with a
                    // decoded separator.
                    String time = array[0] + StringDecoder.decode("") + array[1];
                    amTimeText.setText(time);
                    // While the notice is off, only the label changes. onAmSwitchClick picks that
                    // text up the next time the switch is turned on.
                    if (!TextUtils.isEmpty(amTime)) {
                        amTime = time;
                        saveSchedule();
                    }
                }
            });
        }
        amPicker.show();
    }

    private void onPmSwitchClick(View v) {
        if (TextUtils.isEmpty(pmTime)) {
            pmTime = pmTimeText.getText().toString();
        } else {
            pmTime = "";
        }
        saveSchedule();
    }

    private void onPmChangeClick(View v) {
        if (pmPicker == null) {
            // Mirrors the morning picker for the evening time, passing true where the morning
            // picker passes false.
            pmPicker = new TimeSelectDialog(this, true, new TimeSelectDialog.OnSelectListener() {
                @Override
                public void onSelected(String[] array) {
                    String time = array[0] + StringDecoder.decode("") + array[1];
                    pmTimeText.setText(time);
                    if (!TextUtils.isEmpty(pmTime)) {
                        pmTime = time;
                        saveSchedule();
                    }
                }
            });
        }
        pmPicker.show();
    }

    /**
     * Both halves are always rebuilt from the current fields, so a change to one notice also
     * resubmits the other notice's current setting.
     */
    private void saveSchedule() {
        NoticeSchedule schedule = new NoticeSchedule();
        if (TextUtils.isEmpty(amTime)) {
            schedule.amEnabled = false;
        } else {
            schedule.amEnabled = true;
            // amTime must split into at least two parts that parse as integers; otherwise parsing
            // throws before anything is submitted.
            String[] amTimeArray = amTime.split(StringDecoder.decode(""));
            schedule.amHour = Integer.parseInt(amTimeArray[0]);
            schedule.amMinute = Integer.parseInt(amTimeArray[1]);

            // Logged on every save while the morning notice is on, even when only the evening
            // setting changed.
            Analytics.trackEvent(StringDecoder.decode(""));
        }

        if (TextUtils.isEmpty(pmTime)) {
            schedule.pmEnabled = false;
        } else {
            schedule.pmEnabled = true;
            String[] pmTimeArray = pmTime.split(StringDecoder.decode(""));
            schedule.pmHour = Integer.parseInt(pmTimeArray[0]);
            schedule.pmMinute = Integer.parseInt(pmTimeArray[1]);

            Analytics.trackEvent(StringDecoder.decode(""));
        }
        submitSchedule(schedule);
    }

    /**
     * Until this call succeeds, amTime and pmTime stay null, which TextUtils.isEmpty treats as
     * off. On failure, the server's message is shown as a toast and no view state changes.
     */
    private void loadSchedule() {
        showLoadingDialog();
        ScheduleRepository.getInstance().loadSchedule(new IResponse<NoticeSchedule>() {
            @Override
            public void onSuccess(NoticeSchedule schedule) {
                // 请求成功
                applyScheduleState(schedule);
                hideLoadingDialog();
            }

            @Override
            public void onFailure(String code, String msg) {
                ToastUtils.showSingleToast(WeatherNoticeActivity.this, msg);
                hideLoadingDialog();
            }
        });
    }

    /**
     * The time text is rebuilt from the numeric fields. Minutes 0 through 9 get an extra decoded
     * prefix before the number, while 10 and above are appended as they are. When a notice is
     * disabled, its label keeps its old text, so turning it back on reuses that time.
     */
    private void applyScheduleState(NoticeSchedule schedule) {
        if (schedule.amEnabled) {
            amSwitchView.setBackgroundResource(R.drawable.wn_btn_open);
            amTime = schedule.amHour + StringDecoder.decode("") + (schedule.amMinute <= 9 ? (StringDecoder.decode("") + schedule.amMinute) : schedule.amMinute);
            amTimeText.setText(amTime);
        } else {
            amSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            amTime = "";
        }

        if (schedule.pmEnabled) {
            pmSwitchView.setBackgroundResource(R.drawable.wn_btn_open);
            pmTime = schedule.pmHour + StringDecoder.decode("") + (schedule.pmMinute <= 9 ? (StringDecoder.decode("") + schedule.pmMinute) : schedule.pmMinute);
            pmTimeText.setText(pmTime);
        } else {
            pmSwitchView.setBackgroundResource(R.drawable.wn_btn_close);
            pmTime = "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value is read again each time the screen returns to the foreground, so a change made
        // in system settings shows up without restarting the screen.
        notifyEnabled = NotificationManagerCompat.from(AppContextHolder.getInstance().getContext()).areNotificationsEnabled();
        notifySwitchView.setBackgroundResource(notifyEnabled ? R.drawable.wn_btn_open : R.drawable.wn_btn_close);
    }

    /**
     * On a true result, the schedule that was just submitted is applied locally without reloading
     * it from the server. A false result shows a toast and leaves the views untouched.
     */
    private void submitSchedule(NoticeSchedule schedule) {
        showLoadingDialog();
        ScheduleRepository.getInstance().saveSchedule(schedule, new IResponse<Boolean>() {
            @Override
            public void onSuccess(Boolean isSuccess) {
                if (isSuccess) {
                    applyScheduleState(schedule);
                } else {
                    ToastUtils.showSingleToast(WeatherNoticeActivity.this, StringDecoder.decode(""));
                }
                hideLoadingDialog();

            }

            @Override
            public void onFailure(String code, String msg) {
                // Only the loading dialog is dismissed here; no toast is shown and no view state
                // is changed.
                hideLoadingDialog();

            }
        });
    }
}
