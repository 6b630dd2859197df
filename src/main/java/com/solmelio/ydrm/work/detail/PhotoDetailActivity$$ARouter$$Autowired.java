/*
 * Reads the "picString" and "photo_index" extras from the launching Intent into
 * `PhotoDetailActivity`'s fields when the activity calls `ARouter.getInstance().inject(this)`.
 */
package com.solmelio.ydrm.work.detail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of PhotoDetailActivity.
 */
public class PhotoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PhotoDetailActivity substitute = (PhotoDetailActivity)target;
    substitute.picString = substitute.getIntent().getStringExtra("picString");
    // The field's current value is the default, so a missing "photo_index" leaves `photoIndex` as
    // it was, which is 0 for a fresh instance.
    substitute.photoIndex = substitute.getIntent().getIntExtra("photo_index", substitute.photoIndex);
  }
}
