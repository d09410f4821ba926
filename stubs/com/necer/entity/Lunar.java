// Stand-in for NCalendar's com.necer.entity.Lunar (not served): the lunar text a day cell shows.
package com.necer.entity;

public class Lunar {
    /** 格子里显示的农历：初一显示月名，其余显示日 */
    public String lunarOnDrawStr;
}
