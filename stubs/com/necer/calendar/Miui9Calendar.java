// Stand-in for NCalendar's com.necer.calendar.Miui9Calendar (not served): the month calendar of BaseCalendar.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class Miui9Calendar extends BaseCalendar {

    public Miui9Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
