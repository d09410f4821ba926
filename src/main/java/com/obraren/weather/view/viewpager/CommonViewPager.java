/*
 * Wraps a ViewPager, inflated from a layout, inside a RelativeLayout so that callers can page
 * through a typed data list without handling the pager directly. Every constructor calls initView,
 * which attaches the layout and captures the inner pager. The other public methods forward to that
 * pager. setData installs a CommonViewPagerAdapter built from the list and a ViewHolderFactory, so
 * no pages show until it has been called.
 */
package com.obraren.weather.view.viewpager;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleRes;
import androidx.viewpager.widget.ViewPager;

import com.obraren.weather.R;

import java.util.List;

import unnamed.ViewHolderFactory;

/**
 * @param <T> 数据
 */
public class CommonViewPager<T> extends RelativeLayout {

    /**
     * Set once by initView during construction and used by every forwarding method, so it is
     * non-null after any constructor returns.
     */
    private ViewPager viewPager;
    private CommonViewPagerAdapter pagerAdapter;

    public CommonViewPager(@NonNull Context context) {
        super(context);

        initView();
    }

    public CommonViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public CommonViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommonViewPager(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }


    /**
     * With attachToRoot true, inflate returns this layout, so findViewById searches the children
     * it has just attached.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_view_pager_layout, this, true);
        viewPager = view.findViewById(R.id.common_view_pager);
    }


    /**
     * Passes the layer type that pages use while the transformer runs; the two-argument overload
     * below keeps the pager's default.
     */
    public void setPageTransformer(boolean reverse, ViewPager.PageTransformer transformer, int pageLayerType) {
        viewPager.setPageTransformer(reverse, transformer, pageLayerType);
    }


    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }


    public ViewPager getViewPager() {
        return viewPager;
    }


    /**
     * Each call builds a new adapter that holds the given list reference and replaces the old one;
     * a null list yields zero pages.
     */
    public void setData(List<T> dataList, ViewHolderFactory factory) {
        pagerAdapter = new CommonViewPagerAdapter(dataList, factory);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();

    }


    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }


    public void setPageTransformer(boolean reverse, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverse, transformer);
    }


    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }


    private void setIndicatorVisible(boolean visible) {

    }
}
