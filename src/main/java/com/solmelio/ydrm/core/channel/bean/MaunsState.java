/*
 * Plain data holder for one item's tag id and name, type, publish flag, state and uploaded images.
 */
package com.solmelio.ydrm.core.channel.bean;

import com.solmelio.ydrm.dao.model.response.work.UploadResult;

import java.util.List;

public class MaunsState {
    public String tagId;
    public String tagName;
    public int manusType;
    public int pub = 1;
    public int state;
    public List<UploadResult> images;
}
