/*
 * Copies AddTaskActivity's @Autowired fields from the launching Intent, using the same extra keys
 * the activity declares. ARouter.inject must run this before the activity reads those fields.
 * Missing boolean extras keep the field's current value, and missing parcelable extras become
 * null.
 */
package com.solmelio.ydrm.work.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.dao.model.response.work.TaskBean;
import com.solmelio.ydrm.dao.model.response.work.TaskDetailBean;

public class AddTaskActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTaskActivity substitute = (AddTaskActivity)target;
    // The "mContactBeanList" extra is read as a Bundle, and the activity then reads the reporter
    // list out of it under that same key.
    substitute.bundle = (Bundle) substitute.getIntent().getParcelableExtra("mContactBeanList");
    substitute.isOnePerson = substitute.getIntent().getBooleanExtra("isOnePerson", substitute.isOnePerson);
    substitute.isFromTopic = substitute.getIntent().getBooleanExtra("isFromTopic", substitute.isFromTopic);
    substitute.oldBean = (TaskDetailBean) substitute.getIntent().getParcelableExtra("oldBean");
    substitute.oldTaskBean = (TaskBean) substitute.getIntent().getParcelableExtra("oldTaskBean");
  }
}
