/*
 * Reads the "manuscript", "manuscript_from" and "auditFlowList" string extras from the launching
 * Intent into `ManuscriptDetailActivity`'s fields when its `initData` calls
 * `ARouter.getInstance().inject(this)`. A missing extra leaves its field null.
 */
package com.solmelio.ydrm.work.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into ManuscriptDetailActivity's fields when ARouter.getInstance().inject() runs.
 */
public class ManuscriptDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ManuscriptDetailActivity substitute = (ManuscriptDetailActivity)target;
    substitute.manuscript = substitute.getIntent().getStringExtra("manuscript");
    // The extra key "manuscript_from" differs from the field name, so the caller must use this
    // exact key.
    substitute.manuscriptFrom = substitute.getIntent().getStringExtra("manuscript_from");
    substitute.auditFlowList = substitute.getIntent().getStringExtra("auditFlowList");
  }
}
