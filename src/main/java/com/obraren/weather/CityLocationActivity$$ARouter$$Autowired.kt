/*
 * Copies intent extras into a CityLocationActivity's cityName, cityCode and title fields, after
 * first fetching the serialization service from the router. For each field, if the intent has no
 * extras bundle, or the bundle lacks the decoded key, the field keeps its current value, so any
 * value set before injection survives.
 */
package com.obraren.weather

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

public class `CityLocationActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        // The cast throws if the injector is handed an object of any other type.
        var substitute = target as CityLocationActivity

        substitute.cityName = if (null == substitute.getIntent().getExtras()) substitute.cityName else substitute.getIntent().getExtras().getString(
                StringDecoder.decode(""), substitute.cityName
        )

        substitute.cityCode = if (null == substitute.getIntent().getExtras()) substitute.cityCode else substitute.getIntent().getExtras().getString(
                StringDecoder.decode(""), substitute.cityCode
        )

        substitute.title = if (null == substitute.getIntent().getExtras()) substitute.title else substitute.getIntent().getExtras().getString(
                StringDecoder.decode(""), substitute.title
        )
    }
}
