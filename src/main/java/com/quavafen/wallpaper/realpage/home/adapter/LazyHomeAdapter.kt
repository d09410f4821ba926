/*
 * Makes one grid page per title in the host fragment's tabTitles. Each page gets type position +
 * 1, so the first tab loads type 1 and the second loads type 2.
 */
package com.quavafen.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.wallpaper.realpage.home.LazyHomeFragment
import com.quavafen.wallpaper.realpage.home.LazyHomeListFragment

/** The wallpaper home's pages: one wallpaper grid per tab title. */
class LazyHomeAdapter(private val fragment: LazyHomeFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = fragment.tabTitles.size

    override fun createFragment(position: Int): Fragment = LazyHomeListFragment.newInstance(position + 1)
}
