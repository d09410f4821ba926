package com.obraren.weather.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieCompositionFactory;
import com.blankj.utilcode.util.Utils;
import com.obraren.location.LocationModel;
import com.obraren.tools.adapter.BaseRecycleViewAdapter;
import com.obraren.weather.CityWeatherFragment;
import com.obraren.weather.R;
import com.obraren.weather.WeatherFragment;
import com.obraren.weather.citymanager.CitySearchActivity;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.New2WeatherHeaderHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.EarlyWarningBean;
import com.obraren.weather.setting.SettingActivity;
import com.quavafen.template.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppContextHolder;
import unnamed.AppPrefs;
import unnamed.NetworkFlags;
import unnamed.SavedCities;
import weatherserver.WeatherServer;

/**
 * The old-theme home page (WeatherFragment, the weather tab) with one saved city (Shanghai) and the local weather
 * server behind the app's host setting.
 */
@RunWith(RobolectricTestRunner.class)
public class OldThemeHomeTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private WeatherServer server;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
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
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        NetworkFlags.setEnabled(false);
    }

    /** Runs the main looper until done, letting pass what it throws (the stops at blank values, see README). */
    private void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** The home hosted on its own, with the located city in the blank slot that CityWeatherFragment reads it from:
     *  from the launcher, the start's interstitial chain leaves a flag in that slot first (README). */
    private WeatherFragment openHome() throws InterruptedException {
        LocationModel location = new LocationModel();
        location.setAdCode("310100");
        location.setDistrict("黄浦区");
        AppPrefs.setLocationModel(context, location);
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WeatherFragment home = new WeatherFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        TextView title = home.requireView().findViewById(R.id.tv_cityName);
        idle(() -> title.getText().length() > 0);
        return home;
    }

    @Test
    public void fromTheLauncherTheTitleBarEntrancesOpenTheCitySearchAndTheSettings() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo found = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Intent next = new Intent(launcher).setClassName(found.activityInfo.packageName, found.activityInfo.name);
        Activity activity = null;
        for (int hop = 0; hop < 5 && next != null; hop++) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idle(() -> false);
            next = activity instanceof MainActivity ? null : shadowOf(activity).getNextStartedActivity();
        }
        assertTrue(String.valueOf(activity), activity instanceof MainActivity);
        View title = null;
        for (Fragment page : ((MainActivity) activity).getSupportFragmentManager().getFragments()) {
            if (page instanceof WeatherFragment) title = page.requireView().findViewById(R.id.rl_title_layout);
        }
        assertNotNull(title);

        title.findViewById(R.id.view_add).performClick();
        assertEquals(CitySearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        title.findViewById(R.id.view_setting_icon).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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

    /** Three seconds after the home's interstitial ad closes, the slide-up guide opens. Its animation name is
     *  blank (see README): an empty animation is cached under that name here, so that the guide builds. */
    @Test
    public void slideUpGuideOpensThreeSecondsAfterTheAdCloses() throws Exception {
        WeatherFragment home = openHome();
        CityWeatherFragment page = (CityWeatherFragment) home.getChildFragmentManager().getFragments().get(0);
        BooleanSupplier guide = () -> page.getChildFragmentManager().getFragments().stream()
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

    /*
     * The page's list stops before it shows its rows (at blank values, and the ad rows at the weatherAdConfigs that
     * the local server doesn't send: README), so the cases below make the rows as CityWeatherAdapter does, in a list
     * of their own, and drive them with the adapter's calls.
     */
    private RecyclerView pageList() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        RecyclerView list = new RecyclerView(controller.get());
        list.setLayoutManager(new LinearLayoutManager(controller.get()));
        return list;
    }

    /** The header's warning banner binds each warning it is handed: with three, the third item shows its icon and
     *  opens its detail too. */
    @Test
    public void headerBannerBindsEveryWarning() {
        RecyclerView list = pageList();
        FragmentActivity activity = controller.get();
        New2WeatherHeaderHolder header = new New2WeatherHeaderHolder(LayoutInflater.from(activity).inflate(
                R.layout.weather_header_holder_layout_new2, list, false), activity.getSupportFragmentManager(), activity);
        List<EarlyWarningBean> warnings = new ArrayList<>();
        for (String code : new String[]{"0902", "1103", "0501"}) {
            EarlyWarningBean warning = new EarlyWarningBean();
            warning.code = code;
            warnings.add(warning);
        }
        header.bindWarnings(activity.getSupportFragmentManager(), warnings);
        RecyclerView banner = header.itemView.findViewById(R.id.bannerwarning);
        BaseRecycleViewAdapter<?> adapter = (BaseRecycleViewAdapter<?>) banner.getAdapter();
        assertEquals(3, adapter.getItemCount());
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder item = adapter.createViewHolder(banner, adapter.getItemViewType(i));
            adapter.bindViewHolder(item, i);
            assertNotNull("warning " + i, ((ImageView) item.itemView.findViewById(R.id.iv_weather_warning)).getDrawable());
            assertTrue("warning " + i, item.itemView.findViewById(R.id.ll_background_warning).hasOnClickListeners());
        }
    }

    /** Lets the given seconds of the main looper's clock pass, letting pass what it throws (as idle does). */
    private static void pass(int seconds) {
        for (int i = 0; i < seconds; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** An ad row refreshes its ad every 20 s while shown; a refresh of its blank ad position (README) hides the row.
     *  Once paused (the page's onPause, or the row scrolled away) it runs no refresh, also before a first ad has come,
     *  until it is started again (the page's resume, or the row scrolled back). */
    @Test
    public void adRowRefreshStopsWhilePaused() {
        HomeInsertADHolder row = HomeInsertADHolder.create(pageList());
        ADModuleBean module = new ADModuleBean();
        module.adPosition = "";
        row.bindAdModule(module, "");
        row.startRefresh("310100");
        row.pauseRefresh();
        pass(25);
        assertEquals(View.VISIBLE, row.itemView.getVisibility());
        row.startRefresh("310100");
        pass(25);
        assertEquals(View.GONE, row.itemView.getVisibility());
    }
}
