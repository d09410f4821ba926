/*
 * Plain holder of two daily notice times, each with its own on/off switch.
 */
package unnamed;

/**
 * 定时天气通知的时间表：早间、晚间通知是否开启及其时、分。
 */
public class NoticeSchedule {
    public boolean amEnabled;
    public int amHour;
    public int amMinute;
    public boolean pmEnabled;
    public int pmHour;
    public int pmMinute;
}
