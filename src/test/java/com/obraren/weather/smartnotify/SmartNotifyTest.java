package com.obraren.weather.smartnotify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.weather.R;
import com.obraren.weather.dialog.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;


import unnamed.AsyncRecordStore;
import unnamed.City;
import unnamed.NetworkFlags;

/**
 * Smart notify as the user runs it: no city yet shows the empty card; "add city" opens the city dialog, the city
 * tapped in its list then the alert type tapped in the next dialog are stored through Room (AsyncRecordStore/RecordDao) and the city's card shows.
 * Tomorrow's alerts stay unshown: pickThreeDays parses the forecast dates with a blank hidden format (HiddenStrings.decode("")).
 */
@RunWith(RobolectricTestRunner.class)
public class SmartNotifyTest {

    @Test
    public void pickedCityAndAlertTypeAreStoredAndShown() throws Exception {
        // the app's debug host setting, pointed at a closed local port: the forecast request fails and the card stays
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", Context.MODE_PRIVATE)
                .edit().putString("host_url", "http://127.0.0.1:1/").commit();
        NetworkFlags.setEnabled(true);
        try {
            run();
        } finally {
            NetworkFlags.setEnabled(false);
        }
    }

    private void run() throws Exception {
        SmartNotifyActivity activity = Robolectric.buildActivity(SmartNotifyActivity.class).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(SmartNotifyFragment.class.getName());
        assertNotNull(fragment);
        View root = fragment.requireView();
        waitFor(() -> root.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);

        root.findViewById(R.id.sn_empty_tv_add_city).performClick();
        ShadowLooper.idleMainLooper();
        View cityDialog = find(fragment, DialogHelper.SmartNotifySelectCityDialog.class).requireView();
        View shanghai = row(cityDialog, R.id.sn_select_city_recycle, 1);
        assertEquals("上海", ((TextView) shanghai).getText().toString());
        shanghai.performClick();
        cityDialog.findViewById(R.id.smart_notify_ok).performClick();
        ShadowLooper.idleMainLooper();
        View weatherDialog = find(fragment, DialogHelper.SmartNotifySelectWeatherDialog.class).requireView();
        row(weatherDialog, R.id.sn_select_weather_recycle, 2).performClick(); // the third type (3: temperature)
        weatherDialog.findViewById(R.id.smart_notify_ok).performClick();

        waitFor(() -> root.findViewById(R.id.layout_item).getVisibility() == View.VISIBLE);
        List<City> stored = java.util.concurrent.Executors.newSingleThreadExecutor().submit(AsyncRecordStore.INSTANCE::getAllRecords).get(); // Room refuses the main thread
        assertEquals(1, stored.size());
        assertEquals("310100", stored.get(0).getCityCode());
        assertEquals(3, stored.get(0).getType());
        RecyclerView list = (RecyclerView) ((ViewPager2) root.findViewById(R.id.smart_notify_viewpager)).getChildAt(0);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals("上海", ((TextView) list.getChildAt(0).findViewById(R.id.sncit_tv_city_name)).getText().toString());
    }

    /** The dialog's list laid out as on screen, and its row at this position. */
    private static View row(View dialog, int listId, int position) {
        RecyclerView list = dialog.findViewById(listId);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static <T> T find(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }
}
