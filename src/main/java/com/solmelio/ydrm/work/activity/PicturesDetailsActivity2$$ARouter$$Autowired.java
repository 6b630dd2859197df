/*
 * Fills PicturesDetailsActivity2's manuscript field from the Intent's "manuscript" String extra
 * whenever ARouter injection runs on that activity.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into PicturesDetailsActivity2's fields when ARouter.getInstance().inject() runs.
 */
public class PicturesDetailsActivity2$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicturesDetailsActivity2 substitute = (PicturesDetailsActivity2)target;
    // When the extra is absent, manuscript stays null, and the activity still sends that null as
    // the id of its detail request.
    substitute.manuscript = substitute.getIntent().getStringExtra("manuscript");
  }
}
