/*
 * Fills the topic edit screen's routed fields from the extras of the Intent that launched it,
 * looking each one up by key name, when the router's inject is called on that screen.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicEditNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicEditNewActivity substitute = (TopicEditNewActivity)target;
    substitute.topicId = substitute.getIntent().getStringExtra("topicId");
    // The field's current value is the fallback, so a missing extra leaves isCreateByClue
    // unchanged.
    substitute.isCreateByClue = substitute.getIntent().getBooleanExtra("isCreateByClue", substitute.isCreateByClue);
    substitute.clueId = substitute.getIntent().getStringExtra("clueId");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}
