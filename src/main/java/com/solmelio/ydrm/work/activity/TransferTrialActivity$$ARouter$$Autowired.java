/*
 * Runs when TransferTrialActivity calls ARouter's inject. It fills requestType from the
 * REQUEST_TYPE extra and id from the id extra.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of TransferTrialActivity.
 */
public class TransferTrialActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TransferTrialActivity substitute = (TransferTrialActivity)target;
    // If REQUEST_TYPE is absent, the int keeps its current value, which is 0 by default. If the id
    // extra is absent, id becomes null.
    substitute.requestType = substitute.getIntent().getIntExtra("REQUEST_TYPE", substitute.requestType);
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
