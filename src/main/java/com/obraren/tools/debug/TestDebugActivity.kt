/*
 * Shows a gate screen where the text typed into an input is compared with a decoded string. On a
 * match, it turns on logging and ad flags in several helpers and reveals hidden views. After a
 * short delay, it fills a text view with app state, channel, ad gate and device details. Control
 * runs from the confirm button's listener to showDebugButtons, which schedules updateInfoText on
 * the main thread.
 */
package com.obraren.tools.debug

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.AppUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.R
import com.obraren.sceneadsdk.base.utils.log.LogUtils

import unnamed.AdFlags
import unnamed.AdGate
import unnamed.ApkChannelReader
import unnamed.AppStateManager
import unnamed.ComponentServiceHelper
import unnamed.DebugLog2
import unnamed.DeviceIdHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils

class TestDebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_debug_my)
        findViewById<TextView>(R.id.tv_test)!!.text = StringDecoder.decode("")
        findViewById<Button>(R.id.btn_confirm)!!.setOnClickListener { view ->
            val text = findViewById<EditText>(R.id.edt_password)!!.editableText.toString()
            // Only an exact match unlocks the tools; any other input leaves the screen as it was,
            // though the click is still tracked.
            if (text == StringDecoder.decode("")) {
                showDebugButtons()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun showDebugButtons() {
        // Turns on the debug flags of four helpers first, then changes the views below.
        LogUtils.setDebug(true)
        DebugLog2.setEnabled(true)
        ComponentServiceHelper.setLogcatEnabled2(true)
        AdFlags.setEnabled(true)
        findViewById<Button>(R.id.btn_jump_demo)!!.visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_jump_debug)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_test)!!.visibility = View.VISIBLE
        // The 1500 ms delay runs the companion function on the main thread. The activity is passed
        // in because a companion function has no instance of its own.
        ThreadUtils.postMainDelayed({ updateInfoText(this@TestDebugActivity) }, 1500L)
        findViewById<Button>(R.id.btn_jump_demo)!!.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<Button>(R.id.btn_jump_debug)!!.visibility = View.GONE
        findViewById<Button>(R.id.btn_jump_debug)!!.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    fun clearInput() {}

    companion object {

        /**
         * Builds the info text by appending decoded labels, each followed by a value from the
         * state manager, channel reader, ad gate, device id helper or app version. It then
         * replaces the text in tv_test with the result.
         */
        private fun updateInfoText(activity: TestDebugActivity) {
            var debugInfo = StringDecoder.decode("")
            // Status 1 and status 0 each pick a different decoded label; any other status keeps
            // the default label set just above.
            if (AppStateManager.getInstance().status == 1) {
                debugInfo = StringDecoder.decode("")
            } else if (AppStateManager.getInstance().status == 0) {
                debugInfo = StringDecoder.decode("")
            }
            val sb = StringBuilder()
            sb.append(StringDecoder.decode("") + debugInfo)
            sb.append(StringDecoder.decode("") + ApkChannelReader.getChannelName(activity))
            sb.append(StringDecoder.decode("") + AdGate.getConfig())
            sb.append(StringDecoder.decode("") + AdGate.isEnabled())
            sb.append(StringDecoder.decode("") + DeviceIdHelper.getAndroidId(activity))
            sb.append(StringDecoder.decode("") + AppUtils.getAppVersionName())
            sb.append(StringDecoder.decode("") + AdGate.isReady())
            sb.append(StringDecoder.decode("") + AdGate.isBlocked())
            activity.findViewById<TextView>(R.id.tv_test)!!.text = sb.toString()
        }
    }
}
