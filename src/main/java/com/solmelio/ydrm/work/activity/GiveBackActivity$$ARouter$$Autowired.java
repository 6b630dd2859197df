/*
 * Sets GiveBackActivity's manuscript id from the Intent extra "MANUS_ID"; callers must use that
 * exact key, and the field stays null when the extra is absent.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of GiveBackActivity.
 */
public class GiveBackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GiveBackActivity substitute = (GiveBackActivity)target;
    substitute.manusId = substitute.getIntent().getStringExtra("MANUS_ID");
  }
}
