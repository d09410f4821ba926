package com.obraren.calendar.viewmodel;

import java.util.List;

/**
 * 某一天的黄历信息
 */
public class LunarInfo {
    /** 时辰干支，一天十二时辰（含早晚子时） */
    public List<String> timeLuck;
    /** 五行（纳音） */
    public String wuxing;
    /** 冲煞 */
    public String chongsha;
    /** 值神 */
    public String tianShen;
    /** 建除十二值星 */
    public String zhishen;
    /** 吉神宜趋 */
    public String jishen;
    /** 凶神宜忌 */
    public String xiongshen;
    /** 胎神 */
    public String taishen;
    /** 二十八星宿 */
    public String xingxiu;
    /** 彭祖百忌 */
    public String baiji;
    /** 忌 */
    public String dayji;
    /** 宜 */
    public String dayyi;
    /** 农历年月日 */
    public String lunarYmdStr;
}
