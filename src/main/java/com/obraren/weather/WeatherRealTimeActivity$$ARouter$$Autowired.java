/*
 * Copies cityName and cityId from the launching intent's extras into a WeatherRealTimeActivity.
 * Each field stays unchanged when there are no extras or its key is missing.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class WeatherRealTimeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WeatherRealTimeActivity substitute = (WeatherRealTimeActivity)target;
    // The field's current value is passed as the default, so a missing key leaves whatever the
    // field already held, which is null on a fresh activity.
    substitute.cityName = substitute.getIntent().getExtras() == null ? substitute.cityName : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityName);
    substitute.cityId = substitute.getIntent().getExtras() == null ? substitute.cityId : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.cityId);
  }
}
