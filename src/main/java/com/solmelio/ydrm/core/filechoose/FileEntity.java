/*
 * Pairs a file with its path and a selected flag. Equality and hash use the path alone, so the
 * File object and the flag play no part in matching.
 */
package com.solmelio.ydrm.core.filechoose;

import java.io.File;

/**
 * 文件选择列表的一项：文件（或文件夹）及其是否被选中。同一路径的两项相等，
 * 所以重新列出文件夹后仍能在 PickerManager 的已选列表里认出它。
 */
public class FileEntity {

    private final String path;
    private final File file;
    /**
     * False until set, and left out of equals, so changing it keeps the entity findable in lists.
     */
    private boolean selected;

    public FileEntity(String path, File file) {
        this.path = path;
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return file;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // The path must be non-null, since equals and hashCode call methods on it.
        return o instanceof FileEntity && path.equals(((FileEntity) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
