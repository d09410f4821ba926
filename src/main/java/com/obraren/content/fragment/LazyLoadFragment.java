/*
 * Base fragment that forwards lifecycle and visibility events to a LazyLoadProxyFragment, which
 * calls back the abstract lazyFetchData, onVisible and onInvisible hooks. The proxy becomes
 * prepared once both onViewCreated and onActivityCreated have run, in either order. onResume
 * re-sends the visible hint, and several callbacks also report to the Sensors Analytics
 * FragmentTrackHelper.
 */
package com.obraren.content.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * 视图是否已创建
     */
    private boolean viewCreated = false;

    /**
     * Paired with viewCreated so that whichever of the two callbacks runs second prepares the
     * proxy.
     */
    private boolean activityCreated = false;

    /**
     * Anonymous proxy whose three hooks call straight into this fragment's abstract methods.
     */
    private LazyLoadProxyFragment proxy = new LazyLoadProxyFragment(this) {
        @Override
        public void lazyFetchData() {
            LazyLoadFragment.this.lazyFetchData();
        }

        @Override
        public void onInvisible() {
            LazyLoadFragment.this.onInvisible();
        }

        @Override
        public void onVisible() {
            LazyLoadFragment.this.onVisible();
        }
    };


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        if (viewCreated) {
            proxy.onActivityCreated();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // When the hint is already true, the proxy calls setUserVisibleHint(true) on this
        // fragment. That runs the override below and can fire onVisible again on each resume.
        proxy.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (activityCreated) {
            proxy.onActivityCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The proxy reads the hint back from the fragment, so super must store it before this
        // call.
        proxy.setUserVisibleHint();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Hidden changes are only tracked; they are not passed to the proxy, so hide and show fire
        // neither onVisible nor onInvisible.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * 懒加载
     */
    @Keep
    public abstract void lazyFetchData();

    /**
     * 对用户不可见时回调
     */
    @Keep
    public abstract void onInvisible();

    /**
     * 对用户可见时回调
     */
    @Keep
    public abstract void onVisible();

}
