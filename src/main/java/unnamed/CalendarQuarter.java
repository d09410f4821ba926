package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 季度工具类
 */
public class CalendarQuarter {
    public static final int MONTHS_PER_QUARTER = 3;

    /** 年 */
    private int year;
    /** 月 */
    private int month;

    /**
     * 构造函数，初始化当前时间
     */
    public CalendarQuarter() {
        this(new Date());
    }

    /**
     * 通过日期初始化
     * @param date 日期
     */
    public CalendarQuarter(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1; // Calendar.MONTH从0开始
    }

    /**
     * 通过Calendar初始化
     * @param calendar 日历对象
     */
    public CalendarQuarter(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
    }

    /**
     * 通过年和月初始化
     * @param year 年
     * @param month 月（1-12）
     */
    public CalendarQuarter(int year, int month) {
        this.year = year;
        this.month = month;
    }

    /**
     * 从日期创建季度对象
     * @param date 日期
     * @return 季度对象
     */
    public static CalendarQuarter fromDate(Date date) {
        return new CalendarQuarter(date);
    }

    /**
     * 从Calendar创建季度对象
     * @param calendar 日历对象
     * @return 季度对象
     */
    public static CalendarQuarter fromCalendar(Calendar calendar) {
        return new CalendarQuarter(calendar);
    }

    /**
     * 创建指定年月的季度对象
     * @param year 年
     * @param month 月（1-12）
     * @return 季度对象
     */
    public static CalendarQuarter of(int year, int month) {
        return new CalendarQuarter(year, month);
    }

    /**
     * 获取季度（1-4）
     * @return 季度
     */
    public int getQuarter() {
        return (int)Math.ceil(this.month * 1.0d / MONTHS_PER_QUARTER);
    }

    /**
     * 获取季度描述
     * @return 季度描述
     */
    public String getLabel() {
        return this.year + "年" + getQuarter() + "季度";
    }

    /**
     * 获取年
     * @return 年
     */
    public int getYear() {
        return year;
    }

    /**
     * 获取当前季度的所有月份
     * @return 当前季度的月份列表
     */
    public List<CalendarMonth> getMonthsInQuarter() {
        List<CalendarMonth> months = new ArrayList<>();
        int quarter = getQuarter();
        int startMonth = (quarter - 1) * 3 ;

        for (int i = 0; i < MONTHS_PER_QUARTER; i++) {
            months.add(new CalendarMonth(this.year, startMonth + i + 1));
        }

        return months;
    }

    /**
     * 增加或减少季度
     * @param offset 季度偏移量（正数向后，负数向前）
     * @return 新的季度对象
     */
    public CalendarQuarter plusQuarters(int offset) {
        if (offset == 0) {
            return new CalendarQuarter(this.year, this.month);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(this.year, this.month - 1, 1);
        calendar.add(Calendar.MONTH, offset * MONTHS_PER_QUARTER);

        return new CalendarQuarter(calendar);
    }

    /**
     * 获取月
     * @return 月
     */
    public int getMonth() {
        return month;
    }


    @Override
    public String toString() {
        return this.year + "." + this.getQuarter();
    }

}
