/*
 * State pager adapter whose pages come from a list the caller supplies through setFragments.
 * getItemPosition always returns POSITION_NONE, so every notifyDataSetChanged makes the pager drop
 * and recreate its pages. saveState returns null and restoreState does nothing, so no page state
 * survives a restore. setPrimaryItem records the currently shown fragment in primaryFragment, and
 * clearFragments tears the list down.
 */
package com.quavafen.template.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * <p>description: 首页Fragment适配器</p>
 */
public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private FragmentTransaction transaction;

    public Fragment primaryFragment;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        transaction = fm.beginTransaction();
    }

    @Override
    public Fragment getItem(int position) {
        // With no list set, getCount is 0, so the pager does not ask for items; a position past
        // the list's end would still throw.
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    //关闭状态恢复
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // Any exception from the base commit is swallowed without logging.
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves no fragment states; together with the empty restoreState, pages are
        // rebuilt fresh when the pager is restored.
        return null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void clearFragments() {
        if (fragments != null) {
            try {
                // onDestroy is called directly on each fragment, outside the FragmentManager; an
                // exception from any one stops the loop, but the list is still cleared.
                for (Fragment fragment : fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception e) {
            }
            fragments.clear();
            // After this, getCount returns 0 until setFragments is called again.
            fragments = null;
            transaction = null;
        }
    }

    public void setFragments(List<Fragment> fragments) {
        // The list is kept by reference, so the caller's later edits show up after the next
        // notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // A non-fragment object sets primaryFragment to null instead of keeping the previous
        // value.
        primaryFragment = object instanceof Fragment ? (Fragment) object : null;
    }

}
