/*
 * Tracks readiness and visibility for one fragment. lazyFetchData runs once, the first time the
 * fragment is both prepared and user-visible, while onVisible and onInvisible fire on the hint
 * changes.
 */
package com.obraren.content.fragment;

import androidx.fragment.app.Fragment;

/**
 * Fragment 懒加载代理
 */
public abstract class LazyLoadProxyFragment {

    public abstract void lazyFetchData();

    public abstract void onInvisible();

    public abstract void onVisible();

    public Boolean isPrepared = false;
    private Boolean userVisible = false;
    public Boolean isFirst = true;

    private Fragment fragment;

    public LazyLoadProxyFragment(Fragment fragment) {
        this.fragment = fragment;
    }


    private void fetchIfReady() {
        // For example, a true hint before preparation only sets userVisible. onActivityCreated
        // alone never fetches, so the fetch waits for the next true hint, such as the one re-sent
        // from onResume.
        if (isPrepared && userVisible && isFirst) {
            lazyFetchData();
            isFirst = false;
        }
    }

    public void onActivityCreated() {
        isPrepared = true;
    }

    public void onResume() {
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }
    }


    public void setUserVisibleHint() {
        if (fragment.getUserVisibleHint()) {
            userVisible = true;
            if (isPrepared) {
                // onVisible waits for preparation, while onInvisible below has no such check.
                onVisible();
            }
            fetchIfReady();
        } else {
            userVisible = false;
            onInvisible();
        }
    }
}
