package com.obraren.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.nlf.calendar.Lunar;
import com.obraren.calendar.view.TimePickerView;
import com.obraren.calendar.viewmodel.CalendarDetailViewModel;
import com.obraren.calendar.viewmodel.CalendarViewModel;
import com.obraren.calendar.viewmodel.LunarInfo;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.CalendarBean;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.TimePickerBuilder;

@RunWith(RobolectricTestRunner.class)
public class CalendarJobsTest {

    private static Date day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, d, 12, 0, 0);
        return c.getTime();
    }

    /** Job 1: the header of the selected day, as the month screen's view model gives it. */
    @Test
    public void monthHeaderOfSelectedDay() {
        CalendarViewModel vm = new CalendarViewModel((Application) ApplicationProvider.getApplicationContext());
        vm.setDate(new LocalDate(2024, 2, 10));
        CalendarBean bean = vm.calendarLiveData().getValue();
        assertEquals("正月", bean.getLunarMonth());
        assertEquals("初一", bean.getLunarDay());
        assertEquals("星期六", bean.getDayWeek());
        assertEquals("甲辰龙", bean.getLunarYear());
        assertEquals(Lunar.fromYmd(2024, 1, 1).getDayInGanZhi(), bean.getDayInGanZhi());
        assertEquals(6, bean.getWeekOfYear());
    }

    /** Job 2: jump with the picker, switched to lunar, confirmed: the callback gets the date picked. */
    @Test
    public void pickerShowsLunarAndSubmitsDate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Date> picked = new ArrayList<>();
        TimePickerView picker = picker(activity, picked, day(2024, 2, 10));
        picker.show();
        ViewGroup content = activity.findViewById(android.R.id.content);
        List<NumberPicker> wheels = wheels(content, new ArrayList<>());
        assertEquals(3, wheels.size());
        assertEquals("2月", wheels.get(1).getDisplayedValues()[wheels.get(1).getValue() - 1]);

        picker.setCyclic(true); // 农历
        assertEquals("正月", wheels.get(1).getDisplayedValues()[wheels.get(1).getValue() - 1]);
        assertEquals("初一", wheels.get(2).getDisplayedValues()[wheels.get(2).getValue() - 1]);

        picker.onSubmit();
        picker.dismiss();
        assertEquals(new LocalDate(2024, 2, 10), LocalDate.fromDateFields(picked.get(0)));
        assertEquals(0, wheels(content, new ArrayList<>()).size());
    }

    /** Job 2 rule: a start date outside 1901–2099 falls back to the start of the range. */
    @Test
    public void pickerDateOutsideRangeFallsBackToStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Date> picked = new ArrayList<>();
        TimePickerView picker = picker(activity, picked, day(2100, 6, 1));
        picker.onSubmit();
        assertEquals(new LocalDate(1901, 1, 1), LocalDate.fromDateFields(picked.get(0)));
    }

    /** Job 3: the almanac of a day and its time luck list with the current two-hour period marked. */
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
        String current = now.getTimeGan() + now.getTimeZhi();
        FrameLayout parent = new FrameLayout(app);
        int marked = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            TimeLuckAdapter.TimeLuckViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            TextView tv = holder.getTextView();
            if (tv.getCurrentTextColor() == blue) {
                marked++;
                assertEquals(current, tv.getText().toString());
            }
        }
        assertTrue(marked >= 1);
    }

    /** Job 4: the suitable/avoid strip of the weather home card. */
    @Test
    public void suitableAndAvoidText() {
        CalendarDetailViewModel vm = new CalendarDetailViewModel(ApplicationProvider.getApplicationContext());
        Date date = day(2024, 2, 10);
        assertEquals(String.join(" ", Lunar.fromDate(date).getDayYi()), vm.getSuitableText(date));
        assertEquals(String.join(" ", Lunar.fromDate(date).getDayJi()), vm.getAvoidText(date));
    }

    private static TimePickerView picker(Activity activity, List<Date> picked, Date date) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(date);
        Calendar start = Calendar.getInstance();
        start.set(1901, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(2099, 11, 31);
        return new TimePickerBuilder(activity, (d, v) -> picked.add(d))
                .setDate(selected)
                .setRangDate(start, end)
                .setLayoutRes(R.layout.layout_timepick, v -> { })
                .setDecorView((ViewGroup) activity.findViewById(android.R.id.content))
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.GRAY)
                .setCyclic(false)
                .setItemOffset(20)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(false)
                .build();
    }

    private static List<NumberPicker> wheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
