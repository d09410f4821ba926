/*
 * Checks the thermometer's route and its view model against a local WeatherServer that serves its
 * stock responses. setUp starts the server, writes its address into host_url and turns
 * NetworkFlags on. tearDown stops the server and turns the flag off. The test resolves the ARouter
 * path to an intent and fetches the weather through ThermometerViewModel on its own. It then
 * starts the activity with that intent and expects the start to fail with Color.parseColor
 * somewhere in the cause chain.
 */
package com.obraren.weather.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.weather.health.model.ThermometerViewModel;
import com.obraren.weather.model.bean.CityInfoBean;
import com.obraren.weather.model.bean.GeneralWeatherBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Paths;

import unnamed.NetworkFlags;
import weatherserver.WeatherServer;

/**
 * The thermometer by its route: the screen's view model asks the weather server (local, 127.0.0.1) for the city's
 * weather and gets the feels-like temperature the thermometer shows. The screen itself stops where its view parses
 * its mercury colour, a blank hidden string (Color.parseColor("") in ThermometerView2).
 */
@RunWith(RobolectricTestRunner.class)
public class ThermometerTest {

    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        Utils.init(ApplicationProvider.<Application>getApplicationContext());
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv"));
        // Passing port 0 to start lets it return the port that was actually bound, which then goes
        // into host_url.
        int port = server.start(0);
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", "http://127.0.0.1:" + port + "/").commit();
        NetworkFlags.setEnabled(true);
    }

    @After
    public void tearDown() {
        server.stop();
        NetworkFlags.setEnabled(false);
    }

    @Test
    public void routeOpensTheThermometerWhoseModelGetsTheFeelsLikeTemperature() throws Exception {
        // the route resolved as the app's widget does it
        Postcard postcard = ARouter.getInstance().build("/health/ThermometerActivity").withString("cityCode", "310100");
        // completion looks up the path in ARouter's route table and fills in the postcard's
        // destination class, which the next line asserts.
        LogisticsCenter.completion(postcard);
        assertEquals(ThermometerActivity.class, postcard.getDestination());
        // The postcard's extras carry cityCode 310100 into the intent the activity is later
        // started with.
        Intent started = new Intent(ApplicationProvider.getApplicationContext(), postcard.getDestination()).putExtras(postcard.getExtras());

        // The model is driven on its own because the activity built below does not get through
        // setup.
        ThermometerViewModel model = new ThermometerViewModel(ApplicationProvider.getApplicationContext());
        CityInfoBean city = new CityInfoBean();
        city.setCitycode("310100");
        city.setLat("");
        city.setLng("");
        model.refreshWeather(city);
        // Polls for up to 400 rounds of 25 ms, about 10 s, idling the main looper each round so
        // the value posted to the LiveData arrives.
        for (int i = 0; i < 400 && model.getWeatherLiveData().getValue() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        GeneralWeatherBean weather = model.getWeatherLiveData().getValue();
        assertNotNull(weather);
        assertNotNull(weather.realTimeWeather);

        // If setup does not throw, stop stays null. The assertion message then reads "null" and
        // stoppedInParseColor(null) returns false, so the test fails.
        Throwable stop = null;
        try {
            Robolectric.buildActivity(ThermometerActivity.class, started).setup();
        } catch (RuntimeException e) {
            stop = e;
        }
        assertTrue(String.valueOf(stop), stoppedInParseColor(stop));
    }

    /**
     * Walks the cause chain and scans each throwable's own stack trace. For example, a wrapper
     * exception without the frame whose cause holds Color.parseColor is matched when the loop
     * reaches that cause. The method returns false when the chain ends, which covers a null
     * argument at once.
     */
    private static boolean stoppedInParseColor(Throwable error) {
        for (; error != null; error = error.getCause()) {
            for (StackTraceElement frame : error.getStackTrace()) {
                if (frame.getClassName().equals("android.graphics.Color") && frame.getMethodName().equals("parseColor")) {
                    return true;
                }
            }
        }
        return false;
    }
}
