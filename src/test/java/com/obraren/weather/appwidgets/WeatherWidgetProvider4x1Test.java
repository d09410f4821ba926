package com.obraren.weather.appwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdPrefs;

/**
 * The home-screen widget as the launcher drives it: Android hands APPWIDGET_UPDATE / ENABLED / DISABLED to the
 * receiver the manifest declares (with its appwidget-provider info); it marks the widget placed and reads the cached real-time weather.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetProvider4x1Test {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final ComponentName provider = new ComponentName(context, WeatherWidgetProvider4x1.class);

    /** Delivers a widget broadcast as Android does: to the receiver the manifest declares for the widget. */
    private void deliver(String action) throws Exception {
        ActivityInfo receiver = context.getPackageManager().getReceiverInfo(provider, PackageManager.GET_META_DATA);
        XmlResourceParser info = context.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (info.next() != XmlResourceParser.START_TAG) { }
        assertEquals("appwidget-provider", info.getName());
        ((BroadcastReceiver) Class.forName(receiver.name).newInstance()).onReceive(context,
                new Intent(action).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void placedWidgetIsRecordedAndShowsTheCachedWeather() throws Exception {
        // the app's weather refresh stores the real-time weather; keys are the app's hidden (blank) ones
        AdPrefs.saveRealTimeJson(context, "{\"\":\"26\"}");

        deliver(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

        assertTrue(AdPrefs.isWidgetEnabled(context));
        assertEquals("26", WeatherWidgetProvider4x1.getTemperature());
        assertEquals("26", WeatherWidgetProvider4x1.getWeatherText());
        assertEquals(26, WeatherWidgetProvider4x1.getAirIndex());
    }

    @Test
    public void removedWidgetStopsBeingCounted() throws Exception {
        deliver(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        assertTrue(AdPrefs.isWidgetEnabled(context));

        deliver(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
        assertFalse(AdPrefs.isWidgetEnabled(context));
    }
}
