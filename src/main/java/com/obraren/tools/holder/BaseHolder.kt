/*
 * A RecyclerView holder base that keeps the tag passed to the latest bind; overriding subclasses
 * keep it current only by calling super.
 */
package com.obraren.tools.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tag: String = ""

    open fun bind(data: Any?, tag: String) {
        this.tag = tag
    }
}
