/*
 * Supplies one page per data item, creating each page's view through a factory-made view model and
 * binding the item at that position into it. The view model is stored as a tag on its view so that
 * the bind step can recover it from an existing view. Pages are added to the container when
 * instantiated and removed when destroyed, and the view itself serves as the page key.
 */
package com.obraren.weather.view.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.obraren.weather.R;

import java.util.List;

import unnamed.AdViewFactory;
import unnamed.ViewHolderFactory;

public class CommonViewPagerAdapter<T> extends PagerAdapter {
    private List<T> dataList;
    private ViewHolderFactory factory;

    public CommonViewPagerAdapter(List<T> dataList,ViewHolderFactory factory){
        this.dataList = dataList;
        this.factory = factory;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The key returned by instantiateItem is the page view itself, so identity comparison is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * instantiateItem always passes a null convertView, so each page gets a new view model and
     * view; the tag branch only runs for a non-null view.
     */
    private View instantiateView(int position, View convertView, ViewGroup container) {
        AdViewFactory viewModel = null;
        View view = null;
        if (convertView == null) {
            viewModel = factory.createViewHolder();
            view = viewModel.createView(container.getContext());
            view.setTag(R.id.common_view_pager_item_tag, viewModel);
        } else {
            view = convertView;
            viewModel = (AdViewFactory) convertView.getTag(R.id.common_view_pager_item_tag);
        }

        if (viewModel != null && dataList != null && dataList.size() > 0) {
            viewModel.bindView(container.getContext(), position, dataList.get(position));
        }

        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View unPackView = instantiateView(position, null, container);
        container.addView(unPackView);
        return unPackView;
    }

}
