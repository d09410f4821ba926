/*
 * Copies two string extras from the launching Intent into a LiveCalendarActivity's public fields,
 * activityId and activityEntrance, when ARouter injection runs on that activity. Each key comes
 * from StringDecoder. If the Intent has no extras bundle, or the key is absent, the field keeps
 * its current value.
 */
package com.obraren.calendar;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.StringDecoder;

public class LiveCalendarActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.obraren.calendar.LiveCalendarActivity substitute = (com.obraren.calendar.LiveCalendarActivity)target;
    substitute.activityId = substitute.getIntent().getExtras() == null ? substitute.activityId : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.activityId);
    substitute.activityEntrance = substitute.getIntent().getExtras() == null ? substitute.activityEntrance : substitute.getIntent().getExtras().getString(StringDecoder.decode(""), substitute.activityEntrance);
  }
}
