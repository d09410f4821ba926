/*
 * Checks the calendar's almanac features, using the lunar library's Lunar.fromDate as the
 * reference for each expected value. The detail view model's lunar info for today must match the
 * library, and the time-luck adapter must mark the current two-hour period in blue and clear that
 * mark when a row is rebound. The suitable and avoid strings are the library's lists joined by
 * spaces, and CalendarDate2's display text counts weeks of the month from a chosen week start.
 */
package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.nlf.calendar.Lunar;
import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.calendar.viewmodel.LunarInfo;
import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.CalendarDate2;

@RunWith(RobolectricTestRunner.class)
public class CalendarAlmanacTest {

    /**
     * Takes a 1-based month and converts it for Calendar's 0-based months. The time is fixed at
     * noon, but milliseconds keep their current value, because set does not clear them.
     */
    private static Date day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, d, 12, 0, 0);
        return c.getTime();
    }

    /** The almanac of a day and its time luck list with the current two-hour period marked. */
    @Test
    public void almanacAndTimeLuck() {
        Application app = ApplicationProvider.getApplicationContext();
        CalendarDetailViewModel vm = new CalendarDetailViewModel(app);
        vm.loadLunarInfo(new Date());
        LunarInfo info = vm.getLunarInfoLiveData().getValue();
        Lunar now = Lunar.fromDate(new Date());
        assertEquals(now.getDayNaYin(), info.wuxing);
        assertEquals(now.getZhiXing(), info.zhishen);
        assertEquals(13, info.timeLuck.size());

        TimeLuckAdapter adapter = new TimeLuckAdapter();
        adapter.setData(info.timeLuck);
        int blue = ContextCompat.getColor(app, R.color.blue_tone_color);
        // The current period is written as the time stem followed by the branch, the same form
        // that the time-luck list entries use.
        String current = now.getTimeGan() + now.getTimeZhi();
        FrameLayout parent = new FrameLayout(app);
        int marked = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a freshly created holder, so any mark comes from binding that
            // position alone and not from a recycled row.
            TimeLuckAdapter.TimeLuckViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            TextView tv = holder.getTextView();
            if (tv.getCurrentTextColor() == blue) {
                marked++;
                assertEquals(current, tv.getText().toString());
            }
        }
        // At least one row must be marked, not exactly one, and every marked row must carry the
        // current period's text.
        assertTrue(marked >= 1);
    }

    /** A row bound as the current period, then recycled for the next period, loses the mark. */
    @Test
    public void recycledTimeLuckRowLosesMark() {
        Application app = ApplicationProvider.getApplicationContext();
        CalendarDetailViewModel vm = new CalendarDetailViewModel(app);
        vm.loadLunarInfo(new Date());
        List<String> slots = vm.getLunarInfoLiveData().getValue().timeLuck;
        Lunar now = Lunar.fromDate(new Date());
        // The test needs the current period to be present in the list; indexOf returns -1 when it
        // is not.
        int current = slots.indexOf(now.getTimeGan() + now.getTimeZhi());
        TimeLuckAdapter adapter = new TimeLuckAdapter();
        adapter.setData(slots);
        TimeLuckAdapter.TimeLuckViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, current);
        // The modulo wraps the last position back to 0, so the rebinding always targets a valid
        // position.
        adapter.onBindViewHolder(holder, (current + 1) % slots.size());
        // 0xFF333333 is the opaque dark grey that an unmarked row must return to.
        assertEquals(0xFF333333, holder.getTextView().getCurrentTextColor());
    }

    /** The suitable/avoid strip of the weather home card. */
    @Test
    public void suitableAndAvoidText() {
        CalendarDetailViewModel vm = new CalendarDetailViewModel(ApplicationProvider.getApplicationContext());
        Date date = day(2024, 2, 10);
        // 2024-02-10: the expected strings are the library's suitable and avoid lists for that
        // day, joined by single spaces.
        assertEquals(String.join(" ", Lunar.fromDate(date).getDayYi()), vm.getSuitableText(date));
        assertEquals(String.join(" ", Lunar.fromDate(date).getDayJi()), vm.getAvoidText(date));
    }

    /** The week of the month in the display text, for weeks that start on Sunday (0), Monday (1) or Wednesday (3). */
    @Test
    public void weekOfMonthCountsFromTheWeekStart() {
        // 2023-10-01 is a Sunday, 2024-01-01 a Monday: each is in its month's first week
        assertEquals("2023年10月第1周", CalendarDate2.of(2023, 10, 1, 0).getDisplayText());
        assertEquals("2023年10月第1周", CalendarDate2.of(2023, 10, 1, 1).getDisplayText());
        // With weeks starting on Wednesday, 2024-01-01 (a Monday) is still counted in January's
        // first week.
        assertEquals("2024年1月第1周", CalendarDate2.of(2024, 1, 1, 3).getDisplayText());
    }
}
