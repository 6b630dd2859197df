package com.solmelio.ydrm.video.enums;

/**
 * 上传类型
 */
public enum UploadType {
    /** 快速上传（快讯） */
    QUICK,
    /** 资料上传（素材） */
    SOURCE
}
