/*
 * A view model holding an Android context that builds a fixed-size list of theme items, each
 * titled through StringDecoder.
 */
package com.quavafen.wallpaper.realpage.details.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import unnamed.StringDecoder
import unnamed.ThemeItem

class ThemeDetailsViewModel(
    val context: Context
) : ViewModel() {
    fun createItems(count: Int): List<ThemeItem> {
        val dataItems = mutableListOf<ThemeItem>()
        var i = 0
        // Always builds ten items, regardless of count
        do {
            // The counter is bumped before the check, so the loop runs for i = 1 through 10 and
            // exits when i reaches 10.
            i++
            dataItems.add(ThemeItem().apply {
                setTitle(StringDecoder.decode(""))
            })
        } while (i <= 9)
        return dataItems
    }


}
