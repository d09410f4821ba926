/*
 * Acts as a pass-through entry screen: it starts LaunchActivity and finishes itself at once, with
 * transition animations suppressed.
 */
package com.quavafen.template.module.launch

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class AliasMainActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(-1, -1)
        super.onCreate(savedInstanceState)
        val intent = Intent(this, LaunchActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun onAliasClick() {
    }
}
