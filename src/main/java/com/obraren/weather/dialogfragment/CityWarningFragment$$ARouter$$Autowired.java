/*
 * Fills CityWarningFragment's autowired fields from its arguments when ARouter injection runs. A
 * nested Bundle goes into warningBundle and an int goes into startPosition, each under a decoded
 * key.
 */
package com.obraren.weather.dialogfragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class CityWarningFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CityWarningFragment substitute = (CityWarningFragment)target;
    // This runs from the ARouter inject call in onCreate, so both fields are set before
    // CityWarningFragment reads warningBundle.
    substitute.warningBundle = (Bundle)substitute.getArguments().getParcelable(StringDecoder.decode(""));
    substitute.startPosition = substitute.getArguments().getInt(StringDecoder.decode(""));
  }
}
