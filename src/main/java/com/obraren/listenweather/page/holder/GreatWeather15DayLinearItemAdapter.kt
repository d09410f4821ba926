/*
 * Renders forecast days with two row layouts, chosen per item by its itemSelected flag. Selected
 * rows use the second layout and also receive source, while the others use the first. setItems
 * keeps the caller's list itself and rebinds everything, so flags changed in that list show up
 * after the next call.
 */
package com.obraren.listenweather.page.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.R
import com.obraren.weather.model.bean.Forecast15DayBean

class GreatWeather15DayLinearItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only in onAttachedToRecyclerView, so scrollToPosition throws if it is called before the
     * adapter is attached.
     */
    private lateinit var recyclerView: RecyclerView
    private var items = arrayListOf<Forecast15DayBean>()
    private val selectedViewType = 1
    private var unselectedViewType = 0
    private var source = ""

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].itemSelected) {
            selectedViewType
        } else {
            unselectedViewType
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is Weather15DayLinearItemHolder1) {
            holder.bind(items[position], position)
        } else if (holder is Weather15DayLinearItemHolder2) {
            holder.bind(items[position], position, source)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than unselectedViewType inflates the selected layout.
        return if (viewType == unselectedViewType) {
            val itemView = layoutInflater.inflate(R.layout.great_weather_15day_linear_item_layout, parent, false)
            Weather15DayLinearItemHolder1(itemView)
        } else {
            val itemView = layoutInflater.inflate(R.layout.great_weather_15day_linear_item_layout_2, parent, false)
            Weather15DayLinearItemHolder2(itemView)
        }
    }

    fun setItems(items: ArrayList<Forecast15DayBean>, source: String) {
        this.items = items
        this.source = source
        // A full refresh is needed because flipping a flag changes an item's view type.
        notifyDataSetChanged()
    }

    fun scrollToPosition(position: Int) {
        val firstItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
        val lastItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
        // If the position is outside the visible children, the list scrolls smoothly to it. If it
        // is inside, the child is scrolled by its top offset so it lands at the top; for example,
        // first visible 4 and position 6 use child 2.
        if (position < firstItemPosition || position > lastItemPosition) {
            recyclerView.smoothScrollToPosition(position)
        } else {
            val movePosition = position - firstItemPosition
            val top = recyclerView.getChildAt(movePosition).top
            recyclerView.smoothScrollBy(0, top)
        }
    }
}
