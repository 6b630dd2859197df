/*
 * Fills a PersonListActivity's fields from its launch intent when ARouter injects it. The type and
 * isAddTask fields keep their current values when their extras are absent, while the String fields
 * become null. The manuscript id is read here from the "manusId" key, not from "manuscript".
 */
package com.solmelio.ydrm.work.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonListActivity substitute = (PersonListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isAddTask = substitute.getIntent().getBooleanExtra("isAddTask", substitute.isAddTask);
    substitute.manusId = substitute.getIntent().getStringExtra("manusId");
    // The Bundle of preselected contacts is read from the "mContactBeanList" extra as a
    // Parcelable.
    substitute.bundle = (android.os.Bundle)substitute.getIntent().getParcelableExtra("mContactBeanList");
  }
}
