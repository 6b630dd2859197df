package com.solmelio.ydrm.dao.model.params.work;

/**
 * One picture of an edited picture manuscript, sent as JSON inside PictureManusEditBean.
 */
public class UploadQuickPhotoName {

    private String author;
    private String id;
    private String name;
    private String description;

    public UploadQuickPhotoName() {
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
