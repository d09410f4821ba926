package com.obraren.calendar.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 黄历详情：由农历库算出某天的宜忌、冲煞、神煞、时辰
 */
public class CalendarDetailViewModel extends AndroidViewModel {

    private final MutableLiveData<LunarInfo> lunarInfoLiveData = new MutableLiveData<>();

    public CalendarDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<LunarInfo> getLunarInfoLiveData() {
        return lunarInfoLiveData;
    }

    public void loadLunarInfo(Date date) {
        Lunar lunar = Lunar.fromDate(date == null ? new Date() : date);
        LunarInfo info = new LunarInfo();
        List<String> times = new ArrayList<>();
        for (LunarTime time : lunar.getTimes()) {
            times.add(time.getGanZhi());
        }
        info.timeLuck = times;
        info.wuxing = lunar.getDayNaYin();
        info.chongsha = lunar.getDayChongDesc() + " " + lunar.getDaySha();
        info.tianShen = lunar.getDayTianShen() + lunar.getDayTianShenLuck();
        info.zhishen = lunar.getZhiXing();
        info.jishen = TextUtils.join(" ", lunar.getDayJiShen());
        info.xiongshen = TextUtils.join(" ", lunar.getDayXiongSha());
        info.taishen = lunar.getDayPositionTai();
        info.xingxiu = lunar.getXiu() + lunar.getXiuLuck();
        info.baiji = lunar.getPengZuGan() + " " + lunar.getPengZuZhi();
        info.dayji = TextUtils.join(" ", lunar.getDayJi());
        info.dayyi = TextUtils.join(" ", lunar.getDayYi());
        info.lunarYmdStr = lunar.getYearInGanZhi() + "年 " + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        lunarInfoLiveData.setValue(info);
    }

    /** 当天宜 */
    public String getSuitableText(Date date) {
        return TextUtils.join(" ", Lunar.fromDate(date).getDayYi());
    }

    /** 当天忌 */
    public String getAvoidText(Date date) {
        return TextUtils.join(" ", Lunar.fromDate(date).getDayJi());
    }
}
