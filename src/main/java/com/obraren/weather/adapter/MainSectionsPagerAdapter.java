/*
 * Serves a replaceable fragment list to a FragmentStatePagerAdapter while turning off its removal
 * and state saving. getItemPosition always returns POSITION_NONE, so each data change makes the
 * pager rebuild every page. destroyItem is empty, so the adapter never removes a page.
 * finishUpdate swallows any exception from the base class, and primaryFragment exposes the current
 * page.
 */
package com.obraren.weather.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    public Fragment primaryFragment;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int index) {
        if (fragments == null) {
            return null;
        }

        // An index past the list's end yields null instead of throwing.
        return (fragments.size() > index) ? fragments.get(index) : null;
    }

    public ArrayList<Fragment> getFragments() {
        return fragments;
    }

    public void clearFragments() {
        if (fragments != null) {
            try {
                for (Fragment page : fragments) {
                    // onDestroy is called directly on each page; an exception stops the loop and
                    // is swallowed, but the list is still cleared.
                    page.onDestroy();
                }
            } catch (Exception e) {
            }
            fragments.clear();
            fragments = null;
        }
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // Stores the caller's list itself, so later changes to that list show through getCount and
        // getItem.
        this.fragments = fragments;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        primaryFragment = (object instanceof Fragment) ? (Fragment) object : null;
    }
}
