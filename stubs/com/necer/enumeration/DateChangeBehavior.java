// Stand-in for NCalendar (com.necer, not served): why the selected date changed.
package com.necer.enumeration;

public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API
}
