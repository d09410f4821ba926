/*
 * Gregorian date-time kept both as a Calendar and as separate year-to-second fields. It can be
 * built from fields, a Date, a Calendar or a Julian day. Formatting, festivals, weekday and
 * constellation all read those fields, the Calendar, and lookup tables in SolarUtil. toJulianDay
 * and the Julian-day constructor convert in opposite directions.
 */
package unnamed;

import com.nlf.calendar.util.SolarUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 公历日期工具定义
 *
 */
public class SolarDate {
    /**
     * Julian day number of the J2000.0 epoch.
     */
    public static final double J2000 = 2451545.0;

    private Calendar calendar;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    
    public SolarDate() {
        this(new Date());
    }

    public static SolarDate of(int year, int month, int day) {
        return new SolarDate(year, month, day);
    }

    /**
     * Applies Math.floor, then raises any negative result by one. For example, -2.5 gives -2
     * instead of -3, while non-negative values are floored as usual.
     */
    private double floorValue(double value) {
        double res = Math.floor(value);
        if (res < 0)
            return res + 1;
        return res;
    }

    public static SolarDate fromDate(Date date) {
        return new SolarDate(date);
    }

    public static SolarDate ofDateTime(int year, int month, int day, int hour, int minute, int second) {
        return new SolarDate(year, month, day, hour, minute, second);
    }

    public static SolarDate fromCalendar(Calendar calendar) {
        return new SolarDate(calendar);
    }

    public static SolarDate fromJulianDay(double julianDay) {
        return new SolarDate(julianDay);
    }

    public String getConstellation() {
        return findConstellation();
    }

    /**
     * January and February count as months 13 and 14 of the previous year. For fields
     * 2000,1,1,0,0,0: y=1999, m=13, b=2-19+4=-13, s1=2452653+428+1=2453082, s2=0, so the result is
     * -13+2453082-1524.5=2451544.5.
     */
    public double toJulianDay() {
        double y = year;
        double m = month;
        if (m <= 2) {
            m += 12;
            y -= 1;
        }
        double b = 0;
        // Encodes the date as one number that grows with it. 1582*372+10*31+15=588829, which is
        // the threshold below.
        int n = (year * 372) + (month * 31) + day;
        // 1582-10-15 之后使用格里高利历修正
        if (n >= 588829) {
            double a = floorValue(y / 100);
            b = 2 - a + floorValue(a / 4);
        }
        double s1 = floorValue(365.2500001 * (y + 4716)) + floorValue((m + 1) * 30.6) + day;
        // Converts the time of day to a fraction of a day; for example, 18:00:00 gives 0.75.
        double s2 = (((second * 1.) / 60. + minute) / 60. + hour) / 24.;
        return b + s1 + (s2 - 1524.5);
    }

    public DateValue toDate() {
        return new DateValue(calendar.getTime());
    }

    /**
     * Builds a new Calendar from the fields, so this instance is left unchanged. Calendar rolls
     * months and years over; for example, month 12 day 31 plus 1 gives month 1 day 1 of the next
     * year.
     */
    public SolarDate plusDays(int days) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day, hour, minute, second);
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SolarDate(c);
    }

    public int getHour() {
        return hour;
    }

    /**
     * Month and day are zero-padded to two digits (3 becomes 03), but the year is not padded.
     */
    public String formatDate() {
        String m = "";
        if (month < 10) {
            m = "0";
        }
        String d = "";
        if (day < 10) {
            d = "0";
        }
        return year + "-" + m + month + "-" + d + day;
    }

    public String getFullDescription() {
        StringBuilder sb = new StringBuilder();
        sb.append(formatDateTime());
        // hasLeapMonth reports a leap year, so the label is added for every date in such a year.
        if (hasLeapMonth()) {
            sb.append(" ");
            sb.append("闰年");
        }
        sb.append(" ");
        sb.append("星期");
        sb.append(getWeekdayName());
        List<String> fs = getFestivals();
        for (String f : fs) {
            sb.append(" (");
            sb.append(f);
            sb.append(")");
        }
        List<String> ofs = getOtherFestivals();
        for (String f : ofs) {
            sb.append(" (");
            sb.append(f);
            sb.append(")");
        }
        sb.append(" ");
        sb.append(findConstellation());
        sb.append("座");
        return sb.toString();
    }

    public String getWeekdayName() {
        // getWeekIndex is 0 for Sunday through 6 for Saturday and indexes SolarUtil.WEEK.
        return SolarUtil.WEEK[getWeekIndex()];
    }

    public int getSecond() {
        return second;
    }

    public String formatDateTime() {
        String H = "";
        if (hour < 10) {
            H = "0";
        }
        String M = "";
        if (minute < 10) {
            M = "0";
        }
        String S = "";
        if (second < 10) {
            S = "0";
        }
        return formatDate() + " " + H + hour + ":" + M + minute + ":" + S + second;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public int getYear() {
        return year;
    }

    public List<String> getFestivals() {
        List<String> l = new ArrayList<String>();

        //公历节日
        String f = SolarUtil.FESTIVAL.get(month + "-" + day);
        if (f != null) {
            l.add(f);
        }

        //某月第几周星期几的节日
        int y = calendar.get(Calendar.WEEK_OF_MONTH);
        int m = getWeekIndex();
        int weekInMonth = y;
        // For Sunday (index 0), the week number used is WEEK_OF_MONTH minus one. So a Sunday in
        // week 3 of month m looks up "m-2-0".
        if (m == 0) {
            weekInMonth = y - 1;
        }
        f = SolarUtil.WEEK_FESTIVAL.get(month + "-" + weekInMonth + "-" + m);
        if (f != null) {
            l.add(f);
        }

        return l;
    }

    public boolean hasLeapMonth() {
        return SolarUtil.isLeapYear(year);
    }

    public int getMinute() {
        return minute;
    }

    public List<String> getOtherFestivals() {
        List<String> fs = new ArrayList<String>();
        List<String> l = SolarUtil.OTHER_FESTIVAL.get(month + "-" + day);
        if (l != null) {
            fs.addAll(l);
        }
        return fs;
    }

    public String findConstellation() {
        int index = -1;
        // Packs month and day into one number, for example month 4 day 15 becomes 415. The ranges
        // cover every integer, including the one that wraps from 1222 back to 119, so index never
        // stays -1.
        int y = month * 100 + day;
        if (y >= 321 && y <= 419) {
            index = 0;
        } else if (y >= 420 && y <= 520) {
            index = 1;
        } else if (y >= 521 && y <= 620) {
            index = 2;
        } else if (y >= 621 && y <= 722) {
            index = 3;
        } else if (y >= 723 && y <= 822) {
            index = 4;
        } else if (y >= 823 && y <= 922) {
            index = 5;
        } else if (y >= 923 && y <= 1022) {
            index = 6;
        } else if (y >= 1023 && y <= 1121) {
            index = 7;
        } else if (y >= 1122 && y <= 1221) {
            index = 8;
        } else if (y >= 1222 || y <= 119) {
            index = 9;
        } else if (y >= 120 && y <= 218) {
            index = 10;
        } else if (y >= 219 && y <= 320) {
            index = 11;
        }
        return SolarUtil.XINGZUO[index];
    }

    public int getWeekIndex() {
        // Calendar numbers Sunday as 1 through Saturday as 7, and this shifts that to 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public String toString() {
        return formatDate();
    }

    public SolarDate(int year, int month, int day) {
        this(year, month, day, 0, 0, 0);
    }

    public SolarDate(int year, int month, int day, int hour, int minute, int second) {
        calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. The fields keep the raw arguments while
        // the lenient Calendar normalizes, so day 32 of month 1 stores day=32 but the calendar
        // moves to the 1st of month 2.
        calendar.set(year, month - 1, day, hour, minute, second);
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public SolarDate(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public SolarDate(Calendar calendar) {
        // The given Calendar is stored, not copied. Later changes to it alter weekday and festival
        // results but not the cached fields.
        this.calendar = calendar;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }

    public SolarDate(double julianDay) {
        // Julian days begin at noon, so adding 0.5 makes z the civil day number and f the fraction
        // since midnight. For 2451545.0: z=2451545, f=0.5, alpha=15, a=2451558, b=2453082, c=6715,
        // d=429, e=14, g=1, giving year 1999+1=2000, month 1, day 1, hour 12.
        double k = julianDay + 0.5;
        double z = floorValue(k);
        double f = k - z;
        double a = z;
        double b, c, d, e, alpha;
        // 格里高利历修正
        if (z > 2299161) {
            alpha = floorValue((z - 1867216.25) / 36524.25);
            a = z + 1 + alpha - floorValue(alpha / 4);
        }
        b = a + 1524;
        c = floorValue((b - 122.1) / 365.25);
        d = b - floorValue(365.25 * c);
        e = (int) floorValue(d / 30.6001);
        double g = (int) floorValue(d - floorValue(30.6001 * e));

        double nian = c - 4716;
        double yue = e - 1;
        // e runs from 4 to 15. Values above 13 wrap into January and February, and those months
        // belong to the year after c-4716.
        if (yue > 12) {
            yue = yue - 12;
        }
        if (yue <= 2) {
            nian += 1;
        }

        // The day fraction is scaled in steps: times 24 for hours, then the remainder times 60 for
        // minutes, then times 60 for seconds.
        f = f * 24;
        double xiaoshi = (int) floorValue(f);
        f = (f - xiaoshi) * 60;
        double fenzhong = floorValue(f);
        double miao = floorValue((f - fenzhong) * 60);

        calendar = Calendar.getInstance();
        calendar.set((int) nian, (int) yue - 1, (int) g, (int) xiaoshi, (int) fenzhong, (int) miao);
        // The fields are read back from the Calendar, so any rollover from rounding is already
        // normalized.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
    }
}
