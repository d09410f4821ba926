/*
 * Sends a PushSwitchBean's weather, calendar and holiday-countdown switches through
 * WeatherApi.getStringByIds with a SettingPushResponse callback whose success and failure handlers
 * are empty, so the result is dropped.
 */
package com.obraren.weather.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel

import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.PushSwitchBean

import unnamed.WeatherApi

class SettingViewModel(application: Application) : ViewModel() {

    val mApplication: Application = application

    fun updatePushSwitch(bean: PushSwitchBean) {
        WeatherApi.getInstance().getStringByIds(bean.weatherNotify, bean.calenderNotify, bean.holidayCountdownNotify, SettingPushResponse())
    }

    class SettingPushResponse : IResponse<String> {
        override fun onFailure(code: String?, msg: String?) {
        }

        override fun onSuccess(s: String?) {
        }
    }


}
