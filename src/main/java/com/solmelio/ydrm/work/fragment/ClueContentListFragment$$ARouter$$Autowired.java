/*
 * Fills a ClueContentListFragment's fields from its arguments Bundle when ARouter's inject is
 * called on it. It reads five keys and assigns them directly, so getArguments() must already be
 * non-null by then.
 */
package com.solmelio.ydrm.work.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.ydrm.dao.model.params.BaseParam;

public class ClueContentListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClueContentListFragment substitute = (ClueContentListFragment)target;
    substitute.fragmentType = substitute.getArguments().getString("fragmentType");
    substitute.isSearch = substitute.getArguments().getBoolean("isSearch");
    substitute.selectTopic = substitute.getArguments().getBoolean("selectTopic");
    // The Parcelable is cast to BaseParam, and its concrete subclass later decides which list
    // request getData builds.
    substitute.param = (BaseParam) substitute.getArguments().getParcelable("param");
    substitute.fromPage = substitute.getArguments().getString("fromPage");
  }
}
