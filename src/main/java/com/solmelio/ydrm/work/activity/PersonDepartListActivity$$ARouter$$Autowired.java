/*
 * Copies a PersonDepartListActivity's launch extras into its fields when ARouter injection runs.
 * The int and boolean extras fall back to the field's current value when they are absent. The
 * String extras become null when they are absent. The manuscript id is read from the "manuscript"
 * key.
 */
package com.solmelio.ydrm.work.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonDepartListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonDepartListActivity substitute = (PersonDepartListActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.isAddTask = substitute.getIntent().getBooleanExtra("isAddTask", substitute.isAddTask);
    // The Bundle of preselected contacts travels under the extra key "mContactBeanList" and is
    // cast back from a Parcelable.
    substitute.bundle = (android.os.Bundle)substitute.getIntent().getParcelableExtra("mContactBeanList");
    substitute.manusId = substitute.getIntent().getStringExtra("manuscript");
  }
}
