/*
 * One shared instance for the whole process. The selected list and maxCount are public and changed
 * directly by callers, and maxCount starts at 1.
 */
package com.solmelio.ydrm.core.filechoose;

import java.util.ArrayList;

/**
 * 文件选择的全局状态：已选的文件和最多可选的个数，选择页和调用页通过它交换结果。
 */
public class PickerManager {

    private static final PickerManager INSTANCE = new PickerManager();

    public final ArrayList<FileEntity> files = new ArrayList<>();
    public int maxCount = 1;

    public static PickerManager getInstance() {
        return INSTANCE;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }
}
