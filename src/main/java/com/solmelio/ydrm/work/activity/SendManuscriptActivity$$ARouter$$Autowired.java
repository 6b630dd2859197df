/*
 * Fills six SendManuscriptActivity fields from String extras on its Intent during ARouter
 * injection. They cover the preset reporter ids and names, the manuscript id, the page the screen
 * was opened from, department ids and a prefilled opinion.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of SendManuscriptActivity.
 */
public class SendManuscriptActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendManuscriptActivity substitute = (SendManuscriptActivity)target;
    // Keys such as "select_reporter" and "depart_ids" differ from the field names. An absent extra
    // leaves its field null, and the activity checks most of these fields with TextUtils.isEmpty
    // or equals.
    substitute.selectReporter = substitute.getIntent().getStringExtra("select_reporter");
    substitute.selectedNames = substitute.getIntent().getStringExtra("selectedNames");
    substitute.manuscript = substitute.getIntent().getStringExtra("manuscript");
    substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
    substitute.departIds = substitute.getIntent().getStringExtra("depart_ids");
    substitute.opinion = substitute.getIntent().getStringExtra("opinion");
  }
}
