/*
 * Starts the calendar screens the way the app does. The detail screen receives a date under a
 * blank extra key; it must show that day's suitable text and 13 time-luck rows, and its right
 * arrow must move the page to the next day. For the main activity, the network flag is enabled and
 * the host is pointed at a closed local port. Switching the pager to the calendar tab must then
 * throw from Color.parseColor inside CalendarDayPainter's constructor, called from
 * CalendarFragment.initView, before the fragment's click listeners are set. The network flag is
 * turned off again in a finally block.
 */
package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.nlf.calendar.Lunar;
import com.obraren.weather.R;
import com.quavafen.template.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.NetworkFlags;

/** The calendar screens started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    /** The almanac page of the date handed in, its time luck list, and the next-day arrow. */
    @Test
    public void detailShowsAlmanacAndSteps() {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, so month 1 is February and the date is 2024-02-10 at noon.
        c.set(2024, 1, 10, 12, 0, 0);
        Date date = c.getTime();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CalendarDetailActivity.class);
        // The Date travels as a Serializable extra under the blank key the screen reads.
        intent.putExtra("", date);
        CalendarDetailActivity a = Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(String.join(" ", Lunar.fromDate(date).getDayYi()), text(a, R.id.tv_yi));
        assertEquals(13, ((RecyclerView) a.findViewById(R.id.rv_shichen)).getAdapter().getItemCount());

        a.findViewById(R.id.iv_arrow_right).performClick();
        ShadowLooper.idleMainLooper();
        // The arrow is expected to move exactly one day: 86,400,000 ms (24 h) after the original
        // date.
        Date next = new Date(date.getTime() + 86400000L);
        assertEquals(String.join(" ", Lunar.fromDate(next).getDayYi()), text(a, R.id.tv_yi));
    }

    /** The calendar tab, as the main pager shows it, stops where the day painter parses its blank colour
     *  (CalendarFragment.initView builds CalendarDayPainter), before its rows and its title get their clicks. */
    @Test
    public void calendarTabStopsAtBlankColourBeforeItsClicks() throws Exception {
        // the tabs' requests take the debug host (the tool config service sits behind a blank route): a closed port
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        // Opening and then closing a server socket yields a local port with no listener, so the
        // tabs' requests are refused locally.
        closed.close();
        ApplicationProvider.getApplicationContext().getSharedPreferences("cached_channel_store", 0).edit()
                .putString("host_url", "http://127.0.0.1:" + closed.getLocalPort() + "/").commit();
        // Turned on only for this test; the finally block turns it off so later tests start with
        // it disabled.
        NetworkFlags.setEnabled(true);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewPager pager = main.findViewById(com.quavafen.template.R.id.main_view_pager);
            // The calendar tab is located by type rather than by a fixed position in the pager.
            int tab = 0;
            while (!(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab) instanceof CalendarFragment)) tab++;
            CalendarFragment calendar = (CalendarFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
            // An effectively final copy, so the lambda passed to assertThrows can capture the tab
            // index.
            int calendarTab = tab;
            // The exception escapes from setCurrentItem itself, because the tab's view is built
            // while the pager switches.
            StringIndexOutOfBoundsException e = assertThrows(StringIndexOutOfBoundsException.class,
                    () -> pager.setCurrentItem(calendarTab));
            List<String> frames = new ArrayList<>();
            for (StackTraceElement f : e.getStackTrace()) frames.add(f.getClassName() + "." + f.getMethodName());
            // The frame just after parseColor in the stack trace is its caller, which must be the
            // day painter's constructor.
            assertEquals("unnamed.CalendarDayPainter.<init>", frames.get(frames.indexOf("android.graphics.Color.parseColor") + 1));
            assertTrue(frames.contains("com.obraren.calendar.CalendarFragment.initView"));
            // The yi/ji row and the bar title have no listeners, which shows that initView stopped
            // before wiring its clicks.
            assertFalse(calendar.rootView.findViewById(R.id.ll_yiji).hasOnClickListeners());
            assertFalse(calendar.rootView.findViewById(R.id.tv_bar_title).hasOnClickListeners());
        } finally {
            NetworkFlags.setEnabled(false);
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
