/*
 * Fills FileDownloadActivity's address, file name, cover and type from the launching Intent's
 * extras, using the same keys its @Autowired fields declare; the activity triggers this through
 * ARouter.inject at the start of initData.
 */
package com.solmelio.ydrm.work.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies Intent extras into the annotated fields of FileDownloadActivity.
 */
public class FileDownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FileDownloadActivity substitute = (FileDownloadActivity)target;
    substitute.downloadUrl = substitute.getIntent().getStringExtra("downloadUrl");
    substitute.fileName = substitute.getIntent().getStringExtra("fileName");
    substitute.fileCover = substitute.getIntent().getStringExtra("fileCover");
    // A missing fileType extra falls back to the field's current value, which is 0 unless set
    // earlier.
    substitute.fileType = substitute.getIntent().getIntExtra("fileType", substitute.fileType);
  }
}
