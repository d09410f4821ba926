/*
 * Drives the city screens as the app starts them, under Robolectric: search and pick, the manager
 * page reached by its route, the manager's list, edit-mode delete, reload on resume, recreation,
 * row framing in the search lists, and the map page. setUp clears the database and starts a local
 * WeatherServer stub fed from a CSV. It stores the stub's address as the app's host_url and turns
 * NetworkFlags on; tearDown turns the flag off and stops the server. Database reads run on worker
 * threads, and await polls conditions while idling the main looper.
 */
package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.InflateException;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.database.bean.CityInfo;
import com.obraren.weather.CityLocationActivity;
import com.obraren.weather.R;
import com.obraren.weather.citymanager.fragment.CityManagerFragment;
import com.obraren.weather.view.ProgressView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import unnamed.AdPrefs;
import unnamed.AppContextHolder;
import unnamed.AppDatabaseProvider;
import unnamed.CityDatabase;
import unnamed.LiveDataHub;
import unnamed.NetworkFlags;
import unnamed.SavedCities;
import weatherserver.WeatherServer;

/** The city screens as the app starts them: search and pick, the manager's route, list and delete. */
@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {
    private Context context;
    private WeatherServer weatherServer;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        AppContextHolder.getInstance().setContext(context);
        // Room rejects main-thread access by default, so the tables are cleared on a worker
        // thread, blocking until that finishes.
        Executors.newSingleThreadExecutor().submit(() ->
                AppDatabaseProvider.getInstance(context).getDatabase().clearAllTables()).get();
        com.blankj.utilcode.util.Utils.init(ApplicationProvider.getApplicationContext());
        // start(0) lets the stub pick a free port, and the returned port is written into the host
        // URL below.
        weatherServer = new WeatherServer(Paths.get("stubs/weatherserver/cities.csv"));
        // Writes the stub's address synchronously, with commit, so it is in place before any
        // screen is built.
        context.getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE).edit()
                .putString("host_url", "http://127.0.0.1:" + weatherServer.start(0) + "/").commit();
        NetworkFlags.setEnabled(true);
    }

    @After
    public void tearDown() {
        NetworkFlags.setEnabled(false);
        weatherServer.stop();
    }

    /** The hot list shows the preset cities; a pick is handed to the caller that gave a callbackKey. */
    @Test
    public void searchScreenHandsPickToCaller() throws Exception {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class,
                new Intent(context, CitySearchActivity.class)).setup().get();
        // The field is set after setup but before the click, since the pick handler reads it at
        // click time.
        activity.callbackKey = "caller";
        RecyclerView hot = activity.findViewById(R.id.recycle_hot);
        // The hot list fills asynchronously; more than one item is needed because position 1 is
        // clicked.
        await(() -> hot.getAdapter().getItemCount() > 1);

        // Without an explicit measure and layout, the RecyclerView has no child holders and
        // findViewHolderForAdapterPosition returns null.
        layout(hot);
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Reads back the value the pick published through LiveDataHub.
        Object picked = LiveDataHub.getInstance().with("").getValue();
        assertTrue(picked instanceof CityInfo);
        assertTrue(activity.isFinishing());
    }

    /** Without a caller the pick is saved, then the page stops at its blank route (ARouter.build("")). */
    @Test
    public void searchScreenSavesPickThenStopsAtBlankRoute() throws Exception {
        java.util.concurrent.atomic.AtomicReference<Throwable> stop = new java.util.concurrent.atomic.AtomicReference<>();
        // Captures errors from the pick's Rx chain instead of letting RxJava's default handler
        // rethrow them. The test waits for the error and then inspects it, and reset in finally
        // restores the default for later tests.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(stop::set);
        try {
            CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class,
                    new Intent(context, CitySearchActivity.class)).setup().get();
            RecyclerView hot = activity.findViewById(R.id.recycle_hot);
            layout(hot);
            hot.findViewHolderForAdapterPosition(1).itemView.performClick();
            await(() -> stop.get() != null);
            // The cause is ARouter's HandlerException, and the single saved row shows the save
            // completed before navigation failed.
            assertTrue(stop.get().getCause() instanceof com.alibaba.android.arouter.exception.HandlerException);
            assertEquals(1, savedCities().size());
            assertTrue(!activity.isFinishing());
        } finally {
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    /** A typed name finds nothing (the search SQL is blank) and the page shows its no-data layout; cancel
     *  empties the text, hides it and brings the hot cities back, and the page stays. */
    @Test
    public void typedNameShowsNoDataAndCancelBringsHotCitiesBack() throws Exception {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class,
                new Intent(context, CitySearchActivity.class)).setup().get();
        EditText search = activity.findViewById(R.id.edtSearch);
        // Typing triggers the search. tv_error may not exist until the no-data layout appears, so
        // the null check comes before isShown.
        search.setText("北京");
        await(() -> activity.findViewById(R.id.tv_error) != null && activity.findViewById(R.id.tv_error).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.group).getVisibility());

        activity.findViewById(R.id.search_cancel).performClick();
        // Lets the UI updates posted by cancel run before the checks.
        idle();
        assertEquals("", search.getText().toString());
        assertFalse(activity.findViewById(R.id.tv_error).isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.group).getVisibility());
        assertFalse(activity.isFinishing());
    }

    /** The manager's route (/weather/CityManagerActivity) opens its page; the title bar keeps its height and the
     *  city list is on screen below it. */
    @Test
    public void managerRouteOpensPageWithListBelowTheBar() throws Exception {
        // ARouter starts the activity from the application context, and Robolectric's shadow
        // application records that start.
        ARouter.getInstance().build("/weather/CityManagerActivity").navigation(context);
        idle();
        Intent started = Shadows.shadowOf((Application) context).getNextStartedActivity();
        // A non-null resolve result shows the manifest declares the routed target.
        assertNotNull(context.getPackageManager().resolveActivity(started, 0));
        // The routed intent is then built by hand into CityManagerActivity2, with the same extras.
        CityManagerActivity2 activity = Robolectric.buildActivity(CityManagerActivity2.class, started).setup().get();
        idle();
        View bar = activity.findViewById(R.id.actionbar);
        View list = activity.findViewById(R.id.rv_city);
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        // The bar must be 48 dp in pixels, rounded; for example, at density 2.0 that is 96 px.
        assertEquals(Math.round(48 * context.getResources().getDisplayMetrics().density), bar.getHeight());
        // The list's top must sit at or below the bar's bottom and above the bottom of the decor
        // view, so it is on screen.
        assertTrue(at[1] >= bar.getBottom());
        assertTrue(at[1] < activity.getWindow().getDecorView().getHeight());
    }

    /** The manager lists the saved cities, stores their temperatures from the weather server; edit mode deletes. */
    @Test
    public void managerListsAndDeletesCities() throws Exception {
        CityDatabase cities = CityDatabase.getInstance(context);
        String[][] saved = {{"110100", "北京"}, {"310100", "上海"}, {"440100", "广州"}};
        // Saves one city at a time and waits for each row, so the three cities are stored in the
        // order 北京, 上海, 广州.
        for (String[] city : saved) {
            int before = savedNames().size();
            // A null callback is passed here, so completion is observed through the table instead.
            cities.saveCityAsync(city[0], city[1], city[1], city[1], false, null);
            await(() -> savedNames().size() == before + 1);
        }
        CityManagerActivity activity = Robolectric.buildActivity(CityManagerActivity.class,
                new Intent(context, CityManagerActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_city);
        await(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        layout(list);
        // Waits until the weather server's temperature is stored on the second city before
        // checking its row.
        await(() -> savedCities().get(1).getMaxTemperature() != null);
        // Layout is repeated inside the poll because rows can be rebound while data is still
        // arriving.
        await(() -> {
            layout(list);
            return list.findViewHolderForAdapterPosition(1) != null;
        });
        assertEquals("上海", ((TextView) list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_address)).getText().toString());

        // Edit mode reveals the delete icons, so the list is laid out again before one is clicked.
        activity.findViewById(R.id.tv_edit_city).performClick();
        layout(list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        // The deletion must reach the table first and the adapter afterwards; 上海 is removed and
        // the others keep their order.
        await(() -> savedNames().size() == 2);
        assertEquals(List.of("北京", "广州"), savedNames());
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    /** Back from the city search (pause, resume) the manager reloads and lists the city saved there; each new
     *  list reaches its adapter once, not once per resume. */
    @Test
    public void managerReloadsOnResumeAndTakesEachListOnce() throws Exception {
        ActivityController<CityManagerActivity> controller = Robolectric.buildActivity(CityManagerActivity.class,
                new Intent(context, CityManagerActivity.class)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_city);
        // The city is written directly to storage, so the manager can only see it by reloading.
        assertNotNull(SavedCities.saveShanghai(context));
        // Simulates leaving for the search screen and coming back through the full lifecycle.
        controller.pause().stop().restart().start().resume();
        await(() -> list.getAdapter().getItemCount() == 1);

        AtomicInteger changes = new AtomicInteger();
        // The observer is registered after the reload, so only the changes that follow are
        // counted.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });
        // setValue on the main thread delivers synchronously, so exactly one adapter change must
        // already have happened by the assertion.
        CityManagerActivity.obtainViewModel(controller.get()).getServerCities().setValue(savedCities());
        assertEquals(1, changes.get());
    }

    /** After a rotation the manager shows the one restored list page, and a pick on it still closes the manager. */
    @Test
    public void managerRecreatedKeepsOnePageThatClosesOnPick() {
        ActivityController<CityManagerActivity2> controller = Robolectric.buildActivity(CityManagerActivity2.class,
                new Intent(context, CityManagerActivity2.class)).setup();
        // recreate destroys the activity and rebuilds it from saved state, and the FragmentManager
        // restores the pages it held.
        controller.recreate();
        idle();
        List<Fragment> pages = controller.get().getSupportFragmentManager().getFragments();
        // Exactly one page must remain after recreation; its selection callback is then invoked
        // directly, as a pick on it would, and must finish the manager.
        assertEquals(1, pages.size());
        ((CityManagerFragment) pages.get(0)).getOnSelectedCallback().invoke();
        assertTrue(controller.get().isFinishing());
    }

    /** Back from a province that holds a saved (framed) city, the province row drawn in its place is not framed;
     *  nor is a hot-city row (nor does it keep the location mark) once the list it showed the saved city in changes. */
    @Test
    public void provinceAndHotRowsAfterSavedCityAreNotFramed() {
        CitySearchActivity activity = Robolectric.buildActivity(CitySearchActivity.class,
                new Intent(context, CitySearchActivity.class)).setup().get();
        RecyclerView prov = activity.findViewById(R.id.recycle_prov);
        // The saved city is marked seleted, which is the state drawn as a framed row.
        CityInfo saved = new CityInfo();
        saved.setName__cn("上海");
        saved.setSeleted(true);
        CitySearchActivity.getProvAdapter(activity).setData(List.of(saved));
        layout(prov);
        CityInfo province = new CityInfo();
        province.setProvince("河北");
        // Swapping in the province reuses the holder at position 0 that had drawn the framed row.
        CitySearchActivity.getProvAdapter(activity).setData(List.of(province));
        layout(prov);
        GradientDrawable row = (GradientDrawable) prov.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_root).getBackground();
        // GradientDrawable.getColor returns a ColorStateList, which is null when no solid colour
        // is set.
        assertNotNull(row.getColor());
        // 0xFFEEEEEE is the plain, unframed row fill.
        assertEquals(0xFFEEEEEE, row.getColor().getDefaultColor());
        RecyclerView hot = activity.findViewById(R.id.recycle_hot);
        // Position 1 first shows the saved city, then after the swap shows the province, again
        // reusing the same holder.
        CitySearchActivity.getHotAdapter(activity).setData(List.of(province, saved));
        layout(hot);
        CitySearchActivity.getHotAdapter(activity).setData(List.of(saved, province));
        layout(hot);
        View hotRow = hot.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(0xFFEEEEEE, ((GradientDrawable) hotRow.findViewById(R.id.item_root).getBackground())
                .getColor().getDefaultColor());
        // The reused hot row must also drop the location mark.
        assertEquals(View.GONE, hotRow.findViewById(R.id.iv_location).getVisibility());
    }

    /** The city's map page stops where its time bar parses a blank colour (ProgressView.initResources). */
    @Test
    public void locationPageStopsAtBlankColour() {
        // A city code is stored so the map page has a city to load.
        AdPrefs.setCityCode(context, "310100");
        try {
            // If setup returns normally, fail() marks the test as failed.
            Robolectric.buildActivity(CityLocationActivity.class, new Intent(context, CityLocationActivity.class)).setup();
            fail();
        } catch (InflateException e) {
            // InflateException wraps the exception thrown while the layout was being built, so the
            // loop walks down to the root cause.
            Throwable root = e;
            while (root.getCause() != null) {
                root = root.getCause();
            }
            assertTrue(root instanceof StringIndexOutOfBoundsException);
            // Any frame from ProgressView in the root's trace is enough to show the failure came
            // from it.
            assertTrue(java.util.Arrays.stream(root.getStackTrace())
                    .anyMatch(f -> f.getClassName().equals(ProgressView.class.getName())));
        }
    }

    private List<String> savedNames() {
        List<String> names = new java.util.ArrayList<>();
        for (CityInfo c : savedCities()) {
            names.add(c.getName__cn());
        }
        return names;
    }

    private List<CityInfo> savedCities() {
        try {
            return Executors.newSingleThreadExecutor().submit(() ->
                    AppDatabaseProvider.getInstance(context).getCityInfoDao().getAll()).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void layout(RecyclerView view) {
        // Raw ints used as MeasureSpecs carry no mode bits, so this is UNSPECIFIED mode with sizes
        // 1080 and 1920. The layout then fixes the bounds at 1080×1920.
        view.measure(1080, 1920);
        view.layout(0, 0, 1080, 1920);
        idle();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, which is about 5 s, idling the main looper on each
        // pass.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
