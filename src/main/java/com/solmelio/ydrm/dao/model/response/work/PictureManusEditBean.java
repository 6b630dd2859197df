/*
 * Plain holder for a list of UploadQuickPhotoName entries with a getter and setter; unlike its
 * neighbours it is not Parcelable.
 */
package com.solmelio.ydrm.dao.model.response.work;

import com.solmelio.ydrm.dao.model.params.work.UploadQuickPhotoName;

import java.util.List;

public class PictureManusEditBean {
    private List<UploadQuickPhotoName> picList;

    public List<UploadQuickPhotoName> getPicList() {
        return picList;
    }

    public void setPicList(List<UploadQuickPhotoName> picList) {
        this.picList = picList;
    }
}
