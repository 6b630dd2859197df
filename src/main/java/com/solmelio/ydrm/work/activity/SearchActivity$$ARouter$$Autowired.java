/*
 * Copies the intent extras that SearchActivity marks with @Autowired into its fields when
 * ARouter's inject is called on that activity. The keys are "type", "SOURCE_TYPE", "selectTopic"
 * and "param".
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.dao.model.params.BaseParam;

public class SearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SearchActivity, or this cast throws ClassCastException.
    SearchActivity substitute = (SearchActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.sourceType = substitute.getIntent().getStringExtra("SOURCE_TYPE");
    // When the extra is absent, selectTopic keeps its current value; the string and Parcelable
    // fields become null instead.
    substitute.selectTopic = substitute.getIntent().getBooleanExtra("selectTopic", substitute.selectTopic);
    substitute.param = (BaseParam) substitute.getIntent().getParcelableExtra("param");
  }
}
