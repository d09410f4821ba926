/*
 * Builds one TextView per title in a horizontal LinearLayout, all with weight 1 so they share the
 * width, and tracks the selection in currentTab. A click on a new tab goes through
 * setCurrentTabWithCallback, which restyles every tab and notifies both listeners. A click on the
 * current tab fires the reselect callbacks instead. setTabData can be called again to replace the
 * tabs.
 */
package com.obraren.weather.smartnotify.tab

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.IntListener
import unnamed.OnTabSelectListener

/**
 * A strip of equal-width tabs, one per [TitleBean] (title over title2); tapping a tab selects it and tells the listener.
 */
class SegmentTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Two independent listeners. Either, both or neither may be set, and each one that is set is
     * notified.
     */
    private var selectListener: OnTabSelectListener? = null
    private var intListener: IntListener? = null

    var currentTab: Int = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setTabData(titles: List<TitleBean>) {
        removeAllViews()
        titles.forEachIndexed { index, bean ->
            val tab = TextView(context)
            tab.gravity = Gravity.CENTER
            // title2, when present, becomes a second line under title.
            tab.text = if (bean.title2.isNullOrEmpty()) bean.title else bean.title + "\n" + bean.title2
            // These padding values are raw pixels, not dp.
            tab.setPadding(0, 16, 0, 16)
            // index is captured for each tab, so each click reports its own position.
            tab.setOnClickListener { onTabClicked(index) }
            // Width 0 with weight 1 splits the row equally, so three tabs each get a third.
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // Keeps the selection across rebuilds while it is still in range. For example, currentTab
        // 3 with two new titles resets to 0. No listener fires here.
        if (currentTab >= titles.size) currentTab = 0
        updateTabs()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        selectListener = listener
    }

    fun setOnTabSelectListener(listener: IntListener?) {
        intListener = listener
    }

    fun setCurrentTabWithCallback(position: Int) {
        // Returns without callbacks for the current index or for an index outside the built tabs.
        // So calling this with currentTab never reports a reselect.
        if (position == currentTab || position !in 0 until childCount) return
        currentTab = position
        updateTabs()
        // Listeners are told only after the tabs have been restyled.
        selectListener?.onTabSelect(position)
        intListener?.onStateChanged(position)
    }

    private fun onTabClicked(position: Int) {
        // Tapping the selected tab reports onTabReselect and onModeChanged rather than a selection
        // change.
        if (position == currentTab) {
            selectListener?.onTabReselect(position)
            intListener?.onModeChanged(position)
        } else {
            setCurrentTabWithCallback(position)
        }
    }

    private fun updateTabs() {
        for (i in 0 until childCount) {
            // The cast holds as long as only setTabData adds children. Any other child type here
            // would fail the cast.
            val tab = getChildAt(i) as TextView
            // isSelected is set along with the colors, so selector drawables on the tab can follow
            // the selection.
            tab.isSelected = i == currentTab
            tab.setTextColor(if (i == currentTab) Color.WHITE else Color.DKGRAY)
            tab.setBackgroundColor(if (i == currentTab) Color.parseColor("#3D8BFF") else Color.TRANSPARENT)
        }
    }
}
