/*
 * Filters files by extension while keeping every directory, so folders stay browsable.
 */
package com.solmelio.ydrm.core.filechoose;

import java.io.File;
import java.io.FileFilter;

public class FileSelectFilter implements FileFilter {

    private String[] mTypes;

    public FileSelectFilter(String[] types){
        mTypes=types;
    }

    @Override
    public boolean accept(File file) {
        if(file.isDirectory()){
            return true;
        }

        // A null or empty type list accepts every file.
        if(mTypes!=null&&mTypes.length>0) {
            for (int i = 0; i < mTypes.length; i++) {
                // Each type is tried only in all-lower and all-upper case, so with "pdf" the names
                // "a.pdf" and "A.PDF" pass but "a.Pdf" does not.
                if (file.getName().endsWith(mTypes[i].toLowerCase())||file.getName().endsWith(mTypes[i].toUpperCase())) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }
}
