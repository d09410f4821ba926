/*
 * Binds each AirHealthAdviceBean's title and info into a row inflated from
 * health_advice_item_layout. It then shows or hides that row's bottom and right divider lines
 * based on its position and the list size. The divider rules treat even positions as a left column
 * and odd positions as a right column, which matches a two-column grid. Margins are read through
 * the itemView passed to the constructor, not through the bound row.
 */
package com.obraren.weather.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.weather.R
import com.obraren.weather.dialog.DialogHelper

import unnamed.AirHealthAdviceBean
import unnamed.StringDecoder

class AirHealthAdviceAdapter (
        private val itemView: View)
    : BaseRecycleViewAdapter<AirHealthAdviceBean>() {

    private var holder: DialogHelper.ViewHolder? = null

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull returns null for a position outside data, and the row is then left unbound.
        val airHealthAdviceBean = data.getOrNull(position)
        if (airHealthAdviceBean == null) return

        holder.itemView.findViewById<TextView>(R.id.tv_info).text = airHealthAdviceBean.info
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = airHealthAdviceBean.title

        updateDividers(holder, data.size, position)
    }

    /**
     * 更新分割线显示状态
     */
    private fun updateDividers(holder: RecyclerView.ViewHolder?, total: Int, position: Int) {
        // The bottom line is hidden on the last row. With 4 items the cut-off is 4 - 2 = 2, so
        // positions 2 and 3 are hidden; with 5 items it is 5 - 1 = 4, so only position 4 is
        // hidden; with fewer than 2 items every line is hidden.
        if (total < 2 || position >= total - (if (total % 2 == 0) 2 else total % 2)) {
            holder?.itemView?.findViewById<View>(R.id.view_bottom_line)?.visibility = View.GONE
        } else {
            holder?.itemView?.findViewById<View>(R.id.view_bottom_line)?.let {
                it.visibility = View.VISIBLE
                (it.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                    // Position 0, the left column, gets an 18dp left inset and no right inset;
                    // position 1 gets no left inset and a 14dp right inset.
                    leftMargin = if (position % 2 == 0) {
                        itemView.resources.getDimensionPixelSize(R.dimen.cpt_18dp)
                    } else {
                        0
                    }

                    rightMargin = if ((position + 1) % 2 == 0) {
                        itemView.resources.getDimensionPixelSize(R.dimen.cpt_14dp)
                    } else {
                        0
                    }
                }
            }
        }

        holder?.itemView?.findViewById<View>(R.id.view_right_line)?.run {
            // Hidden when position + 1 is a multiple of 4, such as positions 3 and 7; shown for
            // positions 0, 1 and 2.
            visibility = if ((position + 1) % 4 != 0) View.VISIBLE else View.GONE
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.health_advice_item_layout, parent, false)
        holder = DialogHelper.ViewHolder(itemView)
        return holder ?: throw NullPointerException(StringDecoder.decode(""))
    }

    override fun getItemIdAt(position: Int): Long {
        return position.toLong()
    }
}
