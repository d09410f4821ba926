/*
 * Extends the lunar calendar type to produce display strings: the solar date, lunar month and day,
 * the weekday with a 星期 prefix, and the hour stem and branch. The factories of and fromDate are
 * identical and simply call the constructor.
 */
package unnamed;

import com.nlf.calendar.Lunar;

import java.util.Date;

/**
 * 农历日期（对 com.nlf.calendar.Lunar 的取值做成界面所用的文字）
 */
public class DateValue extends Lunar {

    public DateValue(Date date) {
        super(date);
    }

    public static DateValue of(Date date) {
        return new DateValue(date);
    }

    public static DateValue fromDate(Date date) {
        return new DateValue(date);
    }

    /** 公历日期 yyyy-MM-dd */
    public String solarText() {
        return getSolar().toYmd();
    }

    /** 农历月日，如 四月初一 */
    public String lunarText() {
        return getLunarMonthText() + getLunarDayText();
    }

    /**
     * Returns the same text as lunarText.
     */
    public String getLunarText() {
        return lunarText();
    }

    public String getWeekText() {
        return "星期" + getWeekInChinese();
    }

    public String getLunarMonthText() {
        return getMonthInChinese() + "月";
    }

    public String getLunarDayText() {
        return getDayInChinese();
    }

    /** 时干 */
    public String getTimeStem() {
        return getTimeGan();
    }

    /** 时支 */
    public String getTimeBranch() {
        return getTimeZhi();
    }
}
