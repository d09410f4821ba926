/*
 * Shows the full-screen ringing screen for a fired alarm and hands the user's choice to a bound
 * service. onStart binds to AlarmClockService and reads the clock from a JSON intent extra.
 * onServiceConnected stores the binder as a ManagedResource. The close and snooze buttons call
 * that resource and set dismissedByUser. onCreate sends one handler message that arms a one-minute
 * check: if no button was pressed by then, the resource's start() is called and the screen closes.
 * onDestroy unbinds and stops the service.
 */
package com.obraren.alarmclock.activity;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.alarmclock.service.AlarmClockService;
import com.obraren.weather.R;
import com.obraren.weather.databinding.ActivityAlarmClockRingBinding;

import unnamed.ClockEntity;
import unnamed.LogUtil;
import unnamed.ManagedResource;
import unnamed.ScheduleTimeUtils;
import unnamed.StringDecoder;

public class AlarmClockRingActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = StringDecoder.decode("");
    private TextView timeView;
    private TextView messageView;

    private ManagedResource alarmService;
    private AlarmServiceConnection connection;
    private Intent serviceIntent;
    private boolean dismissedByUser; //是否是被点击后警报停止

    /**
     * Runs on the main looper. The message only schedules the real work: 1 * 60 * 1000 = 60000 ms
     * later, the check calls start() on the bound resource and finishes if neither button has set
     * dismissedByUser. Otherwise it only writes a log line.
     */
    @SuppressLint("HandlerLeak")
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            getHandler(AlarmClockRingActivity.this).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDismissedByUser(AlarmClockRingActivity.this)) {
                        getService(AlarmClockRingActivity.this).start();
                        finish();
                        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }
            }, 1 * 60 * 1000);

        }
    };

    /**
     * These static accessors let the anonymous handler and the inner connection class reach
     * private fields through an explicit activity instance.
     */
    public static Handler getHandler(AlarmClockRingActivity activity) {
        return activity.timeoutHandler;
    }

    public static ManagedResource setService(AlarmClockRingActivity activity, ManagedResource service) {
        return activity.alarmService = service;
    }

    public static boolean isDismissedByUser(AlarmClockRingActivity activity) {
        return activity.dismissedByUser;
    }

    public static ManagedResource getService(AlarmClockRingActivity activity) {
        return activity.alarmService;
    }

    /**
     * Both branches set dismissedByUser first, so the pending one-minute check does nothing. Close
     * calls close() on the resource and reopens the main screen in a new task. Snooze calls stop()
     * and only finishes. Both need alarmService, which is set only once onServiceConnected has
     * run.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.clock_close) {
            dismissedByUser = true;
            alarmService.close();
            Intent intent = new Intent(AlarmClockRingActivity.this, AlarmClockMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.clock_snooze) {
            dismissedByUser = true;
            alarmService.stop();
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * setTurnScreenOn and setShowWhenLocked exist only from API 27, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before setContentView, so this
        // must stay ahead of the inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        ActivityAlarmClockRingBinding binding = ActivityAlarmClockRingBinding.inflate(getLayoutInflater());
        View elements = binding.getRoot();
        setContentView(elements);


        // These calls let the ring screen wake the display and appear above the lock screen, and
        // keep the screen on while it is shown. They then ask the keyguard to dismiss, with no
        // callback.
        setTurnScreenOn(true);
        setShowWhenLocked(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        KeyguardManager keyguardManager = (KeyguardManager)getSystemService(StringDecoder.decode(""));
        keyguardManager.requestDismissKeyguard(this, null);

        timeView = binding.nowTimeText;
        messageView = binding.alarmClockLabel;

        Button closeButton = binding.closeButton;
        Button snoozeButton  = binding.snoozeButton;
        closeButton.setOnClickListener(this);
        snoozeButton.setOnClickListener(this);

        // A single empty message starts the one timeout; its what value is not read.
        timeoutHandler.sendEmptyMessage(0);

    }

    @Override
    public void onDestroy() {
        // This releases the connection created in onStart and then stops the service.
        unbindService(connection);
        stopService(serviceIntent);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @SuppressLint("NewApi")
    @Override
    public void onStart() {
        super.onStart();
        // Flags of 0 omit BIND_AUTO_CREATE, so the bind connects only if the service is already
        // running; otherwise alarmService stays unset. Each onStart builds a fresh connection and
        // intent.
        connection = new AlarmServiceConnection();
        serviceIntent = new Intent(this, AlarmClockService.class);
        bindService(serviceIntent, connection, 0);

        Gson g = new Gson();
        // The clock arrives as JSON in an extra. The time view shows the current hour and minute,
        // and the label shows the entity's ringtone string only when it is not null.
        ClockEntity clockEntity = g.fromJson(getIntent().getStringExtra(StringDecoder.decode("")), ClockEntity.class);

        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        timeView.setText(ScheduleTimeUtils.formatTime(hour, minute));
        if (clockEntity.getRingtone() != null) {
            messageView.setText(clockEntity.getRingtone());
        }
    }

    public class AlarmServiceConnection implements ServiceConnection {
        private AlarmServiceConnection() {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder object itself is cast, so the service's onBind must return something that
            // is a ManagedResource.
            setService(AlarmClockRingActivity.this, (ManagedResource) binder);

            LogUtil.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
