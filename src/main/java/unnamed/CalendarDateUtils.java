/*
 * Builds each calendar cell's data from the lunar calendar library: lunar day text, first lunar
 * festival, solar term and first solar festival. It also keeps two lazily built lists of official
 * days off and make-up workdays for the years 1901 to 2099.
 */
package unnamed;

import android.text.TextUtils;

import com.nlf.calendar.Holiday;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.util.HolidayUtil;
import com.necer.entity.CalendarDate;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 日历格子数据：农历、节气、节日，法定假日的休与班
 */
public class CalendarDateUtils {

    /**
     * Both lists are filled together by loadHolidays and stay null until the first getter call.
     */
    private static List<String> workdays;
    private static List<String> holidays;

    /** 调休上班的日子 yyyy-MM-dd */
    public static synchronized List<String> getWorkdays() {
        // Both getters lock the class, so two first calls at once still build the lists only once.
        if (workdays == null) {
            loadHolidays();
        }
        return workdays;
    }

    /** 放假的日子 yyyy-MM-dd */
    public static synchronized List<String> getHolidays() {
        if (holidays == null) {
            loadHolidays();
        }
        return holidays;
    }

    private static void loadHolidays() {
        workdays = new ArrayList<>();
        holidays = new ArrayList<>();
        // Every year from 1901 to 2099 is loaded, so a date outside that span is in neither list.
        for (int year = 1901; year <= 2099; year++) {
            for (Holiday holiday : HolidayUtil.getHolidays(year)) {
                (holiday.isWork() ? workdays : holidays).add(holiday.getDay());
            }
        }
    }

    public static CalendarDate getCalendarDate(LocalDate localDate) {
        Solar solar = Solar.fromYmd(localDate.getYear(), localDate.getMonthOfYear(), localDate.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        CalendarDate calendarDate = new CalendarDate();
        // On the first day of a lunar month the month name with 月 is shown instead of the day
        // number.
        calendarDate.lunar.lunarOnDrawStr = lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
        // Only the first festival is kept; a day with none gets an empty string.
        calendarDate.lunarHoliday = lunar.getFestivals().isEmpty() ? "" : lunar.getFestivals().get(0);
        // A null or empty solar term becomes an empty string, so the field is never null.
        calendarDate.solarTerm = TextUtils.isEmpty(lunar.getJieQi()) ? "" : lunar.getJieQi();
        calendarDate.solarHoliday = solar.getFestivals().isEmpty() ? "" : solar.getFestivals().get(0);
        return calendarDate;
    }
}
