/*
 * Fills CmsTransferTrialActivity's siteId, id and channelId from the launching Intent's string
 * extras; that activity triggers this through ARouter inject at the start of initData.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of CmsTransferTrialActivity.
 */
public class CmsTransferTrialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CmsTransferTrialActivity substitute = (CmsTransferTrialActivity)target;
    substitute.siteId = substitute.getIntent().getStringExtra("siteId");
    // The extra key is id, and its value becomes the content id of the review request.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.channelId = substitute.getIntent().getStringExtra("channelId");
  }
}
