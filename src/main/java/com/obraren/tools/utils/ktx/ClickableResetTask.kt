/*
 * Runnable that makes the given view clickable again when it runs.
 */
package com.obraren.tools.utils.ktx

import android.view.View

class ClickableResetTask(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
