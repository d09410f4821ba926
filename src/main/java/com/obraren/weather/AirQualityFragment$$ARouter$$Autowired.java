/*
 * Fills the two @Autowired string fields of an AirQualityFragment from its arguments bundle during
 * ARouter injection; arguments must be set before inject runs.
 */
package com.obraren.weather;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class AirQualityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AirQualityFragment substitute = (AirQualityFragment)target;
    // A missing key leaves the field null, which onAttach later replaces.
    substitute.cityName = substitute.getArguments().getString(StringDecoder.decode(""));
    substitute.locationId = substitute.getArguments().getString(StringDecoder.decode(""));
  }
}
