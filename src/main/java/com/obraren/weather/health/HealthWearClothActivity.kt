/*
 * Shows the clothing index screen by putting one HealthWearClothFragment into its own layout with
 * no entry animation. initFragment, run from onCreate in a lifecycle coroutine, reuses or creates
 * the fragment, keeps it in healthWearClothFragment, adds it, then makes its retry action finish
 * the activity.
 */
package com.obraren.weather.health

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import kotlinx.coroutines.launch

/**
 * @description 穿衣指数页
 *
 */
@Route(path = "/health/HealthWearClothActivity")
class HealthWearClothActivity: BaseLoadingActivity() {

    private fun addFragment(fragment: Fragment) {
        if (fragment.isAdded) {
            return
        }
        val tag = fragment::class.java.name
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, tag).commitAllowingStateLoss()
    }

    private var healthWearClothFragment: HealthWearClothFragment? = null

    private fun initFragment() {
        lifecycleScope.launch {
            // Uses the same class-name tag as addFragment, so a restored fragment is found again
            // after the activity is recreated.
            val fragment = supportFragmentManager.findFragmentByTag(HealthWearClothFragment::class.java.name) as? HealthWearClothFragment
                ?: HealthWearClothFragment.newInstance()
            healthWearClothFragment = fragment
            addFragment(fragment)
            fragment.retryAction = {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing zero for both animations turns off the transition animation when this screen
        // opens.
        overridePendingTransition(0,0)
        setContentView(R.layout.activity_wear_cloth)
        initFragment()
    }

    override fun onReload() {

    }

}
