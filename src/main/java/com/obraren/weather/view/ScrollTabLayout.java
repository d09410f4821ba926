/*
 * Shows a horizontal strip of equal-width ScrollTabView children in one LinearLayout, one tab per
 * Forecast15DayBean. A tab's tag holds its index, and a click on it moves the attached
 * CommonViewPager to that page. setSelectedTab rebinds the old and new tabs and then, after a 500
 * ms delay, scrolls so the new tab is in view. That scrolling uses tabWidth, which is computed
 * once after the container has been laid out.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.obraren.weather.model.bean.Forecast15DayBean;
import com.obraren.weather.utils.DelayClickListener;
import com.obraren.weather.view.viewpager.CommonViewPager;

import java.util.List;

/**
 * @Description 头部滚动的tab
 */
public class ScrollTabLayout extends HorizontalScrollView {
    /**
     * Stays 0 until updateTabWidth runs after layout; after that, the first positive value is
     * kept.
     */
    private int tabWidth;
    private LinearLayout container;
    private List<Forecast15DayBean> tabBeans;
    private int selectedIndex;
    private CommonViewPager viewPager;

    public ScrollTabLayout(Context context) {
        this(context, null);
    }

    public ScrollTabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupContainer(context);
    }

    private void setupContainer(Context context) {
        container = new LinearLayout(context);
        // Deferred through the container's queue and then this view's, so the width is read after
        // layout instead of during construction, when it is 0.
        container.post(() -> postUpdateTabWidth());
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 触发更新宽度
     */
    private void postUpdateTabWidth() {
        post(() -> updateTabWidth());
    }

    private void updateTabWidth() {
        if (tabWidth<=0) {
            // Container width is divided by the tab count, or by 15 with no tabs yet, e.g. 1080 /
            // 15 = 72 px; a zero result leaves tabWidth open for a later retry.
            tabWidth = container.getWidth() / (tabBeans == null ? 15 : tabBeans.size());
        }
    }

    public void setTabs(List<Forecast15DayBean> beans) {
        // A null or empty list returns early and leaves the current tabs in place.
        if (CollectionUtils.isEmpty(beans)) {
            return;
        }

        this.tabBeans = beans;
        postUpdateTabWidth();
        for (int i = 0; i < tabBeans.size(); i++) {
            ScrollTabView tabView;
            // Existing children are reused by index; children beyond the new list's size are left
            // as they are.
            if (container.getChildAt(i) == null) {
                tabView = createTabView();
            } else {
                tabView = (ScrollTabView) container.getChildAt(i);
            }
            // The tag is the index the click listener reads back.
            tabView.setTag(i);
            tabView.bind(tabBeans.get(i), i == 0);
        }
    }

    private ScrollTabView createTabView() {
        ScrollTabView tabView = new ScrollTabView(getContext());
        // Zero width with weight 1 makes all tabs share the container width equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        container.addView(tabView, layoutParams);

        tabView.setOnClickListener(new DelayClickListener() {
            @Override
            public void onDelayedClick(View v) {
                int index = (Integer) v.getTag();
                if (viewPager!=null){
                    viewPager.setCurrentItem(index);
                }
            }
        });
        return tabView;
    }

    public void setSelectedTab(int index) {
        int lastSelected = selectedIndex;
        selectedIndex = index;
        // bind(null, ...) keeps each tab's stored bean and changes only its selected state.
        if (lastSelected != index && container.getChildAt(lastSelected) != null) {
            ((ScrollTabView) container.getChildAt(lastSelected)).bind(null, false);
        }
        if (container.getChildAt(selectedIndex) != null) {
            ((ScrollTabView) container.getChildAt(selectedIndex)).bind(null, true);
        }
        scrollToTab(lastSelected, index);
    }

    private void scrollToTab(int oldPosition, int position) {
        // The Handler is bound to the calling thread's looper, and the scroll runs 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolls when moving forward to index 5 or beyond, or on any move backward;
                // forward moves below 5 leave the scroll alone.
                if ( (oldPosition < position && position >= 5) || (oldPosition > position) ) {
                    // Near the end, position * tabWidth is used, and HorizontalScrollView clamps
                    // it to the maximum scroll. Elsewhere two tabs stay visible to the left, e.g.
                    // 72 * 6 - 144 = 288.
                    if (position>= tabBeans.size()-2&&position<=tabBeans.size()){
                        scrollTo(tabWidth *position,0);
                    }else {
                        scrollTo(tabWidth *position - tabWidth *2, 0);
                    }
                }
            }
        }, 500);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setViewPager(CommonViewPager commonViewPager) {
        viewPager = commonViewPager;
    }
}
