/*
 * Base Fragment that keeps lazy-load, visibility and pause state in public flags and reports page
 * start, page end and visibility changes to Umeng and Sensors Analytics. tryLoad runs the
 * subclass's lazyLoad once, until the public loaded flag is reset. userVisible changes only
 * through markVisible, markHidden and setUserVisible. onResume and onPause flip paused and report
 * the page under pageName. Subclasses must supply lazyLoad and back-press handling.
 */
package com.obraren.tools.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.umeng.analytics.MobclickAgent;

/**
 * 基类Fragment
 */
public abstract class BaseFragment extends Fragment{
    //加载标识
    public boolean loaded = false;
    //是否可见
    public boolean userVisible = false;
    //生命周期标识
    public boolean paused = false;
    /**
     * Evaluated when the object is built, using the runtime class, so each subclass reports its
     * own full class name as its Umeng page name.
     */
    public String pageName = getClass().getName();

    /**
     * 获取当前页面是否需要滑动事件
     * @return 返回True为需要，False为不需要
     */
    public boolean isSwipeEnabled() {
        // Swiping is allowed by default; a subclass returns false to turn it off.
        return true;
    }

    /**
     * 获取是否加载完成
     * @return 返回True为已加载，False为未加载
     */
    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 拦截返回键
     * @return 返回True为拦截，False为不拦截
     */
    public abstract boolean onBackPressed();

    /**
     * 检测加载数据方法
     */
    public void tryLoad() {
        // Loading is skipped once loaded is set or the fragment is detached; loaded is set only
        // after lazyLoad returns, so if lazyLoad throws, a later tryLoad tries again.
        if (!loaded && !isDetached()) {
            lazyLoad();
            loaded = true;
        }
    }

    /**
     * 加载数据
     */
    public abstract void lazyLoad();

    /**
     * 预加载数据
     */
    public void onPreload(){}

    /**
     * 刷新Item状态，提供给外部调用
     * @param first 第一个item下标index
     * @param last 最后一个Item下标index
     */
    public void onRangeChanged(int first, int last) {}

    /**
     * 获取是否处于暂停状态
     * @return True是已暂停，False是未暂停
     */
    public boolean isPaused() {
        return paused;
    }

    /**
     * 设置Arguments
     */
    private void initArguments() {
        getArguments();
    }

    /**
     * 标识不可见
     */
    public void markHidden() {
        this.userVisible = false;
    }


    /**
     * 新Intent信息刷新
     * @param intent
     */
    public void onNewIntent(Intent intent) {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initArguments();
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the hidden state to Sensors fragment tracking after the framework has handled it.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        paused = true;
        // The page end uses the same pageName as onPageStart in onResume, which is how Umeng pairs
        // the two calls.
        MobclickAgent.onPageEnd(pageName);
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Cleared on every resume, so isPaused is true only between onPause and the next onResume.
        paused = false;
        MobclickAgent.onPageStart(pageName);
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * 是否可见
     * @return 返回True为可见，False为不可见
     */
    public boolean isUserVisible() {
        return userVisible;
    }

    /**
     * 标识可见
     */
    public void markVisible() {
        this.userVisible = true;
    }

    /**
     * 标识可见，或不可见
     * @param visible true是可见
     */
    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also passed to Sensors, so visibility changes made through setUserVisibleHint are
        // tracked.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
