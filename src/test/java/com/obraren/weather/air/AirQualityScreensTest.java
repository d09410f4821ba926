/*
 * Exercises the air-quality screens and their display helpers. The routed page and its tab
 * fragment are both expected to throw StringIndexOutOfBoundsException from
 * CommonActionBar.setTitleColor. Two stack-trace helpers pin the throwing app method and the app
 * method that called it. One test walks the AQI icon bands at each limit and one above it. Another
 * binds health-advice rows out of creation order to show that each row's divider follows its own
 * position.
 */
package com.obraren.weather.air;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.obraren.weather.AirQualityActivity;
import com.obraren.weather.AirQualityFragment;
import com.obraren.weather.R;
import com.obraren.weather.holder.AirHealthAdviceAdapter;

import unnamed.AirHealthAdviceBean;
import unnamed.WeatherDisplayUtils;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Air quality: the page (started by its route) and its tab fragment both colour their action-bar title with a
 * blank colour (Color.parseColor("")) before they ask for the realtime and forecast data.
 */
@RunWith(RobolectricTestRunner.class)
public class AirQualityScreensTest {

    @Before
    public void setUp() {
        // Hands the application to utilcode's Utils before any screen under test is built.
        Utils.init(ApplicationProvider.getApplicationContext());
    }

    /**
     * Scans from the top of the trace and returns the first frame in the app's packages
     * (com.obraren or unnamed), skipping platform frames above it. For example, a trace of String
     * frames, then Color.parseColor, then CommonActionBar.setTitleColor yields
     * "com.obraren.common.view.CommonActionBar.setTitleColor".
     */
    private static String firstAppFrame(Throwable e) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().startsWith("com.obraren") || frame.getClassName().startsWith("unnamed")) {
                return frame.getClassName() + "." + frame.getMethodName();
            }
        }
        // A trace with no app frame at all fails here, with the original exception attached as the
        // cause.
        throw new AssertionError("no app frame", e);
    }

    /**
     * Finds frameName in the trace and returns the frame just below it, which is its caller. The
     * loop stops one short of the end because the bottom frame has no caller.
     */
    private static String callerOf(Throwable e, String frameName) {
        StackTraceElement[] frames = e.getStackTrace();
        for (int i = 0; i < frames.length - 1; i++) {
            if ((frames[i].getClassName() + "." + frames[i].getMethodName()).equals(frameName)) {
                return frames[i + 1].getClassName() + "." + frames[i + 1].getMethodName();
            }
        }
        throw new AssertionError("no " + frameName, e);
    }

    @Test
    public void airQualityPageStopsAtItsBlankTitleColour() {
        // Builds the postcard as a navigation call would, with the city id and name extras the
        // page reads.
        Postcard postcard = ARouter.getInstance().build("/weather/AirQualityActivity")
                .withString("cityId", "310100").withString("cityName", "上海");
        // completion resolves the path against ARouter's route table and fills in the destination
        // and extras without starting anything. The test can then build the activity itself from
        // them.
        LogisticsCenter.completion(postcard);
        assertEquals(AirQualityActivity.class, postcard.getDestination());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), postcard.getDestination())
                .putExtras(postcard.getExtras());
        // assertThrows returns the thrown exception, so the frame checks below can inspect where
        // it came from.
        RuntimeException e = assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(AirQualityActivity.class, intent).setup());
        // The first app frame is the action bar's setTitleColor, and callerOf shows that the
        // page's initViews reached it.
        assertEquals("com.obraren.common.view.CommonActionBar.setTitleColor", firstAppFrame(e));
        assertEquals("com.obraren.weather.AirQualityActivity.initViews",
                callerOf(e, "com.obraren.common.view.CommonActionBar.setTitleColor"));
    }

    @Test
    public void airQualityTabStopsAtItsBlankTitleColour() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AirQualityFragment fragment = new AirQualityFragment();
        // Both steps sit inside the lambda: commitNow attaches the fragment synchronously, then
        // the visible hint is set, and the test only needs the exception from whichever of them
        // reaches initView.
        RuntimeException e = assertThrows(StringIndexOutOfBoundsException.class, () -> {
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            fragment.setUserVisibleHint(true);
        });
        assertEquals("com.obraren.weather.AirQualityFragment.initView",
                callerOf(e, "com.obraren.common.view.CommonActionBar.setTitleColor"));
    }

    /** The AQI bands the air screens and the widget colour by (WeatherDisplayUtils): to 50, 100, 150, 200, above. */
    @Test
    public void aqiBandsChangeJustAboveTheirLimits() {
        // Icons are indexed by band 0–4, day and night in parallel; the last entry of each covers
        // AQI above 200.
        int[] day = {R.drawable.corners_8_solid_51d698, R.drawable.corners_8_solid_f5d00e,
                R.drawable.corners_8_solid_ffae03, R.drawable.corners_8_solid_ff7b00, R.drawable.corners_8_solid_d23b08};
        int[] night = {R.drawable.aqic_01, R.drawable.aqic_02, R.drawable.aqic_03, R.drawable.aqic_04, R.drawable.aqic_05};
        // For bands 0–3 the limits are 50, 100, 150 and 200. For example, band 1: AQI 100 still
        // gives day[1], while 101 gives day[2] and night[2]. Night icons are checked only just
        // above each limit.
        for (int band = 0; band < 4; band++) {
            int limit = 50 * (band + 1);
            assertEquals(day[band], WeatherDisplayUtils.getAqiIconRes(limit, false));
            assertEquals(day[band + 1], WeatherDisplayUtils.getAqiIconRes(limit + 1, false));
            assertEquals(night[band + 1], WeatherDisplayUtils.getAqiIconRes(limit + 1, true));
        }
    }

    /** Health advice, two to a row: a row bound after others were created takes its own divider (none on the last row). */
    @Test
    public void healthAdviceRowTakesItsOwnDivider() {
        FrameLayout parent = new FrameLayout(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        AirHealthAdviceAdapter adapter = new AirHealthAdviceAdapter(parent);
        adapter.setData(Arrays.asList(new AirHealthAdviceBean("a", "1"), new AirHealthAdviceBean("b", "2"),
                new AirHealthAdviceBean("c", "3"), new AirHealthAdviceBean("d", "4")));
        // The holders are created in reverse of their binding order, so a holder created later is
        // bound to an earlier position. Position 3 is the last of the four items.
        RecyclerView.ViewHolder last = adapter.onCreateViewHolder(parent, 0);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(last, 3);
        adapter.onBindViewHolder(first, 0);
        // The last row's divider is GONE while the first row's stays VISIBLE, so neither holder
        // kept state from the order in which it was created.
        assertEquals(View.GONE, last.itemView.findViewById(R.id.view_bottom_line).getVisibility());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.view_bottom_line).getVisibility());
    }
}
