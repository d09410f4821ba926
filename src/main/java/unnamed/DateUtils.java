/*
 * Static helpers that turn date strings into display text, reformat or parse them, and decide
 * whether the current time counts as night. Patterns, separators and returned labels all come from
 * StringDecoder.decode, and the night check reads its window from DoubleCoinsPrefs. The
 * relative-day helpers step one Calendar from yesterday to today to tomorrow, comparing each
 * formatted day with the input before falling back. Parse failures are printed and replaced by a
 * decoded default, the unchanged input or null, depending on the method.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期的工具类
 */
public class DateUtils {

    private DateUtils() {
        // no instance
    }

    /**
     * 将日期拆分后，取第二、三段拼接返回
     */
    public static String toMonthDay(String date) {
        // Empty or null input returns the decoded default before split is reached.
        if (TextUtils.isEmpty(date)) {
            return StringDecoder.decode("");
        }

        // split takes a regular expression, and the input needs at least three parts or
        // dateArray[2] throws ArrayIndexOutOfBoundsException.
        String[] dateArray = date.split(StringDecoder.decode(""));
        return dateArray[1] + StringDecoder.decode("") + dateArray[2];
    }

    /**
     * 是否是夜间模式
     */
    public static boolean isNightTime() {
        int onightHour = DoubleCoinsPrefs.getNightHour();
        int onightMinute = DoubleCoinsPrefs.getNightMinute();
        int morningHour = DoubleCoinsPrefs.getMorningHour();
        int morningMinute = DoubleCoinsPrefs.getMorningMinute();
        // 第一步：判断当前时间
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        boolean answer;
        // The stored window is used only when both hours are nonzero; it wraps past midnight, so
        // it holds from the night time onward or before the morning time. Example: night 22:30,
        // morning 7:00, at 23:10 hour 23 > 22 gives true; at 19:00 neither side holds, but the
        // default below still returns true because 19 > 18.
        if (onightHour != 0 && morningHour != 0) {
            answer = (hourOfDay > onightHour || hourOfDay == onightHour && currentMinute >= onightMinute) ||
                    (hourOfDay < morningHour || hourOfDay == morningHour && currentMinute < morningMinute);
            if (answer) {
                return true;
            }
        }

        // 第二步：按默认时段判断
        return hourOfDay < 6 || hourOfDay > 18;
    }

    /**
     * 按一种格式解析日期，再按另一种格式输出，解析失败时返回默认值
     */
    @SuppressLint("SimpleDateFormat")
    public static String reformatDate(String date) {
        // result starts as the decoded default, which is what a ParseException leaves in place.
        String result = StringDecoder.decode("");
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(StringDecoder.decode(""));
            Date ddd = sdf.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat(StringDecoder.decode(""));
            result = sdf2.format(ddd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 日期为昨天、今天、明天时返回对应的文字，否则返回星期几对应的文字
     *
     * @return result
     */
    @SuppressLint("SimpleDateFormat")
    public static String getRelativeWeekday(String date) {
        if (TextUtils.isEmpty(date)) {
            return StringDecoder.decode("");
        }

        // calendar starts at yesterday and moves forward one day per check, so the three
        // comparisons cover yesterday, today and tomorrow as formatted text.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        if (date.equals(sdf.format(calendar.getTime()))) {
            return StringDecoder.decode("");
        }

        calendar.add(Calendar.DATE, 1);
        if (date.equals(sdf.format(calendar.getTime()))) {
            return StringDecoder.decode("");
        }

        calendar.add(Calendar.DATE, 1);
        if (date.equals(sdf.format(calendar.getTime()))) {
            return StringDecoder.decode("");
        }

        // If parsing fails the calendar still holds tomorrow's date, so tomorrow's weekday is
        // returned.
        try {
            Date vd = sdf.parse(date);
            calendar.setTime(vd);
        } catch (Exception e) {
            // 解析失败，还是走当前日历的日期
            e.printStackTrace();
        }
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting one gives an index 0 to
        // 6 into arr, with Sunday first.
        int i = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (i < 0) {
            i = 0;
        }

        String[] arr = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        return arr[i];
    }


    /**
     * 按一种格式解析日期，再按另一种格式输出，解析失败时返回默认值
     *
     * @return result
     */
    @SuppressLint("SimpleDateFormat")
    public static String convertDateFormat(String date) {
        String result = StringDecoder.decode("");
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(StringDecoder.decode(""));
            Date ddd = sdf.parse(date);
            SimpleDateFormat sdf2 = new SimpleDateFormat(StringDecoder.decode(""));
            result = sdf2.format(ddd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析日期，为空时返回当前时间，解析失败时返回 null
     */
    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String date) {
        Date result;
        // Empty or null input gives the current time; only a parse failure yields null.
        if (TextUtils.isEmpty(date)) {
            result = new Date(System.currentTimeMillis());
            return result;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        result = null;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        try {
            result = sdf.parse(date);
            calendar.setTime(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 日期为昨天、今天、明天时返回对应的文字，否则去掉前5个字符并替换分隔符
     */
    @SuppressLint("SimpleDateFormat")
    public static String formatShortDate(String date) {
        if (TextUtils.isEmpty(date)) {
            return StringDecoder.decode("");
        }

        // The three checks match getRelativeWeekday: a match on yesterday, today or tomorrow
        // returns that day's decoded label.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        if (date.equals(sdf.format(calendar.getTime()))) {
            return StringDecoder.decode("");
        }

        calendar.add(Calendar.DATE, 1);
        if (date.equals(sdf.format(calendar.getTime()))) {
            return StringDecoder.decode("");
        }

        calendar.add(Calendar.DATE, 1);
        if (date.equals(sdf.format(calendar.getTime()))) {
            return StringDecoder.decode("");
        }

        // substring(5) drops the first five chars, so a 10-char input keeps its last 5 before the
        // decoded replace; a shorter input throws and is returned unchanged.
        try {
            date = date.substring(5).replace(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (Exception e) {
            // 处理失败，原样返回
        }
        return date;
    }
}
