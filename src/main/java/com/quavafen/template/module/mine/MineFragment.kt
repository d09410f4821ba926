/*
 * Defines the Mine tab as a fragment that only inflates FragmentMineBinding; its view hook, data
 * hook and reload are empty.
 */
package com.quavafen.template.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavafen.template.databinding.FragmentMineBinding
import com.obraren.tool.base.fragment.AbstractFragment

/** “我的”页。 */
class MineFragment : AbstractFragment<FragmentMineBinding>() {
    override fun onBackPressed(): Boolean =false

    override fun initView() {

    }

    override fun initData() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        // Inflates without the container as parent, so the layout_ attributes on the layout's root
        // view are not applied against it.
        return FragmentMineBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun newInstance(): MineFragment = MineFragment()
    }

    fun reload() {
    }
}
