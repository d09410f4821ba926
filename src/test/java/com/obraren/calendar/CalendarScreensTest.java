package com.obraren.calendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.nlf.calendar.Lunar;
import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;

/** The calendar screens started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class CalendarScreensTest {

    /** Job 3: the almanac page of the date handed in, its time luck list, and the next-day arrow. */
    @Test
    public void detailShowsAlmanacAndSteps() {
        Calendar c = Calendar.getInstance();
        c.set(2024, 1, 10, 12, 0, 0);
        Date date = c.getTime();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CalendarDetailActivity.class);
        intent.putExtra("", date);
        CalendarDetailActivity a = Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(String.join(" ", Lunar.fromDate(date).getDayYi()), text(a, R.id.tv_yi));
        assertEquals(13, ((RecyclerView) a.findViewById(R.id.rv_shichen)).getAdapter().getItemCount());

        a.findViewById(R.id.iv_arrow_right).performClick();
        ShadowLooper.idleMainLooper();
        Date next = new Date(date.getTime() + 86400000L);
        assertEquals(String.join(" ", Lunar.fromDate(next).getDayYi()), text(a, R.id.tv_yi));
    }

    /** Job 1: the month screen stops where the day painter parses its blank colour (CalendarDayPainter). */
    @Test(expected = StringIndexOutOfBoundsException.class)
    public void monthScreenStopsAtBlankColour() {
        Robolectric.buildActivity(LiveCalendarActivity.class).setup();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
