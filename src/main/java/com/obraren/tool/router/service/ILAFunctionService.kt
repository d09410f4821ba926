/*
 * Declares an ARouter provider contract with five members: an init that takes the application, two
 * keys, a content id, a test flag and a network mode; an on/off switch; an initialization query;
 * and a setter for a callback typed over Context, Intent and String.
 */
package com.obraren.tool.router.service

import android.app.Application
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.ActionCallback
import unnamed.AppConfig

interface ILAFunctionService : IProvider {
    fun init(
        application: Application,
        dexKey: String,
        prdId: String,
        lsContentId: String,
        testMode: Boolean,
        netMode: Int
    )

    /**
     * @param enabled true表示打开，false表示关闭
     */
    fun setLAEnabled(enabled: Boolean)

    fun isInitialized(): Boolean

    fun setOpenCallback(callback: ActionCallback<in Context, in Intent, in String, AppConfig>)
}
