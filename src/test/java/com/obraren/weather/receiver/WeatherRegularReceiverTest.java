package com.obraren.weather.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.obraren.weather.model.bean.StatusWeather;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdGate;
import unnamed.AdParamsHelper;
import unnamed.AdPrefs;
import unnamed.NetworkFlags;
import unnamed.WeatherDisplayUtils;
import weatherserver.WeatherServer;

/**
 * Background refresh: the app registers WeatherRegularReceiver when its main process starts; a refresh broadcast
 * (its actions are the app's hidden, blank ones) fetches the last city's status weather (kept for the status-bar
 * weather) and, with a widget placed, the general weather (kept as the widget cache), from a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRegularReceiverTest {

    private static final String ANSWER = "{\"\":true,\"data\":{"
            + "\"currentWeather\":{\"temperature\":\"12\",\"skycon\":\"Sunny\",\"aqi\":30},"
            + "\"realTimeWeather\":{\"temperature\":12,\"skycon\":\"Sunny\",\"aqi\":30,\"aqiList\":[{\"avg\":30,\"avgDesc\":\"Good\"}]},"
            + "\"forecastKeypoint\":\"Sunny all day\"}}";

    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        // what utilcodex's manifest provider does on a device (no manifest merging in this build)
        Utils.init(ApplicationProvider.getApplicationContext());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String body) {
                requests.add(body);
                return ANSWER;
            }
        };
        context.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", "http://127.0.0.1:" + server.start(0) + "/").commit();
        NetworkFlags.setEnabled(true);
        // the last city shown (its code and name are kept under the same hidden key)
        AdParamsHelper.setParam("", "310100");
        // the user's status-bar weather switch is off: the notification itself stops at a blank route (see README)
        context.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).edit().putBoolean("status_bar_notification_enabled", false).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        NetworkFlags.setEnabled(false);
        setPremium(false);
    }

    private static void setPremium(boolean premium) throws Exception {
        java.lang.reflect.Field vip = AdGate.class.getDeclaredField("vip");
        vip.setAccessible(true);
        vip.setBoolean(null, premium);
    }

    private void broadcastAndWait(int expectedRequests) throws InterruptedException {
        context.sendBroadcast(new Intent(WeatherRegularReceiver.ACTION_ALARM_REFRESH));
        for (int i = 0; i < 240 && requests.size() < expectedRequests; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void refreshBroadcastKeepsStatusWeatherAndWidgetWeather() throws Exception {
        AdPrefs.setWidgetEnabled(context, true);

        broadcastAndWait(2);

        assertEquals(2, requests.size());
        StatusWeather status = JSON.parseObject(AdPrefs.getStatusWeatherJson(context), StatusWeather.class);
        assertEquals("12", status.getCurrentWeather().getTemperature());
        assertEquals("310100", status.getCurrentWeather().getCity());
        // every widget value is put under the same hidden key: the last one, the AQI icon, is what stays
        assertEquals("{\"\":" + WeatherDisplayUtils.getAqiIconRes(30, false) + "}", AdPrefs.getWidgetCache(context));
        assertTrue(AdPrefs.getLastUpdateTime(context) > 0);
    }

    @Test
    public void paidUserWithoutWidgetIsNotRefreshed() throws Exception {
        setPremium(true);
        AdPrefs.setWidgetEnabled(context, false);

        broadcastAndWait(0);

        assertEquals(0, requests.size());
        assertEquals("", AdPrefs.getStatusWeatherJson(context));
    }
}
