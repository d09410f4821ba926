package com.lorvaria.notification.receiver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.weather.model.bean.TimeWeatherPushBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdParamsHelper;
import unnamed.AdPrefs;
import unnamed.NetworkFlags;
import unnamed.SavedCities;
import weatherserver.WeatherServer;

/**
 * Timed weather push: the app registers NewWeatherRegularReceiver when its main process starts; its broadcast (the
 * hidden, blank action) asks the push server for the saved city's warning and rainfall messages (and the morning or
 * night ones by the hour). Showing the answer stops where WeatherPushNotificationHelper parses its blank tag (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class NewWeatherRegularReceiverTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private WeatherServer server;
    private Throwable stop;
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // the receiver picks its pushes by the local hour: the cases run at noon local time, whatever the machine's hour
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        Utils.init(ApplicationProvider.getApplicationContext());
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String body) {
                // a push request: its city, type and from-location flag go under one blank name, the flag last
                if (body.contains("false")) requests.add(body);
                return super.respond(body);
            }
        };
        String host = "http://127.0.0.1:" + server.start(0) + "/";
        context.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", host).putString("api_url", host).commit();
        NetworkFlags.setEnabled(true);
        AdParamsHelper.setParam("", "310100");
        assertNotNull(SavedCities.saveShanghai(context));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        server.stop();
        NetworkFlags.setEnabled(false);
    }

    private void idle() throws InterruptedException {
        Thread.sleep(25);
        try {
            ShadowLooper.idleMainLooper();
        } catch (Throwable t) {
            if (stop == null) stop = t;
        }
    }

    @Test
    public void pushBroadcastAsksForTheCityMessages() throws Exception {
        context.sendBroadcast(new Intent(""));
        for (int i = 0; i < 240 && (requests.isEmpty() || stop == null); i++) {
            idle();
        }

        // the round asks for several messages; Volley holds the same-URL requests behind the first, whose answer stops below
        assertTrue(requests.size() + " " + stop, requests.size() >= 1);
        assertTrue(AdPrefs.getLastUpdateTime(context) > 0);
        assertNotNull("the answer reaches WeatherPushNotificationHelper", stop);
        Throwable cause = stop;
        while (cause.getCause() != null) cause = cause.getCause();
        assertTrue(cause.toString(), cause instanceof NumberFormatException);
    }

    @Test
    public void broadcastInsideTheIntervalAsksForNothing() throws Exception {
        // today's hour pushes are done and the last warning/rainfall round was just now
        TimeWeatherPushBean done = new TimeWeatherPushBean();
        done.setTimestamp(System.currentTimeMillis());
        done.setMorningWeatherPushCount(1);
        done.setDayDressPushCount(1);
        done.setNightWeatherPushCount(1);
        done.setTomorrowDressPushCount(1);
        AdPrefs.setTimeWeatherPushBean(context, done);
        AdPrefs.setLastUpdateTimeNow(context);

        context.sendBroadcast(new Intent(""));
        for (int i = 0; i < 120 && requests.isEmpty(); i++) {
            idle();
        }
        assertTrue(requests.toString(), requests.isEmpty());
    }
}
