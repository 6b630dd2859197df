/*
 * Reads the manuscript id as a string and the content type as an int from the activity's intent,
 * in that order.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into ManusDetailActivity's fields when ARouter.getInstance().inject() runs.
 */
public class ManusDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes inject is called only with a ManusDetailActivity.
    ManusDetailActivity substitute = (ManusDetailActivity)target;
    substitute.manuscript = substitute.getIntent().getStringExtra("manuscript");
    // The field's current value is passed as the default, so a missing contentType extra leaves
    // the value the activity already held (0 for an unset int).
    substitute.contentType = substitute.getIntent().getIntExtra("contentType", substitute.contentType);
  }
}
