/*
 * Copies the launching Intent's extras into TopicActivity's selectTopic and fromMain fields when
 * TopicActivity calls ARouter's inject on itself.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TopicActivity substitute = (TopicActivity) target;
        // Each boolean extra falls back to the field's current value, so a missing extra leaves
        // the field unchanged, which is false unless it was set earlier.
        substitute.selectTopic = substitute.getIntent().getBooleanExtra("selectTopic", substitute.selectTopic);
        substitute.fromMain = substitute.getIntent().getBooleanExtra("fromMain", substitute.fromMain);
    }
}
