/*
 * Serves a caller-built list of channel fragments to a ViewPager2: the page count is the list
 * size, and each position returns that same list entry rather than a new fragment.
 */
package com.oppo.news.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** 新闻频道页适配器：每个频道一页，页即给定的内容 Fragment */
class ChannelPagerAdapter(private val fragments: List<Fragment>, activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
