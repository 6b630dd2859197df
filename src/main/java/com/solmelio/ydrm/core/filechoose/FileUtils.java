/*
 * Lists one directory through the given filter, sorts the result, drops hidden entries and wraps
 * each file in a FileEntity keyed by its absolute path. Each entity is marked selected when the
 * shared selection holds an entity with the same path.
 */
package com.solmelio.ydrm.core.filechoose;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 列出文件夹里的文件：文件夹在前，各按名称排序；已在 PickerManager 里选中的文件标为选中。
 */
public class FileUtils {

    public static List<FileEntity> getFileListByDirPath(String path, FileSelectFilter filter) {
        List<FileEntity> list = new ArrayList<>();
        File[] files = new File(path).listFiles(filter);
        // listFiles gives null when the path is not a readable directory; the result is then an
        // empty list.
        if (files == null) {
            return list;
        }
        Arrays.sort(files, (a, b) -> {
            if (a.isDirectory() != b.isDirectory()) {
                // A folder named "b" comes before a file named "A.txt"; between two files "a.txt"
                // and "B.txt", case is ignored.
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        });
        for (File file : files) {
            if (file.isHidden()) {
                continue;
            }
            FileEntity entity = new FileEntity(file.getAbsolutePath(), file);
            // The contains check matches by path through FileEntity.equals, with one scan of the
            // selection per file.
            entity.setSelected(PickerManager.getInstance().files.contains(entity));
            list.add(entity);
        }
        return list;
    }
}
