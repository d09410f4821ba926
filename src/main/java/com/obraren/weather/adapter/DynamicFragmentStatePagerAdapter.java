/*
 * Pages fragments for a ViewPager whose list can change, and reuses fragments by hiding and
 * showing them instead of adding them again. instantiateItem and destroyItem queue show, hide, add
 * or remove steps on one shared transaction, which finishUpdate commits at once while allowing
 * state loss. After a data change, getItemPosition asks the subclass, through isSameFragment and
 * indexOfFragment, whether each cached fragment stayed, moved or left. It writes the answer into
 * that FragmentEntry and marks the cache dirty, and compactEntries later moves the entries to
 * those positions. No state is saved or restored, and setPrimaryItem gives menu visibility and the
 * user-visible hint only to the current page.
 */
package com.obraren.weather.adapter;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.DebugLogUtils;
import unnamed.StringDecoder;

public abstract class DynamicFragmentStatePagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = StringDecoder.decode("");

    /**
     * All fragments that have been added to the fragment manager. A destroyed item whose fragment
     * is still in this set is hidden instead of removed.
     */
    private final Set<Fragment> attachedFragments = new HashSet<>();
    private final FragmentManager fragmentManager;
    /**
     * Shared pending transaction: instantiateItem or destroyItem opens it when needed, and
     * finishUpdate commits it and clears it.
     */
    private FragmentTransaction curTransaction = null;
    /**
     * Entries indexed by position; destroyed positions hold null.
     */
    private ArrayList<FragmentEntry> entries = new ArrayList<>();
    private Fragment primaryFragment = null;
    /**
     * Set by getItemPosition; compactEntries does work only while it is true and resets it.
     */
    private boolean dirty = false;

    /**
     * Constructor for DynamicFragmentStatePagerAdapter
     *
     * @param fragmentManager the fragment manager used to manage the fragments.
     * @param behavior        determines if only current fragments are in a resumed state. See
     *                        {@link #BEHAVIOR_SET_USER_VISIBLE_HINT} and
     *                        {@link #BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT}
     */
    public DynamicFragmentStatePagerAdapter(@NonNull FragmentManager fragmentManager,
                                            int behavior) {
        super(fragmentManager, behavior);
        this.fragmentManager = fragmentManager;
    }

    // Moves each entry to the position stored in it, dropping entries with a negative position.
    private void compactEntries() {
        if (!dirty) {
            return;
        }
        dirty = false;
        // Pre-filling with nulls keeps the new list at least as long as the old one. Example: [A
        // at 0, B with position 2, C with position -2] becomes [A, null, B], and C is dropped
        // because -2 is POSITION_NONE.
        ArrayList<FragmentEntry> newEntries = new ArrayList<>(entries.size());
        for (int i = 0; i < entries.size(); i++) {
            newEntries.add(null);
        }
        for (FragmentEntry entry : entries) {
            if (entry != null && entry.position >= 0) {
                while (newEntries.size() <= entry.position) {
                    newEntries.add(null);
                }
                newEntries.set(entry.position, entry);
            }
        }
        entries = newEntries;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        FragmentEntry entry = (FragmentEntry) object;
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // The slot is emptied in either case; a fragment still in attachedFragments is only
        // hidden, so a later instantiateItem can show it without adding it again.
        entries.set(position, null);
        if (attachedFragments.contains(entry.fragment)) {
            DebugLogUtils.logDebug(entry.fragment + StringDecoder.decode(""));
            curTransaction.hide(entry.fragment);
        } else {
            DebugLogUtils.logDebug(entry.fragment + StringDecoder.decode(""));
            curTransaction.remove(entry.fragment);
        }
    }

    /**
     * Return the Fragment associated with a specified position used to bind the data.
     */
    @Override
    public abstract Fragment getItem(int position);

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            // Commits synchronously instead of queueing, so the queued adds, shows and hides take
            // effect before this call returns.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Any call marks the cache for compaction, even when the answer is unchanged.
        dirty = true;
        FragmentEntry entry = (FragmentEntry) object;
        // indexOf finds this very entry object, because FragmentEntry does not override equals.
        int cachedEntryPosition = entries.indexOf(entry);
        if (cachedEntryPosition >= 0) {
            Fragment fragment = entry.fragment;
            Fragment newItem = getItem(cachedEntryPosition);
            // If the slot's fragment is the same one getItem now returns, the page has not moved.
            if (isSameFragment(fragment, newItem)) {
                return POSITION_UNCHANGED;
            } else {
                FragmentEntry cachedEntry = entries.get(cachedEntryPosition);
                // Example: a fragment cached at slot 1 that the subclass now lists at index 3 gets
                // position 3 and 3 is returned. A fragment no longer listed gives -1, which is
                // stored and returned as POSITION_NONE, so compaction drops it and ViewPager
                // destroys it.
                int ret = indexOfFragment(fragment);
                if (ret < 0) {
                    ret = POSITION_NONE;
                }
                if (cachedEntry != null) {
                    cachedEntry.position = ret;
                }
                return ret;
            }
        } else {
            // An entry not found in the cache, such as one whose slot destroyItem emptied, is
            // reported as unchanged.
            return POSITION_UNCHANGED;
        }
    }

    /**
     * 通过是否相同实例
     *
     * @param fragmentA 缓存的fragment实例
     * @param fragmentB 新的fragment实例
     * @return true为相同实例
     */
    public abstract boolean isSameFragment(Fragment fragmentA, Fragment fragmentB);

    /**
     * 获取缓存fragment下标
     *
     * @param fragment 需要找fragment
     * @return -1 未找到
     */
    public abstract int indexOfFragment(Fragment fragment);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }

        // Fast path: an entry in the slot that still belongs to this position is shown again and
        // reused.
        if (entries.size() > position) {
            FragmentEntry entry = entries.get(position);
            if (entry != null) {
                if (entry.position == position) {
                    // It is same, you can directly return.
                    curTransaction.show(entry.fragment);
                    return entry;
                } else {
                    // The entry belongs to another position, so compact the cache.
                    compactEntries();
                }
            }
        }

        // Reached when the slot is empty, out of range or was just compacted; a new entry built
        // from getItem replaces whatever the slot holds.
        Fragment fragment = getItem(position);
        while (entries.size() <= position) {
            entries.add(null);
        }
        // New pages start with menu visibility and the hint turned off; only setPrimaryItem turns
        // them on.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        FragmentEntry entry = new FragmentEntry(fragment, position);
        entries.set(position, entry);

        // A fragment that was added earlier, and may be hidden, is only shown. Otherwise it is
        // added to the container's id and recorded, so a later destroy hides it instead of
        // removing it.
        if (attachedFragments.contains(fragment)) {
            DebugLogUtils.logDebug(fragment + StringDecoder.decode(""));
            curTransaction.show(fragment);
        } else {
            DebugLogUtils.logDebug(fragment + StringDecoder.decode(""));
            curTransaction.add(container.getId(), fragment);
            attachedFragments.add(fragment);
        }


        return entry;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A fragment whose view has not been created yet matches no view.
        return ((FragmentEntry) object).fragment.getView() == view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // ViewPager's observer pass inside super calls getItemPosition for its items first, so
        // compaction here sees the positions they were just given.
        compactEntries();
    }

    @Nullable
    public Fragment getFragment(int pos) {
        // Out-of-range positions and destroyed slots both return null.
        if (pos >= 0 && pos < entries.size()) {
            FragmentEntry entry = entries.get(pos);
            if(entry == null){
                return null;
            }
            return entry.fragment;
        } else {
            return null;
        }
    }

    public void retainFragments(ArrayList<Fragment> fragments) {
        // Fragments missing from the given list leave the set, so from then on destroyItem removes
        // them and instantiateItem adds them again.
        attachedFragments.retainAll(fragments);
    }

    public void clearAttached() {
        // Empties the set, so every later destroy removes its fragment.
        attachedFragments.clear();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returns null, and restoreState does nothing, so after recreation the cache is rebuilt from
     * getItem.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,
                               @NonNull Object object) {
        Fragment fragment = ((FragmentEntry) object).fragment;
        // Flags change only when the primary page changes: the old page loses menu visibility and
        // the hint, and the new one gains them.
        if (fragment != primaryFragment) {
            if (primaryFragment != null) {
                primaryFragment.setMenuVisibility(false);
                primaryFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            primaryFragment = fragment;
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        // A container id is required because instantiateItem adds fragments into the container by
        // its id.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException(StringDecoder.decode("") + this
                    + StringDecoder.decode(""));
        }
    }

    /**
     * Pairs a fragment with the slot it should occupy. getItemPosition rewrites position, and a
     * negative value makes compactEntries drop the entry.
     */
    public static class FragmentEntry {
        public Fragment fragment;
        public int position;

        private FragmentEntry(Fragment fragment, int position) {
            this.fragment = fragment;
            this.position = position;
        }
    }
}
