/*
 * Fills IssueChannelActivity's autowired fields from its launch intent when ARouter injection
 * runs. A missing string extra leaves the field null, while a missing CONTENT_TYPE keeps the
 * field's current value.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IssueChannelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IssueChannelActivity substitute = (IssueChannelActivity)target;
    substitute.sourceId = substitute.getIntent().getStringExtra("MANUS_ID");
    substitute.type = substitute.getIntent().getIntExtra("CONTENT_TYPE", substitute.type);
    substitute.sourceType = substitute.getIntent().getStringExtra("SOURCE_TYPE");
  }
}
