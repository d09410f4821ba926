/*
 * Builds a paged news screen. lazyFetchData creates one content fragment per channel name and
 * hands them to a ViewPager2 through ChannelPagerAdapter. It can also bind a TabLayout to that
 * pager. A page-change callback keeps currentPosition and the text colors in tabViews in step with
 * the selected page. The order of setup matters: the fragments must exist before setupViewPager
 * sizes the offscreen limit, and the pager needs its adapter before setupTabLayout attaches the
 * mediator. When a non-empty source id was passed to newInstance, an analytics event is sent after
 * setup.
 */
package com.oppo.news.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oppo.news.R
import com.oppo.news.adapter.ChannelPagerAdapter
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.obraren.content.info.InfoData
import com.obraren.tools.fragment.LayoutBaseFragment
import org.json.JSONObject
import unnamed.AdCounter
import unnamed.StringDecoder

class BaiduNewsListFragment : LayoutBaseFragment() {

    companion object {
        private const val TAB_TEXT_SIZE = 14f

        @JvmStatic
        fun newInstance(contentId: String, needStatusBarPadding: Boolean = true): BaiduNewsListFragment {
            return BaiduNewsListFragment().apply {
                sourceId = contentId
                statusBarAdjust = needStatusBarPadding
            }
        }
    }

    // TAB配置
    private val tabTitles: ArrayList<String> = arrayListOf(
        StringDecoder.decode("")
    )
    private val channelNames: ArrayList<String> = arrayListOf(
        StringDecoder.decode("")
    )

    // 数据相关
    private var infoList: List<InfoData>? = null
    private val contentFragments: MutableList<BaiduNewsContentFragment> = mutableListOf()
    
    // 适配器
    private var stateAdapter: FragmentStateAdapter? = null
    /**
     * Assigned only in setupViewPager, and only once an activity is found; reading it before then
     * throws.
     */
    private lateinit var pagerAdapter: ChannelPagerAdapter
    /**
     * Assigned only when tabTitles holds more than one entry, so with the single title listed
     * above it stays uninitialized and must not be read.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator
    
    // TAB视图
    private val tabViews: ArrayList<TextView> = ArrayList()
    
    // 其他
    private var currentPosition: Int = 0
    private val selectedColor = Color.parseColor(StringDecoder.decode(""))
    private val normalColor = Color.parseColor(StringDecoder.decode(""))
    private var initialLoad: Boolean = true
    private var statusBarAdjust: Boolean = true

    private var sourceId: String = ""


    override fun getLayoutId(): Int {
        return R.layout.fragment_baidu_news_list
    }

    override fun lazyFetchData() {
        super.lazyFetchData()
        
        // 设置状态栏偏移
        if (statusBarAdjust) {
            // Posting to the view's queue applies the margin after the current layout work instead
            // of during lazyFetchData.
            val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
            tabLayout.post { applyStatusBarMargin(tabLayout) }
        }
        
        // 创建内容Fragment
        channelNames.forEach { channelName ->
            val contentFragment = com.oppo.news.fragment.BaiduNewsContentFragment.newInstance(channelName, false, statusBarAdjust)
            contentFragments.add(contentFragment)
        }
        
        // 设置ViewPager2和TabLayout
        setupViewPager()
        setupTabLayout()
        // The event is sent only for a non-empty sourceId, and it carries that id and
        // AdCounter.trackingValue as properties.
        if (!TextUtils.isEmpty(sourceId)) {
            val properties = JSONObject()
            properties.put(StringDecoder.decode(""), sourceId)
            properties.put(StringDecoder.decode(""), AdCounter.trackingValue)
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(""), properties)
        }
    }
    
    /**
     * The cast needs the parent to supply MarginLayoutParams. Reassigning layoutParams at the end
     * is what makes the view lay itself out again with the new top margin.
     */
    private fun applyStatusBarMargin(view: View) {
        // 使用BarUtils获取状态栏高度
        val statusBarHeight = com.blankj.utilcode.util.BarUtils.getStatusBarHeight()
        
        // 获取布局参数
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        // 应用顶部边距
        params.topMargin = statusBarHeight
        view.layoutParams = params
    }

    private fun setupViewPager() {
        // Without an activity the method stops here, which leaves pagerAdapter unset and the pager
        // with no adapter.
        val ctx = activity ?: return
        // The adapter gets the fragment list built in lazyFetchData, and the offscreen limit below
        // equals its size. For example, one channel gives a limit of 1, which keeps every page
        // loaded, while an empty list would give 0, a value ViewPager2 rejects.
        pagerAdapter = ChannelPagerAdapter(contentFragments, ctx)
        val viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Swiping is turned off, so pages change only through code or the attached tabs.
        viewPager2.isUserInputEnabled = false
        // 关闭ViewPager2内部RecyclerView的裁剪
        viewPager2.let { vp ->
            try {
                // Child 0 is the pager's internal RecyclerView. Clipping is turned off there and
                // on the pager itself so that page content can draw past page bounds.
                val child = vp.getChildAt(0)
                if (child is RecyclerView) {
                    child.clipChildren = false
                    child.clipToPadding = false
                }
            } catch (e: Exception) {}
            
            // 设置离屏页数量（预加载全部页面）
            vp.offscreenPageLimit = contentFragments.size
            
            // 设置适配器
            vp.adapter = pagerAdapter
            vp.clipChildren = false
            vp.clipToPadding = false
            
            // 注册页面滑动监听器
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // currentPosition is written only here and holds the last page the pager
                    // reported.
                    currentPosition = position
                    
                    // 重置所有TAB颜色
                    val lastIndex = tabViews.size - 1
                    // With no tab views, lastIndex is -1 and the reset loop is skipped. getOrNull
                    // below then returns null, so a position beyond tabViews changes nothing.
                    if (lastIndex >= 0) {
                        for (i in 0..lastIndex) {
                            val tabView = tabViews.getOrNull(i)
                            // Every tab is first given one color and then the tab at position is
                            // recolored, so only the selected tab, if it exists, ends up
                            // different.
                            tabView?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                        }
                    }
                    
                    // 设置选中TAB的颜色
                    val selectedTabView = tabViews.getOrNull(position)
                    selectedTabView?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
            })
        }
    }

    /**
     * Must run after setupViewPager because attaching the mediator needs the pager's adapter. With
     * one title or fewer, nothing is bound.
     */
    private fun setupTabLayout() {
        // 只有多于1个TAB时才关联TabLayout
        if (tabTitles.size > 1) {
            // 将TabLayout和ViewPager2关联
            tabLayoutMediator = TabLayoutMediator(
                requireView().findViewById(R.id.tab_layout),
                requireView().findViewById(R.id.viewPager)
            ) { tab, position ->
                val textView = TextView(requireContext())
                
                // 根据选中状态创建不同的颜色
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_selected), // 选中状态
                    intArrayOf() // 默认未选中状态
                )
                // ColorStateList uses the first state set that matches, so the selected entry must
                // come before the empty set, which matches every state.
                val colors = intArrayOf(
                    selectedColor,
                    normalColor
                )
                // 使用ColorStateList创建不同的颜色状态
                val colorStateList = ColorStateList(states, colors)
                
                textView.gravity = 1
                textView.text = tabTitles[position]
                textView.textSize = TAB_TEXT_SIZE
                textView.setTextColor(colorStateList)
                tab.customView = textView
            }

            val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_layout)
            tabLayout.setTabIndicatorFullWidth(false)


            // 绑定数据到TAB视图
            tabLayoutMediator.attach()
            
            // 隐藏TabLayout
            requireView().findViewById<TabLayout>(R.id.tab_layout).visibility = View.GONE
        }
    }

    /**
     * Rebuilds tabViews from tabTitles, and clearing first stops repeated calls from stacking
     * duplicates. With one title or fewer the list stays empty, so the page callback's recoloring
     * does nothing.
     */
    private fun createTabViews(selectedIndex: Int) {
        tabViews.clear()
        if (tabTitles.size <= 1) {
            return
        }

        for ((index, tabTitle) in tabTitles.withIndex()) {
            // 创建TextView
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val tabView = TextView(requireContext())
            tabView.layoutParams = params
            // Only the entry at selectedIndex gets the first color. For example, selectedIndex 0
            // with titles A and B colors A differently from B.
            if (index == selectedIndex) {
                tabView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                tabView.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
            tabView.text = tabTitle

            // 添加到列表
            tabViews.add(tabView)
        }
    }

}
