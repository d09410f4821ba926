/*
 * Hosts the smart notification screen. The base class inflates the common container binding
 * through createBinding. initView then adds SmartNotifyFragment to the container. onInitComplete
 * does nothing here.
 */
package com.obraren.weather.smartnotify

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.weather.R
import com.obraren.weather.databinding.ActivityCommonContainerBinding
import kotlinx.coroutines.launch

/**
 * ARouter opens this activity by this path.
 */
@Route(path = "/smartnotify/SmartNotifyActivity")
class SmartNotifyActivity : AbstractActivity<ActivityCommonContainerBinding>() {
    override fun onInitComplete() {
    }

    override fun initView() {
        // The coroutine belongs to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before it runs.
        lifecycleScope.launch {
            val fragment = SmartNotifyFragment.createInstance()
            addFragmentToActivity(fragment)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCommonContainerBinding {
        return ActivityCommonContainerBinding.inflate(inflater)
    }

    /**
     * 以类名为tag添加尚未添加的Fragment
     */
    private fun addFragmentToActivity(fragment: Fragment) {
        // Adding a fragment that is already added would throw, so this returns early instead.
        if (fragment.isAdded) {
            return
        }
        // The tag is the fragment's class name, so the fragment can later be found by that tag.
        val name = fragment.javaClass.name
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, name)
            .commitAllowingStateLoss()
    }
}
