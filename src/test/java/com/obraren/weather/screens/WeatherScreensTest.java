package com.obraren.weather.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.obraren.weather.AirQualityTopActivity;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.WeatherRealTimeActivity;
import com.obraren.weather.adapter.WarningViewPagerAdapter;
import com.obraren.weather.model.bean.EarlyWarningBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import unnamed.WeatherDisplayUtils;

/**
 * Weather screens started as the app starts them. Where a screen stops at a blank hidden value (a colour or a
 * label the decoder hands back empty), the test pins that stop.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreensTest {

    @Before
    public void setUp() {
        Utils.init(ApplicationProvider.getApplicationContext());
    }

    // the first frame of the app's own code under Color.parseColor("")
    private static void assertStopsAt(Throwable e, String className, String method) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("com.obraren") || frame.getClassName().startsWith("unnamed")) {
                assertEquals(className + "." + method, frame.getClassName() + "." + frame.getMethodName());
                return;
            }
        }
        throw new AssertionError("no app frame", e);
    }

    /** Realtime detail: its action bar is given a blank title colour (Color.parseColor("")), so the screen stops before its request. */
    @Test
    public void realTimeDetailStopsAtItsBlankTitleColour() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WeatherRealTimeActivity.class)
                .putExtra("cityId", "110100").putExtra("cityName", "北京");
        RuntimeException e = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(WeatherRealTimeActivity.class, intent).setup());
        assertStopsAt(e, "com.obraren.common.view.CommonActionBar", "setTitleColor");
    }

    /** 15-day forecast: the page's fragment gives its action bar a blank title colour, before its request. */
    @Test
    public void fifteenDayPageStopsAtItsBlankTitleColour() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), Weather15DayActivity.class)
                .putExtra("cityId", "110100").putExtra("cityName", "北京");
        RuntimeException e = assertThrows(StringIndexOutOfBoundsException.class, () -> {
            Weather15DayActivity a = Robolectric.buildActivity(Weather15DayActivity.class, intent).setup().get();
            a.getSupportFragmentManager().findFragmentById(R.id.fragment_container).setUserVisibleHint(true);
        });
        assertStopsAt(e, "com.obraren.common.view.CommonActionBar", "setTitleColor");
    }

    /** Air ranking: the update-time menu is coloured with a blank colour, so the screen stops before the rank list. */
    @Test
    public void airRankingStopsAtItsBlankMenuColour() {
        RuntimeException e = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(AirQualityTopActivity.class).setup());
        assertStopsAt(e, "com.obraren.weather.AirQualityTopActivity", "initActionBar");
    }

    /**
     * Warnings pager (CityWarningFragment's): it pages the warnings it is handed; a page stops while inflating its
     * WarningColorView, whose paint colour is blank.
     */
    @Test
    public void warningPagerPagesTheWarningsAndStopsAtTheBlankLevel() {
        ArrayList<EarlyWarningBean> warnings = new ArrayList<>();
        for (String code : new String[]{"0902", "1103"}) {
            EarlyWarningBean warning = new EarlyWarningBean();
            warning.code = code;
            warning.description = "预警 " + code;
            warnings.add(warning);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WarningViewPagerAdapter adapter = new WarningViewPagerAdapter(activity);
        adapter.setData(warnings);
        ViewPager pager = new ViewPager(activity);

        assertEquals(2, adapter.getCount());
        RuntimeException e = assertThrows(RuntimeException.class, () -> adapter.instantiateItem(pager, 1));
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        assertStopsAt(cause, "com.obraren.weather.view.WarningColorView", "init");
    }

    /** A night window set from 17:30 to 7:00 (DoubleCoinsPrefs' keys): at 18:10 the weather background is the night one. */
    @Test
    public void setNightWindowGivesTheNightBackgroundAt1810() {
        SPUtils prefs = SPUtils.getInstance();
        prefs.put("night_hour", 17);
        prefs.put("night_minute", 30);
        prefs.put("morning_hour", 7);
        prefs.put("morning_minute", 0);
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // a zone whose local time is now 18:10 (a minute passing keeps it before 18:30)
        int offset = Math.floorMod(18 * 60 + 10 - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE), 1440);
        TimeZone.setDefault(new SimpleTimeZone((offset > 720 ? offset - 1440 : offset) * 60000, "local 18:10"));
        try {
            assertEquals(R.color.wwp_clear_night, WeatherDisplayUtils.getWwpBackgroundRes("", false));
        } finally {
            TimeZone.setDefault(zone);
            prefs.clear();
        }
    }
}
