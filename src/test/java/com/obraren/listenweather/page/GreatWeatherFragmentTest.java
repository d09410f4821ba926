package com.obraren.listenweather.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.listenweather.page.fragment.GreatWeatherFragment;
import com.quavafen.template.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.FileNotFoundException;
import java.nio.file.Paths;

import unnamed.AppContextHolder;
import unnamed.FamilyDialog;
import unnamed.NetworkFlags;
import unnamed.SavedCities;
import weatherserver.WeatherServer;

/**
 * The new-theme home page with a saved city and the local weather server behind the app's host setting. It stops
 * before any city page: its chat-bot entrance loads a Lottie animation whose asset name is blank
 * (GreatWeatherFragment.initChatBot: setAnimation(StringDecoder.decode(""))), and Lottie's failure listener throws.
 */
@RunWith(RobolectricTestRunner.class)
public class GreatWeatherFragmentTest {
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Utils.init(ApplicationProvider.getApplicationContext());
        AppContextHolder.getInstance().setContext(context);
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv"));
        context.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", "http://127.0.0.1:" + server.start(0) + "/").commit();
        NetworkFlags.setEnabled(true);
        assertNotNull(SavedCities.saveShanghai(context));
    }

    @After
    public void tearDown() {
        // the page's observers of the shared (blank-keyed) event channel go with the activity
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        NetworkFlags.setEnabled(false);
    }

    private ActivityController<FragmentActivity> controller;

    @Test
    public void homePageStopsAtTheChatBotsBlankAnimationName() throws Exception {
        // an earlier page test may have left Lottie's failed blank-name task cached, which would fail at once
        com.airbnb.lottie.LottieCompositionFactory.clearCache(ApplicationProvider.getApplicationContext());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        GreatWeatherFragment fragment = new GreatWeatherFragment();
        IllegalStateException stop = null;
        try { // Lottie's failure comes inside the page's set-up or after it, as its loader's timing falls
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertNotNull(fragment.requireView().findViewById(R.id.lottie_chatBotEntrance));
        } catch (IllegalStateException e) {
            stop = e;
        }
        for (int i = 0; i < 150 && stop == null; i++) {
            Thread.sleep(20);
            try {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            } catch (IllegalStateException e) {
                stop = e;
            }
        }
        assertNotNull("no stop", stop);
        assertEquals("Unable to parse composition", stop.getMessage());
        assertTrue(stop.getCause() instanceof FileNotFoundException);
        assertEquals("", stop.getCause().getMessage());
        assertEquals(null, GreatWeatherFragment.cityList);
    }

    @Test
    public void avatarPickerKeepsConfirmOffForANameOfOnlySpaces() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FamilyDialog dialog = new FamilyDialog(controller.get());
        dialog.show();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("  ");
        assertFalse(dialog.findViewById(R.id.tv_confirm).isSelected());
    }
}
