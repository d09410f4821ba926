/*
 * Supplies a fragment list to DynamicFragmentStatePagerAdapter and tells it which fragments are
 * the same and where each one now sits. setFragments copies the given list and trims the base
 * class's attached set to it, so fragments dropped from the list are removed rather than hidden
 * once the pager destroys them. Two fragments count as the same only when they are the same
 * object, and finishUpdate swallows any exception from the commit.
 */
package com.obraren.weather.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class MainSectionsPagerAdapter2 extends DynamicFragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;

    public MainSectionsPagerAdapter2(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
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

        return (fragments.size() > index) ? fragments.get(index) : null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    public void clearFragments() {
        // Clearing the attached set first means every later destroy removes its fragment instead
        // of hiding it.
        clearAttached();
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        if(this.fragments == null){
            this.fragments = new ArrayList<>();
        }
        this.fragments.clear();
        // Copying keeps the caller's list separate from the one getItem reads.
        this.fragments.addAll(fragments);
        retainFragments(this.fragments);
    }


    @Override
    public int indexOfFragment(Fragment fragment) {
        if(fragment == null){
            return -1;
        }else{
            // Returns -1 for null or when no list is set, and getItemPosition turns that into
            // POSITION_NONE.
            return fragments != null ? fragments.indexOf(fragment) : -1;
        }
    }

    @Override
    public boolean isSameFragment(Fragment fragmentA, Fragment fragmentB) {
        return fragmentA == fragmentB;
    }
}
