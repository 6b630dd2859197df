/*
 * Copies the route arguments stored in a TopicRelativieClueFragment's Bundle into that fragment's
 * @Autowired fields when ARouter injects it.
 */
package com.solmelio.ydrm.work.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.dao.model.params.BaseParam;

public class TopicRelativieClueFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TopicRelativieClueFragment substitute = (TopicRelativieClueFragment)target;
    // Each field is read under the key its @Autowired annotation names. A missing String comes
    // back null and a missing boolean comes back false. The fragment's arguments Bundle must be
    // set before inject runs.
    substitute.fragmentType = substitute.getArguments().getString("fragmentType");
    substitute.isSearch = substitute.getArguments().getBoolean("isSearch");
    substitute.selectTopic = substitute.getArguments().getBoolean("selectTopic");
    substitute.param = (BaseParam) substitute.getArguments().getParcelable("param");
    substitute.fromPage = substitute.getArguments().getString("fromPage");
    substitute.clueId = substitute.getArguments().getString("clueId");
    substitute.clueTitle = substitute.getArguments().getString("clueTitle");
  }
}
