/*
 * Fills IssueRecordActivity's type and content id from the Intent extras "type" and "CONTENT_ID";
 * callers must use these keys, and a missing extra leaves its field null.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of IssueRecordActivity.
 */
public class IssueRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IssueRecordActivity substitute = (IssueRecordActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.contentId = substitute.getIntent().getStringExtra("CONTENT_ID");
  }
}
