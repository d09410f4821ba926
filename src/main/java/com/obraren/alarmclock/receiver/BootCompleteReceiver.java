/*
 * Re-registers alarms with AlarmManager for every clock that AlarmClockRepository.getAllAlarms
 * returns. Each clock becomes a broadcast PendingIntent to AlarmClockReceiver that carries the
 * clock as Gson JSON and uses the clock id as its request code. Only clocks whose isVibrate is
 * true are scheduled, at the delay from ScheduleTimeUtils. Those with hour 0 are scheduled only if
 * a time built for today from their fields has not yet passed.
 */
package com.obraren.alarmclock.receiver;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.icu.util.Calendar;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AlarmClockRepository;
import unnamed.ClockEntity;
import unnamed.LogUtil;
import unnamed.ScheduleTimeUtils;
import unnamed.StringDecoder;

public class BootCompleteReceiver extends BroadcastReceiver {
    private static final String TAG = StringDecoder.decode("");

    @SuppressLint({"UnsafeProtectedBroadcastReceiver", "NewApi"})
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        LogUtil.info(TAG, StringDecoder.decode(""));

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));

        for (ClockEntity clock : new AlarmClockRepository(context).getAllAlarms()) {
            Intent intent1 = new Intent(context, AlarmClockReceiver.class);
            intent1.putExtra(StringDecoder.decode(""), new Gson().toJson(clock));
            // Used as the request code, so each id gets its own PendingIntent; with
            // FLAG_UPDATE_CURRENT, a repeated id updates the existing intent's extras instead of
            // making a second one.
            int clockId = clock.getClockId();

            PushAutoTrackHelper.hookIntentGetBroadcast(context, clockId,
                    intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent sender = PendingIntent.getBroadcast(context, clockId,
                    intent1, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(sender, context, clockId,
                    intent1, PendingIntent.FLAG_UPDATE_CURRENT);

            // A millisecond offset from now, which is added to the current time when the alarm is
            // set below.
            int triggerTime = ScheduleTimeUtils.millisUntilNextAlarm(
                    clock.getHour(), clock.getMinute(), clock.getSnoozeMinutes());

            // Only schedule this case if the target time today is still ahead
            if (clock.getHour() == 0 && clock.isVibrate()) {
                // Starts at the current date and time; the setters below replace only the time
                // fields, so the date stays today. getMinute 7 and getSnoozeMinutes 30 give
                // 07:30:00.000 today.
                Calendar calendar = Calendar.getInstance();
                // 设置时
                calendar.set(Calendar.HOUR_OF_DAY, clock.getMinute());
                // 设置分
                calendar.set(Calendar.MINUTE, clock.getSnoozeMinutes());
                // 设置秒
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // If that moment has already passed, for example 07:30 checked at 08:00, the clock
                // is not scheduled in this pass.
                if (System.currentTimeMillis() < calendar.getTimeInMillis()) {
                    // Set as an exact RTC_WAKEUP alarm, allowed to fire even while the device is
                    // idle.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                            System.currentTimeMillis() + triggerTime, sender);
                    LogUtil.info(TAG, StringDecoder.decode("")
                            + clock.toString());
                }
            } else if (clock.isVibrate()) {
                // Clocks with a non-zero hour and isVibrate true are scheduled without the
                // time-of-day check; clocks with isVibrate false take neither branch.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + triggerTime, sender);
                LogUtil.info(TAG, StringDecoder.decode("") + clock.toString());
            }
        }
    }
}
