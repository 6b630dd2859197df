/*
 * Injects CommandCenterActivity's routed fields from its current intent: the "calltype" string and
 * the "command_center" and "message" parcelables, using the same keys as the activity's Autowired
 * annotations; the activity calls this through ARouter's inject.
 */
package com.solmelio.ydrm.im.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.dao.model.response.im.IncommingCallMessage;
import com.solmelio.ydrm.dao.model.response.work.ImUserBean;

public class CommandCenterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommandCenterActivity substitute = (CommandCenterActivity)target;
    // Missing extras leave the fields null, which is how the activity tells an incoming call
    // (message set) from an outgoing one.
    substitute.callType = substitute.getIntent().getStringExtra("calltype");
    substitute.commandInfo = (ImUserBean) substitute.getIntent().getParcelableExtra("command_center");
    substitute.message = (IncommingCallMessage) substitute.getIntent().getParcelableExtra("message");
  }
}
