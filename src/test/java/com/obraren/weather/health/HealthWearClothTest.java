/*
 * Runs the wear-cloth screen under Robolectric against a local WeatherServer and checks its tabs,
 * its article list and its back control. The first test starts the server with a response that
 * holds a single article. It writes the server's address into the host_url preference, turns on
 * NetworkFlags and then builds the activity. It finds the fragment by its class-name tag and polls
 * the list until the article arrives. The second test rebuilds the activity through recreate and
 * counts how many fragments of this page exist. The server field and the static NetworkFlags are
 * shared state, and tearDown resets both after each test.
 */
package com.obraren.weather.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.weather.R;
import com.obraren.weather.smartnotify.tab.SegmentTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import unnamed.NetworkFlags;
import weatherserver.WeatherServer;

/**
 * The wear-cloth page as the app opens it: three day tabs; the dressing articles come from the server (a local one
 * behind the app's own host setting) into the info-flow list; the back control closes the page. The day cards stay
 * empty: filterForecastByIndexes parses the dates with a blank hidden format.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthWearClothTest {

    /**
     * Only the first test assigns this field, so it is still null when the recreate test reaches
     * tearDown.
     */
    private WeatherServer server;

    @After
    public void tearDown() {
        // NetworkFlags is static, so it is switched off here to keep the next test from starting
        // with network on.
        NetworkFlags.setEnabled(false);
        if (server != null) server.stop();
    }

    @Test
    public void pageShowsTheServersArticlesAndBackClosesIt() throws Exception {
        Utils.init(ApplicationProvider.getApplicationContext());
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv")) {
            @Override
            protected String respond(String body) {
                // The request body is ignored and the same single infoFlowList entry is always
                // returned, which is why the list must end up with exactly one item.
                return "{\"\":true,\"data\":{\"codeTimes\":[],\"rtnCode\":\"0\",\"rtnMsg\":\"\",\"serverDate\":\"\","
                        + "\"infoFlowList\":[{\"clickUrl\":\"http://127.0.0.1/a\",\"creativeType\":\"\",\"imageList\":[],"
                        + "\"interactionType\":\"\",\"isAd\":\"0\",\"msgId\":\"1\",\"msgOrigin\":\"\",\"source\":\"\","
                        + "\"title\":\"Coat or jacket\",\"updateTime\":\"\"}]}}";
            }
        };
        // commit() writes before it returns, so host_url is in place before the activity is built.
        // start(0) returns the port that goes into the URL.
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", "http://127.0.0.1:" + server.start(0) + "/").commit();
        NetworkFlags.setEnabled(true);

        HealthWearClothActivity activity = Robolectric.buildActivity(HealthWearClothActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the fragment and its views
        // exist before they are looked up.
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(HealthWearClothFragment.class.getName());
        assertNotNull(fragment);
        SegmentTabLayout tabs = fragment.requireView().findViewById(R.id.health_tabs);
        assertEquals(3, tabs.getChildCount());

        RecyclerView list = fragment.requireView().findViewById(R.id.health_wear_cloth_refresh_recycle);
        // Waits at most 200 rounds of 25 ms, about 5 s, and stops early once an item appears. Each
        // round idles the main looper so that a result posted there can reach the adapter.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());

        fragment.requireView().findViewById(R.id.tbi_back).performClick();
        // The click's effects can be posted to the main looper, so it is idled before isFinishing
        // is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** Recreated (rotation, process restore): the page keeps the one fragment it had, and its back control still closes the page. */
    @Test
    public void recreatedPageKeepsOneFragmentWhoseBackClosesIt() {
        Utils.init(ApplicationProvider.getApplicationContext());
        ActivityController<HealthWearClothActivity> controller = Robolectric.buildActivity(HealthWearClothActivity.class).setup();
        // recreate destroys the activity and builds a new one from the saved state. If the
        // activity added its fragment again on top of the restored one, the count below would be
        // 2.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        HealthWearClothActivity activity = controller.get();
        int pages = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HealthWearClothFragment) pages++;
        }
        assertEquals(1, pages);

        activity.getSupportFragmentManager().findFragmentByTag(HealthWearClothFragment.class.getName())
                .requireView().findViewById(R.id.tbi_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
