package com.obraren.calendar.viewmodel;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nlf.calendar.Lunar;
import com.obraren.weather.model.bean.CalendarBean;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.LocalDate;

/**
 * 万年历：选中日期的头部信息（农历、第几周、星期、干支）
 */
public class CalendarViewModel extends AndroidViewModel {

    private final MutableLiveData<CalendarBean> calendarBean = new MutableLiveData<>();

    public CalendarViewModel(@NonNull Application application) {
        super(application);
    }

    /** 绑定页面，先给出今天 */
    public void init(Activity activity) {
        setDate(LocalDate.now());
    }

    public void bind(Activity activity) {
        init(activity);
    }

    public void setDate(LocalDate localDate) {
        Date date = localDate.toDate();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Lunar lunar = Lunar.fromDate(date);

        CalendarBean bean = new CalendarBean();
        bean.setYear(localDate.getYear());
        bean.setMonth(localDate.getMonthOfYear());
        bean.setDay(localDate.getDayOfMonth());
        bean.setWeekOfYear(calendar.get(Calendar.WEEK_OF_YEAR));
        bean.setDayWeek("星期" + lunar.getWeekInChinese());
        bean.setLunarYear(lunar.getYearInGanZhi() + lunar.getYearShengXiao());
        bean.setLunarMonth(lunar.getMonthInChinese() + "月");
        bean.setLunarDay(lunar.getDayInChinese());
        bean.setMonthInGanZhi(lunar.getMonthInGanZhi());
        bean.setDayInGanZhi(lunar.getDayInGanZhi());
        calendarBean.setValue(bean);
    }

    public void selectDate(LocalDate localDate) {
        setDate(localDate);
    }

    public LiveData<CalendarBean> calendarLiveData() {
        return calendarBean;
    }

    public LiveData<CalendarBean> getCalendarBean() {
        return calendarBean;
    }
}
