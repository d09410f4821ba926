/*
 * Tests the timed weather notice screen against a local WeatherServer that records each request
 * and returns the scripted answers in order. serve must run before the activity is built: it
 * initialises utilcode, starts the server, stores its address under api_url and turns networking
 * on. Loading the screen sends one request; turning the morning switch off sends another. The
 * lock-screen switch is checked only through AdPrefs and its background. awaitRequests waits for
 * an exact request count, and tearDown stops the server and clears the network flag.
 */
package com.obraren.weather.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.weather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdPrefs;
import unnamed.NetworkFlags;
import unnamed.TimeSelectDialog;
import weatherserver.WeatherServer;

/**
 * The timed weather notice: the schedule is read from and saved to the server (ScheduleRepository → ProtocolApi,
 * a local server on 127.0.0.1 behind the app's own host setting); the lock-screen switch is kept on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherNoticeActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Filled on the server's thread, read on the test thread.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private WeatherServer server;

    private void serve(String... answers) throws Exception {
        // what utilcodex's manifest provider does on a device (no manifest merging in this build)
        Utils.init(ApplicationProvider.getApplicationContext());
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String body) {
                requests.add(body);
                // The body is added first, so size is at least 1; clamping to the array length
                // repeats the last answer. With two answers the indices run 0, 1, 1, …; with one
                // answer every request gets index 0.
                return answers[Math.min(requests.size(), answers.length) - 1];
            }
        };
        int port = server.start(0);
        // Only api_url is set here, unlike the settings test, which also sets host_url.
        context.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("api_url", "http://127.0.0.1:" + port + "/").commit();
        NetworkFlags.setEnabled(true);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
        NetworkFlags.setEnabled(false);
    }

    /**
     * Waits up to about 5 s for count requests, then 250 ms more, so extra requests also fail the
     * exact-count check.
     */
    private void awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 200 && requests.size() < count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, requests.size());
    }

    /**
     * Gives the drawable resource the background was created from, so a switch's state can be
     * compared with wn_btn_open or wn_btn_close.
     */
    private static int backgroundOf(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void savedScheduleShowsAndTurningTheMorningNoticeOffIsSaved() throws Exception {
        // The first answer feeds the schedule load (morning on at 7:30, evening off); the second
        // answers the save sent when the morning switch is tapped.
        serve("{\"\":true,\"data\":{\"amEnabled\":true,\"amHour\":7,\"amMinute\":30,\"pmEnabled\":false}}", "{\"\":true}");
        WeatherNoticeActivity activity = Robolectric.buildActivity(WeatherNoticeActivity.class).setup().get();
        awaitRequests(1);
        // hour and minute joined by the app's hidden (blank) separator
        assertEquals("730", ((TextView) activity.findViewById(R.id.tv_am_trchange_time)).getText().toString());
        assertEquals(R.drawable.wn_btn_open, backgroundOf(activity.findViewById(R.id.view_am_trswitch)));
        assertEquals(R.drawable.wn_btn_close, backgroundOf(activity.findViewById(R.id.view_pm_trswitch)));

        activity.findViewById(R.id.rl_am_trswitch_layout).performClick();
        // The morning tap is the second request; the background closes only after the answer is
        // processed.
        awaitRequests(2);
        assertEquals(R.drawable.wn_btn_close, backgroundOf(activity.findViewById(R.id.view_am_trswitch)));

        activity.findViewById(R.id.rl_pm_trchange_layout).performClick();
        // Tapping the evening time row shows a TimeSelectDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimeSelectDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // No request is awaited here; the state is read back from AdPrefs right after the tap.
        activity.findViewById(R.id.view_lock_switch).performClick();
        assertTrue(AdPrefs.getLockSwitchState(context));
        assertEquals(R.drawable.wn_btn_open, backgroundOf(activity.findViewById(R.id.view_lock_switch)));
    }

    @Test
    public void scheduleTheServerRefusesShowsItsMessage() throws Exception {
        // the success flag and the message are read under the same hidden (blank) key
        serve("{\"\":\"busy\"}");
        Robolectric.buildActivity(WeatherNoticeActivity.class).setup().get();
        awaitRequests(1);
        // The value under the blank key is shown as the toast text.
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
    }
}
