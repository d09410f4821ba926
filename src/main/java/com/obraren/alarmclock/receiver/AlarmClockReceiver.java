/*
 * Passes an alarm broadcast on to AlarmClockService. It reads the string extra carrying the clock,
 * logs it, and starts the service with the same string as an extra. The broadcast is reported to
 * the push tracking helper before anything else.
 */
package com.obraren.alarmclock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.service.AlarmClockService;

import unnamed.StringDecoder;

public class AlarmClockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        Log.i(StringDecoder.decode(""), StringDecoder.decode(""));

        // BootCompleteReceiver sends this receiver the Gson JSON of a ClockEntity as a string
        // extra; it is passed on without parsing.
        String clockStr = intent.getStringExtra(StringDecoder.decode(""));
        Log.i(StringDecoder.decode(""), clockStr);

        Intent serviceIntent = new Intent(context , AlarmClockService.class);
        serviceIntent.putExtra(StringDecoder.decode(""), clockStr);
        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(serviceIntent);
    }
}
