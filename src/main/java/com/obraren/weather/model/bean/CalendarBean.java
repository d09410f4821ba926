/*
 * Plain mutable holder for one calendar day. It stores the numeric year, month and day, the week
 * of year, the weekday text, the lunar year, month and day, and the month and day in GanZhi.
 * Values are stored exactly as set, with no range checks, so month or day can hold any int.
 */
package com.obraren.weather.model.bean;

public class CalendarBean {

    /**
     * The ints are 0 until set; nothing here fixes whether month counts from 0 or 1.
     */
    private int year;
    private int month;
    private int day;
    private int weekOfYear;
    /**
     * The weekday and all lunar and GanZhi values are kept as text, not numbers.
     */
    private String dayWeek;
    private String monthInGanZhi;
    private String dayInGanZhi;
    private String lunarYear;
    private String lunarMonth;
    private String lunarDay;

    public int getDay() {
        return day;
    }

    public String getDayInGanZhi() {
        return dayInGanZhi;
    }

    public String getDayWeek() {
        return dayWeek;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public String getLunarMonth() {
        return lunarMonth;
    }

    public String getLunarYear() {
        return lunarYear;
    }

    public int getMonth() {
        return month;
    }

    public String getMonthInGanZhi() {
        return monthInGanZhi;
    }

    public int getWeekOfYear() {
        return weekOfYear;
    }

    public int getYear() {
        return year;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDayInGanZhi(String dayInGanZhi) {
        this.dayInGanZhi = dayInGanZhi;
    }

    public void setDayWeek(String dayWeek) {
        this.dayWeek = dayWeek;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public void setLunarMonth(String lunarMonth) {
        this.lunarMonth = lunarMonth;
    }

    public void setLunarYear(String lunarYear) {
        this.lunarYear = lunarYear;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setMonthInGanZhi(String monthInGanZhi) {
        this.monthInGanZhi = monthInGanZhi;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
