/*
 * Plain data holder for a channel and org choice, a type, a publish flag, a submit state and
 * uploaded images.
 */
package com.solmelio.ydrm.core.channel.bean;

import com.solmelio.ydrm.dao.model.response.work.UploadResult;

import java.util.List;

public class SelectBean {
    public String channel;
    public String org;
    public int type;
    public int pub = -1;
    public int submitState;
    public List<UploadResult> images;
}
