/*
 * Shows the settings screen by placing a SettingFragment into a generic fragment container layout.
 */
package com.obraren.weather.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R

/**
 * ARouter opens this activity by this path.
 */
@Route(path = "/setting/SettingActivity")
class SettingActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The inflated layout must contain R.id.fragment_container, or the add below cannot attach
        // the fragment.
        setContentView(R.layout.activity_fragment)

        val settingFragment = SettingFragment.newInstance(
            false,
            true,
            true
        )
        // commitAllowingStateLoss does not throw if the state is already saved, but that add can
        // then be lost.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, settingFragment, "")
            .commitAllowingStateLoss()
    }
}
