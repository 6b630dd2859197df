/*
 * Fills SearchClueActivity's @Autowired fields from its intent extras "type", "selectTopic" and
 * "param" when ARouter's inject is called on that activity.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.dao.model.params.BaseParam;

public class SearchClueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchClueActivity substitute = (SearchClueActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    // A missing "selectTopic" extra leaves the current value; a missing "type" or "param" extra
    // sets null.
    substitute.selectTopic = substitute.getIntent().getBooleanExtra("selectTopic", substitute.selectTopic);
    substitute.param = (BaseParam) substitute.getIntent().getParcelableExtra("param");
  }
}
