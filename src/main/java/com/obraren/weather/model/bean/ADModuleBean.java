/*
 * Carries one ad slot's position key, activity fields, and image and jump URLs, plus a weakly held
 * view that can be reused for the slot.
 */
package com.obraren.weather.model.bean;

import android.view.View;

import java.lang.ref.WeakReference;

public class ADModuleBean {
    /**
     * 广告标识
     */
    public String adPosition;
    /**
     * 活动ID
     */
    public String activityId;
    /**
     * 活动入口
     */
    public String activityEntrance;
    /**
     * 图片地址
     */
    public String imageUrl;
    /**
     * 跳转地址
     */
    public String jumpUrl;

    /**
     * A weak reference lets the cached view be garbage collected, after which getCacheADView
     * returns null.
     */
    private WeakReference<View> cacheView;

    public static ADModuleBean newADModuleBean(String adPosition) {
        ADModuleBean adModuleBean = new ADModuleBean();
        adModuleBean.adPosition = adPosition;
        return adModuleBean;
    }

    public View getCacheADView() {
        return cacheView == null ? null : cacheView.get();
    }

    public void setCacheADView(View view) {
        // A null view is ignored, so an earlier cached view stays.
        if (view == null) {
            return;
        }

        cacheView = new WeakReference<>(view);
    }
}
