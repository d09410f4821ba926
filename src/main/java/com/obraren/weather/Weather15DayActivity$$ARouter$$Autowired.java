/*
 * Copies launch arguments from the intent into the public fields of a Weather15DayActivity. Each
 * field keeps its current value when the intent has no extras bundle or the key is absent. The
 * activity reads these fields in onCreate, so they hold the passed values only if inject has run
 * by then.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class Weather15DayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Weather15DayActivity substitute = (Weather15DayActivity)target;
    // String reads go through getExtras() behind a null test, so a missing bundle falls back to
    // the field's present value instead of dereferencing null.
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityName);
    substitute.cityId = substitute.getIntent().getExtras() == null ? substitute.cityId : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityId);
    // getIntExtra returns the supplied default when the intent carries no extras, so this read
    // needs no separate null test.
    substitute.dayIndex = substitute.getIntent().getIntExtra(StringDecoder.decode(""), substitute.dayIndex);
    substitute.activityId = substitute.getIntent().getExtras() == null ? substitute.activityId : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.activityId);
    substitute.activityEntrance = substitute.getIntent().getExtras() == null ? substitute.activityEntrance : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.activityEntrance);
  }
}
