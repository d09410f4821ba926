/*
 * Shows the home screen as tabs over a pager. initView calls setupTabs, which picks the tab titles
 * by build type and attaches a LazyHomeAdapter pager to the tab strip. For each page,
 * TabLayoutMediator calls configureTab, which inflates a custom tab view. A selection listener
 * then swaps title style and indicator visibility and reports the chosen title to analytics. Both
 * paths read tabTitles by tab position, so the adapter's page count must not exceed its length.
 */
package com.quavafen.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.databinding.FragmentLazyHomeBinding
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeAdapter
import com.quavafen.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.obraren.tool.base.fragment.AbstractFragment
import unnamed.AppEnvironment
import unnamed.SensorsEventTracker
import unnamed.StringDecoder

@Route(path = "/wallpaper/homeFragment")
class LazyHomeFragment : AbstractFragment<FragmentLazyHomeBinding>() {

    private fun setupTabs() {
        // Debug builds get two titles and other builds one, which caps how many tab positions can
        // be labelled without an index error.
        if (AppEnvironment.instance.isDebug()) {
            tabTitles = arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            binding.tabLayout.addTab(binding.tabLayout.newTab())
        } else {
            tabTitles = arrayOf(
                StringDecoder.decode(""),
            )
        }
        binding.tabLayout.addTab(binding.tabLayout.newTab())
        binding.viewPager.adapter = LazyHomeAdapter(this)
        // With swiping off, pages change only when a tab is selected, which keeps the listener's
        // styling and tracking in step with the visible page.
        binding.viewPager.isUserInputEnabled = false

        // The mediator calls configureTab once per adapter page, with that page's index as
        // position.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            configureTab(this, tab, position)
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SensorsDataInstrumented
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tv_tab_title)?.apply {
                        setTextAppearance(requireContext(), R.style.HomeTabSelectTextStyle)
                    }
                }
                tab.customView?.findViewById<ImageView>(R.id.iv_tab_indicator)?.visibility = View.VISIBLE
                // The selected tab's title is looked up by position and sent through two tracker
                // calls, then to the SDK's own tab-selection hook.
                SensorsEventTracker.trackPairSilently(
                    StringDecoder.decode(""),
                    tabTitles[tab.position]
                )
                SensorsEventTracker.trackAltEvent(tabTitles[tab.position])
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)

            }

            // Undoes the selected look so only one tab shows the selected style and indicator at a
            // time.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tv_tab_title)?.apply {
                        setTextAppearance(requireContext(), R.style.HomeTabTextStyle)
                    }
                }
                tab.customView?.findViewById<ImageView>(R.id.iv_tab_indicator)?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        // Opens on the first page, which configureTab has already styled as selected.
        binding.viewPager.setCurrentItem(0)

    }

    private fun configureTab(fragment: LazyHomeFragment, tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.custom_tab_layout)

        tab.customView?.apply {
            findViewById<TextView>(R.id.tv_tab_title)?.apply {
                text = fragment.tabTitles[position]
            }
        }
        // The first tab gets the selected style and a visible indicator when it is created,
        // matching the initial page.
        if (position == 0) {
            tab.customView?.findViewById<ImageView>(R.id.iv_tab_indicator)?.visibility = View.VISIBLE
            tab.customView?.apply {
                findViewById<TextView>(R.id.tv_tab_title)?.setTextAppearance(fragment.requireContext(), R.style.HomeTabSelectTextStyle)
            }

        }

    }

    /**
     * Holds two entries until setupTabs replaces it; configureTab and the selection listener both
     * index into it by tab position.
     */
    var tabTitles: Array<String> = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
    override fun initView() {
        setupTabs()
    }

    var firstShow = true
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // firstShow makes this fire only on the first time this instance becomes visible; later
        // visibility changes send nothing.
        if (isVisibleToUser && firstShow) {
            firstShow = false
            SensorsEventTracker.trackErrorEvent(StringDecoder.decode(""))
        }
    }


    private val viewModel: LazyHomeViewModel by viewModels()
    override fun initData() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLazyHomeBinding {
        return FragmentLazyHomeBinding.inflate(inflater)
    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
