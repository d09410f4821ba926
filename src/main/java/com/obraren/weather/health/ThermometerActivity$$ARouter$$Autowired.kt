/*
 * Fills ThermometerActivity's districtName and cityCode from the launching intent's extras when
 * ARouter injects into it. inject fetches the SerializationService, casts the target, then reads
 * each field as a string extra, keeping the field's current value when there are no extras or the
 * key has no string.
 */
package com.obraren.weather.health

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `ThermometerActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(o: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute =
            o as ThermometerActivity
        substitute.districtName =
            if (substitute.intent.extras == null) substitute.districtName else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.districtName)
        substitute.cityCode =
            if (substitute.intent.extras == null) substitute.cityCode else substitute.intent.extras!!.getString(StringDecoder.decode(""), substitute.cityCode)
    }
}
