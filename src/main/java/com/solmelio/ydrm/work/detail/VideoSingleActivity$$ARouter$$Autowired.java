/*
 * Reads the "videoUrl" and "videoImg" extras from the launching Intent into
 * `VideoSingleActivity`'s fields when the activity calls `ARouter.getInstance().inject(this)`. A
 * missing extra leaves its field null.
 */
package com.solmelio.ydrm.work.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of VideoSingleActivity.
 */
public class VideoSingleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoSingleActivity substitute = (VideoSingleActivity)target;
    substitute.videoUrl = substitute.getIntent().getStringExtra("videoUrl");
    substitute.videoImg = substitute.getIntent().getStringExtra("videoImg");
  }
}
