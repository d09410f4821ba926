/*
 * Supplies the ad layer with the user's city and with show and click counts. getCity prefers the
 * stored located city name and otherwise uses getName__cn of the first saved city; it returns an
 * empty string when neither exists. Show times come from the shared AdCounter, and click times are
 * always 0.
 */
package com.quavafen.template.scenead;

import android.content.Context;
import android.text.TextUtils;

import com.obraren.database.bean.CityInfo;
import com.obraren.sceneadsdk.base.services.ISdkConfigService;

import unnamed.AdCounter;
import unnamed.AdPrefs;
import unnamed.AppContextHolder;

/** 应用给广告层的配置：用户所在城市（定位到的城市，否则第一个保存的城市）与应用自己的广告计数 */
public class SdkConfigService implements ISdkConfigService {

    @Override
    public String getCity() {
        Context context = AppContextHolder.getInstance().getContext();
        String located = AdPrefs.getCityName(context);
        if (!TextUtils.isEmpty(located)) {
            return located;
        }
        CityInfo firstSaved = AdPrefs.getCityInfo(context);
        return firstSaved != null ? firstSaved.getName__cn() : "";
    }

    /** 本次启动展示过的插屏广告（InterctionLayout 计数，启动页清零） */
    @Override
    public int getAdShowTimes(Context context) {
        return AdCounter.count;
    }

    /** 应用不计广告点击 */
    @Override
    public int getAdClickTimes(Context context) {
        return 0;
    }
}
