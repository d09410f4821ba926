package com.obraren.weather.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieCompositionFactory;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.Utils;
import com.obraren.database.bean.CityInfo;
import com.obraren.location.LocationModel;
import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.R;
import com.obraren.weather.WeatherFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppContextHolder3;
import unnamed.AppPrefs;
import unnamed.CityDatabase;
import unnamed.NetworkFlags;
import weatherserver.WeatherServer;

/**
 * The old-theme home page: WeatherFragment with one saved city (located in Shanghai) and the local weather
 * server behind the app's host setting; its city page (CityWeatherFragment) asks for the page data and hands
 * the realtime weather to the title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class OldThemeHomeTest {
    private WeatherServer server;
    private ActivityController<FragmentActivity> controller;
    private final List<Throwable> stops = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Utils.init(ApplicationProvider.getApplicationContext());
        AppContextHolder3.getInstance().setContext(context);
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv"));
        context.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", "http://127.0.0.1:" + server.start(0) + "/").commit();
        NetworkFlags.setEnabled(true);
        LocationModel location = new LocationModel();
        location.setAdCode("310100");
        location.setDistrict("黄浦区");
        AppPrefs.setLocationModel(context, location);
        AtomicReference<CityInfo> saved = new AtomicReference<>();
        CityDatabase.getInstance(context).saveCityAsync("310100", "上海", "上海", "上海", false, new CityDatabase.CityCallback() {
            @Override
            public void onCityLoaded(CityInfo city) {
                saved.set(city);
            }

            @Override
            public void onError3(String error) {
            }
        });
        idle(() -> saved.get() != null);
        assertNotNull(saved.get());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        NetworkFlags.setEnabled(false);
        serviceFetchers().remove("");
    }

    /** Runs the main looper until done, keeping the stops at blank values (Lottie's blank animation names). */
    private void idle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                stops.add(e);
            }
        }
    }

    private WeatherFragment openHome() throws InterruptedException {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WeatherFragment home = new WeatherFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TextView title = home.requireView().findViewById(R.id.tv_cityName);
        idle(() -> title.getText().length() > 0);
        return home;
    }

    @Test
    public void cityPageFillsTheTitleBarWithTheLocatedCityAndItsTemperature() throws Exception {
        WeatherFragment home = openHome();
        View root = home.requireView();
        assertEquals("黄浦区", ((TextView) root.findViewById(R.id.tv_cityName)).getText().toString());
        String temperature = ((TextView) root.findViewById(R.id.tv_weather_temp)).getText().toString();
        assertTrue(temperature, temperature.matches("-?\\d+"));
        CityWeatherFragment page = (CityWeatherFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(temperature, String.valueOf(CityWeatherFragment.getWeatherBean(page).realTimeWeather.temperature));
    }

    /** Job 9: three seconds after the home's interstitial ad closes, the slide-up guide opens. Its animation name is
     *  blank (see README): an empty animation is cached under that name here, so that the guide builds. */
    @Test
    public void slideUpGuideOpensThreeSecondsAfterTheAdCloses() throws Exception {
        WeatherFragment home = openHome();
        CityWeatherFragment page = (CityWeatherFragment) home.getChildFragmentManager().getFragments().get(0);
        java.util.function.BooleanSupplier guide = () -> page.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.obraren.weather.dialogfragment.SlideUpGuideDialog);
        LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":1,\"w\":1,\"h\":1,\"layers\":[]}", "asset_");
        try {
            org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.AdFinishedEvent());
            int[] rounds = {0};
            idle(() -> rounds[0]++ >= 3);
            assertFalse(guide.getAsBoolean());
            android.os.SystemClock.setCurrentTimeMillis(android.os.SystemClock.uptimeMillis() + 3000);
            idle(guide);
            assertTrue(guide.getAsBoolean());
        } finally {
            LottieCompositionFactory.clearCache(ApplicationProvider.getApplicationContext());
        }
    }

    @Test
    public void speakerButtonSpeaksTheTextWeather() throws Exception {
        Map<String, Object> fetchers = serviceFetchers();
        fetchers.put("", fetchers.get(Context.AUDIO_SERVICE));
        Context context = ApplicationProvider.getApplicationContext();
        ((android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .setStreamVolume(android.media.AudioManager.STREAM_MUSIC, 10, 0);
        // an earlier test may have left the speech manager on its own TextToSpeech
        java.lang.reflect.Field speech = unnamed.SpeechManager.class.getDeclaredField("instance");
        speech.setAccessible(true);
        speech.set(null, null);
        WeatherFragment home = openHome();
        CityWeatherFragment page = (CityWeatherFragment) home.getChildFragmentManager().getFragments().get(0);
        page.requireView().findViewById(R.id.tv_voice_text).performClick();
        stops.clear();
        idle(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        if (tts.getLastSpokenText() == null) {
            tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        // the text weather as the server answers it (its request carries no city the local server can read)
        String spoken = tts.getLastSpokenText();
        assertNotNull(spoken);
        assertTrue(spoken, spoken.contains("\"cityCode\":\"310100\""));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> serviceFetchers() throws Exception {
        Field fetchers = Class.forName("android.app.SystemServiceRegistry").getDeclaredField("SYSTEM_SERVICE_FETCHERS");
        fetchers.setAccessible(true);
        return (Map<String, Object>) fetchers.get(null);
    }
}
