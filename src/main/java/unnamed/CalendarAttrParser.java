/*
 * Reads the NCalendar styleable attributes from a layout AttributeSet into a new CalendarStyle.
 * Most attributes that are not set fall back to library resources or literal values. Background
 * and point images are stored as resource ids. Holiday and workday images, the calendar background
 * and three strings are read with no default. The TypedArray is recycled once every field is
 * filled.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.necer.R;
import com.necer.enumeration.CalendarState;

/**
 * 类描述: 读取自定义属性
 */
public class CalendarAttrParser {

    /**
     * Each call builds and returns a new CalendarStyle, so callers never share one instance
     * through this method.
     */
    public static CalendarStyle readConfig(Context context, AttributeSet attrs) {
        CalendarStyle calendarStyle = new CalendarStyle();
        //日历属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        // getResourceId stores only the drawable id, so turning it into a Drawable is left to
        // whoever uses the style. When the attribute is absent, n_bg_checked_today is used.
        calendarStyle.todayCheckedBackground = typedArray.getResourceId(R.styleable.NCalendar_todayCheckedBackground, R.drawable.n_bg_checked_today);
        calendarStyle.defaultCheckedBackground = typedArray.getResourceId(R.styleable.NCalendar_defaultCheckedBackground, R.drawable.n_bg_checked_default);
        // Colors are resolved here to ARGB ints. The default comes from ContextCompat.getColor on
        // the library color resource.
        calendarStyle.todayCheckedSolarTextColor = typedArray.getColor(R.styleable.NCalendar_todayCheckedSolarTextColor, ContextCompat.getColor(context, R.color.N_white));
        calendarStyle.todayUnCheckedSolarTextColor = typedArray.getColor(R.styleable.NCalendar_todayUnCheckedSolarTextColor, ContextCompat.getColor(context, R.color.N_todaySolarUnCheckedTextColor));
        calendarStyle.defaultCheckedSolarTextColor = typedArray.getColor(R.styleable.NCalendar_defaultCheckedSolarTextColor, ContextCompat.getColor(context, R.color.N_defaultSolarTextColor));
        // Checked and unchecked default solar text share the N_defaultSolarTextColor default, so
        // they differ only when the layout sets them.
        calendarStyle.defaultUnCheckedSolarTextColor = typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedSolarTextColor, ContextCompat.getColor(context, R.color.N_defaultSolarTextColor));
        // getDimension returns pixels as a float, already converted from dp or sp with the display
        // metrics.
        calendarStyle.solarTextSize = typedArray.getDimension(R.styleable.NCalendar_solarTextSize, context.getResources().getDimension(R.dimen.N_solarTextSize));
        calendarStyle.solarTextBold = typedArray.getBoolean(R.styleable.NCalendar_solarTextBold, context.getResources().getBoolean(R.bool.N_textBold));
        // Boolean defaults come from bool resources, so an app can change them by overriding the
        // resource without touching each layout.
        calendarStyle.showLunar = typedArray.getBoolean(R.styleable.NCalendar_showLunar, context.getResources().getBoolean(R.bool.N_showLunar));
        calendarStyle.todayCheckedLunarTextColor = typedArray.getColor(R.styleable.NCalendar_todayCheckedLunarTextColor, ContextCompat.getColor(context, R.color.N_white));
        // Unlike the solar text, the default for unchecked lunar text on today is
        // N_todayCheckedColor.
        calendarStyle.todayUnCheckedLunarTextColor = typedArray.getColor(R.styleable.NCalendar_todayUnCheckedLunarTextColor, ContextCompat.getColor(context, R.color.N_todayCheckedColor));
        calendarStyle.defaultCheckedLunarTextColor = typedArray.getColor(R.styleable.NCalendar_defaultCheckedLunarTextColor, ContextCompat.getColor(context, R.color.N_defaultLunarTextColor));
        calendarStyle.defaultUnCheckedLunarTextColor = typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedLunarTextColor, ContextCompat.getColor(context, R.color.N_defaultLunarTextColor));
        calendarStyle.lunarTextSize = typedArray.getDimension(R.styleable.NCalendar_lunarTextSize, context.getResources().getDimension(R.dimen.N_lunarTextSize));
        calendarStyle.lunarTextBold = typedArray.getBoolean(R.styleable.NCalendar_lunarTextBold, context.getResources().getBoolean(R.bool.N_textBold));
        calendarStyle.lunarDistance = typedArray.getDimension(R.styleable.NCalendar_lunarDistance, context.getResources().getDimension(R.dimen.N_lunarDistance));
        // The literal 200 is the default when the attribute is absent. The int is stored raw for
        // later use.
        calendarStyle.pointLocation = typedArray.getInt(R.styleable.NCalendar_pointLocation, 200);
        calendarStyle.pointDistance = typedArray.getDimension(R.styleable.NCalendar_pointDistance, context.getResources().getDimension(R.dimen.N_pointDistance));
        // Point images cover four cases, today or other day times checked or unchecked, each kept
        // as a resource id with its own drawable default.
        calendarStyle.todayCheckedPoint = typedArray.getResourceId(R.styleable.NCalendar_todayCheckedPoint, R.drawable.n_point_checked_today);
        calendarStyle.todayUnCheckedPoint = typedArray.getResourceId(R.styleable.NCalendar_todayUnCheckedPoint, R.drawable.n_point_unchecked_today);
        calendarStyle.defaultCheckedPoint = typedArray.getResourceId(R.styleable.NCalendar_defaultCheckedPoint, R.drawable.n_point_checked_default);
        calendarStyle.defaultUnCheckedPoint = typedArray.getResourceId(R.styleable.NCalendar_defaultUnCheckedPoint, R.drawable.n_point_unchecked_default);
        calendarStyle.showHoliday = typedArray.getBoolean(R.styleable.NCalendar_showHoliday, context.getResources().getBoolean(R.bool.N_showHolidayWorkday));
        // TypedArray.getDrawable returns null when the attribute is not set, and no default is
        // given. These eight holiday and workday fields may therefore be null.
        calendarStyle.todayCheckedHoliday = typedArray.getDrawable(R.styleable.NCalendar_todayCheckedHoliday);
        calendarStyle.todayUnCheckedHoliday = typedArray.getDrawable(R.styleable.NCalendar_todayUnCheckedHoliday);
        calendarStyle.defaultCheckedHoliday = typedArray.getDrawable(R.styleable.NCalendar_defaultCheckedHoliday);
        calendarStyle.defaultUnCheckedHoliday = typedArray.getDrawable(R.styleable.NCalendar_defaultUnCheckedHoliday);
        calendarStyle.todayCheckedWorkday = typedArray.getDrawable(R.styleable.NCalendar_todayCheckedWorkday);
        calendarStyle.todayUnCheckedWorkday = typedArray.getDrawable(R.styleable.NCalendar_todayUnCheckedWorkday);
        calendarStyle.defaultCheckedWorkday = typedArray.getDrawable(R.styleable.NCalendar_defaultCheckedWorkday);
        calendarStyle.defaultUnCheckedWorkday = typedArray.getDrawable(R.styleable.NCalendar_defaultUnCheckedWorkday);
        // Holiday and workday text size and distance are read as pixels, like the solar and lunar
        // values above.
        calendarStyle.holidayWorkdayTextSize = typedArray.getDimension(R.styleable.NCalendar_holidayWorkdayTextSize, context.getResources().getDimension(R.dimen.N_holidayWorkdayTextSize));
        calendarStyle.holidayWorkdayTextBold = typedArray.getBoolean(R.styleable.NCalendar_holidayWorkdayTextBold, context.getResources().getBoolean(R.bool.N_textBold));
        calendarStyle.holidayWorkdayDistance = typedArray.getDimension(R.styleable.NCalendar_holidayWorkdayDistance, context.getResources().getDimension(R.dimen.N_holidayWorkdayDistance));
        // The literal 400 is the default for holidayWorkdayLocation and is stored raw.
        calendarStyle.holidayWorkdayLocation = typedArray.getInt(R.styleable.NCalendar_holidayWorkdayLocation, 400);
        // getString returns null when the attribute is absent, so holidayText and workdayText have
        // no default here.
        calendarStyle.holidayText = typedArray.getString(R.styleable.NCalendar_holidayText);
        calendarStyle.workdayText = typedArray.getString(R.styleable.NCalendar_workdayText);
        // Holiday and workday text colors follow the same four-case pattern. Only the
        // today-checked cases default to N_white.
        calendarStyle.todayCheckedHolidayTextColor = typedArray.getColor(R.styleable.NCalendar_todayCheckedHolidayTextColor, ContextCompat.getColor(context, R.color.N_white));
        calendarStyle.todayUnCheckedHolidayTextColor = typedArray.getColor(R.styleable.NCalendar_todayUnCheckedHolidayTextColor, ContextCompat.getColor(context, R.color.N_holidayTextColor));
        calendarStyle.defaultCheckedHolidayTextColor = typedArray.getColor(R.styleable.NCalendar_defaultCheckedHolidayTextColor, ContextCompat.getColor(context, R.color.N_holidayTextColor));
        calendarStyle.defaultUnCheckedHolidayTextColor = typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedHolidayTextColor, ContextCompat.getColor(context, R.color.N_holidayTextColor));
        calendarStyle.todayCheckedWorkdayTextColor = typedArray.getColor(R.styleable.NCalendar_todayCheckedWorkdayTextColor, ContextCompat.getColor(context, R.color.N_white));
        calendarStyle.todayUnCheckedWorkdayTextColor = typedArray.getColor(R.styleable.NCalendar_todayUnCheckedWorkdayTextColor, ContextCompat.getColor(context, R.color.N_workdayTextColor));
        calendarStyle.defaultCheckedWorkdayTextColor = typedArray.getColor(R.styleable.NCalendar_defaultCheckedWorkdayTextColor, ContextCompat.getColor(context, R.color.N_workdayTextColor));
        calendarStyle.defaultUnCheckedWorkdayTextColor = typedArray.getColor(R.styleable.NCalendar_defaultUnCheckedWorkdayTextColor, ContextCompat.getColor(context, R.color.N_workdayTextColor));
        calendarStyle.showNumberBackground = typedArray.getBoolean(R.styleable.NCalendar_showNumberBackground, context.getResources().getBoolean(R.bool.N_showNumberBackground));
        calendarStyle.numberBackgroundTextSize = typedArray.getDimension(R.styleable.NCalendar_numberBackgroundTextSize, context.getResources().getDimension(R.dimen.N_numberBackgroundTextSize));
        calendarStyle.numberBackgroundTextColor = typedArray.getColor(R.styleable.NCalendar_numberBackgroundTextColor, ContextCompat.getColor(context, R.color.N_todaySolarUnCheckedTextColor));
        // Alpha values are plain ints read with getInt, with defaults from integer resources.
        calendarStyle.numberBackgroundAlphaColor = typedArray.getInt(R.styleable.NCalendar_numberBackgroundAlphaColor, context.getResources().getInteger(R.integer.N_numberBackgroundAlphaColor));
        // The literal 300 is the default for firstDayOfWeek and is stored raw.
        calendarStyle.firstDayOfWeek = typedArray.getInt(R.styleable.NCalendar_firstDayOfWeek, 300);
        calendarStyle.allMonthSixLine = typedArray.getBoolean(R.styleable.NCalendar_allMonthSixLine, context.getResources().getBoolean(R.bool.N_allMonthSixLine));
        calendarStyle.lastNextMonthClickEnable = typedArray.getBoolean(R.styleable.NCalendar_lastNextMonthClickEnable, context.getResources().getBoolean(R.bool.N_lastNextMonthClickEnable));
        // No default is given, so calendarBackground is null unless the layout sets it.
        calendarStyle.calendarBackground = typedArray.getDrawable(R.styleable.NCalendar_calendarBackground);
        calendarStyle.lastNextMothAlphaColor = typedArray.getInt(R.styleable.NCalendar_lastNextMothAlphaColor, context.getResources().getInteger(R.integer.N_lastNextMothAlphaColor));
        calendarStyle.disabledAlphaColor = typedArray.getInt(R.styleable.NCalendar_disabledAlphaColor, context.getResources().getInteger(R.integer.N_disabledAlphaColor));
        // disabledString is null unless the layout sets it.
        calendarStyle.disabledString = typedArray.getString(R.styleable.NCalendar_disabledString);
        // The default view mode is kept as the int from CalendarState.MONTH.getValue(), not as the
        // enum itself.
        calendarStyle.defaultCalendar = typedArray.getInt(R.styleable.NCalendar_defaultCalendar, CalendarState.MONTH.getValue());
        // The cast drops the fraction of the pixel height, for example 300.6 becomes 300.
        calendarStyle.calendarHeight = (int) typedArray.getDimension(R.styleable.NCalendar_calendarHeight, context.getResources().getDimension(R.dimen.N_calendarHeight));
        calendarStyle.animationDuration = typedArray.getInt(R.styleable.NCalendar_animationDuration, context.getResources().getInteger(R.integer.N_animationDuration));
        calendarStyle.stretchCalendarEnable = typedArray.getBoolean(R.styleable.NCalendar_stretchCalendarEnable, context.getResources().getBoolean(R.bool.N_stretchCalendarEnable));
        // Same truncation to whole pixels as calendarHeight.
        calendarStyle.stretchCalendarHeight = (int) typedArray.getDimension(R.styleable.NCalendar_stretchCalendarHeight, context.getResources().getDimension(R.dimen.N_stretchCalendarHeight));
        calendarStyle.stretchTextSize = typedArray.getDimension(R.styleable.NCalendar_stretchTextSize, context.getResources().getDimension(R.dimen.N_stretchTextSize));
        calendarStyle.stretchTextBold = typedArray.getBoolean(R.styleable.NCalendar_stretchTextBold, context.getResources().getBoolean(R.bool.N_textBold));
        calendarStyle.stretchTextColor = typedArray.getColor(R.styleable.NCalendar_stretchTextColor, ContextCompat.getColor(context, R.color.N_stretchTextColor));
        calendarStyle.stretchTextDistance = typedArray.getDimension(R.styleable.NCalendar_stretchTextDistance, context.getResources().getDimension(R.dimen.N_stretchTextDistance));
        // Recycling must come after the last read, because the TypedArray may not be used once it
        // is recycled.
        typedArray.recycle();
        return calendarStyle;
    }
}
