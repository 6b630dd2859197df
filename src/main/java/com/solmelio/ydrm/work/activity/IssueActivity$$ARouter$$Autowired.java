/*
 * Fills IssueActivity's manuscript id, source type and chosen channel from the Intent extras
 * "manusId", "SOURCE_TYPE" and "content"; the channel arrives as a Parcelable extra, and each
 * field is null when its extra is absent.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of IssueActivity.
 */
public class IssueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IssueActivity substitute = (IssueActivity)target;
    substitute.manusId = substitute.getIntent().getStringExtra("manusId");
    substitute.sourceType = substitute.getIntent().getStringExtra("SOURCE_TYPE");
    substitute.content = substitute.getIntent().getParcelableExtra("content");
  }
}
