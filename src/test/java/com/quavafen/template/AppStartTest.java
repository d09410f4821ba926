package com.quavafen.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieCompositionFactory;
import com.obraren.sceneadsdk.adcore.core.SceneAdParams;
import com.quavafen.template.module.launch.LaunchActivity;
import com.quavafen.template.module.main.MainActivity;
import com.quavafen.template.module.main.adapter.MainSectionsPagerAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import unnamed.NetworkFlags;
import unnamed.SavedCities;
import unnamed.SceneAdSdk;
import weatherserver.WeatherServer;

/**
 * Starts the app as Android does from its launcher icon, with one saved city and the local weather server behind
 * the app's host setting, and follows the activities it starts: AliasMainActivity → LaunchActivity (splash) →
 * MainActivity with its tab bar. Prints the activity reached and the texts on screen, writes target/screen.png,
 * then taps each item of the bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private WeatherServer server;
    private final List<Throwable> stops = new ArrayList<>();

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        NetworkFlags.setEnabled(false);
        SceneAdSdk.preInit(ApplicationProvider.getApplicationContext(), null);
    }

    @Test
    public void launcherIconReachesTheMainScreenAndEachTabShowsItsPage() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // no animation left cached by an earlier test under the blank names the pages load
        LottieCompositionFactory.clearCache(context);
        server = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv"));
        String host = "http://127.0.0.1:" + server.start(0) + "/";
        context.getSharedPreferences("cached_channel_store", 0).edit().putString("host_url", host).commit();
        NetworkFlags.setEnabled(true);
        assertNotNull(SavedCities.saveShanghai(context));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        Intent next = new Intent(launcher).setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity activity = null;
        for (int hop = 0; hop < 5 && next != null; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
            try {
                controller.setup();
            } catch (RuntimeException e) {
                stops.add(e);
            }
            activity = controller.get();
            idle(() -> false);
            next = activity instanceof MainActivity ? null : Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Activity reached: " + activity.getClass().getName());
        assertTrue(activity instanceof MainActivity);

        // the weather tab shows no city page: the start's interstitial chain writes a boolean under the blank
        // file and key that AppPrefs.getLocationModel reads (README, stops), so CityWeatherFragment.refreshWeather
        // ends in a ClassCastException that MainSectionsPagerAdapter.finishUpdate swallows
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Texts on screen: " + texts);
        try {
            writePng(root, new File("target/screen.png"));
        } catch (RuntimeException e) {
            stops.add(e);
        }
        System.out.println("Stops before the taps: " + stops.stream().map(AppStartTest::describe).collect(Collectors.toList()));

        // a tap on each bar item shows its page, or ends at the page's stop (a blank value)
        String[][] expected = {
                {"com.obraren.weather.WeatherFragment", null},
                {"com.obraren.calendar.CalendarFragment", "unnamed.CalendarDayPainter.<init>(CalendarDayPainter.java:56)"},
                {"com.quavafen.wallpaper.realpage.home.LazyHomeFragment", null},
                {"com.obraren.listenweather.page.fragment.GreatWeatherFragment", "Unable to parse composition"},
                {"com.quavafen.template.module.fuli.ChildSceneWebFragment", null},
                {"com.obraren.weather.AirQualityFragment", "com.obraren.weather.AirQualityFragment.initView(AirQualityFragment.java:92)"},
                {"com.obraren.listenweather.page.fragment.BlackThemAirQualityFragment",
                        "com.obraren.listenweather.page.fragment.BlackThemAirQualityFragment.initView(BlackThemAirQualityFragment.java:313)"},
                {"com.quavafen.template.module.mine.MineFragment", null},
        };
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        MainSectionsPagerAdapter adapter = (MainSectionsPagerAdapter) pager.getAdapter();
        ViewGroup bar = activity.findViewById(R.id.main_tab_bar);
        assertEquals(expected.length, bar.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            stops.clear();
            RuntimeException tapStop = null;
            try {
                bar.getChildAt(i).performClick();
            } catch (RuntimeException e) {
                tapStop = e;
                stops.add(e);
            }
            idle(() -> false);
            String tab = bar.getChildAt(i).getContentDescription() + ": ";
            System.out.println("Tab " + tab + stops.stream().map(AppStartTest::describe).collect(Collectors.toList()));
            Fragment page = adapter.getFragments().get(i);
            assertEquals(tab, expected[i][0], page.getClass().getName());
            if (expected[i][1] == null) {
                assertEquals(tab + tapStop, null, tapStop);
                assertEquals(tab, i, pager.getCurrentItem());
                assertTrue(tab, page == adapter.primaryFragment && page.getView().isShown());
                assertTrue(tab, bar.getChildAt(i).isSelected());
            } else {
                String stop = expected[i][1];
                assertTrue(tab + stops, stops.stream().anyMatch(e -> describe(e).contains(stop)));
            }
        }
        // the welfare page loads the address its tab hands it
        View web = adapter.getFragments().get(4).requireView().findViewById(R.id.sign_fuli_webview);
        assertEquals(host + "welfare", Shadows.shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
    }

    /** Back on the splash while its ad still loads: the launch screen goes, and the ad's later answer opens no main screen. */
    @Test
    public void backOnTheSplashWhileItsAdLoadsOpensNoMainScreen() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // an ad server that takes the requests and doesn't answer until it closes
        try (ServerSocket adServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"))) {
            context.getSharedPreferences("cached_channel_store", 0).edit()
                    .putString("host_url", "http://127.0.0.1:" + adServer.getLocalPort()).commit();
            NetworkFlags.setEnabled(true);
            // the start stops before the ad SDK's own init (README): start it as the ad tests do
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
            SceneAdSdk.init(ApplicationProvider.getApplicationContext(), new SceneAdParams());
            ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
            assertNull(Shadows.shadowOf(controller.get()).peekNextStartedActivity());
            controller.get().onBackPressed();
            controller.pause().stop().destroy();

            adServer.close();
            idle(() -> Shadows.shadowOf(controller.get()).peekNextStartedActivity() != null);
            assertNull(Shadows.shadowOf(controller.get()).getNextStartedActivity());
        }
    }

    /** The main screen's pager adapter given new pages, also after clearFragments: the fragment manager holds the new pages, not the old. */
    @Test
    public void mainPagerAdapterSwapsItsPages() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        MainSectionsPagerAdapter adapter = new MainSectionsPagerAdapter(activity.getSupportFragmentManager());
        adapter.setFragments(new ArrayList<>(Arrays.asList(new Fragment(), new Fragment())));
        pager.setAdapter(adapter);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        List<Fragment> next = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        adapter.setFragments(next);
        adapter.notifyDataSetChanged();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashSet<>(next), new HashSet<>(activity.getSupportFragmentManager().getFragments()));

        adapter.clearFragments();
        List<Fragment> last = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        adapter.setFragments(last);
        adapter.notifyDataSetChanged();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new HashSet<>(last), new HashSet<>(activity.getSupportFragmentManager().getFragments()));
    }

    /** The throwable's message and its frames in the app's code. */
    private static String describe(Throwable e) {
        StringBuilder text = new StringBuilder(String.valueOf(e.getMessage()));
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().matches("(com\\.obraren|com\\.quavafen|unnamed)\\..*")) {
                text.append('\n').append(frame);
            }
        }
        return text.toString();
    }

    /** Runs the main looper for a while (or until done), keeping what it throws. Task by task, a bounded number:
     *  the home tab's page reloads its cities without end over its blank LiveDataHub channel (README, stops). */
    private void idle(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            for (int task = 0; task < 200 && !looper.isIdle(); task++) {
                try {
                    looper.runOneTask();
                } catch (RuntimeException e) {
                    stops.add(e);
                }
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View root, File file) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
