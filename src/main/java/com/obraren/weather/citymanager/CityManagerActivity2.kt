/*
 * Shows the city management screen by putting one CityManagerFragment into the common container
 * layout. After onCreate sets the layout, initFragment runs in a lifecycle coroutine: it gets the
 * fragment, makes selection close the activity, sets its arguments and adds it.
 */
package com.obraren.weather.citymanager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.citymanager.fragment.CityManagerFragment
import kotlinx.coroutines.launch

/**
 * @description 城市管理页
 *
 */
@Route(path = "/weather/CityManagerActivity")
class CityManagerActivity2: BaseLoadingActivity() {

    private var cityManagerFragment: CityManagerFragment? = null

    private fun initFragment() {
        lifecycleScope.launch {
            // The class-name tag matches the tag addFragment uses, so a fragment the
            // FragmentManager restored after recreation is reused rather than duplicated.
            val fragment = supportFragmentManager.findFragmentByTag(CityManagerFragment::class.java.name) as? CityManagerFragment
                ?: CityManagerFragment.newInstance()
            fragment.setOnSelectedCallback {
                finish()
            }
            fragment.initArguments()
            addFragment(fragment)
        }
    }

    private fun addFragment(fragment: Fragment) {
        // A reused fragment that is already attached would make a second add fail, so the method
        // returns.
        if (fragment.isAdded) {
            return
        }
        val tag = fragment::class.java.name
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, tag).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_container)
        initFragment()
    }

    override fun onReload() {

    }

}
