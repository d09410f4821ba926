/*
 * Hosts a vertical list of day-weather content inside a parent fragment, built only when the base
 * class calls lazyFetchData. onCreate reads the position, cityName and source from the arguments
 * and looks up the page config in the memory cache by position. initView then creates the adapter,
 * and initData passes the config to it, so initView must run first. Scroll and touch listeners
 * report the running offset and the list's end state to a parent of type Weather15DayFragment; any
 * other kind of parent is ignored. Visibility hints, onPause and bus events share the userVisible6
 * flag and decide whether the adapter's ad holders are refreshed or released.
 */
package com.obraren.weather

import android.os.Bundle
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.fragment.LayoutBaseFragment
import com.obraren.weather.adapter.DayWeatherAdapter
import com.obraren.weather.fragment.Weather15DayFragment
import com.obraren.weather.holder.MurphyNewsHolder
import com.obraren.weather.model.bean.PageConfigBean
import com.obraren.weather.view.FloatAdView
import unnamed.MemoryCacheStore
import unnamed.DebugLog2
import unnamed.LiveDataBus
import unnamed.StringDecoder

@Route(path = "/weather/DayWeatherFragment")
class DayWeatherFragment : LayoutBaseFragment() {
    private var adapter: DayWeatherAdapter? = null
    private var cityName: String? = null
    private var source: String? = null
    /**
     * Set by setUserVisibleHint and cleared in onPause; dispatchPageEvent refreshes ads only while
     * it is true.
     */
    private var userVisible6 = false

    /**
     * 页面位置，用于读取页面配置
     */
    private var position = 0

    /**
     * 滚动距离
     */
    private var scrollOffset = 0

    /**
     * 页面配置
     */
    private var pageConfig: PageConfigBean? = null

    /**
     * 初始化数据
     */
    private fun initData() {
        // Does nothing if initView returned early without creating the adapter; pageConfig is null
        // when the cache held no PageConfigBean for this position.
        adapter?.updatePageConfig(pageConfig, position)
    }

    private fun initView() {
        // Returns early when the fragment has no view or the layout has no such list, which leaves
        // adapter null so every later ad call is skipped.
        val contentRecyclerView: RecyclerView? = view?.findViewById<RecyclerView>(R.id.content_recycler_view)
        if (contentRecyclerView == null) {
            return
        }
        val layoutManager = LinearLayoutManager(contentRecyclerView.context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)

        //  设置适配器
        contentRecyclerView.setLayoutManager(layoutManager)
        // cityName and source come from the onCreate arguments and may still be null here.
        adapter = DayWeatherAdapter(cityName, source, childFragmentManager,
            activity, null, null)
        contentRecyclerView.setAdapter(adapter)
        contentRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Forwards every scroll state change to the floating ad view, if the layout has
                // one, with a fixed second argument of 1.
                val floatAdView: FloatAdView? = view?.findViewById<FloatAdView>(R.id.view_float_ad)
                if (floatAdView != null) {
                    floatAdView.onFlipState(newState, 1)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Once the list cannot scroll up any further it is at its top, so the running
                // total restarts from zero before dy is added; for example, dy values of 30 and
                // then 40 from the top report 30 and then 70.
                if (!recyclerView.canScrollVertically(-1)) {
                    scrollOffset = 0
                }
                scrollOffset = scrollOffset + dy
                notifyParentScrollOffset(scrollOffset)
            }
        })
        contentRecyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Looks the list up again from the fragment view instead of using rv to get its
                // layout manager.
                val layoutMgr: RecyclerView.LayoutManager? = view?.findViewById<RecyclerView>(R.id.content_recycler_view)!!.getLayoutManager()
                if (layoutMgr !is LinearLayoutManager) {
                    return false
                }
                val mgr: LinearLayoutManager = layoutMgr
                // Acts only when the last adapter item is laid out and its holder is a
                // MurphyNewsHolder. If that item is fully visible, the list's parents are told not
                // to intercept touches that fall inside the news holder, and the parent's header
                // is shown. Otherwise the header is hidden.
                val lastPosition: Int = mgr.getItemCount() - 1
                val lastView = mgr.findViewByPosition(lastPosition)
                if (lastView != null) {
                    val holder: RecyclerView.ViewHolder = rv.getChildViewHolder(lastView)
                    if (holder is MurphyNewsHolder) {
                        val newsHolder: MurphyNewsHolder = holder
                        if (mgr.findLastCompletelyVisibleItemPosition() == lastPosition) {
                            rv.requestDisallowInterceptTouchEvent(newsHolder.isTouchInside(e.rawX, e.rawY))
                            notifyParentAtBottom()
                        } else {
                            notifyParentAtTop()
                        }
                    }
                }
                // Always returns false, so the list keeps handling every touch itself and this
                // listener only observes.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    /**
     * 订阅事件
     */
    private fun subscribeEvents() {
        // The fragment is the lifecycle owner, so bus events reach dispatchPageEvent only while it
        // is active.
        LiveDataBus.observe(StringDecoder.decode(""), this) { eventName: String? -> this.dispatchPageEvent(eventName) }
    }

    /**
     * These three helpers act only when the parent fragment is a Weather15DayFragment; in every
     * other case the notification is dropped.
     */
    private fun notifyParentAtTop() {
        val parent = parentFragment
        if (parent is Weather15DayFragment) {
            parent.hideHeader()
        }
    }

    private fun notifyParentAtBottom() {
        val parent = parentFragment
        if (parent is Weather15DayFragment) {
            parent.showHeader()
        }
    }

    private fun notifyParentScrollOffset(offset: Int) {
        val parent = parentFragment
        if (parent is Weather15DayFragment) {
            parent.checkSelectedIndex(offset)
        }
    }

    /**
     * The order matters: initData needs the adapter that initView creates.
     */
    override fun lazyFetchData() {
        this.initView()
        subscribeEvents()
        this.initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.weather_day_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DebugLog2.logDebugWithTag(StringDecoder.decode(""), DayWeatherFragment::class.java.simpleName + StringDecoder.decode(""))
        val arguments = getArguments()
        if (arguments != null) {
            // Bundle.getInt gives 0 when the key is missing. cityName and source keep their
            // previous values when their strings are absent.
            this.position = arguments.getInt(StringDecoder.decode(""))
            val name = arguments.getString(StringDecoder.decode(""))
            if (name != null) {
                this.cityName = name
            }
            val currentSource = arguments.getString(StringDecoder.decode(""))
            if (currentSource != null) {
                this.source = currentSource
            }
        }
        // The cache key is a decoded prefix followed by the position. A missing entry, or a value
        // of another type, gives null through the safe cast.
        this.pageConfig = MemoryCacheStore.get(StringDecoder.decode("") + this.position) as? PageConfigBean
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Releasing the ads and clearing the flag means bus events cannot refresh them again until
     * setUserVisibleHint(true) is called.
     */
    override fun onPause() {
        super.onPause()
        if (adapter != null) {
            adapter!!.releaseAdHolders()
        }
        userVisible6 = false
    }

    /**
     * Does nothing when the view or the list is missing.
     */
    fun scrollToTop() {
        val contentRecyclerView: RecyclerView? = view?.findViewById<RecyclerView>(R.id.content_recycler_view)
        if (contentRecyclerView != null) {
            contentRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Can run before lazyFetchData, while adapter is still null; the flag is recorded anyway.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        userVisible6 = isVisibleToUser
        if (isVisibleToUser) {
            if (adapter != null) {
                adapter!!.refreshAdHolders()
            }
        } else {
            if (adapter != null) {
                adapter!!.releaseAdHolders()
            }
        }
    }

    /**
     * A non-matching event, or a matching one while the page is not visible, releases the ad
     * holders.
     */
    private fun dispatchPageEvent(eventName: String?) {
        if (StringDecoder.decode("") == eventName && this.userVisible6) {
            if (adapter != null) {
                adapter!!.refreshAdHolders()
            }
        } else {
            if (adapter != null) {
                adapter!!.releaseAdHolders()
            }
        }
    }


    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode("")
    }
}
