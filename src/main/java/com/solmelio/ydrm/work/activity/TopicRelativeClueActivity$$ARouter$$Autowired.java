/*
 * Copies the launching Intent's extras into the autowired fields of TopicRelativeClueActivity when
 * ARouter injection runs for it. The boolean extra falls back to the field's current value, while
 * each string field becomes null when its extra is missing.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicRelativeClueActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TopicRelativeClueActivity substitute = (TopicRelativeClueActivity) target;
        // The current field value is the default, so a missing fromMain extra leaves the flag as
        // it was.
        substitute.fromMain = substitute.getIntent().getBooleanExtra("fromMain", substitute.fromMain);
        substitute.fromPage = substitute.getIntent().getStringExtra("fromPage");
        substitute.clueId = substitute.getIntent().getStringExtra("clueId");
        substitute.clueTitle = substitute.getIntent().getStringExtra("clueTitle");
    }
}
