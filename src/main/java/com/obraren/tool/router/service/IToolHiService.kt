/*
 * Declares an ARouter provider contract for a component that can be reset, given an integer mode,
 * attached to an Activity and handed a Boolean result callback.
 */
package com.obraren.tool.router.service

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.AppConfig
import unnamed.DaoBlock

interface IToolHiService : IProvider {

    fun reset()

    fun setMode(mode: Int)

    fun setResultCallback(callbackBlock: DaoBlock<in Boolean, AppConfig>)

    fun attachActivity(activity: Activity)

    fun o00o0OoO(count: Int)
}
