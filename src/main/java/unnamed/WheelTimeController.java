/*
 * Drives six NumberPicker wheels for year, month, day, hour, minute and second inside a
 * LinearLayout, in solar or lunar calendar mode. The selected moment is kept as one solar
 * Calendar. A wheel change rebuilds it from all wheel values, clamps it to the optional date
 * range, and redraws every wheel's range and labels; the listener runs after that. setPicker,
 * setCyclicMode, setLabels and setTestVisible redraw at once, while the range setters only take
 * effect on the next redraw.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.contrarywind.view.WheelView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.LunarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 时间滚轮：年、月、日（、时、分、秒）各一个滚轮，可切换公历/农历
 */
public class WheelTimeController {

    /**
     * One shared formatter with a fixed pattern and locale, used by getTime.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    private static final String[] DEFAULT_LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final LinearLayout container;
    /**
     * Which of the six wheels are shown, in year-to-second order; it needs at least six entries.
     * Hidden wheels still exist and still feed their values into the time.
     */
    private final boolean[] type;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final String[] labels = DEFAULT_LABELS.clone();
    private DateSubmitListener selectChangeListener;
    /**
     * True shows lunar year, month and day on the wheels; current itself stays a solar time.
     */
    private boolean lunar;
    private boolean cyclic;
    private boolean centerLabel = true;
    private int startYear = 1900;
    /**
     * Year wheel bounds; setDateRange overwrites them from its calendars when those are non-null.
     */
    private int endYear = 2100;
    /**
     * Optional bounds used by clamp; null leaves that side open.
     */
    private Calendar rangeStart;
    private Calendar rangeEnd;
    /** 当前选中时间（公历） */
    private final Calendar current = Calendar.getInstance();
    /** 农历模式下月份滚轮对应的农历月（闰月为负） */
    private final List<Integer> lunarMonths = new ArrayList<>();

    public WheelTimeController(LinearLayout view, boolean[] type, int gravity, int textSize) {
        this.container = view;
        this.type = type;
        Context context = view.getContext();
        view.setGravity(gravity);
        // All six wheels are created so indexes stay fixed, but only those enabled in type are
        // added, each with weight 1 so they share the width equally.
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = new NumberPicker(context);
            // Blocking descendant focus keeps the picker's text field from taking focus and
            // opening a keyboard.
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                // setTextSize takes pixels and only exists from API 29; e.g. 18 at density 3 gives
                // 54 px.
                wheel.setTextSize(textSize * context.getResources().getDisplayMetrics().density);
            }
            final int index = i;
            // The index is copied into a final local, so each listener knows which wheel moved.
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index));
            wheels[i] = wheel;
            if (type[i]) {
                view.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    public void setSelectChangeListener(DateSubmitListener listener) {
        this.selectChangeListener = listener;
    }

    /** 切换农历(true)/公历(false) */
    public void setCyclicMode(boolean lunar) {
        this.lunar = lunar;
        refresh();
    }

    public void setRangeStart(int year) {
        startYear = year;
    }

    public void setRangeEnd(int year) {
        endYear = year;
    }

    /**
     * Only the years are used at once for the year wheel; the calendars bound the time in clamp on
     * the next setPicker or wheel change.
     */
    public void setDateRange(Calendar start, Calendar end) {
        rangeStart = start;
        rangeEnd = end;
        if (start != null) {
            startYear = start.get(Calendar.YEAR);
        }
        if (end != null) {
            endYear = end.get(Calendar.YEAR);
        }
    }

    /** 月份从 0 起 */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        current.set(year, month, day, h, m, s);
        // clamp runs before refresh so the wheels never show a time outside the range.
        clamp();
        refresh();
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] given = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) {
            // A null label falls back to the default unit for that wheel.
            labels[i] = given[i] != null ? given[i] : DEFAULT_LABELS[i];
        }
        refresh();
    }

    /** 各滚轮文字的横向偏移 */
    public void setOffsets(int year, int month, int day, int hours, int minutes, int seconds) {
        int[] offsets = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < 6; i++) {
            wheels[i].setTranslationX(offsets[i]);
        }
    }

    /** 可见条目数（NumberPicker 固定显示三条，以此定高度） */
    public void setSelectedIndexOffset(int itemsVisible) {
        for (NumberPicker wheel : wheels) {
            // Height is items × 8 × density, with density truncated to an int first: 5 items at
            // density 2.75 give 5 × 8 × 2 = 80 px.
            wheel.setMinimumHeight(itemsVisible * 8 * (int) container.getResources().getDisplayMetrics().density);
        }
    }

    /** 滚轮两端渐隐 */
    public void setAnimated(boolean alphaGradient) {
        for (NumberPicker wheel : wheels) {
            wheel.setVerticalFadingEdgeEnabled(alphaGradient);
        }
    }

    /** 滚轮是否循环 */
    public void setRangeEnabled(boolean cyclic) {
        // Kept so setWheel can reapply wrapping after each range change.
        this.cyclic = cyclic;
        for (NumberPicker wheel : wheels) {
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    /** 分割线颜色 */
    public void setCancelColor(int dividerColor) {
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels) {
                // Only zero versus non-zero matters: zero hides the divider, any other value gives
                // a 2 px divider, and the colour itself is not applied.
                wheel.setSelectionDividerHeight(dividerColor == 0 ? 0 : 2);
            }
        }
    }

    /** 分割线样式：WRAP/CIRCLE 时收窄滚轮 */
    public void setDividerType(WheelView.DividerType dividerType) {
        // FILL keeps the full width; any other type pads the container 16 px on each side.
        int padding = dividerType == WheelView.DividerType.FILL ? 0 : 16;
        container.setPadding(padding, 0, padding, 0);
    }

    /** 行间距倍数 */
    public void setLineSpacingMultiplier(float multiplier) {
        for (NumberPicker wheel : wheels) {
            // The multiplier is divided by 1.6 and clamped to 1..1.4 as vertical scale: 2.0 gives
            // 1.25, 1.0 gives 1, 3.0 gives 1.4.
            wheel.setScaleY(Math.max(1f, Math.min(multiplier / 1.6f, 1.4f)));
        }
    }

    /** 未选中项文字颜色：NumberPicker 只有一种文字颜色，选中项颜色为准 */
    public void setTitleColor(int textColorOut) {
        for (NumberPicker wheel : wheels) {
            // Only the colour's alpha byte is used, as the wheel's opacity, never below 0.6:
            // 0x80FFFFFF gives 128/255 ≈ 0.5, raised to 0.6.
            wheel.setAlpha(Math.max(0.6f, ((textColorOut >>> 24) & 0xFF) / 255f));
        }
    }

    /** 选中项文字颜色 */
    public void setWheelTextColor(int textColorCenter) {
        if (Build.VERSION.SDK_INT >= 29) {
            for (NumberPicker wheel : wheels) {
                wheel.setTextColor(textColorCenter);
            }
        }
    }

    /** 单位只显示在中间选中项（否则每项都带单位） */
    public void setTestVisible(boolean centerLabel) {
        this.centerLabel = centerLabel;
        refresh();
    }

    public boolean isCentered() {
        return centerLabel;
    }

    /** 当前选中的公历时间 yyyy-MM-dd HH:mm:ss */
    public String getTime() {
        // Formats current, which holds a solar time even in lunar mode.
        return DATE_FORMAT.format(current.getTime());
    }

    private void onWheelChanged(int index) {
        int year = wheels[0].getValue();
        if (lunar) {
            // The month wheel value is a 1-based position in lunarMonths, capped at its size;
            // entries are negative for leap months. When the year wheel moved, the list still
            // holds the previous year's months.
            int month = lunarMonths.get(Math.min(wheels[1].getValue(), lunarMonths.size()) - 1);
            if (index == 0) {
                // 换年后找同一个农历月
                List<Integer> months = lunarMonthsOf(year);
                // If the new year lacks that month, e.g. leap month -4 in a year without one, the
                // plain month 4 is used instead.
                month = months.contains(month) ? month : Math.abs(month);
            }
            // The day is capped at that lunar month's length, e.g. 30 on a 29-day month becomes
            // 29, then converted to a solar date.
            int dayCount = LunarYear.fromYear(year).getMonth(month).getDayCount();
            int day = Math.min(wheels[2].getValue(), dayCount);
            Solar solar = Lunar.fromYmd(year, month, day).getSolar();
            // The library's solar month is 1-based and Calendar's is 0-based, hence the minus 1.
            current.set(solar.getYear(), solar.getMonth() - 1, solar.getDay());
        } else {
            int month = wheels[1].getValue() - 1;
            Calendar c = Calendar.getInstance();
            // Day 1 avoids rollover while finding the month length: day 31 on a 30-day month
            // becomes 30 instead of spilling into the next month.
            c.set(year, month, 1);
            int day = Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
            current.set(year, month, day);
        }
        // Time wheels are read in both modes, hidden ones included, which keep their last set
        // value.
        current.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        current.set(Calendar.MINUTE, wheels[4].getValue());
        current.set(Calendar.SECOND, wheels[5].getValue());
        // Clamp, then refresh, so wheel ranges such as the day count match the adjusted date
        // before the listener runs.
        clamp();
        refresh();
        if (selectChangeListener != null) {
            selectChangeListener.onChanged();
        }
    }

    private void clamp() {
        // An out-of-range time snaps to the nearer bound, taking that bound's full time of day.
        if (rangeStart != null && current.before(rangeStart)) {
            current.setTimeInMillis(rangeStart.getTimeInMillis());
        }
        if (rangeEnd != null && current.after(rangeEnd)) {
            current.setTimeInMillis(rangeEnd.getTimeInMillis());
        }
    }

    private static List<Integer> lunarMonthsOf(int year) {
        List<Integer> months = new ArrayList<>();
        for (LunarMonth month : LunarYear.fromYear(year).getMonths()) {
            // getMonths can include months that belong to a neighbouring lunar year; only this
            // year's are kept, leap months as negative numbers.
            if (month.getYear() == year) {
                months.add(month.getMonth());
            }
        }
        return months;
    }

    private void refresh() {
        int year, monthIndex, day, dayCount;
        String[] monthNames, dayNames = null;
        if (lunar) {
            // Converts current to a lunar date; the year, month and day wheels then hold lunar
            // values.
            Lunar l = Solar.fromDate(current.getTime()).getLunar();
            year = l.getYear();
            lunarMonths.clear();
            lunarMonths.addAll(lunarMonthsOf(year));
            monthNames = new String[lunarMonths.size()];
            for (int i = 0; i < monthNames.length; i++) {
                int m = lunarMonths.get(i);
                // The name is the 闰 prefix for a negative (leap) month, then the library's month
                // name for the absolute value.
                monthNames[i] = (m < 0 ? "闰" : "") + LunarUtil.MONTH[Math.abs(m)] + "月";
            }
            // indexOf plus 1 gives the 1-based wheel position; a month not in the list gives 0,
            // which setWheel raises to 1.
            monthIndex = lunarMonths.indexOf(l.getMonth()) + 1;
            day = l.getDay();
            dayCount = LunarYear.fromYear(year).getMonth(l.getMonth()).getDayCount();
            dayNames = new String[dayCount];
            for (int i = 0; i < dayCount; i++) {
                // Day names are read from LunarUtil.DAY starting at index 1.
                dayNames[i] = LunarUtil.DAY[i + 1];
            }
        } else {
            year = current.get(Calendar.YEAR);
            monthNames = null;
            // The month wheel runs 1-12 in solar mode, one above Calendar's month.
            monthIndex = current.get(Calendar.MONTH) + 1;
            day = current.get(Calendar.DAY_OF_MONTH);
            dayCount = current.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // The year wheel spans startYear to endYear; a current year outside it is clamped by
        // setWheel, though current itself is not changed.
        setWheel(0, startYear, endYear, year, null);
        setWheel(1, 1, lunar ? monthNames.length : 12, monthIndex, monthNames);
        setWheel(2, 1, dayCount, day, dayNames);
        setWheel(3, 0, 23, current.get(Calendar.HOUR_OF_DAY), null);
        setWheel(4, 0, 59, current.get(Calendar.MINUTE), null);
        setWheel(5, 0, 59, current.get(Calendar.SECOND), null);
    }

    private void setWheel(int index, int min, int max, int value, String[] names) {
        NumberPicker wheel = wheels[index];
        String[] shown = names;
        // Without given names, numeric labels are built, e.g. value 5 with label 分 shows as 5分.
        // Lunar month and day wheels always get names from refresh, so they are excluded.
        if (shown == null && !(lunar && index > 0 && index < 3)) {
            shown = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                shown[v - min] = v + labels[index];
            }
        }
        // Displayed values are cleared before min and max change, so a shorter old array is never
        // indexed by the new range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(shown);
        // The value is clamped into min..max, e.g. day 31 on a 29-day wheel shows 29.
        wheel.setValue(Math.max(min, Math.min(max, value)));
        // Wrapping is set again after the range change, following the cyclic setting.
        wheel.setWrapSelectorWheel(cyclic);
    }
}
