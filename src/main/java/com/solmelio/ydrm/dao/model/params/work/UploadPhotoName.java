package com.solmelio.ydrm.dao.model.params.work;

/**
 * Name, description and order of one uploaded photo. A list of these is sent as the paramJson
 * JSON of UploadPhotoParams.
 */
public class UploadPhotoName {

    private String fileName;
    private String describe;
    private int sort;
    private String path;
    private String compressPath;

    public UploadPhotoName() {
    }

    public String getFileName() {
        return fileName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
