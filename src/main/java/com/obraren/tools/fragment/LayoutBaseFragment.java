/*
 * Base fragment that inflates its layout only once and returns the same root view on later view
 * creations. Visibility and lazy loading go through an inner VisibilityHelper built on
 * LazyFragmentDelegate. setUserVisibleHint, onResume and onActivityCreated pass lifecycle events
 * to the helper, and the helper's onVisible2, onInvisible2 and lazyLoad forward to onVisible,
 * onInvisible and lazyFetchData here. Position and title are read from the fragment arguments, and
 * the title is cached after its first non-empty read.
 */
package com.obraren.tools.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import unnamed.LazyFragmentDelegate;
import unnamed.StringDecoder;
import unnamed.DebugLog2;

public abstract class LayoutBaseFragment extends BaseLoadingFragment {
    /**
     * Bundle key that getTitle uses to read the title string from the arguments.
     */
    public static final String ARG_TITLE = StringDecoder.select("");

    /**
     * Created together with the fragment, so it exists before any lifecycle callback reaches it.
     */
    private VisibilityHelper visibilityHelper = new VisibilityHelper(this);

    /**
     * Bundle key for the int that getPosition reads.
     */
    private final String argKey = StringDecoder.select("");

    /**
     * Written only by onVisible and onInvisible, and read by isVisibleToUser.
     */
    private boolean visible;

    public View rootView;

    private boolean viewCreated = false;

    public boolean isHelperVisible() {
        // Reads the helper's prepared field, not this fragment's own visible flag.
        return visibilityHelper.prepared;
    }

    public boolean isVisibleToUser(){
        return visible;
    }

    public boolean isHelperReady() {
        return visibilityHelper.ready;
    }

    public int getPosition() {
        // With no arguments the result is -1; with arguments but no position key, Bundle.getInt
        // returns 0.
        int position = -1;
        if (getArguments() != null) {
            position = getArguments().getInt(argKey);
        }
        return position;
    }

    public void dispatchVisibility() {
        //Resume时恢复一次可见状态
        visibilityHelper.restoreVisibleHint();
    }

    public abstract int getLayoutId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        visibilityHelper.markPrepared();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call, with attachToRoot false because the fragment manager
        // adds the view itself; later calls return the same rootView, so the views keep their
        // state.
        if (!viewCreated) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            viewCreated = true;
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void onInvisible() {
        visible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base class has cleared paused and reported the page start, so the helper
        // restores visibility on a resumed fragment.
        dispatchVisibility();
    }

    public void onVisible() {
        visible = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super stores the new hint first, so it is already in place when the helper reacts.
        visibilityHelper.onFragmentVisibilityChanged();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    //缓存的标题，未设置时从Arguments读取
    private String title;

    public String getTitle() {
        // A cached non-empty title wins; otherwise the arguments are read and only a non-empty
        // value is cached, so an empty argument leaves the title unset and is read again next
        // time.
        if (!TextUtils.isEmpty(title)) {
            return title;
        }

        String mTitle = null;
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
        }

        if (!TextUtils.isEmpty(mTitle)) {
            title = mTitle;
        }
        return title;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * 懒加载时调用
     * {@link VisibilityHelper#lazyLoad() }
     */
    public void lazyFetchData() {

    }

    public void onUserVisibleChanged(boolean visible) {

    }

    public void onReady() {

    }

    /**
     * 可见性变化及懒加载的回调
     */
    public class VisibilityHelper extends LazyFragmentDelegate {

        public VisibilityHelper(Fragment fragment) {
            super(fragment);
        }

        @Override
        public void onInvisible2() {
            LayoutBaseFragment.this.onInvisible();
        }

        @Override
        public void onVisible2() {
            // Logs this fragment's position under a debug tag before marking it visible.
            DebugLog2.logDebugWithTag(StringDecoder.select(""), StringDecoder.select("") + LayoutBaseFragment.this.getPosition());
            LayoutBaseFragment.this.onVisible();
        }

        @Override
        public void lazyLoad() {
            // The helper's lazy load runs the fragment's lazyFetchData hook, which does nothing by
            // default.
            LayoutBaseFragment.this.lazyFetchData();
        }
    }

}
