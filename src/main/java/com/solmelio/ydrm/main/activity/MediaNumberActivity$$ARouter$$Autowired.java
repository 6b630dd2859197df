/*
 * Runs when MediaNumberActivity calls ARouter's inject at the start of initData, so contentId is
 * set before the first details request is built from it.
 */
package com.solmelio.ydrm.main.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of MediaNumberActivity.
 */
public class MediaNumberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MediaNumberActivity substitute = (MediaNumberActivity)target;
    // A missing "contentId" extra yields null.
    substitute.contentId = substitute.getIntent().getStringExtra("contentId");
  }
}
