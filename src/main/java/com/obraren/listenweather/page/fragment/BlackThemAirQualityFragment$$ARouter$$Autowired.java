/*
 * Copies cityName and cityCode from a BlackThemAirQualityFragment's arguments bundle, each read by
 * getString under a decoded key, when inject is called with that fragment as its target.
 */
package com.obraren.listenweather.page.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class BlackThemAirQualityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any other target, and the arguments bundle must already be set or the
    // reads below throw.
    BlackThemAirQualityFragment substitute = (BlackThemAirQualityFragment)target;
    substitute.cityName = substitute.getArguments().getString(unnamed.StringDecoder.decode(""));
    substitute.cityCode = substitute.getArguments().getString(unnamed.StringDecoder.decode(""));
  }
}
