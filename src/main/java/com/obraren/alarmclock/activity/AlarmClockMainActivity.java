/*
 * Lists the stored alarms and keeps system alarms in step with them. On creation it binds a
 * RecyclerView adapter to the AlarmClockViewModel and observes its alarm list. Every emission
 * refreshes the adapter and then walks all entities, scheduling or cancelling one broadcast to
 * AlarmClockReceiver per alarm. The action bar's right button opens AlarmClockManageActivity with
 * request code 2, and a successful result carries a message shown as a toast.
 */
package com.obraren.alarmclock.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.adapter.AlarmClockAdapter;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;
import com.obraren.alarmclock.viewmodel.AlarmClockViewModel;
import com.obraren.common.view.CommonActionBar;
import com.obraren.tools.activity.BaseLoadingActivity;
import com.obraren.weather.R;
import com.obraren.weather.databinding.ActivityAlarmClockMainBinding;

import java.util.List;

import unnamed.LogUtil;
import unnamed.ScheduleTimeUtils;
import unnamed.StringDecoder;
import unnamed.ClockEntity;

public class AlarmClockMainActivity extends BaseLoadingActivity {
    private CommonActionBar actionBar;
    private ActivityAlarmClockMainBinding binding;
    private AlarmClockViewModel viewModel;

    private void setupActionBar() {
        actionBar = findViewById(R.id.actionbar);
        actionBar.initDefaultStyle();
        actionBar.setTitle(StringDecoder.decode(""));
        actionBar.setUnderLineVisibility(View.GONE);
        actionBar.setBackButtonOnClickListener(this::onBackClick);
        Drawable addIcon = ContextCompat.getDrawable(this, R.drawable.icon_citymanager_update);
        actionBar.setRightIconButton(addIcon, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(AlarmClockMainActivity.this, AlarmClockManageActivity.class);
                // Request code 2 is what onActivityResult checks to recognise the editor's result.
                startActivityForResult(intent, 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
        // Only RESULT_OK with code 2 is handled; the editor sets RESULT_OK only on save, so
        // leaving it another way shows nothing.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String message = data.getStringExtra(StringDecoder.decode(""));
            LogUtil.d(StringDecoder.decode(""), message);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmClockMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(AlarmClockViewModel.class);
        setupActionBar();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.alarmClockList.setLayoutManager(layoutManager);
        // The adapter gets the same view model instance, so its actions act on the data this
        // activity observes.
        final AlarmClockAdapter adapter = new AlarmClockAdapter(viewModel);
        binding.alarmClockList.setAdapter(adapter);
        viewModel.getAlarms().observe(this, new Observer<List<ClockEntity>>() {
            @SuppressLint("NewApi")
            @Override
            public void onChanged(List<ClockEntity> entities) {
                LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
                adapter.setItems(entities);

                // Each emission reprocesses the whole list, so an unchanged alarm is rescheduled
                // from its stored time whenever any alarm changes.
                for (ClockEntity alarm : entities) {
                    // Schedule or cancel the broadcast for each alarm
                    LogUtil.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    AlarmManager alarmManager = (AlarmManager) getSystemService(StringDecoder.decode(""));
                    Intent intent = new Intent(AlarmClockMainActivity.this, AlarmClockReceiver.class);
                    // The whole entity is serialized with Gson into the extra, so the receiver
                    // gets a snapshot of the alarm as it was when scheduled.
                    intent.putExtra(StringDecoder.decode(""), new Gson().toJson(alarm));
                    // Delay in milliseconds from now to the next occurrence, held as an int and
                    // added to the current wall-clock time below.
                    int alarmMs = ScheduleTimeUtils.millisUntilNextAlarm(alarm.getHour(), alarm.getMinute(),
                            alarm.getSnoozeMinutes());
                    LogUtil.d(StringDecoder.decode(""), alarmMs + "");
                    // The clock id is the PendingIntent request code, giving each alarm its own
                    // slot; with FLAG_UPDATE_CURRENT a repeat emission replaces the extras in that
                    // slot instead of adding a second alarm, and cancel below matches the same
                    // slot.
                    int clockId = alarm.getClockId();
                    // These hooks wrap the getBroadcast call for the analytics SDK, passing the
                    // same id, intent and flags.
                    PushAutoTrackHelper.hookIntentGetBroadcast(AlarmClockMainActivity.this, clockId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    PendingIntent sender = PendingIntent.getBroadcast(AlarmClockMainActivity.this, clockId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, AlarmClockMainActivity.this, clockId,
                            intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    // When isVibrate is true an exact RTC_WAKEUP alarm is set for now plus the
                    // delay, even in idle mode; a delay of 90000 fires 90 seconds later. Otherwise
                    // any alarm pending under this id is cancelled.
                    if (alarm.isVibrate()) {
                        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarmMs,
                                sender);
                    } else {
                        alarmManager.cancel(sender);
                    }
                }
            }
        });
    }

}
