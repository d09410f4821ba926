/*
 * Fills CitySearchActivity's callbackKey from the launching intent's extras under a decoded key.
 * It keeps the field's current value when the intent has no extras or no entry for that key, and
 * ARouter passes the activity in as the target.
 */
package com.obraren.weather.citymanager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class CitySearchActivity$$ARouter$$Autowired implements ISyringe {

  @Override
  public void inject(Object target) {
  serializationService =ARouter.getInstance().navigation(SerializationService.class);
    CitySearchActivity substitute = (CitySearchActivity)target;
    substitute.callbackKey = substitute.getIntent().getExtras() == null ?substitute.callbackKey:substitute.getIntent().getExtras().getString(StringDecoder.decode(""),substitute.callbackKey);
  }
  private SerializationService serializationService;
}
