/*
 * Rings an alarm that arrives as a JSON payload and schedules its next firing through
 * AlarmManager. onStartCommand sorts each start: a null intent stops the service, and an intent
 * carrying the marker extra is a snooze or reschedule request that acts on the alarm held in
 * currentAlarm. Any other start rings if it is the first one (startId 1), by parsing the payload,
 * looping its sound and opening the ring screen; later starts only schedule the alarm they carry.
 * Snooze and reschedule stop the sound and re-arm a broadcast to AlarmClockReceiver keyed by the
 * alarm id, and bound clients reach them through AlarmBinder.
 */
package com.obraren.alarmclock.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.alarmclock.activity.AlarmClockRingActivity;
import com.obraren.alarmclock.receiver.AlarmClockReceiver;

import java.util.Objects;

import unnamed.ClockEntity;
import unnamed.LogUtil;
import unnamed.ManagedResource;
import unnamed.AlarmClockRepository;
import unnamed.ScheduleTimeUtils;
import unnamed.StringDecoder;

public class AlarmClockService extends Service {
    private static final String LOG_TAG = StringDecoder.decode("");
    private static final String ACTION_RESCHEDULE = StringDecoder.decode("");
    private static final String ACTION_SNOOZE = StringDecoder.decode("");
    private static final String ACTION_RING_AGAIN = StringDecoder.decode("");
    private static final String EXTRA_ALARM_FLAG = StringDecoder.decode("");
    // Marks start intents that come from this service's own pending intents
    private static final int ALARM_ID_MARKER = 85;

    private AlarmManager alarmManager;
    private NotificationManager notificationManager;
    /**
     * Receiver intent holding the ringing alarm's payload. It is built on the first start and
     * reused by snooze and reschedule, so their pending intents match that same alarm.
     */
    private Intent alarmIntent;
    /**
     * Set only on the first start. The marker branch and both scheduling methods read it, so they
     * need that start to have happened in this instance.
     */
    private ClockEntity currentAlarm;
    private Ringtone ringtone;
    private MediaPlayer mediaPlayer;

    /**
     * Every action uses request code 0, but pending intent matching compares the action, so each
     * action still gets its own pending intent. The marker extra lets onStartCommand recognise the
     * call.
     */
    private PendingIntent buildServicePendingIntent(String action) {
        Intent intent = new Intent(this, AlarmClockService.class);
        intent.setAction(action);
        intent.putExtra(EXTRA_ALARM_FLAG, ALARM_ID_MARKER);
        PushAutoTrackHelper.hookIntentGetService(this, 0, intent, 0);
        PendingIntent service = PendingIntent.getService(this, 0, intent, 0);
        PushAutoTrackHelper.hookPendingIntentGetService(service, this, 0, intent, 0);
        return service;
    }

    /**
     * Bound handle: start and stop both snooze the current alarm, and close reschedules it.
     */
    public class AlarmBinder extends Binder implements ManagedResource {

        @Override
        public void start() {
            stop();
        }

        @Override
        public void stop() {
            triggerSnooze(AlarmClockService.this);
        }

        @Override
        public void close() {
            triggerReschedule(AlarmClockService.this);
        }
    }

    @Override
    public IBinder onBind(@NonNull Intent intent) {
        return new AlarmBinder();
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate() {
        super.onCreate();
        LogUtil.log(LOG_TAG, StringDecoder.decode(""));
        alarmManager = getSystemService(AlarmManager.class);
        notificationManager = getSystemService(NotificationManager.class);
    }

    private void stopMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    /**
     * Re-arms or retires the current alarm based on getHour, which the view model sets to the
     * repeat-day mask when days are chosen. Zero means no repeat, so the pending broadcast is
     * cancelled and the alarm is saved with vibrate cleared. Otherwise the alarm is set for now
     * plus the delay from millisUntilNextAlarm. The alarm id and FLAG_UPDATE_CURRENT give the same
     * pending intent each time, so the new time replaces any earlier one.
     */
    @SuppressLint("NewApi")
    private void rescheduleAlarm() {
        stopMediaPlayer();
        int id = currentAlarm.getClockId();
        int hms=currentAlarm.getHour();
        int mms=currentAlarm.getMinute();
        int sms=currentAlarm.getSnoozeMinutes();
        PushAutoTrackHelper.hookIntentGetBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent alarmDelayIntent=
                PendingIntent.getBroadcast(this,id,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(alarmDelayIntent, this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if(hms==0){
            alarmManager.cancel(alarmDelayIntent);
            AlarmClockRepository repository=new AlarmClockRepository(this);
            currentAlarm.setVibrate(false);
            repository.update(currentAlarm);
            LogUtil.log(LOG_TAG,StringDecoder.decode(""));
        }else{
            int dt = ScheduleTimeUtils.millisUntilNextAlarm(hms, mms,sms);
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + dt,
                    alarmDelayIntent
            );
            String min=StringDecoder.decode("");
            LogUtil.log(LOG_TAG,min+ScheduleTimeUtils.formatDuration(dt)+StringDecoder.decode(""));
        }
    }

    public static void triggerReschedule(AlarmClockService service) {
        service.rescheduleAlarm();
    }

    /**
     * Stops the sound and re-arms the same broadcast one minute out (1000 * 60 = 60000 ms after
     * now), whatever snooze minutes are stored.
     */
    @SuppressLint("NewApi")
    private void snooze() {
        stopMediaPlayer();
        int id = currentAlarm.getClockId();
        PushAutoTrackHelper.hookIntentGetBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent alarmDelayIntent=
                PendingIntent.getBroadcast(this,id,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(alarmDelayIntent, this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 1000 * 60,
                alarmDelayIntent
        );
        LogUtil.log(LOG_TAG,
                StringDecoder.decode(""));
    }

    public static void triggerSnooze(AlarmClockService service) {
        service.snooze();
    }

    /**
     * Starts the launcher activity of the given package. It returns false and starts nothing when
     * the package manager has no launch intent for that package.
     */
    @TargetApi(4)
    private boolean launchApp(String packageName) {
        Intent launchintent = new Intent();
        PackageManager packageManager =getPackageManager();
        launchintent = packageManager.getLaunchIntentForPackage(packageName);
        if(launchintent==null){
            return false;
        }else{
            startActivity(launchintent);
            return true;
        }
    }

    /**
     * Opens the ring screen only after that launch succeeds, passing the raw payload on.
     * FLAG_ACTIVITY_NEW_TASK is needed because a service has no activity task to start into. A
     * failed launch shows a long toast instead.
     */
    private void showRingScreen(String payload) {
        if (launchApp(StringDecoder.decode(""))) {
            Intent intent = new Intent(this, AlarmClockRingActivity.class);
            intent.putExtra(StringDecoder.decode(""), payload);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    @SuppressLint({ "NewApi", "WrongConstant" })
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);

        LogUtil.log(LOG_TAG, StringDecoder.decode(""));
        LogUtil.log(LOG_TAG, StringDecoder.decode("") + flags + StringDecoder.decode("") + startId);
        // A null intent carries no payload or action to act on, so the service just stops.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // Handles starts from this service's own pending intents. The notification whose id equals
        // the current alarm id is dismissed before the requested action runs, and then the service
        // stops itself. An unknown action only dismisses and stops.
        if (intent.getIntExtra(EXTRA_ALARM_FLAG, 0) == ALARM_ID_MARKER) {
            String action = intent.getAction();
            notificationManager.cancel(currentAlarm.getClockId());
            if (Objects.equals(action, ACTION_RESCHEDULE)) {
                rescheduleAlarm();
            } else if (Objects.equals(action, ACTION_SNOOZE) || Objects.equals(action, ACTION_RING_AGAIN)) {
                snooze();
            }
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        String payload = intent.getStringExtra(StringDecoder.decode(""));
        // The first start of this instance rings, and the receiver intent is rebuilt from the same
        // payload so that later snooze and reschedule calls target this alarm. A null label
        // selects the system default alarm sound. If MediaPlayer.create returns null, the ring is
        // silent but the screen still opens.
        if (startId == 1) {
            currentAlarm = new Gson().fromJson(payload, ClockEntity.class);
            alarmIntent = new Intent(this, AlarmClockReceiver.class);
            alarmIntent.putExtra(StringDecoder.decode(""), payload);
            String ring = currentAlarm.getLabel();
            mediaPlayer = MediaPlayer.create(this, ring != null ? Uri.parse(ring) : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
            showRingScreen(payload);
        } else {
            ClockEntity alarm = new Gson().fromJson(payload, ClockEntity.class);
            int id = alarm.getClockId();
            Intent alarmIntent = new Intent(this, AlarmClockReceiver.class);
            alarmIntent.putExtra(StringDecoder.decode(""), payload);

           PushAutoTrackHelper.hookIntentGetBroadcast(this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
           PendingIntent alarmDelayIntent=
           PendingIntent.getBroadcast(this,id,alarmIntent,PendingIntent.FLAG_UPDATE_CURRENT);
           PushAutoTrackHelper.hookPendingIntentGetBroadcast(alarmDelayIntent, this, id, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

           int dt = ScheduleTimeUtils.millisUntilNextAlarm(alarm.getHour(), alarm.getMinute(), alarm.getSnoozeMinutes());
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + dt,
                    alarmDelayIntent
            );
            String min=StringDecoder.decode("");
            LogUtil.log(LOG_TAG,min+ScheduleTimeUtils.formatDuration(dt)+StringDecoder.decode(""));
        }
        return super.onStartCommand(intent, flags, startId);
    }

}
