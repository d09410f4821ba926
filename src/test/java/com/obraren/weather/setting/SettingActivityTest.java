/*
 * Drives the settings screen under Robolectric against a local WeatherServer whose respond
 * override records each request body and answers every request with the same success payload. The
 * test points the app's stored host and API addresses at that server and turns networking on. It
 * then taps the weather switch, the account row, the agreement row and the version row in that
 * order, checking backgrounds, stored prefs, started intents and the latest toast. The request
 * list is filled on the server's thread and read on the test thread, and awaitRequests bridges the
 * two by polling while running the main looper.
 */
package com.obraren.weather.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.weather.LocalWebviewActivity;
import com.obraren.weather.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdPrefs;
import unnamed.NetworkFlags;
import weatherserver.WeatherServer;

/**
 * The settings page (SettingActivity → SettingFragment): the weather push switch is stored and sent to the server,
 * the account row opens the account page, the agreement row the agreement web page, and the version check asks
 * the server (a local one on 127.0.0.1, behind the app's own host setting).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Written from the server's thread and read here, so it needs a thread-safe list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private WeatherServer server;

    @After
    public void tearDown() {
        // The server is null if the test failed before starting it; resetting the flag keeps later
        // tests offline.
        if (server != null) server.stop();
        NetworkFlags.setEnabled(false);
    }

    /**
     * Polls up to 200 times at 25 ms (about 5 s) until count bodies have arrived, idling the main
     * looper each round so response callbacks reach the UI.
     */
    private void awaitRequests(int count) throws InterruptedException {
        for (int i = 0; i < 200 && requests.size() < count; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // A further 250 ms of settling lets a stray extra request arrive, so the exact-count
        // assertion also catches requests beyond count.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, requests.size());
    }

    @Test
    public void switchesAccountAgreementAndVersionCheck() throws Exception {
        Utils.init(ApplicationProvider.getApplicationContext());
        ShadowLooper.idleMainLooper();
        // The anonymous subclass replaces only respond, so every request is recorded before the
        // fixed answer goes back.
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String body) {
                requests.add(body);
                return "{\"\":true,\"data\":{\"success\":true,\"flag\":false,\"title\":\"\",\"content\":\"\"}}";
            }
        };
        // start(0) lets the system pick a free port, and the returned port builds the base address
        // with its trailing slash.
        String host = "http://127.0.0.1:" + server.start(0) + "/";
        // Both keys get the same host, so API calls and the agreement page address go to this
        // server; commit writes synchronously before the activity reads them.
        context.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE).edit()
                .putString("host_url", host).putString("api_url", host).commit();
        NetworkFlags.setEnabled(true);

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The weather switch starts in the open state before any tap.
        assertEquals(R.drawable.wn_btn_open, shadowOf(activity.findViewById(R.id.view_weather_switch).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.view_weather_switch).performClick();
        // A single tap on the switch sends exactly one request; the stored notify value then reads
        // 0 and the background turns closed.
        awaitRequests(1);
        assertEquals(0, AdPrefs.getPushSwitchBean(context).getWeatherNotify());
        assertEquals(R.drawable.wn_btn_close, shadowOf(activity.findViewById(R.id.view_weather_switch).getBackground()).getCreatedFromResId());

        activity.findViewById(R.id.rl_account_security_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so each row's check sees only the
        // activity that row started.
        assertEquals(AccountSecurityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.rl_agreement_layout).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalWebviewActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("").startsWith(host));

        activity.findViewById(R.id.rl_version_checking_layout).performClick();
        // The version check is the second request of the whole test, and its answer ends in a
        // toast showing the app name.
        awaitRequests(2);
        assertEquals(activity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
    }
}
