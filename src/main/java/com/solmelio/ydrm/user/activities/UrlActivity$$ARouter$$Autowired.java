/*
 * Fills a UrlActivity's routed fields from its launch intent: the web_url extra goes into url,
 * title into title, and showTitle into showTitle.
 */
package com.solmelio.ydrm.user.activities;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UrlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UrlActivity substitute = (UrlActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("web_url");
    substitute.title = substitute.getIntent().getStringExtra("title");
    // If this extra is missing, the field keeps its current value, which is false unless it was
    // already set. By contrast, url and title become null when their extras are missing.
    substitute.showTitle = substitute.getIntent().getBooleanExtra("showTitle", substitute.showTitle);
  }
}
