/*
 * Fills ClueDetailActivity's clueId from the launching Intent when ClueDetailActivity calls
 * ARouter inject in initData.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClueDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClueDetailActivity substitute = (ClueDetailActivity) target;
        // A missing extra leaves clueId null, and each request ClueDetailActivity builds then
        // carries null.
        substitute.clueId = substitute.getIntent().getStringExtra("clueId");
    }
}
