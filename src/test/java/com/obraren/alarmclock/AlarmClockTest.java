/*
 * Exercises the alarm feature end to end against an in-memory Room database and a shadowed
 * AlarmManager. setUp runs before each test: it swaps the database singleton for the in-memory one
 * and points the blank system-service name at the alarm service, and tearDown removes that
 * mapping. Each test seeds rows through the dao, then drives the list and edit screens, the
 * ringing service, its binder, the ring screen or the boot receiver. It checks two things: the
 * rows left in the dao, and which alarms the shadow records as armed. The armed alarm's identity
 * is read back from the JSON payload carried by its PendingIntent.
 */
package com.obraren.alarmclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.obraren.alarmclock.activity.AlarmClockMainActivity;
import com.obraren.alarmclock.activity.AlarmClockManageActivity;
import com.obraren.alarmclock.activity.AlarmClockRingActivity;
import com.obraren.alarmclock.receiver.BootCompleteReceiver;
import com.obraren.alarmclock.repository.db.BaseAlarmClockDatabase;
import com.obraren.alarmclock.service.AlarmClockService;
import com.obraren.weather.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.ClockDao;
import unnamed.ClockEntity;

/**
 * The alarm code opens its database under a blank name and asks for the alarm service under a
 * blank name (hidden strings): here the database is an in-memory one put where getDatabase keeps
 * it, and the blank service name is mapped to the alarm service, so the rest of each job runs.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {
    /**
     * Application context, shared by the database builder, the service intents and the service
     * lookups.
     */
    private Application app;
    /**
     * Taken from the in-memory database that is installed as the singleton, so rows inserted here
     * are the ones the screens, service and receiver read.
     */
    private ClockDao dao;
    /**
     * Shadow of the real AlarmManager; getScheduledAlarms lists what the code has armed and not
     * yet cancelled.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // allowMainThreadQueries lets the tests call the dao directly on the test thread, and the
        // inline query executor runs Room's background work on the calling thread.
        BaseAlarmClockDatabase db = Room.inMemoryDatabaseBuilder(app, BaseAlarmClockDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        // The singleton field is static, so set is given a null target; it must be filled before
        // any screen or service starts, so that they find this database already in place.
        Field f = BaseAlarmClockDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, db);
        dao = db.getAlarmClockDao();
        // The code under test requests the alarm service under a blank name; copying the
        // registered fetcher to "" makes those lookups reach the alarm service whose shadow the
        // tests read.
        blankServiceNameIs(Context.ALARM_SERVICE);
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @After
    public void tearDown() throws Exception {
        // The fetcher registry is a static map, so the blank entry is removed to keep one test's
        // mapping (alarm or keyguard) from carrying into the next test.
        serviceFetchers().remove("");
    }

    /**
     * Each call overwrites the blank entry, so the most recent call decides which service a
     * blank-name lookup returns; the ring test later switches it to the keyguard.
     */
    private static void blankServiceNameIs(String name) throws Exception {
        Map<String, Object> map = serviceFetchers();
        map.put("", map.get(name));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> serviceFetchers() throws Exception {
        Field fetchers = Class.forName("android.app.SystemServiceRegistry").getDeclaredField("SYSTEM_SERVICE_FETCHERS");
        fetchers.setAccessible(true);
        return (Map<String, Object>) fetchers.get(null);
    }

    /** hour holds the day mask, minute the hour, snoozeMinutes the minute, vibrate "enabled". */
    private ClockEntity alarm(int id, int mask, int h, int m, boolean on, String remark) {
        // For example, alarm(2, 0x20, 18, 5, false, null) stores the mask 0x20 in hour, 18 in
        // minute and 5 in snoozeMinutes, and leaves the alarm off.
        ClockEntity e = new ClockEntity();
        e.setClockId(id);
        e.setHour(mask);
        e.setMinute(h);
        e.setSnoozeMinutes(m);
        e.setVibrate(on);
        // The remark travels in the ringtone field; null means the alarm has no remark.
        e.setRingtone(remark);
        return e;
    }

    /**
     * Polls up to 100 times, 20 ms apart, idling the main looper on each pass, which gives about
     * two seconds. Writes and arming that finish on posted messages or on other threads are
     * thereby seen before the final assertion, which fails if the condition never holds.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    /**
     * The armed PendingIntent's saved intent carries the alarm as JSON under a blank extra key;
     * the tests parse it with Gson to learn which clock id was armed.
     */
    private String armedPayload(ShadowAlarmManager.ScheduledAlarm a) {
        return shadowOf(a.operation).getSavedIntent().getStringExtra("");
    }

    /**
     * Measures and lays out the list at a 1080x1920 size so the RecyclerView creates its rows;
     * without this layout pass getChildAt finds no children. It is called again after a change so
     * the rows are rebound.
     */
    private RecyclerView shownList(AlarmClockMainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.alarm_clock_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listShowsAlarmsAndArmsOnlyEnabledOnes() {
        // Alarm 1 has mask 0 (rings once), 7:30, is on, and has the remark "gym".
        dao.insert(alarm(1, 0, 7, 30, true, "gym"));
        // Alarm 2 has mask 0x20 (Monday), 18:05, and is off.
        dao.insert(alarm(2, 0x20, 18, 5, false, null));

        AlarmClockMainActivity activity = Robolectric.buildActivity(AlarmClockMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shownList(activity);

        View row = list.getChildAt(0);
        // The row shows hour and minute joined without padding, so 7 and 30 appear as "730".
        assertEquals("730", ((TextView) row.findViewById(R.id.clock_ring_time)).getText().toString());
        // A day mask of 0 is shown as "Once".
        assertEquals("Once", ((TextView) row.findViewById(R.id.clock_ring_message)).getText().toString());
        assertTrue(((Switch) row.findViewById(R.id.start_switch)).isChecked());
        assertFalse(((Switch) list.getChildAt(1).findViewById(R.id.start_switch)).isChecked());
        // Of the two rows, only the enabled one is armed: there is exactly one scheduled alarm,
        // and its payload carries id 1.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(1, new Gson().fromJson(armedPayload(alarms.getScheduledAlarms().get(0)), ClockEntity.class).getClockId());
    }

    @Test
    public void addSavesTimeRepeatDaysAndRemark() throws Exception {
        AlarmClockManageActivity activity = Robolectric.buildActivity(AlarmClockManageActivity.class).setup().get();
        TimePicker picker = activity.findViewById(R.id.clock_time_picker);
        picker.setHour(6);
        picker.setMinute(45);

        // The remark control opens a dialog; it becomes the latest dialog only after the looper is
        // idled.
        activity.findViewById(R.id.clock_tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog remark = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.remark_text)).setText("gym");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ring_repeat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog repeat = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking list position 1 selects Monday, which the saved row later shows as mask 0x20,
        // one bit below Sunday's 0x40.
        repeat.getListView().performItemClick(null, 1, 1); // Monday
        repeat.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.setting_save).performClick();
        // The result code is set at once, but the insert completes later, so the row is awaited
        // rather than read straight away.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        waitFor(() -> dao.getAllClocks().size() == 1);
        ClockEntity saved = dao.getAllClocks().get(0);
        // Read with the repurposed fields: mask 0x20 in hour, 6 in minute, 45 in snoozeMinutes,
        // the remark in ringtone, and a new alarm stored as enabled.
        assertEquals(0x20, saved.getHour());
        assertEquals(6, saved.getMinute());
        assertEquals(45, saved.getSnoozeMinutes());
        assertEquals("gym", saved.getRingtone());
        assertTrue(saved.isVibrate());
    }

    @Test
    public void switchOnArmsAndDeleteCancels() throws Exception {
        dao.insert(alarm(1, 0, 7, 30, true, null));
        dao.insert(alarm(2, 0x20, 18, 5, false, null));
        AlarmClockMainActivity activity = Robolectric.buildActivity(AlarmClockMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shownList(activity);

        Switch second = list.getChildAt(1).findViewById(R.id.start_switch);
        // The switch is put in the pressed state, as a touch would leave it, before the click
        // toggles it.
        second.setPressed(true);
        second.performClick();
        // The row is updated first, and the alarm is armed after it, which brings the scheduled
        // count from one to two.
        waitFor(() -> dao.getClockById(2).isVibrate());
        waitFor(() -> alarms.getScheduledAlarms().size() == 2);

        // The list is laid out again so the rows reflect the toggled state before the delete is
        // clicked.
        list = shownList(activity);
        // Row 0 holds alarm 1; deleting it must both remove its row and cancel its armed alarm.
        list.getChildAt(0).findViewById(R.id.tv_ItemDelete).performClick();
        waitFor(() -> dao.getClockById(1) == null);
        waitFor(() -> alarms.getScheduledAlarms().size() == 1);
        // After alarm 1 is cancelled, the one alarm left armed is alarm 2.
        assertEquals(2, new Gson().fromJson(armedPayload(alarms.getScheduledAlarms().get(0)), ClockEntity.class).getClockId());
    }

    /**
     * Starts the service the same way an armed alarm does, with the alarm's JSON under the blank
     * extra key; it uses flags 0 and start id 1.
     */
    private ServiceController<AlarmClockService> ring(ClockEntity e) {
        Intent intent = new Intent(app, AlarmClockService.class).putExtra("", new Gson().toJson(e));
        return Robolectric.buildService(AlarmClockService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void ringSoundsShowsRemarkAndSnoozeRearmsInAMinute() throws Exception {
        // Registers a one-second clip with no preparation delay for the default alarm ringtone
        // URI, so the shadow player can accept that source and start playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ClockEntity e = alarm(3, 0, 9, 0, true, "stand up");
        dao.insert(e);
        ServiceController<AlarmClockService> service = ring(e);
        // The player is a private field, so it is read by reflection to check its state.
        Field f = AlarmClockService.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(service.get());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

        // Makes binding to the alarm service return this running service's binder, so the ring
        // screen controls the same player that the test checks.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AlarmClockService.class), service.get().onBind(new Intent()));
        blankServiceNameIs(Context.KEYGUARD_SERVICE); // the ring screen asks for the keyguard under a blank name
        // The ring screen is opened as if the keyguard were locked.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Intent show = new Intent(app, AlarmClockRingActivity.class).putExtra("", new Gson().toJson(e));
        AlarmClockRingActivity activity = Robolectric.buildActivity(AlarmClockRingActivity.class, show).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stand up", ((TextView) activity.findViewById(R.id.alarm_clock_label)).getText().toString());

        // The time is taken before the click, so the 59–61 s window absorbs the click's own
        // running time.
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.clock_snooze).performClick();
        ShadowAlarmManager.ScheduledAlarm next = alarms.getNextScheduledAlarm();
        assertTrue(next.triggerAtTime - before >= 59_000 && next.triggerAtTime - before <= 61_000);
        // After a snooze the player reaches END, meaning it has been released, and the ring screen
        // is finishing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingAOneShotAlarmTurnsItOff() throws Exception {
        ClockEntity e = alarm(4, 0, 9, 0, true, null);
        dao.insert(e);
        ServiceController<AlarmClockService> service = ring(e);
        ((unnamed.ManagedResource) service.get().onBind(new Intent())).close();
        waitFor(() -> !dao.getClockById(4).isVibrate());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /** The next-ring rule (ScheduleTimeUtils): a time already past rings tomorrow; a repeating alarm closed
     *  after ringing stays on and is armed for the nearest of its days (the day mask's bit 0x40 is Sunday). */
    @Test
    public void closingARepeatingAlarmArmsItsNearestDay() {
        // ScheduleTimeUtils reads "now" both from System (the wall clock) and from android.icu's Calendar, which
        // under Robolectric reads the paused SystemClock: set that to the wall clock, as on a device
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The alarm time is set one hour before now, so it has already passed today.
        java.util.Calendar past = java.util.Calendar.getInstance();
        past.add(java.util.Calendar.HOUR_OF_DAY, -1);
        int h = past.get(java.util.Calendar.HOUR_OF_DAY), m = past.get(java.util.Calendar.MINUTE);
        // Maps DAY_OF_WEEK (Sunday is 1) onto the mask, with Sunday at 0x40 and each later day one
        // bit lower. For example, Wednesday (4) gives 0x40 >> 3 = 0x08.
        int pastDay = 0x40 >> (past.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        // Gives the day after pastDay; Saturday's bit 1 wraps to Sunday's 0x40. For example,
        // Wednesday's 0x08 gives Thursday's 0x04.
        int nextDay = pastDay == 1 ? 0x40 : pastDay >> 1;
        long hour = 3_600_000L, day = AlarmManager.INTERVAL_DAY;
        // With mask 0 the time has passed, so the next ring is tomorrow, 24 h minus 1 h from now.
        // With only pastDay set, the next ring is a week away, minus the hour.
        assertAbout(day - hour, unnamed.ScheduleTimeUtils.millisUntilNextAlarm(0, h, m));
        assertAbout(7 * day - hour, unnamed.ScheduleTimeUtils.millisUntilNextAlarm(pastDay, h, m));

        // The mask holds pastDay and the day after it, so the nearest ring is the next day at h:m,
        // again a day minus an hour away, even when the hour step crossed midnight.
        ClockEntity e = alarm(10, pastDay | nextDay, h, m, true, null);
        dao.insert(e);
        ServiceController<AlarmClockService> service = ring(e);
        long before = System.currentTimeMillis();
        ((unnamed.ManagedResource) service.get().onBind(new Intent())).close();
        assertAbout(day - hour, alarms.getNextScheduledAlarm().triggerAtTime - before);
        // A repeating alarm stays enabled after it is closed.
        assertTrue(dao.getClockById(10).isVibrate());
    }

    /**
     * Accepts a result up to 1 s above the expected value or up to 61 s below it. The lower slack
     * covers seconds dropped by minute-level alarm times plus the test's running time.
     */
    private static void assertAbout(long expected, long actual) {
        assertTrue(expected + " vs " + actual, actual <= expected + 1000 && actual > expected - 61_000);
    }

    @Test
    public void aSecondAlarmWhileRingingIsRearmedWithItsOwnData() {
        ClockEntity first = alarm(5, 0, 9, 0, true, null);
        ClockEntity second = alarm(6, 0x7f, 10, 0, true, "second");
        ServiceController<AlarmClockService> service = ring(first);
        // withIntent replaces the intent, and startCommand with start id 2 delivers it to the
        // service that is already ringing. The one alarm armed afterwards must carry the second
        // alarm's id 6.
        service.withIntent(new Intent(app, AlarmClockService.class).putExtra("", new Gson().toJson(second)))
                .startCommand(0, 2);
        List<ShadowAlarmManager.ScheduledAlarm> armed = alarms.getScheduledAlarms();
        assertEquals(1, armed.size());
        assertEquals(6, new Gson().fromJson(armedPayload(armed.get(0)), ClockEntity.class).getClockId());
    }

    /** A sticky restart delivers no intent: there is no alarm to ring, so the service stops. */
    @Test
    public void aRestartWithNoIntentStopsQuietly() {
        AlarmClockService service = Robolectric.buildService(AlarmClockService.class).create().get();
        // A null intent is what a sticky restart delivers.
        service.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void bootRearmsOnlyEnabledAlarms() {
        // Alarm 7 repeats on Monday and is on, alarm 8 repeats and is off, and alarm 9 rings once
        // and is off; only alarm 7 may be armed after boot.
        dao.insert(alarm(7, 0x20, 8, 0, true, null));
        dao.insert(alarm(8, 0x20, 8, 0, false, null));
        dao.insert(alarm(9, 0, 8, 0, false, null));
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        List<ShadowAlarmManager.ScheduledAlarm> armed = alarms.getScheduledAlarms();
        assertEquals(1, armed.size());
        assertEquals(7, new Gson().fromJson(armedPayload(armed.get(0)), ClockEntity.class).getClockId());
    }
}
