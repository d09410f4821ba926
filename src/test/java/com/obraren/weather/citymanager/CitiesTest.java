package com.obraren.weather.citymanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.database.bean.CityInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import unnamed.AppContextHolder;
import unnamed.AppDatabaseProvider;
import unnamed.CityDatabase;

/**
 * The city storage as the app's screens use it: CityDatabase over Room (AppDatabase's cityinfo table).
 */
@RunWith(RobolectricTestRunner.class)
public class CitiesTest {
    private Context context;
    private CityDatabase cities;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        AppContextHolder.getInstance().setContext(context);
        cities = CityDatabase.getInstance(context);
        // Room rejects database access on the main thread by default, so the clearing runs on a
        // worker thread.
        onWorker(() -> {
            AppDatabaseProvider.getInstance(context).getDatabase().clearAllTables();
            // clearAllTables leaves AUTOINCREMENT counters in place; deleting sqlite_sequence
            // resets them, which the pid assertions below depend on.
            AppDatabaseProvider.getInstance(context).getDatabase().getOpenHelper().getWritableDatabase()
                    .execSQL("DELETE FROM sqlite_sequence");
            return null;
        });
    }

    @Test
    public void pickedCityIsSavedAndListedInItsOrder() throws Exception {
        CityInfo saved = save("101010100", "北京", "北京", "北京");
        // The first row after the reset gets pid 1.
        assertEquals(1, saved.getPid());
        save("101020100", "上海", "上海", "上海");

        List<CityInfo> all = loadAll();
        assertEquals(2, all.size());
        assertEquals("101010100", all.get(0).getCityCode());
        assertEquals("上海", all.get(1).getName__cn());
        // The second save gets pid 2 and is listed after the first, so the listing follows
        // insertion order here.
        assertEquals(2, all.get(1).getPid());
    }

    @Test
    public void eleventhCityIsRefused() throws Exception {
        // Ten distinct codes and names fill the store up to the limit that the next save must hit.
        for (int i = 0; i < 10; i++) {
            save("1010" + i, "省", "区" + i, "城" + i);
        }
        AtomicReference<CityInfo> loaded = new AtomicReference<>();
        // A refused save may never call back, so polling cannot be used. The test waits a fixed
        // 300 ms and drains the main looper, and the error reference is discarded.
        cities.saveCityAsync("999", "省", "区", "第十一城", false, callback(loaded, new AtomicReference<>()));
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNull(loaded.get());
        assertEquals(10, loadAll().size());
        // A direct DAO lookup, made off the main thread, confirms that no row was written under
        // the eleventh name.
        assertNull(onWorker(() -> AppDatabaseProvider.getInstance(context).getCityInfoDao().findByNameCn("第十一城")));
    }

    @Test
    public void samePickAgainUpdatesTheCityInsteadOfAddingOne() throws Exception {
        // This second save shares only the city name with the first, and it must update that row
        // rather than add a new one.
        save("101010100", "北京", "北京", "北京");
        save("101010101", "北京市", "海淀", "北京");

        List<CityInfo> all = loadAll();
        assertEquals(1, all.size());
        assertEquals("101010101", all.get(0).getCityCode());
        assertEquals("海淀", all.get(0).getDistrict_cn());
    }

    @Test
    public void locatedCityReplacesTheFirstCity() throws Exception {
        save("101010100", "北京", "北京", "北京");
        save("101020100", "上海", "上海", "上海");
        AtomicReference<CityInfo> done = new AtomicReference<>();
        // With the located flag true, the new city must take position 0 and be marked remind,
        // while 上海 stays second and the count stays 2.
        cities.upsertCity("101280601", "广东", "南山", "深圳", true, callback(done, new AtomicReference<>()));
        await(() -> done.get() != null);

        List<CityInfo> all = loadAll();
        assertEquals(2, all.size());
        assertEquals("深圳", all.get(0).getName__cn());
        assertTrue(all.get(0).isRemind());
        assertEquals("上海", all.get(1).getName__cn());
    }

    @Test
    public void managerReordersCities() throws Exception {
        save("1", "p", "d", "甲");
        save("2", "p", "d", "乙");
        save("3", "p", "d", "丙");
        // These calls return nothing to wait on, so the test polls the table directly until code 3
        // is first and code 1 is third.
        cities.updateCityNameAsync(1, "3");
        cities.updateCityNameAsync(3, "1");
        await(() -> {
            // Reads the DAO directly rather than through CityDatabase callbacks, so the read can
            // run inside a BooleanSupplier.
            List<CityInfo> all = loadAllQuietly();
            return all.size() == 3 && "3".equals(all.get(0).getCityCode()) && "1".equals(all.get(2).getCityCode());
        });
    }

    private CityInfo save(String code, String province, String district, String name) throws Exception {
        AtomicReference<CityInfo> loaded = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        cities.saveCityAsync(code, province, district, name, false, callback(loaded, error));
        // Waits for either callback; a reported error then fails the test instead of returning
        // null.
        await(() -> loaded.get() != null || error.get() != null);
        assertNull(error.get());
        return loaded.get();
    }

    private List<CityInfo> loadAll() throws Exception {
        AtomicReference<List<CityInfo>> result = new AtomicReference<>();
        cities.loadAllCitiesAsync(new CityDatabase.CityListCallback() {
            @Override
            public void onSuccess(List<CityInfo> list) {
                result.set(list);
            }

            @Override
            public void onError2(String error) {
                // On error it sets an empty list rather than leaving null, so await finishes and
                // the size assertions fail instead of timing out.
                result.set(new ArrayList<>());
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    private List<CityInfo> loadAllQuietly() {
        try {
            return onWorker(() -> AppDatabaseProvider.getInstance(context).getCityInfoDao().getAll());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static CityDatabase.CityCallback callback(AtomicReference<CityInfo> loaded, AtomicReference<String> error) {
        return new CityDatabase.CityCallback() {
            @Override
            public void onCityLoaded(CityInfo city) {
                loaded.set(city);
            }

            @Override
            public void onError3(String message) {
                error.set(message);
            }
        };
    }

    private static <T> T onWorker(Callable<T> job) throws Exception {
        // Blocks until the job ends; a failure inside the job comes back as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 250 times, 20 ms apart, which is about 5 s. Each pass idles the main
        // looper so posted callbacks can run, and the final check gives a clear "timed out"
        // failure.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
