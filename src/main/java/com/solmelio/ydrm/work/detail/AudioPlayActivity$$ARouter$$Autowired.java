/*
 * Reads the extras "audioUrl", "coverImg" and "audioName" from the activity's launching Intent and
 * stores them in the matching fields of `AudioPlayActivity`. `inject` runs when the activity calls
 * `ARouter.getInstance().inject(this)`. Any extra that is absent leaves its field null, because
 * `getStringExtra` returns null for a missing key.
 */
package com.solmelio.ydrm.work.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of AudioPlayActivity.
 */
public class AudioPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AudioPlayActivity substitute = (AudioPlayActivity)target;
    substitute.audioUrl = substitute.getIntent().getStringExtra("audioUrl");
    substitute.coverImg = substitute.getIntent().getStringExtra("coverImg");
    substitute.audioName = substitute.getIntent().getStringExtra("audioName");
  }
}
